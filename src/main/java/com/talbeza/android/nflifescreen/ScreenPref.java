/*
 * Builds the main settings list by hand in a ListView adapter, with headed sections for home,
 * messaging, the four account services and RSS. Each service row's summary shows the chosen update
 * frequency once that service has credentials, and otherwise a prompt to register an account.
 * These summaries are recomputed on every resume. RSS rows, one per channel in RssDatabase, are
 * removed and rebuilt on each resume so they always sit after the RSS header at the end. An intent
 * carrying EXTRA_TYPE makes the screen act once as if that service's row had been clicked.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talbeza.android.contentmgr.ContentMgrFacebook;
import com.talbeza.android.contentmgr.ContentMgrMixi;
import com.talbeza.android.contentmgr.ContentMgrTwitter;

import java.io.IOException;
import java.io.InputStream;

public class ScreenPref extends Activity {
    public static final String TYPE_TWITTER = "twitter";
    public static final String TYPE_FACEBOOK = "facebook";
    public static final String TYPE_MIXI = "mixi";
    public static final String TYPE_EVERNOTE = "evernote";
    /**
     *  Message type identifier for intent: "twitter", "facebook", "mixi" or "evernote"
     */
    public static final String EXTRA_TYPE = "type";
    
    /**
     * Section header: bold light gray text on a dark background with padding. It gets a click
     * listener of its own.
     */
    private View createHeader(CharSequence text) {
        TextView p = new TextView(this);
        p.setText(text);
        p.setTextColor(Color.rgb(189, 190, 189));
        p.setBackgroundColor(Color.rgb(33, 32, 33));
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setPadding(5, 5, 5, 5);
        p.setOnClickListener(new NoOpClickListener(this));
        
        return p;
    }
    
    /**
     * Returns null when the asset cannot be opened or read, since the IOException is caught and
     * dropped.
     */
    private Drawable loadAssetDrawable(String name) {
        Drawable app_icon = null;
        
        AssetManager assetManager = this.getResources().getAssets();

        try {
            InputStream is=assetManager.open(name);
            
            app_icon = Drawable.createFromStream(is, "srcName");

            is.close();
        } catch (java.io.IOException e) {
            
        }
        return app_icon;
    }
    
    /**
     * Holds every row of the list; onResume adds and removes the RSS rows in it.
     */
    private ViewItemAdapter adapter;
    
    private ImagePreference twitterItem;
    private ImagePreference facebookItem;
    private ImagePreference mixiItem;
    private ImagePreference evernoteItem;
    
    private String getFrequencyLabel(String frequency) {
        String[] freqValues = getResources().getStringArray(R.array.settings_update_frequency_values);
        // Values and labels are parallel resource arrays, matched by index.
        String[] freqLabels = getResources().getStringArray(R.array.settings_update_frequency_labels);

        int i = 0;

        // i ends at the index of the first value equal to the frequency, ignoring case, or at the
        // value count when none matches. For a match at the third value, i is 2 and the third
        // label is returned.
        for (String s : freqValues) {
            if (s.equalsIgnoreCase(frequency)) {
                break;
            }
            i++;
        }

        String result = "";

        // With no match i equals the value count, so the result stays empty unless the label array
        // is longer than the value array.
        if (i < freqLabels.length) {
            result = freqLabels[i];
        }
        
        return result;
    }
    
    /**
     * Update the labels next to each service entry based on the current state and frequencies of update.
     */
    final void refreshServiceItems() {
        // Fallback frequency for services whose setting was never saved.
        final String defaultFreq = getResources().getString(R.string.settings_update_frequency_default);
        
        if (twitterItem != null) {
            ContentMgrTwitter mgrT = ContentMgrTwitter.getInstance(this);

            if (mgrT.isAuthorized()) {
                final String twitterFreq = PreferenceManager.getDefaultSharedPreferences(this).getString("SettingsTwitterUpdateFrequency", defaultFreq);

                twitterItem.setSummary(getFrequencyLabel(twitterFreq));
            } else {
                twitterItem.setSummary(getResources().getString(R.string.regist_your_account_information_twitter));
            }
        }
        
        if (facebookItem != null) {
            ContentMgrFacebook mgrF = ContentMgrFacebook.getInstance(this);

            if (mgrF.hasAccessToken()) {
                final String frequency = PreferenceManager.getDefaultSharedPreferences(this).getString("SettingsFacebookUpdateFrequency", defaultFreq);

                facebookItem.setSummary(getFrequencyLabel(frequency));
            } else {
                facebookItem.setSummary(getResources().getString(R.string.regist_your_account_information_fb));
            }
        }
        
        if (mixiItem != null) {
            ContentMgrMixi mgrM = ContentMgrMixi.getInstance(this);

            if (mgrM.hasRefreshToken()) {
                final String frequency = PreferenceManager.getDefaultSharedPreferences(this).getString("SettingsMixiUpdateFrequency", defaultFreq);

                mixiItem.setSummary(getFrequencyLabel(frequency));
            } else {
                mixiItem.setSummary(getResources().getString(R.string.regist_your_account_information_mixi));
            }
        }
        
        if (evernoteItem != null) {
            // getInstance is called before the static isAuthenticated check, and its return value
            // is not kept.
            EvernoteAuthDialog.getInstance(this);
            
            if (EvernoteAuthDialog.isAuthenticated()) {
                final String frequency = PreferenceManager.getDefaultSharedPreferences(this).getString("SettingsEvernoteUpdateFrequency", defaultFreq);

                evernoteItem.setSummary(getFrequencyLabel(frequency));
            } else {
                evernoteItem.setSummary(getResources().getString(R.string.regist_your_account_information_en));
            }
        }
    }
    
    /**
     * Channel ids behind rssItems, in the same order.
     */
    private long[] feedIds;
    
    /**
     * RSS rows added on the last resume, kept so the next resume can remove exactly them.
     */
    private ImagePreference rssItems[];
    
    Dialog dialog;

    /**
     * Returns whether the conversation view is enabled in the settings.
     */
    public static boolean isConversationViewEnabled(Context context) {
        // Counts as enabled when the setting has never been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IsMessagingConversationView", true);
    }
    
    /** Called when the activity is first created. */
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.pref);

        ListView listView = (ListView) findViewById(R.id.list);

        adapter = new ViewItemAdapter(this);
        
        listView.setOnItemClickListener(new ClearDefaultItemClickListener(this, this));

        listView.setAdapter(adapter);
        
        LayoutInflater inflater = (LayoutInflater) 
        getSystemService(Context.LAYOUT_INFLATER_SERVICE); 

        // Rows appear in the order they are added, so each header comes before its rows.
        adapter.add(createHeader(getResources().getString(R.string.home)));
        
        View view = inflater.inflate(R.layout.textview_pref, null);
        ((TextView)view.findViewById(R.id.textview_pref)).setText(getResources().getString(R.string.clear_default_setting));
        adapter.add(view);
        
        adapter.add(createHeader(getResources().getString(R.string.messaging_settings)));

        CheckPrefView conversationView = new CheckPrefView(this);
        conversationView.setTitle(getResources().getString(R.string.conversation_view));
        conversationView.removeSummary();
        
        // The checkbox starts from the stored setting, which defaults to on.
        conversationView.setChecked(ScreenPref.isConversationViewEnabled(this));
        conversationView.setOnCheckedListener(new MessagingViewCheckListener(this));
        
        adapter.add(conversationView);

        adapter.add(createHeader(getResources().getString(R.string.service_settings)));

        twitterItem = new ImagePreference(this);
        twitterItem.setImage("twitter.png");
        twitterItem.setTitle(getResources().getString(R.string.settings_service_title_twitter));
        
        twitterItem.setClickListener(new TwitterClickListener(this));

        adapter.add(twitterItem);

        facebookItem = new ImagePreference(this);
        facebookItem.setImage("facebook.png");
        facebookItem.setTitle(getResources().getString(R.string.settings_service_title_facebook));
        
        facebookItem.setClickListener(new FacebookClickListener(this));
        
        adapter.add(facebookItem);

        mixiItem = new ImagePreference(this);
        mixiItem.setImage("mixi.png");
        mixiItem.setTitle(getResources().getString(R.string.settings_service_title_mixi));
        
        mixiItem.setClickListener(new MixiClickListener(this));
        
        adapter.add(mixiItem);

        evernoteItem = new ImagePreference(this);
        evernoteItem.setImage("evernote.png");
        evernoteItem.setTitle("Evernote");
        
        evernoteItem.setClickListener(new EvernoteClickListener(this));
        
        adapter.add(evernoteItem);

        // The RSS header is added last so the per-channel rows added in onResume land under it.
        adapter.add(createHeader(getResources().getString(R.string.rss_settings)));
    }

    /**
     * Static entry point that shows the connection error dialog on the given screen.
     */
    static void showConnectionError(ScreenPref pref) {
        pref.showConnectionError();
    }

    private void showConnectionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
        builder.setTitle(R.string.settings_connection_error_title);
        builder.setMessage(R.string.settings_connection_error_message);

        DialogInterface.OnClickListener okListener = new DismissDialogListener(this);

        builder.setPositiveButton(getResources().getString(android.R.string.ok),
                okListener);

        builder.create();
        builder.show();
    }

    /**
     * Asks the user to confirm the Facebook login and runs the given action on OK.
     */
    private void showFacebookLoginConfirmation(Runnable onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.facebook_login_confirmation_title);
        builder.setMessage(R.string.facebook_login_confirmation_message);

        // The action is given only to the OK button's listener.
        builder.setPositiveButton(getResources().getString(android.R.string.ok),
                new DialogConfirmListener(this, onConfirm));

        builder.setNegativeButton(getResources().getString(android.R.string.cancel),
                new CancelDismissListener(this));

        builder.create();
        builder.show();
    }

    @Override
    protected void onPause() {
        // Dismisses the tracked dialog if it is still showing before the screen pauses.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onPause();
    }
    
    /**
     * Return true if the default home screen is enabled.
     * @return boolean - True if the default home screen is enabled. False otherwise.
     */
    private static boolean isDefaultHome(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IsDefaultHome", false);
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // Summaries are recomputed here so changes made in a service's own settings screen show on
        // return.
        refreshServiceItems();

        // The previous RSS rows are removed first, so a resume never doubles them.
        if (rssItems != null) {
            for (int i = 0; i < rssItems.length; i++) {
                adapter.remove(rssItems[i]);
            }
        }

        RssDatabase rssDatabase = new RssDatabase(this);

        feedIds = RssDatabase.getAllItemIds();
        if (feedIds == null) {
            // A null result is treated as no channels.
            feedIds = new long[0];
        }

        rssItems = new ImagePreference[feedIds.length];

        for (int i = 0; i < feedIds.length; ++i) {
            rssItems[i] = new ImagePreference(this);

            rssItems[i].setImage("rss.png");
            // The row is added before its record is read. For an id whose record is missing, the
            // row keeps only the icon and id, with no title, summary or click listener.
            adapter.add(rssItems[i]);

            rssItems[i].setItemId(feedIds[i]);

            RssItem rssItem = rssDatabase.getItem(feedIds[i]);

            if (rssItem != null) {
                String feedNameList = "";

                // Feed names are joined with '/', so feeds "News" and "Sports" give "News/Sports";
                // a channel with no feeds gets an empty summary.
                if (rssItem.feedNames != null && rssItem.feedNames.length > 0) {
                    StringBuilder sb = new StringBuilder();

                    sb.append(rssItem.feedNames[0]);

                    for (int j = 1; j < rssItem.feedNames.length; ++j) {
                        sb.append('/').append(rssItem.feedNames[j]);
                    }
                    feedNameList = sb.toString();
                }
                rssItems[i].setTitle(rssItem.title);
                rssItems[i].setSummary(feedNameList);

                rssItems[i].setClickListener(new OpenRssSettingsListener(this));
            }
        }
        
        // The requested service's click handler runs directly on its row, as if the user had
        // tapped it.
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        if (type != null) {
            if (type.contentEquals(TYPE_TWITTER)) {
                (new TwitterClickListener(this)).onClick(twitterItem);
            } else if (type.contentEquals(TYPE_FACEBOOK)) {
                (new FacebookClickListener(this)).onClick(facebookItem);
            } else if (type.contentEquals(TYPE_MIXI)) {
                (new MixiClickListener(this)).onClick(mixiItem);
            } else if (type.contentEquals(TYPE_EVERNOTE)) {
                (new EvernoteClickListener(this)).onClick(evernoteItem);
            }
            // Removed so later resumes with the same intent don't repeat the action; an unknown
            // type is removed too, with no effect.
            getIntent().removeExtra(EXTRA_TYPE);
        }
    }
}
