/*
 * Reads the path and MIME type from the tapped row and sends ACTION_VIEW for the file; if no app
 * handles that type, nothing happens.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import garleto.ListIter;
import garleto.ListIterStateListener;

/**
 * A tap on a document opens its file with the app that views its type.
 */
final class DocumentListListener implements ListIterStateListener {
	final Documents documents;

	DocumentListListener(Documents documents) {
		this.documents = documents;
	}

	@Override
	public void onStateChanged(ListIter iter, boolean selected) {
		String path = documents.listModel.getStringValue(iter, "filepath");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), documents.listModel.getStringValue(iter, "mime"));
		// FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task instead of stacking it on this
		// screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			documents.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
