/*
 * Lists recent messages from ContentMgrMessage under two fixed entries, messaging and compose, in
 * the MessageList form control. The three static fields hold the messaging app's package and
 * activities; onCreate fills them through resolveMessagingApps while mmsPackage is null. The
 * content manager is created on the first resume by updateList. Later resumes rebuild the list,
 * and they register the observers again when the conversation-view setting has changed. onDestroy
 * unregisters those observers and drops every reference.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.talbeza.android.contentmgr.CacheRecord;
import com.talbeza.android.contentmgr.ContentMgrMessage;

import java.io.IOException;

import garleto.Activity;
import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

public class MessageActivity extends Activity {

    /**
     * These are static, so they are shared by all instances and resolved at most once while
     * mmsPackage is set. If nothing resolves, they stay null and resolution runs again on the next
     * onCreate.
     */
    static String mmsPackage = null;
    static String mmsLauncherActivity = null;
    static String mmsActivity = null;

    ListModel listModel;

    private List list;
    private Form form;

    private final String blankContactImage = "file:blank-contacts.png";

    /**
     * onRestart sets this false, so the resume that follows a restart keeps the list focus; other
     * resumes clear it with focusPath(null).
     */
    private boolean resumed = true;

    /**
     * A path of "-1" is treated like a missing one and becomes "".
     */
    private static String idOf(CacheRecord cacheRecord) {
        String id = cacheRecord == null ? "" : orEmpty(cacheRecord.path);
        if (id.equals("-1"))
            id = "";
        return id;
    }

    private static String orEmpty(String path) {
        return path != null ? path : "";
    }

    private static String nameOf(CacheRecord cacheRecord) {
        String name = cacheRecord == null ? "" : orEmpty(cacheRecord.name);
        if (name.equals("-1"))
            name = "";
        return name;
    }

    /**
     * Returns "" for a null record and the blank contact image when the key or its login is
     * missing or empty; otherwise it returns "file:" plus the login, so a login "a.png" gives
     * "file:a.png".
     */
    private static String thumbnailOf(CacheRecord cacheRecord) {
        String thumbnail = cacheRecord == null ? "" : cacheRecord.key == null ? "file:blank-contacts.png" : (cacheRecord.key.login == null || cacheRecord.key.login.length() <= 0 ? "file:blank-contacts.png" : "file:" + cacheRecord.key.login);
        return thumbnail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            form = loadForm("message.cdf");
        } catch (IOException e) {
            return;
        }

        list = (List) form.getControl("MessageList");
        // The manager is created later, in updateList, when the activity resumes.
        contentMgr = null;
        conversationViewEnabled = true;
        list.setActivateListener(new MessageItemClickListener(this));

        if (mmsPackage == null) {
            resolveMessagingApps();
        }

        form.run();
    }

    @Override
    public void onDestroy() {
        // The manager exists only if updateList has run, so the observers are unregistered only in
        // that case.
        if (contentMgr != null) {
            contentMgr.unregisterObservers();
        }
        contentMgr = null;
        listModel = null;
        list = null;
        form = null;
        super.onDestroy();
    }

    // Finds the messaging app that shows MMS/SMS conversations and its launcher activity.
    private void resolveMessagingApps() {

        // For this Build.MODEL, fixed package and activity names are used and no lookup is made.
        if (Build.MODEL.equals("SO-01B")) {

            mmsPackage = "com.sonyericsson.conversations";
            mmsActivity = "com.sonyericsson.conversations.ui.ConversationActivity";
            mmsLauncherActivity = "com.sonyericsson.conversations.ui.ConversationListActivity";

        } else {

            PackageManager pm = getPackageManager();

            Intent convIntent = new Intent();
            convIntent.setAction(android.content.Intent.ACTION_VIEW);
            convIntent.setType("vnd.android-dir/mms-sms");
            // With MATCH_DEFAULT_ONLY this returns the default handler for viewing the MMS/SMS
            // type, or null, which leaves all three fields unset.
            ResolveInfo convResolveInfo = pm.resolveActivity(convIntent, PackageManager.MATCH_DEFAULT_ONLY);

            if (convResolveInfo != null) {
                mmsPackage = convResolveInfo.activityInfo.packageName;
                mmsActivity = convResolveInfo.activityInfo.name;

                // Find the launcher activity of the messaging app.

                Intent launchIntent = new Intent();
                launchIntent.setAction(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // setPackage limits the launcher lookup to the app found above; if it has no
                // launcher activity, mmsLauncherActivity keeps its old value.
                launchIntent.setPackage(convResolveInfo.activityInfo.packageName);
                ResolveInfo launchResolveInfo = pm.resolveActivity(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);

                if (launchResolveInfo != null) {
                    mmsLauncherActivity = launchResolveInfo.activityInfo.name;
                }
            }
        }
    }

    private ContentMgrMessage contentMgr;

    @Override
    public void onPause() {
        super.onPause();

    }

    private boolean conversationViewEnabled = true;

    @Override
    public void onResume() {
        super.onResume();

        final boolean enabled = ScreenPref.isConversationViewEnabled(this);
        // conversationViewEnabled holds the setting seen last; a difference means the observers
        // must be registered again.
        final boolean change = conversationViewEnabled != enabled;
        conversationViewEnabled = enabled;
        updateList(change);

        if (resumed) {
            list.focusPath(null);
        }
        resumed = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();

        resumed = false;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * reregister is true when onResume saw the conversation-view setting change; the observers are
     * then registered again with the new value.
     */
    public final void updateList(boolean reregister) {
        if (contentMgr == null) {
            contentMgr = new ContentMgrMessage(this);
            contentMgr.registerObservers(conversationViewEnabled);
        }

        if (reregister) {
            contentMgr.registerObservers(conversationViewEnabled);
        }

        // Without a setting change, the list is not rebuilt while the manager reports itself
        // disabled.
        if (!reregister && !contentMgr.enabled) {
            return;
        }

        // When loadMessages returns false, the model currently shown stays in place.
        if (contentMgr.loadMessages()) {

            int msgSize = contentMgr.messages.size();
            String compose_text = getResources().getString(R.string.quicklist_message_compose);
            String messaging_text = getResources().getString(R.string.quicklist_message_messaging);
            String time;
            listModel = new SimpleListModel("style", String.class, "contactName", String.class, "phoneNumber", String.class, "time", String.class, "thumbnail", String.class, "content", String.class, "id", String.class);

            listModel.beginUpdate();
            // Rows 0 and 1 are the fixed messaging and compose entries, so message i goes at row i
            // + 2; for example, three messages fill rows 2, 3 and 4.
            listModel.insertRows(new ListPath(0), "style", "C", "contactName", messaging_text);
            listModel.insertRows(new ListPath(1), "style", "C", "contactName", compose_text);

            if (msgSize > 0) {

                for (int i = 0; i < msgSize; i++) {
                    CacheRecord cacheRecord = (CacheRecord) contentMgr.messages.get(i);

                    // The timestamp is formatted with both date and time, abbreviated, in the
                    // device's locale.
                    time = DateUtils.formatDateTime(getApplicationContext(), cacheRecord.timestamp.getTime(), DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);

                    // A contact with a nickname shows it, with the key's email field in the
                    // phoneNumber column. Otherwise the email, or "Unknown" when the email is
                    // null, is the name, and the phoneNumber column is empty.
                    if (cacheRecord.key != null && cacheRecord.key.nickname != null && cacheRecord.key.nickname.length() > 0) {
                        listModel.insertRows(new ListPath(i + 2), "style", "A", "contactName", cacheRecord.key.nickname, "phoneNumber", cacheRecord.key.email, "time", time, "thumbnail", MessageActivity.thumbnailOf(cacheRecord), "content", nameOf(cacheRecord), "id", idOf(cacheRecord));
                    } else {
                        listModel.insertRows(new ListPath(i + 2), "style", "A", "contactName", cacheRecord.key.email == null ? "Unknown" : cacheRecord.key.email, "phoneNumber", "", "time", time, "thumbnail", MessageActivity.thumbnailOf(cacheRecord), "content", nameOf(cacheRecord), "id", idOf(cacheRecord));
                    }
                }
            }
            listModel.endUpdate();
            // The list gets the new model only after the whole batch is complete.
            list.setModel(listModel);
        }
    }

}
