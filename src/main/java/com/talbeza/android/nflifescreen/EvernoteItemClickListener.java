/*
 * Opens the page of a tapped Evernote item, read from its PageUrl value in the list's current
 * model. The value "Login error" instead requests a refresh and opens ScreenPref with type
 * "evernote". Any other text becomes a view intent in a new task.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.talbeza.android.contentmgr.ItemKey;

import garleto.ListIterStateListener;
import garleto.ListIter;
import garleto.ListModel;

final class EvernoteItemClickListener implements ListIterStateListener {
	private boolean busy;
	final Evernote evernote;
	
	EvernoteItemClickListener(Evernote evernote) {
		this.evernote = evernote;
	}
	
	@Override
	public final void onStateChanged(ListIter iter, boolean itemSelected) {
		if (busy)
			return;
		busy = true;
		ListModel listModel = evernote.list.getModel();
		// No model or no URL means nothing starts, but busy is still reset.
		if (listModel == null) {
			busy = false;
			return;
		}
		String url = listModel.getStringValue(iter, ItemKey.PageUrl.toString());
		if (url != null) {
			Intent intent = null;
			if (url.equals("Login error")) {
				if (evernote.contentMgr != null) {
					evernote.contentMgr.requestRefresh();
				}
				intent = new Intent(evernote.getApplicationContext(), ScreenPref.class);
				intent.putExtra("type", "evernote");
			} else {
				Uri uri = Uri.parse(url);
				intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			try {
				evernote.startActivity(intent);
			} catch (ActivityNotFoundException ex) {}
		}
		busy = false;
	}
}
