/*
 * Builds a screen that lists device settings activities next to four toggles for silent mode,
 * Bluetooth, Wi-Fi and airplane mode, all taken from a form loaded in onCreate. onCreate wires up
 * the list model, the toggle listeners and a broadcast receiver for the four matching state-change
 * actions, then fills the list once through populateList. onResume copies the current airplane,
 * Wi-Fi, Bluetooth and ringer state into the toggles each time the screen comes back. onRestart
 * sets the reloadOnResume flag, which decides whether onResume clears the list focus. When the
 * form fails to load, onCreate stops early, and onResume and onDestroy detect this through the
 * null form field.
 */
package com.talbeza.android.nflifescreen;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.io.IOException;

import garleto.Activity;
import garleto.Form;
import garleto.List;
import garleto.ListPath;
import garleto.SimpleListModel;
import garleto.Toggle;

public class SystemSettings extends Activity{
	
	/**
	 * Null until loadForm succeeds and again after onDestroy; onResume and onDestroy test it to
	 * know whether setup finished.
	 */
	private Form form;
	private List list;
	/**
	 * Rows have five string columns, style, name, thumbnail, packageName and className, in the
	 * order each insertRows call passes them.
	 */
	SimpleListModel listModel;
	
	/**
	 * Fetched from the form by control name in onCreate; their selected state is set from the real
	 * device state in onResume.
	 */
	Toggle silentModeToggle;
	Toggle bluetoothToggle;
	Toggle wifiToggle;
	Toggle airplaneModeToggle;
	
	AudioManager audioManager;
	/**
	 * On a device without Bluetooth this stays null, so each read of it below checks for null
	 * first.
	 */
	BluetoothAdapter bluetoothAdapter;
	WifiManager wifiManager;
	
	/**
	 * Filled by prepareTitles or populateList; itemCount holds the array's length, 18 up to
	 * ECLAIR_MR1 and 19 above.
	 */
	private String[] itemTitles = null;
	private int itemCount = 0;
	
	// onRestart() を経由した再開時は false になり, リストのフォーカスをリセットしない
	private boolean reloadOnResume = true;
	
	/**
	 * Registered in onCreate for the airplane, Bluetooth, Wi-Fi and ringer change broadcasts.
	 */
	private final BroadcastReceiver settingsReceiver = new SystemStateReceiver(this);
	
