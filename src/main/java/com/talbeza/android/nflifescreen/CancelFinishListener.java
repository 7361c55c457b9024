/*
 * All its behaviour comes from FinishOkListener; the separate type only names the Disagree button.
 */
package com.talbeza.android.nflifescreen;

/**
 * Disagree on the EULA: the launcher finishes.
 */
final class CancelFinishListener extends FinishOkListener {
	CancelFinishListener(NFLifeScreenActivity activity) {
		super(activity);
	}
}
