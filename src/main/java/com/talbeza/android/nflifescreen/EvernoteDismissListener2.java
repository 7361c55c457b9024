package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * Defers dismissal handling to the handler's thread, so onDialogDismissed runs only after
 * onDismiss has returned.
 */
final class EvernoteDismissListener2 implements DialogInterface.OnDismissListener {
	final Handler handler;
	final Evernote evernote;
	
	EvernoteDismissListener2(Evernote evernote, Handler handler) {
		this.evernote = evernote;
		this.handler = handler;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Handle the dismissal later on the handler's queue.
		handler.post(new DismissRunnable(this));
	}
}
