/*
 * Account list screen. onCreate reads every account name from WolfGuardTable into accounts, a list
 * of maps keyed "name", and binds it to the ListView through AccountListAdapter. It wires the
 * choose, delete, edit, new and back buttons to their listeners. Those listeners share this
 * activity's fields selectedIndex, accounts, accountList, emptyHint, dbHelper and currentName. The
 * choose, delete and edit buttons are made visible only when the list has rows.
 */
package com.peldato.Advance;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ctdts.Advance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class add_acount extends Activity implements OnClickListener {

	String currentName;// 当前账户的名字

	WolfGuardDatabaseHelper dbHelper = new WolfGuardDatabaseHelper(this);
	/**
	 * A raw list of single-key maps. DeleteAccountListener removes entries from it directly and
	 * then notifies the adapter.
	 */
	ArrayList accounts;
	int selectedIndex = -1;// 选定的账户ListView的索引
	ListView accountList;
	TextView emptyHint;
	private Button addButton,choiceButton,deleteButton,editButton,newButton;

	/**
	 * Back always starts the main screen and finishes this list. BackClickListener routes the back
	 * button here too.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		add_acount.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		// Null when the extra is absent, as when coming back from setup. In that case
		// DeleteAccountListener never clears the stored current name.
		currentName = intent.getStringExtra("name");
		setContentView(R.layout.add_acount);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Only the name column is read. Edit looks up the phone number and password again by name
		// when needed.
		Cursor cursor = db.query("WolfGuardTable", new String[] { "setup_acount_name" }, null,
				null, null, null, null);
		addButton = findViewById(R.id.add_account_bt);
		choiceButton = findViewById(R.id.add_acount_choice_bt);
		deleteButton = findViewById(R.id.add_acount_delete_bt);
		editButton = findViewById(R.id.add_acount_edit_bt);
		accountList = findViewById(R.id.add_acount_lv);
		emptyHint = findViewById(R.id.add_create_tv);
		
		ArrayList<Map> items = new ArrayList<Map>();
		while (cursor.moveToNext()) {
			Map map = new HashMap();
			map.put("name", cursor.getString(cursor
					.getColumnIndex("setup_acount_name")));
			items.add(map);
		}
		accounts = items;
		cursor.close();
		db.close();
		// The hint is only hidden here. DeleteAccountListener shows it again when the last account
		// is deleted.
		if (accounts.size() > 0) {
			emptyHint.setVisibility(View.INVISIBLE);
		}
		
		AccountListAdapter adapter = new AccountListAdapter(this, this);
		accountList.setAdapter(adapter);
		accountList.setOnItemClickListener(new AccountItemClickListener(this,adapter)); 
		// The count comes from the adapter just set, so these buttons appear only when it reports
		// at least one row.
		if (accountList.getCount() != 0) {
			choiceButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.VISIBLE);
		}
		
		addButton.setOnClickListener(new BackClickListener(this));
		choiceButton.setOnClickListener(new ChooseAccountListener(this));
		
		deleteButton.setOnClickListener(new DeleteAccountListener(this,adapter));
		editButton.setOnClickListener(new EditAccountListener(this));
		newButton = findViewById(R.id.add_acount_new_bt);
		newButton.setOnClickListener(new NewAccountListener(this));
	}

	@Override
	public void onClick(View v) {
		
	}

}
