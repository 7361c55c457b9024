/*
 * Settings screen for one RSS feed, chosen by the FeedID extra of the launching intent. onResume
 * reloads the feed, copies its url and frequency into the default shared preferences so the
 * preference widgets show the stored values, and wires the url and delete click listeners. Changes
 * to the frequency preference are written back to the feed store only while the screen is resumed,
 * because the change listener is registered in onResume and removed in onPause.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class RSSFeedSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    RssFeed feed;
    RssDatabase feedStore;

    long feedId;

    private Preference namePreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.rss_feed_settings);
        namePreference = findPreference("rssfeed_name");
        
        feedStore = new RssDatabase(this);

        Intent intent = getIntent();
        feedId = intent.getLongExtra("FeedID", -1L);

        // -1 is the default when the extra is absent; the feed is looked up again in every
        // onResume.
        if (feedId == -1L)
            return;

        feed = feedStore.getFeed(feedId);
        if (feed == null)
            return;
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        feed = feedStore.getFeed(feedId);
        if (feed == null)
            return;
        
        namePreference.setTitle(feed.name);

        Preference p = findPreference("rssfeed_url");
        p.setSummary(feed.url);

        // Restore the stored values to the preferences
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("rssfeed_url", feed.url);
        // Stores the frequency as a decimal string, so 30 becomes "30", the same string that
        // setValue receives below.
        edit.putString("rssfeed_frequency", String.format("%d", feed.freq));
        edit.commit();

        ListPreference lp = (ListPreference)(findPreference("rssfeed_frequency"));
        lp.setValue(String.format("%d", feed.freq));
        lp.setSummary(lp.getEntry());

        p.setOnPreferenceClickListener(new FeedUrlClickListener(this, this, p));

        p = findPreference("rssfeed_delete");
        p.setOnPreferenceClickListener(new DeleteFeedClickListener(this, this));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // feed is null when no feed was found, so no change is written back; otherwise the stored
        // string is parsed to an int and saved through RssDatabase.updateFeed.
        if (key.equals("rssfeed_frequency") && feed != null) {
            String freqString = sharedPreferences.getString(key, "0");
            feed.freq = Integer.parseInt(freqString);
            RssDatabase.updateFeed(feed);

            ListPreference lp = (ListPreference)(findPreference("rssfeed_frequency"));
            lp.setSummary(lp.getEntry());
        }
    }
}
