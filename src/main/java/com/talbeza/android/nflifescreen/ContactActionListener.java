package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;

import garleto.ActionListener;
import garleto.ListIter;

/**
 * Runs the action for the selected contact. It composes a mail when the row's button text is
 * "Mail" and places a direct call for any other button text. It does nothing when the text is
 * null or empty.
 */
final class ContactActionListener implements ActionListener {
	private boolean busy;
	final Contacts contacts;
	
	ContactActionListener(Contacts contacts) {
		this.contacts = contacts;
	}
	
	@Override
	public final void onAction() {
		if (busy)
			return;
		busy = true;
		ListIter iter = contacts.contactsList.getSelection();
		if (iter == null) {
			busy = false;
			return;
		}
		Intent intent = null;
		String number = contacts.listModel.getStringValue(iter, Constants.CONTACTS_NUMBER_KEY);
		if (number == null || number.length() < 2)
			number = contacts.listModel.getStringValue(iter, Constants.CONTACTS_CONTACT_NAME_KEY);
		String buttonText = contacts.listModel.getStringValue(iter, Constants.BUTTON_TEXT_KEY);
		if (buttonText != null && buttonText.length() > 0) {
			if (buttonText.equals("Mail")) {
				final String[] recipient = {number, ""};
				intent = new Intent(Intent.ACTION_SEND);
				intent.setType("message/rfc822");
				intent.putExtra(Intent.EXTRA_EMAIL, recipient);
			} else {
				Uri uri = Uri.parse("tel://" + number);
				intent = new Intent(Intent.ACTION_CALL, uri);
			}
		}
		if (intent != null) {
			try {
				// Provide feedback that something is happening.
				final long[] pattern = {0, 1, 40, 41};
				Vibrator vibrator = (Vibrator)contacts.getSystemService(Context.VIBRATOR_SERVICE);
				if (vibrator != null)
					vibrator.vibrate(pattern, -1);
				// The row is selected before the launch, so it stays selected even when no
				// activity is found.
				contacts.contactsList.selectItem(iter);
				contacts.startActivity(intent);
			} catch (ActivityNotFoundException ex) {}
		}
		busy = false;
	}
}
