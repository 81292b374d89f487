/*
 * A splash activity: onCreate sets the login layout and posts OpenMainRunnable to the main looper
 * after DELAY_MILLIS.
 */
package com.peldato.Advance;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ctdts.Advance.R;

/**
 * Launcher screen. It shows the app's name for a moment, then OpenMainRunnable opens MainActivity.
 */
public class Login extends Activity {
	/**
	 * Package-visible so that LoginTest can advance the looper by exactly this many milliseconds.
	 */
	static final long DELAY_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		new Handler(Looper.getMainLooper()).postDelayed(new OpenMainRunnable(this), DELAY_MILLIS);
	}
}
