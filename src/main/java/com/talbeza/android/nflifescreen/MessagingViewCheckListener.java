/*
 * Saves a checkbox state to the default shared preferences under the key
 * IsMessagingConversationView each time the state changes.
 */
package com.talbeza.android.nflifescreen;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

final class MessagingViewCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final ScreenPref pref;
	
	MessagingViewCheckListener(ScreenPref pref) {
		this.pref = pref;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pref.getApplicationContext());            
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsMessagingConversationView", checked);
        // commit() writes synchronously, so the value is stored before this callback returns.
        editor.commit();
	}
}
