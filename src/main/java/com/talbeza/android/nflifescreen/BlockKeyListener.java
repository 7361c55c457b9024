/*
 * Returning true tells the dialog the key was handled, so Back never closes it; every other key
 * returns false and gets the dialog's usual handling.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps a dialog open until one of its buttons is pressed: Back and Search are consumed.
 */
class BlockKeyListener implements DialogInterface.OnKeyListener {
	final NFLifeScreenActivity activity;

	BlockKeyListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
	}
}
