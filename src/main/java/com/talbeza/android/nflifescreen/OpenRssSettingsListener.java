/*
 * Opens the RSS settings screen for the clicked preference and passes its item id as the ItemID
 * extra; the view must be an ImagePreference, or the cast throws.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.view.View;

final class OpenRssSettingsListener implements View.OnClickListener {
	
	final ScreenPref pref;
	
	OpenRssSettingsListener(ScreenPref pref) {
		this.pref = pref;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(),
				com.talbeza.android.nflifescreen.RSSSettings.class);
		intent.putExtra("ItemID", ((ImagePreference)view).getItemId());
		pref.startActivity(intent);
	}
}
