/*
 * Handles taps on the lower-left image, which disarms. Outside alarm mode it sets armFlag to
 * "false" and shows the lower image as pressed and the upper one as normal, using the drawable set
 * for the language. A valid click then asks whether to send SMS command 2.
 */
package com.peldato.Advance;

import android.widget.Toast;

import com.ctdts.Advance.R;
import com.ljp.ani.OnImageClickListener;

final class ArmOffListener implements OnImageClickListener {
	final MainActivity activity;

	ArmOffListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick() {
		if (activity.alarmMode) {
			Toast.makeText(activity, R.string.alarmmode, Toast.LENGTH_SHORT).show();
		} else {
			// armFlag only changes in memory here. It reaches the database when the main screen
			// saves, on a double back press or on the host button.
			activity.armFlag = "false";
			if (activity.language.equals("zh")) {
				activity.leftBottomImage
						.setImageResource(R.drawable.left_bottom_press);
				activity.leftTopImage.setImageResource(R.drawable.left_top_normal);
			} else if (activity.language.equals("es")) {
				activity.leftBottomImage.setImageResource(R.drawable.left_bottom_press_es);
				activity.leftTopImage
						.setImageResource(R.drawable.left_top_normal_es);
			} else {
				activity.leftBottomImage.setImageResource(R.drawable.left_bottom_press_en);
				activity.leftTopImage
						.setImageResource(R.drawable.left_top_normal_en);
			}
				// initState runs at most once per activity instance. The leftBottomInited flag is
				// shared with MainActivity.onCreate, which may already have run it for a stored
				// "false" state.
				if (!activity.leftBottomInited) {
					activity.leftBottomImage.initState();
					activity.leftBottomInited = true;
				}
			if (activity.leftBottomImage.isClickValid()) {
				activity.showSendConfirm(2);
			}
		}
	}
}
