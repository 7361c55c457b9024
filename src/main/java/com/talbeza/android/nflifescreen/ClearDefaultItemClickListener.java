/*
 * Handles taps on the settings list, and on the second row opens a confirmation dialog about
 * clearing the app's default setting. OK and Cancel go to listeners that reach the screen through
 * this object's pref.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

final class ClearDefaultItemClickListener implements AdapterView.OnItemClickListener {
	
	final ScreenPref pref;
	final Context context;
	
	ClearDefaultItemClickListener(ScreenPref pref, Context context) {
		this.pref = pref;
		this.context = context;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		
		// Position 1 is the second row, so taps on any other row skip the dialog.
		if (pos == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(pref.getResources().getString(R.string.clear_default));
			builder.setMessage(pref.getResources().getString(R.string.clear_default_setting_q));
			builder.setPositiveButton(
					pref.getResources().getString(android.R.string.ok),
					new ClearDefaultConfirmListener(this));
			builder.setNegativeButton(
					pref.getResources().getString(android.R.string.cancel),
					new ClearDefaultCancelListener(this));
			
			builder.create();
			builder.show();
		}
		
		// Every tap, including one on row 1, ends by running the row view's own click handling.
		view.performClick();
	}
}
