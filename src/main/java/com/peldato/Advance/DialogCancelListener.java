/*
 * Negative button of the send-confirmation dialog. It does nothing, so the dialog closes without
 * any SMS being sent.
 */
package com.peldato.Advance;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DialogCancelListener implements OnClickListener {
	final  MainActivity activity;
	DialogCancelListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		return;
	}
}
