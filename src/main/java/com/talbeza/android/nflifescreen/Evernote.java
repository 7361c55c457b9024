/*
 * Shows Evernote content in a list control loaded from the evernote.cdf form and keeps it
 * refreshed. onCreate connects the list to the shared ContentMgrEvernote instance, gives this
 * activity to both the model listener and the item-click listener, and then runs the form. Each
 * refresh call takes one of three paths: it starts an update when authenticated, signs in first
 * when only a session is active, and otherwise shows whatever list the content manager already
 * holds. Each resume applies the stored update frequency again, but only while authenticated.
 */
package com.talbeza.android.nflifescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.talbeza.android.contentmgr.ContentMgrEvernote;

import java.io.IOException;

import garleto.Form;
import garleto.List;
import garleto.ListModel;

public class Evernote extends RemoteService {

    private final String evernoteCdfName = "evernote.cdf";
    private final String evernoteScreenName = "EvernoteList";
    private final String evernoteName = "Evernote";

    List list;
    private Form form;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            form = super.loadForm(evernoteCdfName);
        } catch (IOException e) {
            // A failed load returns before contentMgr and list are assigned, so both stay null.
            return;
        }
        
        contentMgr = ContentMgrEvernote.getInstance(this);
        
        contentMgr.setListener(new EvernoteModelListener(this));        

        list = (List) form.getControl(evernoteScreenName);

        list.setActivateListener(new EvernoteItemClickListener(this));

        form.run();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onResume() {
        super.onResume();

        EvernoteAuthDialog authMgr = EvernoteAuthDialog.getInstance(this);
        if (authMgr.isAuthenticated()) {

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            // The frequency is stored as a string preference and parsed here; "0" is used when it
            // was never set.
            int interval = Integer.parseInt(settings.getString("SettingsEvernoteUpdateFrequency", "0"));
            super.setRefreshInterval(interval);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * A null model is ignored, so the list keeps the rows it already shows.
     */
    final void setModel(ListModel model) {
        if (model != null) {
            list.setModel(model);
        }
    }

    @Override
    public final void refresh() {

        // new Handler() binds to the looper of the thread running refresh, so the dismiss
        // listener can post back to it.
        final Handler handler = new Handler();

        EvernoteAuthDialog authMgr = EvernoteAuthDialog.getInstance(this);
        if (authMgr.isAuthenticated()) {
            try {
                contentMgr.startUpdate(authMgr);
            } catch (Exception e) {

            }
        } else if (authMgr.isSessionActive()) {
            // The listener is attached before authenticate is called, so it is already registered
            // when the sign-in is dismissed.
            authMgr.setOnDismissListener(new EvernoteRefreshListener(this, handler));
            authMgr.authenticate(SignInMode.USE_SHAREDPREF);
        } else {

            // With no session at all, nothing is fetched; if the manager holds no list, setModel
            // skips the call.
            setModel(contentMgr.getList());
        }
    }

    @Override
    public final void resetList() {
    }

    ContentMgrEvernote contentMgr = null;

    private void applyUpdateFrequency() {
        EvernoteAuthDialog authMgr = EvernoteAuthDialog.getInstance(this);
        if (authMgr.isAuthenticated()) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            int interval = Integer.parseInt(settings.getString("SettingsEvernoteUpdateFrequency", "0"));
            setRefreshInterval(interval);
        }
    }
}
