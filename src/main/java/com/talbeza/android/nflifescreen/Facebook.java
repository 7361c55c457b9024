/*
 * Shows the Facebook home feed as rows in the FacebookList control and keeps it refreshed. refresh
 * first checks for an access token: without one it shows a login prompt, and with one it calls
 * contentMgr.fetchHomeFeed. showEntries then inserts only entries newer than lastItemTime in one
 * batch and starts an image download for each category that has no thumbnail yet. resetList swaps
 * in a fresh model and clears lastItemTime. The needsReload flag decides when refresh calls it: on
 * the first refresh, after a message has replaced the list, and when onResume sees a different
 * login state or account key.
 */
package com.talbeza.android.nflifescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.talbeza.android.contentmgr.ContentMgrFacebook;
import com.talbeza.android.contentmgr.FeedEntry;
import com.talbeza.android.contentmgr.ServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import garleto.Bitmap;
import garleto.Form;
import garleto.List;
import garleto.ListPath;
import garleto.SimpleListModel;

public class Facebook extends RemoteService {

    private ContentMgrFacebook contentMgr;

    private Form form;
    private List list;

    /**
     * The login state and account key seen at the last resume; onResume compares the current ones
     * against them to detect a switch.
     */
    private String accountKey = null;
    private boolean wasLoggedIn = false;

    /**
     * True while the connection-error row sits at row 0; refresh clears it and removes that row.
     */
    boolean errorShown = false;
    /**
     * Starts true so that the first refresh builds a fresh model.
     */
    boolean needsReload = true;

    private boolean firstResume = true;

    /**
     * These accessors turn a null entry or null field into "" (or 0 for the timestamp), so every
     * cell passed to insertRows has a value. linkOf reads the author field, and categoryOf fills
     * the thumbnailurl column.
     */
    private static String categoryOf(FeedEntry entry) {
        return entry == null ? "" : orEmpty(entry.category);
    }

    private static String linkOf(FeedEntry entry) {
        return entry == null ? "" : orEmpty(entry.author);
    }

    private static String mimeTypeOf(FeedEntry entry) {
        return entry == null ? "" : orEmpty(entry.mimeType);
    }

    private static String orEmpty(String entry) {
        return entry != null ? entry : "";
    }

    private static long timestampOf(FeedEntry entry) {
        return entry == null || entry.date == null ? 0 : entry.date.getTime();
    }

    private static String summaryOf(FeedEntry entry) {
        return entry == null ? "" : orEmpty(entry.summary);
    }

    private static String titleOf(FeedEntry entry) {
        return entry == null ? "" : orEmpty(entry.title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            form = super.loadForm("facebook.cdf");
        } catch (IOException e) {
            return;
        }

        contentMgr = ContentMgrFacebook.getInstance(this);

        contentMgr.setListener(new FacebookListCallback(this));

        list = (List) form.getControl("FacebookList");

        form.run();

        list.setActivateListener(new FacebookItemClickListener(this));

        title = "Updated Facebook";
    }

    @Override
    public void onDestroy() {
        contentMgr = null;
        listModel = null;
        list = null;
        form = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentMgr == null) {
            return;
        }

        // A reload is needed when the token state flips or the account key differs in either
        // direction. For example, a stored key "a" with a current key of null gives
        // !"a".equals(null), which is true.
        if (wasLoggedIn != contentMgr.hasAccessToken() || (accountKey == null && contentMgr.session.getAccountKey() != null)
                || (accountKey != null && !accountKey.equals(contentMgr.session.getAccountKey()))) {
            needsReload = true;
        }

        wasLoggedIn = contentMgr.hasAccessToken();
        accountKey = contentMgr.session.getAccountKey();

