package com.talbeza.android.nflifescreen;

/**
 * Keys, file names and tag names shared by the screens. Each string must match the name used in
 * the CDF data exactly.
 */
public final class Constants {
	// Constants for the ring list model (and its tag in the CDF files).
	public static final String RING_LIST = "RingList";
	// The style of the ring items.
	public static final String STYLE_KEY = "style";
	// Values for the STYLE_KEY.
	public static final String STANDARD_STYLE = "standard";
	/**
	 * STANDARD_STYLE and EMPTY_STYLE are not the only values read under STYLE_KEY. The click
	 * listeners also test "A", "A1", "A2", "B" and "C".
	 */
	public static final String EMPTY_STYLE = "empty";
	// Keys for retrieving the icon label, icon image and icon source values.
	public static final String ICON_LABEL_KEY = "iconLabel";
	public static final String ICON_IMAGE_KEY = "iconImage";
	public static final String ICON_SOURCE_KEY = "iconSource";
	// Key for retrieving the activity name.
	public static final String ACTIVITY_NAME_KEY = "activityName";
	// Key for retrieving the launch intent.
	public static final String LAUNCH_INTENT_KEY = "launchIntent";
	// Key for retrieving the package name participating in the launch intent.
	public static final String PACKAGE_NAME_KEY = "packagename";
	// Key for retrieving the class name participating in the launch intent.
	public static final String CLASS_NAME_KEY = "classname";
	// Key for retrieving the URL.
	public static final String URL_NAME_KEY = "urlname";
	// Key for retrieving the has-update information.
	public static final String HAS_UPDATE_KEY = "hasUpdate";
	
	// Constants for the app list model.
	public static final String APP_LIST = "AppList";
	// The style of the app items.
	public static final String APP_STYLE_KEY = "style";
	// Values for the APP_STYLE_KEY.
	public static final String APP_STANDARD_STYLE = "standard";
	/**
	 * These are alternative APP_STYLE_KEY values. APP_STYLE_KEY, STYLE_KEY and SHORTCUT_STYLE_KEY
	 * are all the string "style".
	 */
	public static final String COLORED_TEXT_STYLE = "coloredText";
	public static final String COLORED_BACKGROUND_STYLE = "coloredBackground";
	public static final String COLORED_BACKGROUND_AND_TEXT_STYLE = "coloredBackgroundAndText";
	// Keys for retrieving the app title and icon values.
	public static final String APP_TITLE_KEY = "appTitle";
	public static final String APP_ICON_KEY = "appIcon";
	public static final String ICON_FILE_KEY = "iconFile";
	// Keys for retrieving the app's package name and class name.
	public static final String APP_PACKAGE_NAME_KEY = "packagename";
	/**
	 * These match PACKAGE_NAME_KEY and CLASS_NAME_KEY. They do not match SHORTCUT_PACKAGE_NAME_KEY
	 * and SHORTCUT_CLASS_NAME_KEY, which use camel case ("packageName", "className").
	 */
	public static final String APP_CLASS_NAME_KEY = "classname";
	// Key for retrieving a service name.
	public static final String SERVICE_NAME_KEY = "serviceName";
	
	public static final int ITEM_LIMIT = 12;
	
	// The name of PowerHome's main activity.
	public static final String MAIN_ACTIVITY_NAME = "PowerHomeMainActivity";
	
