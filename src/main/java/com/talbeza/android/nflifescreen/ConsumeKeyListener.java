/*
 * Inherits BlockKeyListener's handling unchanged, consuming Back and Search.
 */
package com.talbeza.android.nflifescreen;

/**
 * The EULA dialog's key listener: like the add-widget prompt's, it is left only through Agree or
 * Disagree.
 */
final class ConsumeKeyListener extends BlockKeyListener {
	ConsumeKeyListener(NFLifeScreenActivity activity) {
		super(activity);
	}
}
