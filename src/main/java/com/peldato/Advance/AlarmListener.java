/*
 * Handles taps on the main screen's right-hand image. When no account is loaded it only shows a
 * toast. Otherwise a valid click opens the dialog that asks whether to send SMS command 3.
 */
package com.peldato.Advance;

import android.widget.Toast;

import com.ctdts.Advance.R;
import com.ljp.ani.OnImageClickListener;

final class AlarmListener implements OnImageClickListener {
	final MainActivity activity;

	AlarmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick() {
		if (activity.alarmMode) {
			Toast.makeText(activity, R.string.alarmmode, Toast.LENGTH_SHORT).show();
		} else {
			if (activity.rightImage.isClickValid()) {
				activity.showSendConfirm(3);
			}
		}
	}
}