	// Further keys used for contact items.
	public static final String FAVORITE_ID_KEY = "id";
	public static final String FAVORITE_KEY = "favorite";
	public static final String ICON_KEY = "icon";
	public static final String BUTTON_TEXT_KEY = "buttonText";
	// The name of the Twitter content file.
	public static final String TWITTER_FILE_NAME = "twitter.cdf";
	// The tag corresponding to the Twitter item list in the CDF file.
	public static final String TWITTER_LIST_TAG = "TwitterList";
	// Keys used for retrieving data from a CDF file associated with a tweet item.
	public static final String TWEET_NAME_KEY = "name";
	public static final String TWEET_THUMBNAIL_KEY = "thumbnail";
	public static final String TWEET_TEXT_KEY = "tweet";
	public static final String TWEET_ID_KEY = "id";
	public static final String TWEET_TIME_KEY = "time";
	public static final String TWEET_TIMESTAMP_KEY = "timestamp";
	public static final String THUMBNAIL_URL_KEY = "thumbnailurl";
	// The name of the browser content file.
	public static final String BROWSER_FILE_NAME = "browser.cdf";
	// The tag corresponding to the browser item list in the CDF file.
	public static final String BROWSER_LIST_TAG = "BrowserList";
	// Keys used for retrieving data from a CDF file associated with a browser item.
	public static final String BROWSER_TITLE_KEY = "title";
	public static final String BROWSER_URL_KEY = "url";
	public static final String FAVICON_KEY = "favicon";
	// The name of the Music content file.
	public static final String MUSIC_FILE_NAME = "music.cdf";
	// The tag corresponding to the Music item list in the CDF file.
	public static final String MUSIC_LIST_TAG = "MusicList";
	// Keys used for retrieving data from a CDF file associated with a music item.
	public static final String MUSIC_NAME_KEY = "name";
	public static final String MUSIC_TITLE_KEY = "title";
	public static final String MUSIC_DURATION_KEY = "duration";
	public static final String MUSIC_TYPE_KEY = "type";
	/**
	 * This is a capital "Id", unlike the lower-case "id" of FAVORITE_ID_KEY and TWEET_ID_KEY.
	 */
	public static final String MUSIC_ID_KEY = "Id";
	public static final String MUSIC_THUMBNAIL_KEY = "thumbnail";
	
	// The name of the key used to retrieve the extra info for a content item.
	public static final String EXTRA_INFO_KEY = "extraInfo";
	// The name of the key used for retrieving a pane's value.
	public static final String PANE_VALUE_KEY = "PaneValue";
	
	// DnD target values.
	public static final int DND_TARGET_NONE = 0;
	public static final int DND_TARGET_ONE = 1;
	public static final int DND_TARGET_INVALID = -1;
	// The XML tag names used to specify the DnD control for the ring view and
	// cube view.
	public static final String RING_DND_CONTROL_TAG = "RingDnDControl";
	public static final String CUBE_DND_CONTROL_TAG = "CubeDnDControl";
	// The tag of the widget image control.
	public static final String WIDGET_IMAGE_CONTROL_TAG = "WidgetImageControl"; 
	// The default DnD mode.
	public static final int DEFAULT_DND_MODE = 0;
	
	// The name of the Home entry.
	public static final String HOME_TAG = "Home";
	// The Intent action that signals that the user wishes to show the "Home" layout.
	public static final String SHOW_HOME_ACTION = "com.talbeza.android.nflifescreen.SHOW_HOME";
	// The name of the Home icon file.
	public static final String HOME_ICON_FILE = "home.png";
	// The name of the Home list file.
	public static final String HOME_FILE_NAME = "home.cdf";
	// The name of the CallLog list file.
	public static final String CALL_LOG_FILE_NAME = "calllog.cdf";
	// The tag corresponding to the call log item list in the CDF file.
	public static final String CALL_LOG_LIST_TAG = "CallLogList";
	// Keys used for retrieving data from a CDF file associated with a call log item.
	public static final String CALL_LOG_CONTACT_NAME_KEY = "contactName";
	public static final String CALL_LOG_NUMBER_KEY = "number";
	public static final String CALL_LOG_TYPE_KEY = "type";
	public static final String CALL_LOG_TIME_KEY = "time";
	public static final String CALL_LOG_ID_KEY = "Id";
	public static final String CALL_LOG_THUMBNAIL_KEY = "thumbnail";
	// The name of the contacts list file.
	public static final String CONTACTS_FILE_NAME = "contacts.cdf";
	// The tag corresponding to the contacts list in the CDF file.
	public static final String CONTACTS_LIST_TAG = "ContactsList";
	// Keys used for retrieving data from a CDF file associated with a contact.
	public static final String CONTACTS_CONTACT_NAME_KEY = "contactName";
	public static final String CONTACTS_THUMBNAIL_KEY = "thumbnail";
	public static final String CONTACTS_NUMBER_KEY = "number";
	
	public static final String HOME_ACTIVITY_NAME = "PowerHomeHomeActivity";
	// Key for retrieving the value in Calendar model.
	public static final String CALENDAR_LOCATION_KEY = "location";

