/*
 * Builds the Mixi settings screen from its preference XML. It attaches a click listener to the
 * delete-account item and a change listener to the update-frequency list. It then reads the saved
 * frequency, falling back to the default string resource, and hands it to setFrequencySummary so
 * the list shows the current choice.
 */
package com.talbeza.android.nflifescreen;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

public class ScreenPrefMixi extends ScreenPrefService {	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 設定画面のレイアウトに従ってボタン等を生成
		addPreferencesFromResource(R.xml.screen_settings_mixi);
		
		// アクセス権限を削除ボタンにクリックリスナーを設定
		findPreference("SettingsMixiDeleteAccount").setOnPreferenceClickListener(new MixiDeleteClickListener(this));
	
		// 更新間隔のリストにリスナーを設定
		Preference pref = findPreference("SettingsMixiUpdateFrequency");
		pref.setOnPreferenceChangeListener(new ServicePrefChangeListener(this));

		// 更新頻度のリスト内容を保存されている情報から設定
		Resources resources = getResources();
		String defVal = resources.getString(R.string.settings_update_frequency_default);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// The key read here must match the key of the preference found above, or the summary would
		// describe a different setting.
		String valStr = sp.getString("SettingsMixiUpdateFrequency", defVal);
		super.setFrequencySummary(pref, valStr);
	}
}
