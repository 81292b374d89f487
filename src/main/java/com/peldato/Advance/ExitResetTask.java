/*
 * Timer task that clears MainActivity's static exitPending flag. This closes the window in which a
 * second back press would exit.
 */
package com.peldato.Advance;

import java.util.TimerTask;

final class ExitResetTask extends TimerTask{
	final  MainActivity activity;
	ExitResetTask(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void run() {
		MainActivity.exitPending = false;
	}
}
