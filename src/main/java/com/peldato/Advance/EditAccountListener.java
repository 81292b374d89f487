/*
 * Opens the setup screen to edit the selected account. It looks up the account's row by name and
 * copies the name, password and phone number into intent extras. It sets buttonvalue to "0" to
 * mark an edit and finishes the account list.
 */
package com.peldato.Advance;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Map;

final class EditAccountListener implements OnClickListener{
	final add_acount activity;
	/**
	 * These fields hold the values from the last row read. They survive between clicks, so a query
	 * with no matching row leaves the values from an earlier click, or null on the first click.
	 */
	private String accountName;
	private String password;
	private String phoneNumber;
	
	EditAccountListener(add_acount activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(View view) {
		 if(activity.selectedIndex != -1 && activity.accounts.size()!=0){
			   Map map = (Map) activity.accountList.getItemAtPosition(activity.selectedIndex);
               String selectedName = (String) map.get("name");
               SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
               Cursor cursor = db.rawQuery("select * from WolfGuardTable where setup_acount_name=?",new String[]{selectedName});
               // If several rows share the name, the loop keeps the values of the last row.
               while (cursor.moveToNext()){
                       accountName = cursor.getString(cursor.getColumnIndex("setup_acount_name"));
                       password = cursor.getString(cursor.getColumnIndex("setup_passwd_number"));
                       phoneNumber =cursor.getString(cursor.getColumnIndex("setup_phone_number"));
               }
               cursor.close();
               Intent intent = new Intent(activity, setup.class);
               intent.putExtra("name", accountName);
               intent.putExtra("password", password);
               intent.putExtra("phonenum", phoneNumber);
               intent.putExtra("buttonvalue", "0");//0为编辑，1为新建
               activity.startActivity(intent);
               // Because the list is finished here, setup's back handler has to start add_acount
               // again.
               activity.finish();
		   }
	}
}