	/**
	 * File, tag and keys for the Facebook feed list. They follow the Mixi block below except for
	 * the case of the link key and Mixi's extra MIXI_NEW_URL_KEY.
	 */
	public static final String FACEBOOK_FILE_NAME = "facebook.cdf";
	public static final String FACEBOOK_LIST_TAG = "FacebookList";
	public static final String FACEBOOK_NAME_KEY = "name";
	public static final String FACEBOOK_FEED_ENTRY_KEY = "feedEntry";
	public static final String FACEBOOK_ID_KEY = "id";
	/**
	 * This is a capital "Link", while MIXI_LINK_KEY and RSS_LINK_KEY are "link". The two spellings
	 * are different keys.
	 */
	public static final String FACEBOOK_LINK_KEY = "Link";
	public static final String MIXI_FILE_NAME = "mixi.cdf";
	public static final String MIXI_LIST_TAG = "MixiList";
	public static final String MIXI_NAME_KEY = "name";
	public static final String MIXI_FEED_ENTRY_KEY = "feedEntry";
	public static final String MIXI_ID_KEY = "id";
	public static final String MIXI_LINK_KEY = "link";
	public static final String MIXI_NEW_URL_KEY = "newurl";
	
	// GUI controls for Silent, Bluetooth, Wifi and Airplane mode.
	public static final String SETTINGS_FILE_NAME = "settings.cdf";
	/**
	 * Tag names of the toggle controls. GPS_TOGGLE_TAG has no toggle row in the settings tables,
	 * whose style columns name only toggleSilentMode, toggleBluetooth, toggleWifi and
	 * toggleAirplaneMode.
	 */
	public static final String SILENT_MODE_TOGGLE_TAG = "SilentModeToggle";
	public static final String WIFI_TOGGLE_TAG = "WifiToggle";
	public static final String BLUETOOTH_TOGGLE_TAG = "BluetoothToggle";
	public static final String GPS_TOGGLE_TAG = "GPSToggle";
	public static final String AIRPLANE_MODE_TOGGLE_TAG = "AirplaneModeToggle";
	public static final String SYSTEM_SETTINGS_LIST_TAG = "SystemSettingsList";
	public static final String SYSTEM_SETTINGS_NAME_KEY = "name";
	public static final String SYSTEM_SETTINGS_THUMBNAIL_KEY = "thumbnail";

	public static final String ALBUM_ID_KEY = "albumId";

	// RSS list file and keys.
	public static final String RSS_FILE_NAME = "rss.cdf";
	public static final String RSS_LIST_TAG = "RssList";
	public static final String RSS_SOURCE_KEY = "source";  // Text of the source of feed.
	public static final String RSS_TITLE_KEY = "title";   // Feed title.
	public static final String RSS_THUMBNAIL_KEY = "thumbnail"; // Thumbnail image of the feed entry (if available)
	public static final String RSS_LINK_KEY = "link"; // Provides URL link to the associated feed.
	public static final String RSS_DESC_KEY = "desc"; // Description of the posted feed
	public static final String RSS_ID_KEY = "Id"; // unique identifier
	public static final String RSS_DATE_KEY = "date"; // date the feed was posted.
	
	public static final String MESSAGE_FILE_NAME = "message.cdf";
	public static final String MESSAGE_LIST_TAG = "MessageList";
	public static final String MESSAGE_CONTACT_NAME_KEY = "contactName";
	public static final String MESSAGE_THUMBNAIL_KEY = "thumbnail";
	public static final String MESSAGE_PHONE_NUMBER_KEY = "phoneNumber";
	public static final String MESSAGE_TIME_KEY = "time";
	public static final String MESSAGE_CONTENT_KEY = "content";
	public static final String MESSAGE_ID_KEY = "id";
	
	public static final String CALENDAR_FILE_NAME = "calendar.cdf";
	public static final String CALENDAR_LIST_TAG = "CalendarList";
	public static final String CALENDAR_TITLE_KEY = "title";
	public static final String CALENDAR_DESCRIPTION_KEY = "description";
	public static final String CALENDAR_ID_KEY = "Id";
	public static final String CALENDAR_DURATION_KEY = "duration";
	public static final String CALENDAR_START_DATE_KEY = "startdate";
	public static final String CALENDAR_END_DATE_KEY = "enddate";
	
