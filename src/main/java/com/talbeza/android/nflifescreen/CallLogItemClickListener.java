/*
 * Turns a tap on a call-log row into an activity launch. Style "A" rows that have an id open that
 * entry's content URI. Other rows open the dialer when the row is first in the list, and the
 * contacts list otherwise.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import garleto.ListIterStateListener;
import garleto.ListIter;

final class CallLogItemClickListener implements ListIterStateListener {
	/**
	 * Set for the length of one call; state changes that arrive while it is set are dropped.
	 */
	private boolean busy;
	final CallLog callLog;
	
	CallLogItemClickListener(CallLog callLog) {
		this.callLog = callLog;
	}
	
	@Override
	public final void onStateChanged(ListIter iter, boolean itemSelected) {
		if (busy)
			return;
		busy = true;
		Intent intent = null;
		if (callLog.listModel.getStringValue(iter, Constants.STYLE_KEY).equals("A")) {
			String identifier = callLog.listModel.getStringValue(iter, Constants.CALL_LOG_ID_KEY);
			// Without an id the intent stays null and nothing is launched.
			if (identifier != null) {
				Uri uri = Uri.withAppendedPath(callLog.contentMgr.contentUri, identifier);
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}	
		} else {
			if (iter.isFirst())
				intent = new Intent(Intent.ACTION_DIAL);
			else {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(ContactsContract.Contacts.CONTENT_URI);
			}
		}
		// A missing handler activity is caught and ignored, and the busy flag is still cleared
		// afterwards.
		if (intent != null) {
			try {
				callLog.startActivity(intent);
			} catch (ActivityNotFoundException ex) {}
		}
		busy = false;
	}
}
