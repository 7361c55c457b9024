package com.talbeza.android.nflifescreen;

/**
 * Posted by EvernoteRefreshListener. It reaches Evernote through that listener's field.
 */
final class DismissRunnable implements Runnable {
	final EvernoteRefreshListener owner;
	
	DismissRunnable(EvernoteRefreshListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.evernote.refresh();
	}
}