	/**
	 * 項目名とトグルの表示文字列を用意する.
	 */
	private void prepareTitles() {
    	// Level ECLAIR_MR1 and older gets an 18-entry list and newer levels a 19-entry list;
    	// populateList reads positions 1 and 4 of this array for the same rows of the settings
    	// constant tables, so the two must stay in step.
    	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1){
    		itemTitles = new String[] {
    				getResources().getString(R.string.sys_setting_item_0),
    				getResources().getString(R.string.sys_setting_item_1),
    				getResources().getString(R.string.sys_setting_item_2),
    				getResources().getString(R.string.sys_setting_item_3),
    				getResources().getString(R.string.sys_setting_item_5),
    				getResources().getString(R.string.sys_setting_item_6),
    				getResources().getString(R.string.sys_setting_item_7),
    				getResources().getString(R.string.sys_setting_item_10),
    				getResources().getString(R.string.sys_setting_item_11),
    				getResources().getString(R.string.sys_setting_item_12),
    				getResources().getString(R.string.sys_setting_item_13),
    				getResources().getString(R.string.sys_setting_item_14),
    				getResources().getString(R.string.sys_setting_item_15),
    				getResources().getString(R.string.sys_setting_item_16),
    				getResources().getString(R.string.sys_setting_item_17),
    				getResources().getString(R.string.sys_setting_item_19),
    				getResources().getString(R.string.sys_setting_item_21),
    				getResources().getString(R.string.sys_setting_item_22)
    		};
    		// itemCount bounds the loops in populateList, so it has to equal the number of titles
    		// built just above.
    		itemCount = 18;
    	}else{
    		itemTitles = new String[] {
    				getResources().getString(R.string.sys_setting_item_0),
    				getResources().getString(R.string.sys_setting_item_1),
    				getResources().getString(R.string.sys_setting_item_2),
    				getResources().getString(R.string.sys_setting_item_3),
    				getResources().getString(R.string.sys_setting_item_5),
    				getResources().getString(R.string.sys_setting_item_6),
    				getResources().getString(R.string.sys_setting_item_7),
    				getResources().getString(R.string.sys_setting_item_8),
    				getResources().getString(R.string.sys_setting_item_9),
    				getResources().getString(R.string.sys_setting_item_11),
    				getResources().getString(R.string.sys_setting_item_12),
    				getResources().getString(R.string.sys_setting_item_13),
    				getResources().getString(R.string.sys_setting_item_14),
    				getResources().getString(R.string.sys_setting_item_15),
    				getResources().getString(R.string.sys_setting_item_17),
    				getResources().getString(R.string.sys_setting_item_18),
    				getResources().getString(R.string.sys_setting_item_19),
    				getResources().getString(R.string.sys_setting_item_20),
    				getResources().getString(R.string.sys_setting_item_22)
    		};
    		itemCount = 19;		
    	}
    	
    	
    	// トグルの状態表示
    	try{
    		// Every toggle gets the same on and off strings; an IllegalArgumentException from
    		// these calls is caught, leaving the texts set up to that point.
    		silentModeToggle.setSelectedText(getResources().getString(R.string.sys_setting_toggle_on));
    		silentModeToggle.setUnselectedText(getResources().getString(R.string.sys_setting_toggle_off));
    		
    		wifiToggle.setSelectedText(getResources().getString(R.string.sys_setting_toggle_on));
    		wifiToggle.setUnselectedText(getResources().getString(R.string.sys_setting_toggle_off));
    		
    		bluetoothToggle.setSelectedText(getResources().getString(R.string.sys_setting_toggle_on));
    		bluetoothToggle.setUnselectedText(getResources().getString(R.string.sys_setting_toggle_off));
    		
    		airplaneModeToggle.setSelectedText(getResources().getString(R.string.sys_setting_toggle_on));
    		airplaneModeToggle.setUnselectedText(getResources().getString(R.string.sys_setting_toggle_off));
    	}
		catch (IllegalArgumentException e) {
		}
		
	}
	
	private void populateList(){
		// A row is added only when its settings activity resolves on this device, so the list can
		// end up with fewer rows than itemCount.
		PackageManager packageManager = getPackageManager();
		Intent intent;
		ResolveInfo info;
    	
    	// Titles are rebuilt here, so populateList does not depend on prepareTitles having run first.
    	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1){
    		itemTitles = new String[] {
    				getResources().getString(R.string.sys_setting_item_0),
    				getResources().getString(R.string.sys_setting_item_1),
    				getResources().getString(R.string.sys_setting_item_2),
    				getResources().getString(R.string.sys_setting_item_3),
    				getResources().getString(R.string.sys_setting_item_5),
    				getResources().getString(R.string.sys_setting_item_6),
    				getResources().getString(R.string.sys_setting_item_7),
    				getResources().getString(R.string.sys_setting_item_10),
    				getResources().getString(R.string.sys_setting_item_11),
    				getResources().getString(R.string.sys_setting_item_12),
    				getResources().getString(R.string.sys_setting_item_13),
    				getResources().getString(R.string.sys_setting_item_14),
    				getResources().getString(R.string.sys_setting_item_15),
    				getResources().getString(R.string.sys_setting_item_16),
    				getResources().getString(R.string.sys_setting_item_17),
    				getResources().getString(R.string.sys_setting_item_19),
    				getResources().getString(R.string.sys_setting_item_21),
    				getResources().getString(R.string.sys_setting_item_22)
    		};
    		itemCount = 18;
    	}else{
    		itemTitles = new String[] {
    				getResources().getString(R.string.sys_setting_item_0),
    				getResources().getString(R.string.sys_setting_item_1),
    				getResources().getString(R.string.sys_setting_item_2),
    				getResources().getString(R.string.sys_setting_item_3),
    				getResources().getString(R.string.sys_setting_item_5),
    				getResources().getString(R.string.sys_setting_item_6),
    				getResources().getString(R.string.sys_setting_item_7),
    				getResources().getString(R.string.sys_setting_item_8),
    				getResources().getString(R.string.sys_setting_item_9),
    				getResources().getString(R.string.sys_setting_item_11),
    				getResources().getString(R.string.sys_setting_item_12),
    				getResources().getString(R.string.sys_setting_item_13),
    				getResources().getString(R.string.sys_setting_item_14),
    				getResources().getString(R.string.sys_setting_item_15),
    				getResources().getString(R.string.sys_setting_item_17),
    				getResources().getString(R.string.sys_setting_item_18),
    				getResources().getString(R.string.sys_setting_item_19),
    				getResources().getString(R.string.sys_setting_item_20),
    				getResources().getString(R.string.sys_setting_item_22)
    		};
    		itemCount = 19;		
    	}
    	
    	
    	// トグルの状態表示
    	try{
    		silentModeToggle.setSelectedText(getResources().getString(R.string.sys_setting_toggle_on));
    		silentModeToggle.setUnselectedText(getResources().getString(R.string.sys_setting_toggle_off));
    		
    		wifiToggle.setSelectedText(getResources().getString(R.string.sys_setting_toggle_on));
    		wifiToggle.setUnselectedText(getResources().getString(R.string.sys_setting_toggle_off));
    		
    		bluetoothToggle.setSelectedText(getResources().getString(R.string.sys_setting_toggle_on));
    		bluetoothToggle.setUnselectedText(getResources().getString(R.string.sys_setting_toggle_off));

    		airplaneModeToggle.setSelectedText(getResources().getString(R.string.sys_setting_toggle_on));
    		airplaneModeToggle.setUnselectedText(getResources().getString(R.string.sys_setting_toggle_off));
    	}
		catch (IllegalArgumentException e) {
		}
    	
		// Older levels read SETTINGS_ITEMS_OLD and newer ones SETTINGS_ITEMS_NEW; in each table
		// row, column 1 is the action, columns 2 and 3 the package and class of the fallback
		// component, and column 4 the row style.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
		{
			// アイテムごとに対応するアプリがあるか探す
			for (int i = 0; i < itemCount; i++)
			{
				// Indices 1 and 4 skip resolution and always get a row, with empty package and
				// class names.
				if ((i != 1) && (i != 4)) {
					intent = new Intent();
					// First try the action alone; MATCH_DEFAULT_ONLY limits matches to activities
					// in the default category, which a plain startActivity with this intent would
					// also require.
					intent.setAction(Constants.SETTINGS_ITEMS_OLD [i] [1]);
					info = packageManager.resolveActivity(intent,
							PackageManager.MATCH_DEFAULT_ONLY    // フィルタ条件: DEFAULT_CATEGORY がセット(ここでは有効)
									);
					if(info == null){
						// Action で解決できなければ, Component(パッケージ名+activity名)で指定
						intent.setAction(Intent.ACTION_MAIN);
						// HTC Desire の先頭項目だけは、違うコンポーネントを指示する。
						if ((i == 0) && (Build.MODEL.equals("HTC Desire"))) {
							intent.setComponent(new ComponentName(
									Constants.CUSTOM_ABOUT_PHONE_ITEM [2],
									Constants.CUSTOM_ABOUT_PHONE_ITEM [3]));
						} else {
							intent.setComponent(new ComponentName(
									Constants.SETTINGS_ITEMS_OLD [i] [2],
									Constants.SETTINGS_ITEMS_OLD [i] [3]));
						}
						// Second attempt, with ACTION_MAIN and an explicit component; if this also
						// returns null, the item gets no row.
						info = packageManager.resolveActivity(intent,
								PackageManager.MATCH_DEFAULT_ONLY
								);
					}
					if(info != null){
						// The row's name is the resolved activity's own label, not the itemTitles
						// entry, and its package and class record which activity it resolved to.
						listModel.insertRows(new ListPath(i),
								"style"			, Constants.SETTINGS_ITEMS_OLD [i] [4],
								"name"			, info.activityInfo.loadLabel(packageManager),
								"thumbnail"		, "",
								"packageName"	, info.activityInfo.packageName,
								"className"		, info.activityInfo.name     //クラス名
								);
						
					}
				}
				else{
					// インデックス 1 と 4 の項目はアクティビティを解決せず項目名だけで追加
					listModel.insertRows(new ListPath(i),
							"style"			, Constants.SETTINGS_ITEMS_OLD [i] [4],
							"name"			, itemTitles[i],
							"thumbnail"		, "",
							"packageName"	, "",
							"className"		, ""
							);
				}
			}
		}
		else
		{
			// アイテムごとに対応するアプリがあるか探す
			for (int i = 0; i < itemCount; i++)
			{
				// Same two-step resolution as the older branch, but with no model-specific
				// component override.
				if ((i != 1) && (i != 4)) {
					intent = new Intent();
					intent.setAction(Constants.SETTINGS_ITEMS_NEW [i] [1]);
					info = packageManager.resolveActivity(intent,
							PackageManager.MATCH_DEFAULT_ONLY    // フィルタ条件: DEFAULT_CATEGORY がセット(ここでは有効)
									);
					if(info == null){
						// Action で解決できなければ, Component(パッケージ名+activity名)で指定
						intent.setAction(Intent.ACTION_MAIN);
						intent.setComponent(new ComponentName(
								Constants.SETTINGS_ITEMS_NEW [i] [2],
								Constants.SETTINGS_ITEMS_NEW [i] [3]));
						info = packageManager.resolveActivity(intent,
								PackageManager.MATCH_DEFAULT_ONLY
								);
					}
					if(info != null){
						listModel.insertRows(new ListPath(i),
								"style"			, Constants.SETTINGS_ITEMS_NEW [i] [4],
								"name"			, info.activityInfo.loadLabel(packageManager),
								"thumbnail"		, "",
								"packageName"	, info.activityInfo.packageName,
								"className"		, info.activityInfo.name     //クラス名
								);
					}
				}
				else{
					// インデックス 1 と 4 の項目はアクティビティを解決せず項目名だけで追加
					listModel.insertRows(new ListPath(i),
							"style"			, Constants.SETTINGS_ITEMS_OLD [i] [4],
							"name"			, itemTitles[i],
							"thumbnail"		, "",
							"packageName"	, "",
							"className"		, ""
							);
				}
			}
		}
	}
	
	/**
	 * 現在の端末設定に合わせてトグルの状態を更新する.
	 */
	private void refreshToggles() {
		// Airplane mode wins: while AIRPLANE_MODE_ON is nonzero, Wi-Fi and Bluetooth show as off
		// whatever their real state, and the Bluetooth toggle is disabled; a missing setting reads
		// as 0, meaning off.
		if(Settings.System.getInt(this.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) != 0){
			airplaneModeToggle.setSelected(true);
			wifiToggle.setSelected(false);
			bluetoothToggle.setSelected(false);
			bluetoothToggle.setEnabled(false);
		}
		else{
			airplaneModeToggle.setSelected(false);
			if (wifiManager.isWifiEnabled()) {
				wifiToggle.setSelected(true);
			} else {
				wifiToggle.setSelected(false);
			}
			// Re-enables the Bluetooth toggle, which an earlier airplane-mode pass may have
			// disabled.
			bluetoothToggle.setEnabled(true);
			if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()){
				bluetoothToggle.setSelected(true);
			}
			else{
				bluetoothToggle.setSelected(false);
			}
		}
		
		// Any ringer mode other than normal, such as vibrate or silent, shows the silent toggle as
		// selected.
		if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
			silentModeToggle.setSelected(false);
		}
		else{
			silentModeToggle.setSelected(true);
		}
	}
	
	/**
	 * フォーム読み込み用メソッド
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		try {
			// Every later step needs the form; on IOException onCreate returns before the
			// services, listeners and receiver are set up.
			form = loadForm("settings.cdf");
		}
		catch (IOException e) {
			// フォームのロードに失敗。何もせずに終了する
    		return;
		}
		
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		wifiManager = (WifiManager)getSystemService(WIFI_SERVICE);
		
		list = (List) form.getControl("SystemSettingsList");
		
		// These column names are the keys that every insertRows call in populateList must use.
		listModel = new SimpleListModel(
				"style"			, String.class,
				"name"			, String.class,
				"thumbnail"		, String.class,
				"packageName"	, String.class,
				"className"		, String.class
				);
		// The model is attached before populateList runs, so rows inserted there appear in this
		// list.
		list.setModel(listModel);
		
		//リストにアクティベートリスナー設定
		list.setActivateListener(new LaunchComponentAction(this));
		
		//トグルボタン取得
		silentModeToggle = (Toggle)form.getControl("SilentModeToggle");
		bluetoothToggle = (Toggle)form.getControl("BluetoothToggle");
		wifiToggle = (Toggle)form.getControl("WifiToggle");
		airplaneModeToggle = (Toggle)form.getControl("AirplaneModeToggle");
		
		//トグルボタンに対するリスナー設定
		silentModeToggle.setToggleListener(new RingerModeToggle(this));
		airplaneModeToggle.setToggleListener(new AirplaneModeToggle(this));
		wifiToggle.setToggleListener(new WifiToggle(this));
		bluetoothToggle.setToggleListener(new BluetoothToggle(this));
		
		// リスナーに登録する Intent フィルタの設定.
		IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		// The receiver is registered once per onCreate and unregistered in onDestroy.
		registerReceiver(settingsReceiver, filter);	
			
		form.run();
		// populateList comes last because it writes into listModel and sets texts on the four
		// toggles, all assigned above.
		populateList();
	}

	/**
	 * フォーム終了用メソッド
	 */
	@Override
	public void onDestroy() {
		// The receiver is registered only after the form has loaded, and unregistering a receiver
		// that was never registered throws IllegalArgumentException, so a null form skips the
		// call.
		if (form != null) {
			unregisterReceiver(settingsReceiver);
		}
		list = null;
		form = null;
		super.onDestroy();
	}
	
	/**
	 * 動作停止のメソッド
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * 動作再開のメソッド
	 */
	@Override
	public void onRestart() {
		// onRestart runs only when a stopped activity starts again, not on first creation, so only
		// that path keeps the list focus.
		super.onRestart();
		
		// 続く onResume() でリストのフォーカスをリセットしない
		reloadOnResume = false;
	}
	
	/**
	 * 動作再開のメソッド
	 * 本アプリに復帰するときに動作
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Nothing is set up when the form failed to load in onCreate.
		if (form == null) {
			return;
		}
		
		// 機内モード
		if(Settings.System.getInt(this.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) != 0){
			airplaneModeToggle.setSelected(true);
			wifiToggle.setSelected(false);
			bluetoothToggle.setSelected(false);
			bluetoothToggle.setEnabled(false);		// 機内モードでは Bluetooth を OFF にして変更できないようにする
		}
		else{
			airplaneModeToggle.setSelected(false);
			if (wifiManager.isWifiEnabled()) {
				wifiToggle.setSelected(true);
			} else {
				wifiToggle.setSelected(false);
			}
			bluetoothToggle.setEnabled(true);
			if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()){
				bluetoothToggle.setSelected(true);
			}
			else{
				bluetoothToggle.setSelected(false);
			}
		}
		
		if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
			silentModeToggle.setSelected(false);
		}
		else{
			silentModeToggle.setSelected(true);
		}
		
		// onRestart() 内で reloadOnResume が false にセットされている場合は,
		// フォーカスがある項目を変更しない.
		if (reloadOnResume) {
			// After a fresh start rather than a restart, focusPath(null) clears the focused list
			// item.
			list.focusPath(null);
		}
		reloadOnResume = true;	// 状態をリセット
	}
	
	/**
	 * 開始時のメソッド
	 */
	@Override
	public void onStart(){
		super.onStart();
	}
}
