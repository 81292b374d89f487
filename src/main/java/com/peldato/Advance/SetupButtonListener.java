/*
 * A click handler that passes straight to setup.onBackPressed, so whatever the activity does on
 * back also happens for this button.
 */
package com.peldato.Advance;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The form's top button. It does the same as the back key and returns to the account list.
 */
final class SetupButtonListener implements OnClickListener {
	final setup activity;
	SetupButtonListener(setup activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
