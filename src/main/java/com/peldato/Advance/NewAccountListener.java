package com.peldato.Advance;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens setup in create mode ("1") with no account extras, so its fields start empty.
 */
final class NewAccountListener implements OnClickListener {
	final add_acount activity;
	NewAccountListener(add_acount activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, setup.class);
		i.putExtra("buttonvalue", "1");// 0为编辑，1为新建
		activity.startActivity(i);
		activity.finish();
	}

}
