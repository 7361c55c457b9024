/*
 * Shows the mixi feed as a list screen built from a form asset. onResume compares the current
 * refresh token with the one seen last, sets needsReload when the login state or account has
 * changed, and applies the refresh interval. refresh then either shows a single login row or
 * rebuilds the model when needed and asks the content manager to start an update. onFeedLoaded
 * takes a result list or an exception: it adds only entries newer than latestTimestamp, queues
 * thumbnail downloads and records the new threshold. errorShown, needsReload and latestTimestamp
 * carry state between these calls.
 */
package com.talbeza.android.nflifescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.talbeza.android.contentmgr.ContentMgrMixi;
import com.talbeza.android.contentmgr.MediaMetadata;
import com.talbeza.android.contentmgr.ServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import garleto.Bitmap;
import garleto.Form;
import garleto.List;
import garleto.ListPath;
import garleto.SimpleListModel;

/**
 * Screen listing the mixi feed. refresh rebuilds the list according to the login state, and
 * onFeedLoaded adds rows from each result.
 */
public class Mixi extends RemoteService {
    private Form form;
    private List feedList;
    private ContentMgrMixi contentMgr;

    /**
     * Milliseconds of the first entry's date in the last loaded result; entries at or below it are
     * skipped. Zero, set by resetList, lets every dated entry through.
     */
    long latestTimestamp = 0;
    /**
     * Refresh token seen at the last onResume, compared with the current one to detect an account
     * change.
     */
    private String lastAccount = null;
    private boolean wasLoggedIn = false;
    /**
     * True while the connection error row sits at index 0; refresh removes that row, and the flag
     * keeps repeated failures from stacking more rows.
     */
    boolean errorShown = false;
    /**
     * When true, the next refresh discards the model and starts a new one; it starts true so the
     * first refresh builds the list.
     */
    boolean needsReload = true;
    private boolean initialized = true;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On failure contentMgr stays null, which makes onResume and refresh return at once.
        try {
            // Load the main form from asset.
            form = loadForm("mixi.cdf");
        } catch (IOException e) {
            // Failed to load the main form. Do nothing further...
            return;
        }

        // Get the mixi content manager
        contentMgr = ContentMgrMixi.getInstance(this);
        contentMgr.setListener(new MixiListCallback(this));
        
        feedList = (List) form.getControl("MixiList");
        feedList.setActivateListener(new MixiItemClickListener(this));
        
        form.run();

