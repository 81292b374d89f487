/*
 * The save handler for the setup form when it edits an account. It builds the new name, phone and
 * password from the form through SaveNewAccountListener.typedAccount and updates WolfGuardTable.
 * The three original values, captured when the listener is created, form the where clause, so
 * every row holding all three is rewritten.
 */
package com.peldato.Advance;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Edit mode ("0"). Writes the typed values into the row that has the original name, phone and
 * password, keeps its flags, then returns to the account list.
 */
final class SaveEditedAccountListener implements OnClickListener {
	final setup activity;
	private final String name, phone, password;
	SaveEditedAccountListener(setup activity, String name, String phone, String password){
		this.activity = activity;
		this.name = name;
		this.phone = phone;
		this.password = password;
	}
	@Override
	public final void onClick(View view) {
		ContentValues cv = SaveNewAccountListener.typedAccount(activity);
		SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
		// arm_flag and switch_flag are not in cv, so the update leaves both columns as they were.
		db.update("WolfGuardTable", cv,
				"setup_acount_name = ? and setup_phone_number = ? and setup_passwd_number = ?",
				new String[]{name, phone, password});
		db.close();
		activity.onBackPressed();
	}
}
