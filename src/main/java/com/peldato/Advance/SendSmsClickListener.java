/*
 * OK button of the send-confirmation dialog. It builds the message from the account password
 * followed by its command number and sends it by SMS to the account's phone number. The sent and
 * delivered pending intents carry the main activity's two action strings, so its receivers report
 * the outcome.
 */
package com.peldato.Advance;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

final class SendSmsClickListener implements OnClickListener {
	final MainActivity activity;
	private final int choice;

	SendSmsClickListener(MainActivity activity, int choice) {
		this.activity = activity;
		this.choice = choice;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// message = password followed by the command number
		String message = activity.password + choice;
		Log.d("TAG===========",String.valueOf(choice));
		SmsManager smsManager = SmsManager.getDefault();
		PendingIntent sentPendingIntent = PendingIntent.getBroadcast(activity, 0,
				new Intent(activity.sentAction), 0);
		PendingIntent deliveredPendingIntent = PendingIntent.getBroadcast(activity, 0,
				new Intent(activity.deliveredAction), 0);

		// Nothing is sent when the phone number is empty. For example, password "1234" with choice
		// 5 gives "12345", five characters, so the single-message branch runs.
		if (!TextUtils.isEmpty(activity.phoneNumber)&& !TextUtils.isEmpty(message)) {
			// 70 characters is the single-part limit for UCS-2 encoded SMS. Longer text is split
			// by divideMessage, and every part is sent with the same pending intents.
			if (message.length() > 70) {
				ArrayList<String> msgs = smsManager.divideMessage(message);
				for (String msg : msgs) {
					smsManager.sendTextMessage(activity.phoneNumber, null, msg, sentPendingIntent, deliveredPendingIntent);
				}
			} else {
				smsManager.sendTextMessage(activity.phoneNumber, null, message,sentPendingIntent, deliveredPendingIntent);
			}
		}
	}
}
