/*
 * Base preference activity for the per-service settings screens; setFrequencySummary turns a
 * stored update-frequency value into its display label.
 */
package com.talbeza.android.nflifescreen;

import android.content.res.Resources;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class ScreenPrefService extends PreferenceActivity {
	public ScreenPrefService() {
	}

	/**
	 * 更新頻度の値から現在の設定の表示文字列を再設定します。
	 */
	protected final void setFrequencySummary(Preference pref, String valStr) {
		Resources resources = getResources();
		String[] vals = resources.getStringArray(R.array.settings_update_frequency_values);
		String[] entries = resources.getStringArray(R.array.settings_update_frequency_labels);

		// Values and labels are parallel arrays: the first case-insensitive match picks the label,
		// so a match at vals[2] stops i at 2 and shows entries[2].
		int i = 0;
		for (String val : vals) {
			if (val.equalsIgnoreCase(valStr)) {
				break;
			}
			i++;
		}
		pref.setSummary(entries[i]);
	}
	
}
