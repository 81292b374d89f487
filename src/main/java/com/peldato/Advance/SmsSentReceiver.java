/*
 * Receiver for the sent action. The result code set for the broadcast picks the toast: a short
 * success message for RESULT_OK and a long failure message for any other code.
 */
package com.peldato.Advance;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ctdts.Advance.R;

final class SmsSentReceiver extends BroadcastReceiver{
	final MainActivity activity;
	SmsSentReceiver(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
        switch(getResultCode())
        {
            case Activity.RESULT_OK:
                Toast.makeText(context, R.string.sendsus, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, R.string.sendfail, Toast.LENGTH_LONG).show();
                break;
        }
	}
}