        // Set title.
        title = "Updated mixi";
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        initialized = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentMgr == null) {
            return;
        }

        // Reload when the login state or the account has changed
        if ((wasLoggedIn != contentMgr.hasRefreshToken()) || (lastAccount == null && contentMgr.refreshToken != null) || (lastAccount != null && !lastAccount.equals(contentMgr.refreshToken)))
            needsReload = true;
        
        // The state is stored only after the comparison, so the next resume compares against this
        // one. Example: lastAccount holds token A and the manager now holds B, so equals fails and
        // needsReload is set.
        wasLoggedIn = contentMgr.hasRefreshToken();
        lastAccount = contentMgr.refreshToken;
        
        scheduleUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        contentMgr = null;
        listModel = null;
        feedList = null;
        form = null;
        super.onDestroy();
    }

    /**
     * Applies only when logged in; the stored preference is a string with default "0", parsed to
     * an int, so a stored "3" gives setRefreshInterval(3).
     */
    private void scheduleUpdate() {
        if (contentMgr.hasRefreshToken()) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            int h = Integer.parseInt(pref.getString("SettingsMixiUpdateFrequency", "0"));
            setRefreshInterval(h);
        }
    }

    @Override
    public final void resetList() {
        // Cleared together with the model so the first load after a reset adds every dated entry.
        latestTimestamp = 0;
        
        // Columns are given as name and type pairs; the inserts below fill rows by these names.
        listModel = new SimpleListModel("style", String.class, "thumbnail",
                Bitmap.class, "name", String.class, "feedEntry", String.class, "time",
                String.class, "id", String.class, "link", String.class, "timestamp", Long.class,
                "thumbnailurl", String.class);
        feedList.setModel(listModel);
    }

    @Override
    public final void refresh() {
        if (contentMgr == null) {
            return;
        }
        // Logged out: the login row replaces the list once, and needsReload stays false, so later
        // refreshes leave it until onResume sees a change.
        if (!contentMgr.hasRefreshToken()) {
            if (needsReload) {
                resetList();
                String label = getResources().getString(R.string.log_in);
                String desc = getResources().getString(R.string.regist_your_account_information_mixi);
                listModel.insertRows(new ListPath(0), "style", "C", "name", label, "feedEntry", desc);
                needsReload = false;
            }
        } else {
            if (needsReload) {
                resetList();
                needsReload = false;
            }
            // The error row is always inserted at index 0, so removing row 0 takes it away before
            // the next attempt.
            if (errorShown) {
                errorShown = false;
                if (listModel.getNumberOfRows() > 0)
                    listModel.removeRow(new ListPath(0));
            }
            
            try {
                // A failure to start the update shows the error row.
                contentMgr.startUpdate();
            } catch (ServiceException e) {
                onFeedLoaded(null, e);
            }
        }
    }
    
    void onFeedLoaded(ArrayList<MediaMetadata> result, ServiceException e) 
    {
        // The error message is added above the current rows rather than replacing them.
        if (e != null) {
            if (!errorShown) {
                String label = getResources().getString(R.string.quicklist_message_connection_error);
                listModel.insertRows(new ListPath(0),
                                     "style", "B", "feedEntry", label);
                errorShown = true;
            }
        } else {
            int n = result.size();
            // An empty result replaces the list with a no-items message, and needsReload makes the
            // next refresh start from a new model.
            if (n <= 0) {
                insertEmptyMessage();
                needsReload = true;
            } else {
                listModel.beginUpdate();

                for (int i=0; i<n; i++) {
                    MediaMetadata m = result.get(i);
                    // Only add entries newer than the latest one already shown
                    if (m != null && m.date != null && m.date.getTime() > latestTimestamp) {
                        // The row index is the position in result, so new entries go to the top
                        // ahead of rows kept from earlier loads. Example: with latestTimestamp
                        // 1000 and dates 3000, 2000, 900, the first two go to rows 0 and 1 and the
                        // third is skipped.
                        insertItem(m, i);
                    }
                }
                
                trimToLimit(listModel);
                updateTimestamps();
                listModel.endUpdate();
    
                // Download thumbnails that are not cached yet
                for (Map.Entry entry : (Set<Map.Entry>) itemMap.entrySet()) {
                    if (entry.getValue() == null) {
                        new ImageDownloadTask(this).execute((String) entry.getKey());
                    }
                }
    
                // The first result's date becomes the new threshold; a missing date resets it to
                // 0, so the next load adds every dated entry again.
                if (result != null && result.get(0) != null && result.get(0).date != null)
                    latestTimestamp = result.get(0).date.getTime();
                else
                    latestTimestamp = 0;
            }
        }
    }

    /**
     * Uses the cached bitmap for the thumbnail URL held in genre, or the placeholder when none is
     * cached, and registers the URL with a null value so onFeedLoaded starts its download.
     */
    private void insertItem(MediaMetadata m, int index) {
        ListPath path = new ListPath(index);

        Bitmap thumbnail = (Bitmap) itemMap.get(m.genre);

        listModel.insertRows(path, "style", "A",
                "thumbnail", (thumbnail == null) ? placeholder : thumbnail, 
                "name", getAuthor(m),
                "feedEntry", getFeedEntry(m),
                "time", getTimeText(m),
                "id", getId(m),
                "link", getLink(m),
                "timestamp", getTimestamp(m),
                "thumbnailurl", getThumbnailUrl(m));

        if (thumbnail == null) {
            itemMap.put(m.genre, null);
        }
    }

    /**
     * These getters map metadata to columns: id to id, title to link, description to feedEntry,
     * genre to thumbnailurl and artist to name. Null metadata or fields become an empty string, or
     * 0 for the timestamp.
     */
    private static String getId(MediaMetadata m) {
        return m == null ? "" : nonNull(m.id);
    }

    private static String getLink(MediaMetadata m) {
        if (m != null && m.title != null)
            return m.title;

        return "";
    }

    private static String getFeedEntry(MediaMetadata m) {
        return m == null ? "" : nonNull(m.description);
    }

    private static String getThumbnailUrl(MediaMetadata m) {
        return m == null ? "" : nonNull(m.genre);
    }

    private String getTimeText(MediaMetadata m) {
        if (m == null)
            return "";

        if (m.date == null)
            return "";

        return formatTimestamp(m.date, this);
    }

    private static String getAuthor(MediaMetadata m) {
        return m == null ? "" : nonNull(m.artist);
    }

    private static long getTimestamp(MediaMetadata m) {
        return (m != null && m.date != null) ? m.date.getTime() : 0;
    }

    private static String nonNull(String s) {
        return (s != null) ? s : "";
    }

    /**
     * Replaces the list with a single message row. needsReload makes the next refresh start a
     * new model.
     */
    private void createForm(String desc) {
        resetList();
        listModel.insertRows(new ListPath(0),
                "style", "B", "feedEntry", desc);
        needsReload = true;
    }

    private void insertEmptyMessage() {
        String label = getResources().getString(R.string.quicklist_message_no_items);
        createForm(label);
    }

    private void showConnectionError() {
        if (!errorShown) {
            String label = getResources().getString(R.string.quicklist_message_connection_error);
            listModel.insertRows(new ListPath(0),
                    "style", "B", "feedEntry", label);
            errorShown = true;
        }
    }

    /**
     * Adds the login row at the top without resetting the model or changing needsReload.
     */
    private void showLoginPrompt() {
        String label = getResources().getString(R.string.log_in);
        String desc = getResources().getString(R.string.regist_your_account_information_mixi);
        listModel.insertRows(new ListPath(0),
                "style", "C", "name", label, "feedEntry", desc);
    }
}