	public static final String CALL_LOG_ACTIVITY_NAME = "PowerHomeCallLogActivity";
	// These keys are used in CDF files, where appropriate.
	public static final String SHORTCUT_PACKAGE_NAME_KEY = "packageName";
	public static final String SHORTCUT_CLASS_NAME_KEY = "className";
	public static final String SHORTCUT_STYLE_KEY = "style";
	public static final String SHORTCUT_ACTIVITY_KEY = "activity";
	public static final String CONTACTS_ACTIVITY_NAME = "PowerHomeContactsActivity";
	public static final String TWITTER_ACTIVITY_NAME = "PowerHomeTwitterActivity";
	public static final String BROWSER_ACTIVITY_NAME = "PowerHomeBrowserActivity";
	public static final String MUSIC_ACTIVITY_NAME = "PowerHomeMusicActivity";
	public static final String RSS_ACTIVITY_NAME = "PowerHomeRSSActivity";
	public static final String MESSAGE_ACTIVITY_NAME = "PowerHomeMessageActivity";
	public static final String CALENDAR_ACTIVITY_NAME = "PowerHomeCalendarActivity";
	public static final String FACEBOOK_ACTIVITY_NAME = "PowerHomeFacebookActivity";
	public static final String MIXI_ACTIVITY_NAME = "PowerHomeMixiActivity";
	public static final String PREF_ACTIVITY_NAME = "PowerHomePrefActivity";
	public static final String SYSTEM_SETTINGS_ACTIVITY_NAME = "PowerHomeSystemSettingsActivity";
	
	public static final String BG_480_800_IMAGE = "bg_480_800.png";
	public static final String BG_480_854_IMAGE = "bg_480_854.png";
	public static final String WALLPAPER1_IMAGE = "wallpaper1.png";
	public static final String WALLPAPER2_IMAGE = "wallpaper2.png";
	
	// The main CDF file name and tags.
	public static final String MAIN_FILE_NAME = "main.cdf";
	public static final String LOADING_INDICATOR_TAG = "LoadingIndicator";
	public static final String WALLPAPER_IMAGE_TAG = "WallpaperImage";
	
	/**
	 * These are not final and can be reassigned at run time. Each later value is computed once, at
	 * class initialisation, from the one before it, and does not follow such a change. The values
	 * are IDLE 0, ACTIVE 1, PRESSED 4 and DISMISSED 5, so 2 and 3 are skipped.
	 */
	public static int STATE_IDLE = 0;
	public static int STATE_ACTIVE = STATE_IDLE + 1;
	public static int STATE_PRESSED = STATE_ACTIVE + 3;
	public static int STATE_DISMISSED = STATE_PRESSED + 1;
	
	/**
	 * Rows of six columns, in the order labelled in the first row: name, action, package,
	 * activity, URL and icon. An empty string leaves a column unset. The icon column holds "file:"
	 * plus a file name, the word "bitmap", or nothing. Three rows are named "Home", and only the
	 * first has an icon. The two after MessageActivity are identical to each other. The Youtube
	 * row has only a URL, with no action or icon.
	 */
	public static final String [][] SHORTCUT_TABLE = {
		{
			/* name of the activity */
			Constants.HOME_TAG, 
			/* action string */
			Constants.SHOW_HOME_ACTION,
			/* package name of the external app with which the shortcut interacts */
			"",
			/* activity name in the external app */
			"",
			/* URL associated with the shortcut */
			"",
			/* icon of the default shortcut */
			"file:" + Constants.HOME_ICON_FILE
		},
		{
			"CallLog",
			"com.talbeza.android.nflifescreen.SHOW_CALLLOG",
			"com.android.contacts",
			"com.android.contacts.RecentCallsListActivity",
			"",
			"file:dialer.png"
		},
		{
			"Contacts",
			"com.talbeza.android.nflifescreen.SHOW_CONTACTS",
			"",
			"",
			"",
			"file:contacts.png"
		},
		{
			"Facebook",
			"com.talbeza.android.nflifescreen.SHOW_FACEBOOK",
			"",
			"",
			"http://www.facebook.com/",
			"file:facebook.png"
		},
		{
			"Twitter",
			"com.talbeza.android.nflifescreen.SHOW_TWITTER",
			"",
			"",
			"http://mobile.twitter.com/",
			"file:twitter.png"
		},
		{ 
			"Youtube",
			"",
			"",
			"",
			"http://www.youtube.com/",
			""
		},
		{  
			"Music",
			"com.talbeza.android.nflifescreen.SHOW_MUSIC",
			"",
			"",
			"",
			"file:music.png"
		},
		{  
			"CalendarActivity",
			"com.talbeza.android.nflifescreen.SHOW_CALENDAR",
			"",
			"",
			"",
			"bitmap"
		},
		{  
			"SystemSettings",
			"com.talbeza.android.nflifescreen.SHOW_SYSTEM_SETTINGS",
			"",
			"",
			"",
			"file:settings.png"
		},
		{  
			"Browser",
			"com.talbeza.android.nflifescreen.SHOW_BROWSER",
			"", "",
			"",
			"file:browser.png"
		},
		{  
			"MessageActivity",
			"com.talbeza.android.nflifescreen.SHOW_MESSAGE",
			"", "",
			"",
			"file:sms.png"
		},
		{  
			"Home",
			Constants.SHOW_HOME_ACTION,
			"",
			"",
			"",
			""
		}
		,
		{  
			"Home",
			Constants.SHOW_HOME_ACTION,
			"",
			"",
			"",
			""
		}
		,
		{  
			"Mixi",
			"com.talbeza.android.nflifescreen.SHOW_MIXI",
			"",
			"",
			"http://mixi.jp/",
			"file:mixi.png"
		}
		,
		{  
			"Rss",
			"com.talbeza.android.nflifescreen.SHOW_RSS",
			"",
			"",
			"http://www.google.com/reader",
			"file:rss.png"
		}
		
	};
	
