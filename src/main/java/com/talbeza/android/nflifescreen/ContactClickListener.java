/*
 * Reacts to a state change of a contacts list item by choosing an intent from the item's style and
 * starting it. Styles A1 and A2 view the contact whose id is stored under the favorite id key, C
 * opens the dialer, and B or any other style starts nothing. The busy flag drops nested calls
 * while one is running.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.ContactsContract;

import garleto.ListIterStateListener;
import garleto.ListIter;

final class ContactClickListener implements ListIterStateListener {
	private boolean busy;
	final Contacts contacts;
	
	ContactClickListener(Contacts contacts) {
		this.contacts = contacts;
	}
	
	@Override
	public final void onStateChanged(ListIter iter, boolean itemSelected) {
		if (busy)
			return;
		busy = true;
		String style = contacts.listModel.getStringValue(iter, Constants.STYLE_KEY);
		Intent intent = null;
		if (style.equals("A1") || style.equals("A2")) {
			String identifier = contacts.listModel.getStringValue(iter, Constants.FAVORITE_ID_KEY);
			if (identifier != null) {
				// The stored id text is parsed as a long and appended to the contacts content URI,
				// so id 42 yields the URI ending in /42.
				Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(identifier));
				intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
			}
		} else if (!style.equals("B")) {
			if (style.equals("C")) {
				intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
			}
		}
		if (intent != null) {
			try {
				// Provide feedback that something is happening.
				final long[] pattern = {0, 1, 40, 41};
				Vibrator vibrator = (Vibrator)contacts.getSystemService(Context.VIBRATOR_SERVICE);
				if (vibrator != null)
					vibrator.vibrate(pattern, -1);
				contacts.contactsList.selectItem(iter);
				// A missing target activity is swallowed, and busy is still cleared afterwards.
				contacts.startActivity(intent);
			} catch (ActivityNotFoundException ex) {}
		}
		busy = false;
	}
}
