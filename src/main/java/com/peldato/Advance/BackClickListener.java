/*
 * Makes a button act like the back key. add_acount's onBackPressed then starts the main screen and
 * finishes the list.
 */
package com.peldato.Advance;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {
	final add_acount activity;
	BackClickListener(add_acount activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
