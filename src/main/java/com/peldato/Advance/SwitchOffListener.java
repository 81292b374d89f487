/*
 * Handles taps on switchOpenImage. Outside alarm mode it sets switchFlag to "false" and shows
 * switchCloseImage as normal in the language's drawable set. A valid click then asks whether to
 * send SMS command 6.
 */
package com.peldato.Advance;

import android.widget.Toast;

import com.ctdts.Advance.R;
import com.ljp.ani.OnImageClickListener;

final class SwitchOffListener implements OnImageClickListener {
	final MainActivity activity;

	SwitchOffListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick() {
		if (activity.alarmMode) {
			Toast.makeText(activity, R.string.alarmmode, Toast.LENGTH_SHORT).show();
		} else {
			activity.switchFlag = "false";
			if (activity.language.equals("zh")) {
				activity.switchCloseImage.setImageResource(R.drawable.swtich_close_normal);
			} else if (activity.language
					.equals("es")) {
				activity.switchCloseImage
						.setImageResource(R.drawable.swtich_close_normal_es);
			} else {
				activity.switchCloseImage
						.setImageResource(R.drawable.swtich_close_normal_en);
			}
				// The click check is made on switchOpenImage, the image this listener is attached
				// to. Unlike SwitchOnListener, this listener runs no initState.
				if (activity.switchOpenImage.isClickValid()) {
					activity.showSendConfirm(6);
				}
		}
	}
}
