/*
 * Receiver for the delivery action. Every broadcast shows the same long toast through the main
 * activity's base context, without checking the result.
 */
package com.peldato.Advance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ctdts.Advance.R;

final class SendOpsReceiver extends BroadcastReceiver {
	final MainActivity activity;

	SendOpsReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent receiveIntent) {
		Toast.makeText(activity.getBaseContext(), R.string.sendops,
				Toast.LENGTH_LONG).show();
	}
}
