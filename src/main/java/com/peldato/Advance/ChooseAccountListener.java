/*
 * Makes the selected account the current one. It stores the account's name under "name" in the
 * "title" preferences, then replaces this screen with the main screen, which reads that key when
 * it is created.
 */
package com.peldato.Advance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Map;

final class ChooseAccountListener implements OnClickListener {
	final add_acount activity;
	ChooseAccountListener(add_acount activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		if (activity.selectedIndex != -1&& activity.accounts.size() > 0) {//selectedIndex = -1,代表没有选定账号
			// The row map comes from the ListView's adapter at the selected position and holds the
			// account name under "name".
			Map map = (Map) activity.accountList
					.getItemAtPosition(activity.selectedIndex);
			String accountName = (String) map
					.get("name");
			SharedPreferences sp = activity.getSharedPreferences("title",
					Context.MODE_PRIVATE);
			Editor edit = sp.edit();
			edit.putString("name", accountName);
			// commit writes synchronously, so the new name is stored before MainActivity starts
			// and reads it in onCreate.
			edit.commit();
			Intent i = new Intent(activity, MainActivity.class);
			activity.startActivity(i);
			activity.finish();
		}
	}
}
