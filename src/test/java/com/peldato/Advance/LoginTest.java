/*
 * Checks that Login starts MainActivity only after its delay. Nothing has started before the main
 * looper is advanced, and advancing it by exactly DELAY_MILLIS runs the posted runnable, which
 * starts MainActivity and finishes Login.
 */
package com.peldato.Advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Test
	public void launcherOpensMainScreenAfterItsDelay() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// The delayed post cannot run yet, because the test has not advanced the main looper's
		// clock.
		assertEquals(null, shadowOf(login).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Login.DELAY_MILLIS));
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(login.isFinishing());
	}
}
