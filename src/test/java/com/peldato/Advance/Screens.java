/*
 * Shared Robolectric helpers that set up state the way the app stores it and drive screens the way
 * a user would. Accounts go straight into WolfGuardTable through WolfGuardDatabaseHelper, and the
 * chosen account goes into the "title" preferences under "name". Screens are reached by following
 * the intent each activity started, so extras pass along as they do in the app. touch and tap send
 * a real down and up pair to a view and then idle the main looper so that posted work runs.
 */
package com.peldato.Advance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: accounts in the app's database, touches, and following the app's own intents. */
final class Screens {
	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static void addAccount(String name, String phone, String password, String arm, String relay) {
		ContentValues cv = new ContentValues();
		cv.put("setup_acount_name", name);
		cv.put("setup_phone_number", phone);
		cv.put("setup_passwd_number", password);
		cv.put("arm_flag", arm);
		cv.put("switch_flag", relay);
		SQLiteDatabase db = new WolfGuardDatabaseHelper(context()).getWritableDatabase();
		db.insert("WolfGuardTable", null, cv);
		db.close();
	}

	static AccountReader account(String name) {
		SQLiteDatabase db = new WolfGuardDatabaseHelper(context()).getReadableDatabase();
		// The reader copies its values in its constructor, so the database can be closed before
		// the reader is used.
		AccountReader reader = new AccountReader(db, name);
		db.close();
		return reader;
	}

	static void choose(String name) {
		// commit writes synchronously, so a screen opened next reads the new name.
		context().getSharedPreferences("title", Context.MODE_PRIVATE).edit().putString("name", name).commit();
	}

	static String chosen() {
		// Returns null when no account was ever chosen, which differs from the empty string left
		// after the open account is deleted.
		return context().getSharedPreferences("title", Context.MODE_PRIVATE).getString("name", null);
	}

	static MainActivity openMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Opens the account list as the user does: through the main screen's host button. */
	static add_acount openList() {
		MainActivity main = openMain();
		main.findViewById(com.ctdts.Advance.R.id.wolfguard_host_bt).performClick();
		return follow(main, add_acount.class);
	}

	/** Starts the activity that the given one started last, with its intent. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// setup takes the new activity through create, start and resume with the followed intent.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	static void assertStarted(Activity from, Class<?> type) {
		assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	static void touch(View view, float upX, float upY) {
		// The down always lands at (1, 1); only the up position decides whether the release counts
		// as inside.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, upX, upY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view) {
		// Releases at the center, so the release is inside whenever the view has a nonzero width
		// and height.
		touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
	}
}
