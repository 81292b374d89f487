/*
 * Host-button handler on the main screen. It writes the in-memory arm and switch flags to the
 * current account's row and opens the account list with the current name as the "name" extra. It
 * then unregisters both SMS receivers and finishes.
 */
package com.peldato.Advance;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.View.OnClickListener;

final class SaveAndOpenAccountsListener implements OnClickListener {
	final MainActivity activity;

	SaveAndOpenAccountsListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("arm_flag", activity.armFlag);
		cv.put("switch_flag", activity.switchFlag);
		db.update("WolfGuardTable", cv, "setup_acount_name = ?", new String[]{activity.accountName});
		db.close();
		Intent intent = new Intent(activity, add_acount.class);
		intent.putExtra("name", activity.accountName);
		activity.startActivity(intent);
		// Unregistering must happen here because onDestroy skips it once the activity is
		// finishing.
		activity.unregisterReceiver(activity.sentReceiver);
		activity.unregisterReceiver(activity.deliveredReceiver);
		activity.finish();
	}
}
