/*
 * UI-thread half of the mixi feed callback. It holds the feed list and the error captured off the
 * UI thread, then passes both unchanged to Mixi.onFeedLoaded when posted.
 */
package com.talbeza.android.nflifescreen;

import com.talbeza.android.contentmgr.ServiceException;

import java.util.ArrayList;

/**
 * Runs on the UI thread: hands a loaded mixi feed, or its error, to the mixi screen.
 */
final class MixiFeedRunnable implements Runnable {
	final Mixi mixi;
	final ArrayList history;
	final ServiceException error;

	MixiFeedRunnable(Mixi mixi, ArrayList history, ServiceException error) {
		this.mixi = mixi;
		this.history = history;
		this.error = error;
	}

	@Override
	public void run() {
		mixi.onFeedLoaded(history, error);
	}
}