        if (contentMgr.hasAccessToken()) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            int interval = Integer.parseInt(settings.getString("SettingsFacebookUpdateFrequency", "0"));
            super.setRefreshInterval(interval);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        firstResume = false;
    }

    /**
     * Builds one style-A row. A category with no bitmap yet gets the placeholder and a null entry
     * in itemMap; showEntries starts a download for each null entry.
     */
    private void fillRow(FeedEntry feedEntry, int index) {

        ListPath row = new ListPath(index);

        Bitmap icon = (Bitmap) itemMap.get(feedEntry.category);

        listModel.insertRows(row, "style", "A", "thumbnail", icon == null ? placeholder : icon, "name",
                summaryOf(feedEntry), "feedEntry", mimeTypeOf(feedEntry), "time", formatDate(feedEntry), "id",
                titleOf(feedEntry), "Link", linkOf(feedEntry), "timestamp", timestampOf(feedEntry), "thumbnailurl",
                categoryOf(feedEntry));

        if (icon == null) {

            itemMap.put(feedEntry.category, null);
        }
    }

    private String formatDate(FeedEntry entry) {
        return entry == null ? "" : (entry.date == null ? "" : super.formatTimestamp(entry.date, this));
    }

    /**
     * Date of the newest entry shown; entries not newer than this are skipped. resetList resets it
     * to 0.
     */
    long lastItemTime;

    /**
     * Inserts the error row at most once while errorShown is set.
     */
    private void showConnectionError() {
        // The error row goes in at row 0 at most once; refresh removes that row before the next
        // fetch.
        if (!errorShown) {
            listModel.insertRows(new ListPath(0), "style", "B", "feedEntry",
                    getResources().getString(R.string.quicklist_message_connection_error));
            errorShown = true;

        }
    }

    private void showMessage(String message) {
        // resetList replaces the model, so the message becomes the only row; needsReload makes the
        // next refresh rebuild again.
        resetList();

        listModel.insertRows(new ListPath(0), "style", "B", "feedEntry", message);

        needsReload = true;
    }

    /**
     * Puts a style-C row with the login text at row 0; refresh calls this right after resetList,
     * so the prompt is the only row.
     */
    private void showLoginPrompt() {
        String regMessage = getResources().getString(R.string.log_in);
        String logMessage = getResources().getString(R.string.regist_your_account_information_fb);
        listModel.insertRows(new ListPath(0), "style", "C", "name", regMessage, "feedEntry", logMessage);
    }

    /**
     * A non-null exception shows only the error row. Otherwise, entries must be non-null, because
     * size() is read at once.
     */
    void showEntries(ArrayList<FeedEntry> entries, ServiceException e) {

        if (e != null) {
            showConnectionError();
            return;
        } else {
            int j = entries.size();
            ListPath row;

            // An empty result replaces the whole list with the no-items message through
            // showMessage.
            if (j <= 0) {

                // Notify user that there are no items to display.
                String noNewMessages = getResources().getString(R.string.quicklist_message_no_items);

                showMessage(noNewMessages);

            } else {

                // All inserts, the trim and the timestamp update run inside one begin/end pair, so
                // the model changes as a single batch.
                listModel.beginUpdate();

                FeedEntry entry;

                for (int i = 0; i < j; i++) {

                    entry = entries.get(i);

                    // Entries that are null, undated, or not newer than lastItemTime are skipped.
                    // Each kept entry is inserted at its index in entries. For example, with dates
                    // 300, 200 and 100 and lastItemTime 200, only index 0 is inserted, at row 0,
                    // above the rows already shown.
                    if (entry != null && entry.date != null && entry.date.getTime() > lastItemTime) {

                        row = new ListPath(i);

                        // itemMap is keyed by category, so entries that share a category share one
                        // bitmap and one download.
                        Bitmap icon = (Bitmap) itemMap.get(entry.category);

                        listModel.insertRows(row, "style", "A", "thumbnail", icon == null ? placeholder : icon, "name",
                                summaryOf(entry), "feedEntry", mimeTypeOf(entry), "time", formatDate(entry), "id",
                                titleOf(entry), "Link", linkOf(entry), "timestamp", timestampOf(entry), "thumbnailurl",
                                categoryOf(entry));

                        if (icon == null) {

                            itemMap.put(entry.category, null);
                        }
                    }
                }

                trimToLimit(listModel);
                updateTimestamps();

                listModel.endUpdate();

                // This runs after endUpdate: every category still mapped to null, whether new now
                // or left from before, gets its own ImageDownloadTask.
                for (Map.Entry<String, Bitmap> mapEntry : ((Map<String, Bitmap>) itemMap).entrySet()) {
                    if (mapEntry.getValue() == null) {
                        new ImageDownloadTask(this).execute(new String[] { mapEntry.getKey() });
                    }
                }

                // entries is not empty in this branch, so get(0) exists. A null or undated first
                // entry sets lastItemTime to 0, so the next batch is shown in full.
                if (entries != null && entries.get(0) != null && entries.get(0).date != null) {
                    lastItemTime = entries.get(0).date.getTime();
                } else {
                    lastItemTime = 0;
                }
            }
        }
    }

    private void applyUpdateFrequency() {

        if (contentMgr.hasAccessToken()) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            int interval = Integer.parseInt(settings.getString("SettingsFacebookUpdateFrequency", "0"));
            setRefreshInterval(interval);
        }

    }

    @Override
    public final void resetList() {

        // Clearing lastItemTime lets the next fetch insert every entry. The new model declares the
        // same keys that insertRows uses, with Bitmap thumbnails and Long timestamps.
        lastItemTime = 0;

        listModel = new SimpleListModel("style", String.class, "thumbnail", Bitmap.class, "name", String.class,
                "feedEntry", String.class, "time", String.class, "id", String.class, "Link", String.class,
                "timestamp", Long.class, "thumbnailurl", String.class);

        list.setModel(listModel);

    }

    @Override
    public final void refresh() {


        if (contentMgr == null) {
            return;
        }

        if (!contentMgr.hasAccessToken()) {

            // The prompt is rebuilt only while needsReload is set, so repeated refreshes without a
            // token do not stack prompts, and no fetch is made.
            if (needsReload) {
                resetList();
                showLoginPrompt();
                needsReload = false;
            }
            return;
        }

        if (needsReload) {
            resetList();
            needsReload = false;
        }

        // The stale error row is removed before the next fetch; the row count check covers a model
        // that resetList has just emptied.
        if (errorShown) {
            errorShown = false;
            if (listModel.getNumberOfRows() > 0) {
                listModel.removeRow(new ListPath(0));
            }
        }

        try {
            // Only a thrown ServiceException is handled here; it goes to showEntries, which shows
            // the error row.
            contentMgr.fetchHomeFeed();
        } catch (ServiceException e1) {
            showEntries(null, e1);
        }

        return;
    }

}
