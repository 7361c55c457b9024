/*
 * Content observer that reloads the Gmail conversation list whenever the observed provider reports
 * a change. It reloads only while the screen has a content manager. Before reloading, it
 * re-enables that manager.
 */
package com.talbeza.android.nflifescreen;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * A change in the Gmail provider reloads the conversation list while the screen exists.
 */
final class GMailObserver extends ContentObserver {
	final GMail gmail;

	GMailObserver(GMail gmail, Handler handler) {
		super(handler);
		this.gmail = gmail;
	}

	@Override
	public void onChange(boolean selfChange) {
		// A null contentMgr means the screen has no manager at the moment, so the change is
		// ignored.
		if (gmail.contentMgr != null) {
			// The manager is switched on before populateList so that the reload it triggers is not
			// skipped.
			gmail.contentMgr.enabled = true;
			gmail.populateList();
		}
	}
}
