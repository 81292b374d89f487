/*
 * Passes the tapped row's position in the account list to the list adapter, then invalidates the
 * adapter so that the whole list redraws with the new selection.
 */
package com.peldato.Advance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class AccountItemClickListener implements OnItemClickListener {
	final add_acount activity;
	private final AccountListAdapter adapter;
	AccountItemClickListener(add_acount activity, AccountListAdapter adapter){
		this.activity = activity;
		this.adapter = adapter;
	}
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		adapter.setSelectedIndex(position);
		adapter.notifyDataSetInvalidated();
	}
}
