/*
 * Starts the main screen from the Login activity and finishes Login, so back does not return to
 * it.
 */
package com.peldato.Advance;

import android.content.Intent;

final class OpenMainRunnable implements Runnable{
	final Login activity;

	OpenMainRunnable(Login activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Intent main = new Intent(activity,
				MainActivity.class);
		activity.startActivity(main);
		activity.finish();
	}
}
