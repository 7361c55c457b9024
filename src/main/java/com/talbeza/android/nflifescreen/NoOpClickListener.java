/*
 * Click listener whose onClick returns at once, so clicks on its view have no effect.
 */
package com.talbeza.android.nflifescreen;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	
	final ScreenPref pref;
	
	NoOpClickListener(ScreenPref pref) {
		this.pref = pref;
	}
	
	@Override
	public void onClick(View view) {
		return;
	}
}