	/**
	 * Rows of five columns: name, action, package, class and style. The style is either
	 * SHORTCUT_ACTIVITY_KEY ("activity") or a toggle name such as "toggleWifi". The Silent mode
	 * and Airplane mode rows carry no action, package or class.
	 */
	public static final String [][] SETTINGS_ITEMS_OLD = {
		{
			"About Phone", //name
			"", //actionString
			"com.android.settings", //packageName
			"com.android.settings.DeviceInfoSettings", //className
			Constants.SHORTCUT_ACTIVITY_KEY	//style
		},
		{
			"Silent mode",
			"",
			"",
			"",
			"toggleSilentMode"
		}
		,
		{
			"Bluetooth", //name
			android.provider.Settings.ACTION_BLUETOOTH_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.bluetooth.BluetoothSettings", //className
			"toggleBluetooth"
		},
		{
			"Wifi", //name
			android.provider.Settings.ACTION_WIFI_SETTINGS,
			"com.android.settings", //packageName	
			"com.android.settings.wifi.WifiSettings", //className
			"toggleWifi"
		},
		{ 
			"Airplane mode",
			"",
			"", //packageName			
			"",
			"toggleAirplaneMode"
		},
		{
			"Wireless & networks", //name
			android.provider.Settings.ACTION_WIRELESS_SETTINGS,
			"com.android.settings",
			"com.android.settings.WirelessSettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{
			"Call settings", //name
			"",
			"com.android.phone", //packageName			
			"com.android.phone.CallFeaturesSetting",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{
			"Sound & Display",
			"",
			"com.android.settings",
			"com.android.settings.SoundAndDisplaySettings",
			Constants.SHORTCUT_ACTIVITY_KEY
		},
		{ 
			"Location & Security", //name
			android.provider.Settings.ACTION_SECURITY_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.security.SecuritySettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ 
			"Applications", //name
			android.provider.Settings.ACTION_APPLICATION_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.ApplicationSettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ 
			"Account & sync", //name
			android.provider.Settings.ACTION_SYNC_SETTINGS,
			"com.android.providers.subscribedfeeds", //packageName			
			"com.android.settings.ManageAccountsSettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ 
			"Privacy", //name
			android.provider.Settings.ACTION_PRIVACY_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.PrivacySettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ 
			"SD card & phone storage", //name
			android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.deviceinfo.Memory",
			Constants.SHORTCUT_ACTIVITY_KEY
		},
		{
			"Search",
			"",
			"com.android.globalsearch", //packageName			
			"com.android.globalsearch.SearchSettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ 
			"Language & keyboard",//name
			android.provider.Settings.ACTION_LOCALE_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.LanguageSettings",
			Constants.SHORTCUT_ACTIVITY_KEY            //how to launch
		},
		{
			"Accessibility",
			android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.AccessibilitySettings",
			Constants.SHORTCUT_ACTIVITY_KEY
		},
		{ 
			"Text-to-speech", //name
			"", //actionString
			"com.android.settings", //packageName			
			"com.android.settings.TextToSpeechSettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ 
			"Date & Time", //name
			android.provider.Settings.ACTION_DATE_SETTINGS,
			"com.android.settings", //packageName					 
			"com.android.settings.DateTimeSettings",
			Constants.SHORTCUT_ACTIVITY_KEY
		}
	};
	/**
	 * Same five-column layout as SETTINGS_ITEMS_OLD, with these differences: Sound and Display are
	 * separate rows, Dock and Voice input & output are added, and Search and Text-to-speech are
	 * absent. About Phone also carries an action string, and Location & Security names
	 * com.android.settings.SecuritySettings.
	 */
	public static final String [][] SETTINGS_ITEMS_NEW = {
		{ "About Phone", //name
			android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS, //actionString
			"com.android.settings", //packageName			
			"com.android.settings.DeviceInfoSettings", //className
			Constants.SHORTCUT_ACTIVITY_KEY	//style
		},
		{
			"Silent mode",
			"",
			"",
			"",
			"toggleSilentMode"
		}
		,
		{
			"Bluetooth", //name
			android.provider.Settings.ACTION_BLUETOOTH_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.bluetooth.BluetoothSettings", //className
			"toggleBluetooth"
		},
		{
			"Wifi", //name
			android.provider.Settings.ACTION_WIFI_SETTINGS,
			"com.android.settings", //packageName	
			"com.android.settings.wifi.WifiSettings", //className
			"toggleWifi"
		},
		{ 
			"Airplane mode",
			"",
			"", //packageName			
			"",
			"toggleAirplaneMode"
		},
		{ "Wireless & networks", //name
			android.provider.Settings.ACTION_WIRELESS_SETTINGS,
			"com.android.settings",
			"com.android.settings.WirelessSettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ "Call settings", //name
			"",
			"com.android.phone", //packageName			
			"com.android.phone.CallFeaturesSetting",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{
			"Sound",
			android.provider.Settings.ACTION_SOUND_SETTINGS,
			"com.android.settings",
			"com.android.settings.SoundSettings",
			Constants.SHORTCUT_ACTIVITY_KEY
		},
		{	
			"Display",
			android.provider.Settings.ACTION_DISPLAY_SETTINGS,
			"com.android.settings",
			"com.android.settings.DisplaySettings",
			Constants.SHORTCUT_ACTIVITY_KEY
		},
		{ "Location & Security", //name
			android.provider.Settings.ACTION_SECURITY_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.SecuritySettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ "Applications", //name
			android.provider.Settings.ACTION_APPLICATION_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.ApplicationSettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ "Account & sync", //name
			android.provider.Settings.ACTION_SYNC_SETTINGS,
			"com.android.providers.subscribedfeeds", //packageName			
			"com.android.settings.ManageAccountsSettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ "Privacy", //name
			android.provider.Settings.ACTION_PRIVACY_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.PrivacySettings",
			Constants.SHORTCUT_ACTIVITY_KEY //how to launch
		},
		{ "SD card & phone storage", //name
			android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.deviceinfo.Memory",
			Constants.SHORTCUT_ACTIVITY_KEY
		},
		{ "Language & keyboard",//name
			android.provider.Settings.ACTION_LOCALE_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.LanguageSettings",
			Constants.SHORTCUT_ACTIVITY_KEY            //how to launch						
		},
		{ "Dock", //name
			"",
			"com.android.settings", //packageName			
			"com.android.settings.DockSettings",
			Constants.SHORTCUT_ACTIVITY_KEY            //how to launch						
		},
		{ "Accessibility",
			android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS,
			"com.android.settings", //packageName			
			"com.android.settings.AccessibilitySettings",
			Constants.SHORTCUT_ACTIVITY_KEY
		},
		{ "Voice input & output", //name
			"",
			"com.android.settings", //packageName			
			"com.android.settings.VoiceInputOutputSettings",
			Constants.SHORTCUT_ACTIVITY_KEY
		},
		{ "Date & Time", //name
			android.provider.Settings.ACTION_DATE_SETTINGS,
			"com.android.settings", //packageName					 
			"com.android.settings.DateTimeSettings",
			Constants.SHORTCUT_ACTIVITY_KEY
		}
	};
	
	/**
	 * A single row in the same five-column layout. Its action string is empty, so only the package
	 * and class name identify the target screen.
	 */
	public static final String [] CUSTOM_ABOUT_PHONE_ITEM = { "About Phone", //name
		"", //action
		"com.android.settings", //packageName			
		"com.android.settings.framework.aboutphone.HtcAboutPhoneSettings",
		Constants.SHORTCUT_ACTIVITY_KEY
	};
	
}
