/*
 * Handles taps on the upper-left image, which arms. Outside alarm mode it sets armFlag to "true"
 * and shows the upper image as pressed and the lower one as normal, using the drawable set for the
 * language. A valid click then asks whether to send SMS command 1.
 */
package com.peldato.Advance;

import android.widget.Toast;

import com.ctdts.Advance.R;
import com.ljp.ani.OnImageClickListener;

final class ArmOnListener implements OnImageClickListener {
	final MainActivity activity;

	ArmOnListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick() {
		if (activity.alarmMode) {
			Toast.makeText(activity, R.string.alarmmode, Toast.LENGTH_SHORT).show();
		} else {
			// Kept only in memory until the main screen writes armFlag back to the account's row
			// on exit or on the host button.
			activity.armFlag = "true";
			if (activity.language.equals("zh")) {
				activity.leftTopImage.setImageResource(R.drawable.left_top_press);
				activity.leftBottomImage
						.setImageResource(R.drawable.left_bottom_normal);
			} else if (activity.language
					.equals("es")) {
				activity.leftTopImage
						.setImageResource(R.drawable.left_top_press_es);
				activity.leftBottomImage
						.setImageResource(R.drawable.left_bottom_normal_es);
			} else {
				activity.leftTopImage
						.setImageResource(R.drawable.left_top_press_en);
				activity.leftBottomImage
						.setImageResource(R.drawable.left_bottom_normal_en);
			}
				// leftTopInited is shared with MainActivity.onCreate, so initState runs once
				// whether the stored state or this tap reaches it first.
				if (!activity.leftTopInited) {
					activity.leftTopImage.initState();
					activity.leftTopInited = true;
				}
			if (activity.leftTopImage.isClickValid()) {
				activity.showSendConfirm(1);
			}
		}
	}
}
