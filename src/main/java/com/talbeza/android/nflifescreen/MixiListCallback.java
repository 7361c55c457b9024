/*
 * Adapter from the content manager's MixiFeedCallback to the mixi screen. It wraps the loaded
 * history and error in a MixiFeedRunnable and posts it with runOnUiThread, so the screen handles
 * both on its UI thread.
 */
package com.talbeza.android.nflifescreen;

import com.talbeza.android.contentmgr.MixiFeedCallback;
import com.talbeza.android.contentmgr.ServiceException;

import java.util.ArrayList;

/**
 * Hands a loaded mixi feed, or its error, to the mixi screen on the UI thread.
 */
final class MixiListCallback implements MixiFeedCallback {
	final Mixi mixi;

	MixiListCallback(Mixi mixi) {
		this.mixi = mixi;
	}

	@Override
	public void onLoaded(ArrayList history, ServiceException error) {
		mixi.runOnUiThread(new MixiFeedRunnable(mixi, history, error));
	}
}
