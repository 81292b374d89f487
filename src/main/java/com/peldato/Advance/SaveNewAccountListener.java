/*
 * The save handler for the setup form when it creates an account. It also holds typedAccount,
 * which reads the three EditTexts into ContentValues and is shared with SaveEditedAccountListener.
 * onClick adds the two flag columns, inserts the row, closes the database and leaves through the
 * activity's back handling.
 */
package com.peldato.Advance;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Create mode ("1"). Stores the typed account with no arm or relay state yet ("none"), then
 * returns to the account list.
 */
final class SaveNewAccountListener implements OnClickListener {
	final setup activity;
	SaveNewAccountListener(setup activity){
		this.activity = activity;
	}
	/** The name, phone and password typed into the form. */
	static ContentValues typedAccount(setup activity) {
		ContentValues cv = new ContentValues();
		cv.put("setup_acount_name", activity.nameEdit.getText().toString());
		cv.put("setup_phone_number", activity.phoneEdit.getText().toString());
		cv.put("setup_passwd_number", activity.passwordEdit.getText().toString());
		return cv;
	}
	@Override
	public final void onClick(View view) {
		ContentValues cv = typedAccount(activity);
		cv.put("arm_flag", "none");
		cv.put("switch_flag", "none");
		SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
		// There is no check for duplicates, so a second save under an existing name adds another
		// row with that name.
		db.insert("WolfGuardTable", null, cv);
		db.close();
		activity.onBackPressed();
	}
}
