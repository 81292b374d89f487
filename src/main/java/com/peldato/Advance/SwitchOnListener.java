/*
 * Handles taps on switchCloseImage. Outside alarm mode it sets switchFlag to "true" and shows that
 * image as pressed in the language's drawable set. A valid click then asks whether to send SMS
 * command 5.
 */
package com.peldato.Advance;

import android.widget.Toast;

import com.ctdts.Advance.R;
import com.ljp.ani.OnImageClickListener;

final class SwitchOnListener implements OnImageClickListener {
	final MainActivity activity;

	SwitchOnListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick() {
		if (activity.alarmMode) {
			Toast.makeText(activity, R.string.alarmmode, Toast.LENGTH_SHORT).show();
		} else {
			activity.switchFlag = "true";
			if (activity.language
					.equals("zh")) {
				activity.switchCloseImage
						.setImageResource(R.drawable.swtich_close_press);
			} else if (activity.language
					.equals("es")) {
				activity.switchCloseImage
						.setImageResource(R.drawable.swtich_close_press_es);
			} else {
				activity.switchCloseImage
						.setImageResource(R.drawable.swtich_close_press_en);
			}
				// switchCloseInited is shared with MainActivity.onCreate, so initState runs once
				// whether the stored "true" state or this tap comes first.
				if (!activity.switchCloseInited) {
					activity.switchCloseImage.initState();
					activity.switchCloseInited = true;
				}
			if (activity.switchCloseImage.isClickValid()) {
				activity.showSendConfirm(5);
			}
		}
	}
}
