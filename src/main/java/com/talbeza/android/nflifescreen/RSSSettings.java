/*
 * Edits one RSS channel: its name and its list of feed URLs in RssDatabase. onCreate gets the
 * channel id and any URL to add from the launching intent. onResume loads the channel, adds and
 * fetches that URL once, and rebuilds the feed category. In that category each feed row's order
 * holds its feed id, and an "add new" entry sits last. Clicking the name row opens a rename dialog
 * for the loaded channel. Clicking a feed row opens RSSFeedSettings for the id read back from the
 * row's order.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

public class RSSSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Id of the channel being edited, where -1 means none. onResume may replace it with the id of
     * a newly inserted channel.
     */
    long itemId;
    
    RssDatabase database;
    
    private int feedCount;

    /**
     * Channel loaded from the database in onResume, or a blank placeholder built by the rename
     * dialog when none exists.
     */
    RssItem channel = null;
    
    private String pendingUrl = null;
    
    public RSSSettings() {
        super();
        itemId = -1;
        feedCount = 0;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        addPreferencesFromResource(R.xml.rss_settings);
        
        Intent intent = getIntent();
        
        // The long "ItemID" extra comes first. The string "extraInfo" extra is parsed only when it
        // is absent, and a non-numeric string leaves the id at -1.
        itemId = intent.getLongExtra("ItemID", -1);
        
        if (itemId == -1) {
            String extraInfo = intent.getStringExtra("extraInfo");
            if (extraInfo != null) {
                try {
                    itemId = Long.valueOf(extraInfo);
                } catch(NumberFormatException ex) {
                }
            }
        }

        // Used once in onResume, then cleared there; a recreated screen has already used it.
        pendingUrl = savedInstanceState == null ? intent.getStringExtra("newurl") : null;
        
        database = new RssDatabase(this);

        Preference pref = findPreference("rssname");

        // Only the name row gets its listener here; onResume gives feed rows the same listener as
        // it creates them.
        pref.setOnPreferenceClickListener(this);
        
        SharedPreferences sp = getPreferenceScreen().getSharedPreferences();
        sp.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        
        SharedPreferences sp = getPreferenceScreen().getSharedPreferences();
        sp.unregisterOnSharedPreferenceChangeListener(this);
    }
    
	public boolean onPreferenceClick(Preference pref) {
	    String key = pref.getKey();
	    
	    boolean done = false;
	    if (key != null && key.equals("rssname")) {
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	
	        builder.setTitle(R.string.rssname_dialog_title);
	
	        final EditText editText = new EditText(this);
	        
	        builder.setView(editText);
	        
	        // With no stored channel the dialog edits a fresh item with id -1. It is kept in the
	        // field, so a second click reuses it.
	        if (channel == null) {
	            channel = new RssItem(database);
	            channel.itemId = -1;
	        }

	        editText.setText(channel.title, TextView.BufferType.EDITABLE);
	        editText.requestFocus();
	
	        DialogInterface.OnClickListener okListener = new ItemEditOkListener(this, editText, pref);
	        
	        builder.setPositiveButton(getResources().getString(android.R.string.ok),
	                okListener);
	
	        DialogInterface.OnClickListener cancelListener = new SettingsCancelListener(this);
	        
	        builder.setNegativeButton(getResources().getString(android.R.string.cancel),
	                cancelListener);
	
	        builder.create();
	        builder.show();
	        
	        done = true;
	    } else {
	        // onResume gave each feed row its feed id as its order, so the order is read back as
	        // the id. For example, a row built from feed 7 has order 7 and starts RSSFeedSettings
	        // with FeedID 7.
	        long feedId = pref.getOrder();
	        Intent intent = new Intent(this, RSSFeedSettings.class);
	        intent.putExtra("FeedID", feedId);
	        startActivity(intent);
	    }
	    
	    // True only for the name row, which the dialog handles; feed rows return false after
	    // starting their screen.
	    return done;
	}
    
    public void onResume() {
        super.onResume();

        if (itemId != -1) {
            // Reloaded on every resume, so edits made in other screens show up.
            channel = database.getItem(itemId);
        }

        if (pendingUrl != null) {
            if (channel == null) {
                // With no channel yet, a new one is inserted with the default title and the id
                // field now points at it, so the feed below is attached to it.
                itemId = RssDatabase.insertItem(
                        getResources().getString(R.string.new_rssitem_title), null, null);
                
            }
            
            // The new feed gets the default name and the pending URL, and an RssFetchTask is
            // started for it straight away.
            long feedId = RssDatabase.insertFeed(itemId, getResources().getString(R.string.new_rssitem_data), pendingUrl);
            RssFeed feed = database.getFeed(feedId);
            
            RssFetchTask task = new RssFetchTask(this);
            task.execute(feed);
            
            // Cleared so the URL is added only once, even though onResume runs again on every
            // return to this screen.
            pendingUrl = null;
            channel = database.getItem(itemId);
        }

        PreferenceCategory category = (PreferenceCategory)findPreference("rssfeed");
        
        // The category is rebuilt from scratch on each resume, so rows never pile up.
        category.removeAll();
        
        Context ctx = getApplicationContext();
        
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        edit.putString("addnewrss", "http://");
        edit.commit();

        EditTextPreference etp = new EditTextPreference(this);

        etp.setKey("addnewrss");
        etp.setTitle(R.string.add_new_rss);
        etp.setText("http://");
        etp.setDialogTitle("URL");
        etp.setOrder(60000);    // Place the new feed preference at the bottom
        
        etp.getEditText().selectAll();
        
        category.addPreference(etp);
        
        etp.setOnPreferenceChangeListener(new NewFeedChangeListener(this));

        Preference namePreference = findPreference("rssname");

        if (channel != null) {
            namePreference.setSummary(channel.title);

            if (channel.feedNames != null) {
                // feedNames, feedUrls and feedIds are read as parallel arrays at the same index.
                for (int feedNum = 0; feedNum < channel.feedNames.length; ++feedNum) {
                    Preference pref = new Preference(this);
                    pref.setTitle(channel.feedNames[feedNum]);
                    pref.setSummary(channel.feedUrls[feedNum]);
                    // The feed id, narrowed to int, becomes the sort order that onPreferenceClick
                    // reads back.
                    pref.setOrder((int)channel.feedIds[feedNum]);
                    pref.setOnPreferenceClickListener(this);
                    category.addPreference(pref);
                }
                
                // Counts only the feeds shown; it keeps its previous value when the channel has no
                // feed names.
                feedCount = channel.feedNames.length;
            }
        } else {
            namePreference.setSummary(R.string.string_new);
        }
        
        SharedPreferences sp = getPreferenceScreen().getSharedPreferences();
        // Re-registers the listener that onPause removed.
        sp.registerOnSharedPreferenceChangeListener(this);
    }
    
    /* (non-Javadoc)
     * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.SharedPreferences, java.lang.String)
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPrefs,
            String key) {
    }
}
