/*
 * Draws add_acount's account list as one text row per entry and tints the row that matches the
 * activity's selectedIndex. The adapter keeps no data of its own: the count, the items and the
 * selection all live on the add_acount instance. Changes there show only when the list next builds
 * its rows.
 */
package com.peldato.Advance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

/**
 * Lists add_acount.accounts by name and highlights the row at add_acount.selectedIndex.
 */
final class AccountListAdapter extends BaseAdapter {
	private static final int SELECTED_COLOR = Color.rgb(0x90, 0xCA, 0xF9);
	private final Context context;
	final add_acount activity;

	AccountListAdapter(Context context, add_acount activity) {
		this.context = context;
		this.activity = activity;
	}

	/** Selects the row that choose, delete and edit act on. */
	final void setSelectedIndex(int position) {
		activity.selectedIndex = position;
	}

	@Override
	public int getCount() {
		return activity.accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is just the position, which is why a test can pass the position as the id to
		// performItemClick.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_1, parent, false));
		// Each entry is a Map, and only its "name" value is shown.
		row.setText((String) ((Map) getItem(position)).get("name"));
		// Every row's background is set on both branches, so a reused view that was highlighted
		// before does not keep its color.
		row.setBackgroundColor(position == activity.selectedIndex ? SELECTED_COLOR : Color.TRANSPARENT);
		return row;
	}
}
