/*
 * Opens the app's SQLite database at version 1. Creation builds WolfGuardTable, one row per
 * account with name, phone, password, arm flag and switch flag, and ChoiceTable, seeded with two
 * items paired with commands "5" and "6". An upgrade drops both tables and recreates them, so
 * stored accounts do not survive it.
 */
package com.peldato.Advance;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WolfGuardDatabaseHelper extends SQLiteOpenHelper {

	int loopIndex;
	/**
	 * ChoiceCmd and ChoiceItem are parallel arrays: entry i of one pairs with entry i of the
	 * other. The loop runs over ChoiceCmd's length, so ChoiceItem must be at least as long.
	 */
	private final static String[] ChoiceCmd = new String[] { "5", "6"};
	
	private final static String[] ChoiceItem = new String[] {

	"Activar relay", "Desactivar Relay"};

	
/**
 * @param context 上下文
 */
	public WolfGuardDatabaseHelper(Context context) {
		super(context, "WolfGuardDatabase", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		String creatTable = String.format(
				"Create table %s (%s integer primary key autoincrement,"
						+ "%s text, %s text, %s text, %s text, %s text);",
				"WolfGuardTable", "ID", "setup_acount_name",
				"setup_phone_number", "setup_passwd_number", "arm_flag",
				"switch_flag");
		db.execSQL(creatTable);

		String creatChoiceTable = String.format(
				"Create table %s (%s integer primary key autoincrement, %s text, %s text);",
				"ChoiceTable", "ID", "ChoiceItem", "ChoiceCmd");
		db.execSQL(creatChoiceTable);

		// A single ContentValues is reused, and both keys are overwritten on each pass, so each
		// insert carries only that pass's pair.
		ContentValues cv = new ContentValues();

		for (loopIndex = 0; loopIndex < ChoiceCmd.length; loopIndex++) {

			cv.put("ChoiceItem", ChoiceItem[loopIndex]);

			cv.put("ChoiceCmd", ChoiceCmd[loopIndex]);

			db.insert("ChoiceTable", null, cv);
		}

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS WolfGuardTable");
		db.execSQL("DROP TABLE IF EXISTS ChoiceTable");
		onCreate(db);
	}

}
