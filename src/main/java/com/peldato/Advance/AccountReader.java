/*
 * Looks up an account in WolfGuardTable with a bound query on setup_acount_name and copies four
 * columns into fields while it is being constructed, closing the cursor before it returns. The
 * values are a snapshot: later writes to the database are not seen, and the database can be closed
 * right after construction, as Screens.account does.
 */
package com.peldato.Advance;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads one account's values from WolfGuardTable by name. If several rows share the name, the
 * last row wins; with no row every value is null.
 */
final class AccountReader {
	private String phoneNumber, password, armFlag, switchFlag;

	AccountReader(SQLiteDatabase db, String name) {
		Cursor cursor = db.rawQuery("select * from WolfGuardTable where setup_acount_name=?", new String[]{name});
		while (cursor.moveToNext()) {
			phoneNumber = cursor.getString(cursor.getColumnIndex("setup_phone_number"));
			password = cursor.getString(cursor.getColumnIndex("setup_passwd_number"));
			armFlag = cursor.getString(cursor.getColumnIndex("arm_flag"));
			switchFlag = cursor.getString(cursor.getColumnIndex("switch_flag"));
		}
		cursor.close();
	}

	final String getPhoneNumber() {
		return phoneNumber;
	}

	final String getPassword() {
		return password;
	}

	final String getArmFlag() {
		return armFlag;
	}

	final String getSwitchFlag() {
		return switchFlag;
	}
}
