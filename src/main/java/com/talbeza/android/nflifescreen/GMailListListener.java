/*
 * Tap handler for the Gmail screen's list. The row's "style" column picks the intent: "C" composes
 * a new mail, and any other row opens a conversation addressed by its "account" and "id" columns.
 * Both intents start in a new task, and a missing handler is ignored.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import garleto.ListIter;
import garleto.ListIterStateListener;

/**
 * A tap on the compose row writes a new mail; a tap on a conversation opens it in Gmail.
 */
final class GMailListListener implements ListIterStateListener {
	final GMail gmail;

	GMailListListener(GMail gmail) {
		this.gmail = gmail;
	}

	@Override
	public void onStateChanged(ListIter iter, boolean selected) {
		Intent intent;
		if ("C".equals(gmail.listModel.getStringValue(iter, "style"))) {
			// A bare "mailto:" URI carries no recipient, so the mail app opens an empty draft.
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		} else {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://gmail-ls/conversations/"
					+ gmail.listModel.getStringValue(iter, "account") + "/" + gmail.listModel.getStringValue(iter, "id")));
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			gmail.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
