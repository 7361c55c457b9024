/*
 * Tap handler for the mixi screen's list, keyed on the row's "style" column. A "C" row opens the
 * settings screen with type "mixi". An "A" row opens its "link" in a viewer. Every other style,
 * including message rows, returns without starting anything.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import garleto.ListIter;
import garleto.ListIterStateListener;

/**
 * A tap on the log-in row opens the mixi settings; a tap on an update opens its page. Message rows
 * do nothing.
 */
final class MixiItemClickListener implements ListIterStateListener {
	final Mixi mixi;

	MixiItemClickListener(Mixi mixi) {
		this.mixi = mixi;
	}

	@Override
	public void onStateChanged(ListIter iter, boolean selected) {
		String style = mixi.listModel.getStringValue(iter, "style");
		Intent intent;
		if ("C".equals(style)) {
			// No NEW_TASK flag is set for the settings screen, unlike the link branch.
			intent = new Intent(mixi.getApplicationContext(), ScreenPref.class);
			intent.putExtra("type", "mixi");
		} else if ("A".equals(style)) {
			String link = mixi.listModel.getStringValue(iter, "link");
			// Uri.parse does not accept null, so this branch depends on "A" rows always having a
			// "link".
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			return;
		}
		try {
			mixi.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
