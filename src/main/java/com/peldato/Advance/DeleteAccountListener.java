/*
 * Deletes the selected account. It removes the account's database rows by name, drops the entry
 * from the in-memory list and shows the empty hint once no accounts are left. If the deleted
 * account was the current one, it clears the stored current name. Finally it resets the selection
 * and tells the adapter to refresh.
 */
package com.peldato.Advance;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Map;

final class DeleteAccountListener implements OnClickListener {
	final add_acount activity;
	private final AccountListAdapter adapter;
	DeleteAccountListener(add_acount activity, AccountListAdapter adapter){
		this.activity = activity;
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View view) {
		 if(activity.selectedIndex != -1 && activity.accounts.size()>0){
			   // An index equal to the list size points past the last entry, so it falls back to
			   // the first row. For example, with 3 accounts and index 3 the row at index 0 is
			   // used.
			   if(activity.selectedIndex==activity.accounts.size()){
                   activity.selectedIndex = 0;
               }
               Map map = (Map) activity.accountList.getItemAtPosition(activity.selectedIndex);
               String accountName = (String) map.get("name");
               SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
               // The delete matches by name, so every row with that account name is removed.
               db.delete("WolfGuardTable", "setup_acount_name = ?", new String[]{accountName});
               activity.accounts.remove(activity.selectedIndex);
               if(activity.accounts.size()==0){
                       activity.emptyHint.setVisibility(View.VISIBLE);
               }
               // Blanking the stored name makes MainActivity start in alarm mode with the default
               // heading.
               if(accountName.equals(activity.currentName)){
                       SharedPreferences shareHost = activity.getSharedPreferences("title", Context.MODE_PRIVATE);
                       Editor host = shareHost.edit();
                       host.putString("name", "");
                       host.commit();
               }
               // Back to -1 so that the next choose, delete or edit needs a fresh selection.
               activity.selectedIndex = -1;
               adapter.notifyDataSetChanged();
		   }
	}
}
