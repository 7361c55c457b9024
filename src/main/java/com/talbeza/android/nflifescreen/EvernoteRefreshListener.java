/*
 * Posts a DismissRunnable holding this listener, so the work runs in a later turn of the handler's
 * queue, on the handler's thread.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * Defers dismissal handling to the handler's thread, so refresh runs only after
 * onDismiss has returned.
 */
final class EvernoteRefreshListener implements DialogInterface.OnDismissListener {
	final Handler handler;
	final Evernote evernote;
	
	EvernoteRefreshListener(Evernote evernote, Handler handler) {
		this.evernote = evernote;
		this.handler = handler;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Handle the dismissal later on the handler's queue.
		handler.post(new DismissRunnable(this));
	}
}
