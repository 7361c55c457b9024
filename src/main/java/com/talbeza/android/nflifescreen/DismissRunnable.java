package com.talbeza.android.nflifescreen;

/**
 * Posted by EvernoteDismissListener2. It reaches Evernote through that listener's field.
 */
final class DismissRunnable implements Runnable {
	final EvernoteDismissListener2 owner;
	
	DismissRunnable(EvernoteDismissListener2 owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.evernote.onDialogDismissed();
	}
}
