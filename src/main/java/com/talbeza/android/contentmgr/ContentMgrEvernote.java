/*
 * Provides Evernote notes through one shared manager that hands out its NoteListHolder's list
 * model and fills it by running a NoteLoadTask. getList shows the holder's login prompt before
 * returning the model. startUpdate refuses to start while an earlier task is still running. On the
 * first call, or after requestRefresh, it shows the loading state and posts an EvernoteUpdateTask.
 * It then starts a NoteLoadTask with the helper's token, note store client and thumbnail
 * directory, the holder's latest update time and the listener held at that moment.
 */
package com.talbeza.android.contentmgr;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.talbeza.android.nflifescreen.EvernoteAuthDialog;
import com.talbeza.android.nflifescreen.EvernoteContentHelper;
import com.talbeza.android.nflifescreen.R;

import java.util.Objects;

import garleto.Bitmap;
import garleto.ListModel;

//***********************************************************************
// Class definition
//***********************************************************************

public class ContentMgrEvernote extends ContentMgr {

    //***********************************************************************
    // Static Fields
    //***********************************************************************

    private static final String TAG = "ContentMgrEvernote";
    /**
     * Created by the first getInstance call; every later call returns this object and ignores the
     * context it passes.
     */
    private static ContentMgrEvernote instance = null;


    //***********************************************************************
    // Fields
    //***********************************************************************

    NoteListHolder evernoteClient = new NoteListHolder(this);
    ListModelBinder listener = null;
    private NoteLoadTask updateTask = null;
    Bitmap placeholderBitmap = null;
    /**
     * Set by the constructor and by requestRefresh, cleared by startUpdate after it has shown the
     * loading state once.
     */
    private boolean needsInit = false;
    Handler handler = null;

    //***********************************************************************
    // Constructor methods
    //***********************************************************************

    private ContentMgrEvernote(Context context) {
        super(context);
        placeholderBitmap = new Bitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.waiting_blank));
        needsInit = true;
    }

    public static ContentMgrEvernote getInstance(Context context) {
        if (instance == null) {
            instance = new ContentMgrEvernote(context);
        }
        return instance;
    }

    //***********************************************************************
    // Log Helper Methods
    //***********************************************************************

    private static void logError(Exception exception) {
        String message = exception.getMessage();
        // A null message is written as an empty string instead of the text "null".
        Log.e(TAG, exception.getClass().toString() + " : " + (message == null ? "" : exception.getMessage()));
    }

    private static void logWarning(Exception exception) {
        String message = exception.getMessage();
        Log.w(TAG, exception.getClass().toString() + " : " + (message == null ? "" : exception.getMessage()));
    }

    //***********************************************************************
    // Interface/Controller methods
    //***********************************************************************

    /**
     * Get a ListModel containing the notes provided by this ContentMgr
     * @return A ListModel
     */
    public final ListModel getList() {
        evernoteClient.showLoginPrompt(context);
        return evernoteClient.getModel();
    }

    public final void setListener(ListModelBinder listener) {
        this.listener = listener;
    }

    /**
     * Start loading notes into list(s)
     */
    public final void startUpdate(EvernoteAuthDialog authDialog) throws ServiceException {
        // Only a task in the RUNNING state blocks a new update; a pending or finished one is
        // replaced in updateTask.
        if (updateTask != null && updateTask.getStatus() == AsyncTask.Status.RUNNING) {
            throw new ServiceException("Update already in progress");
        }
        if (handler == null) {
            // Created on the first startUpdate, so posted work runs on the looper of the thread
            // that made that call.
            handler = new Handler();
        }

        if (needsInit) {
            // Show the loading state before the first update
            evernoteClient.showLoading(context);
            handler.post(new EvernoteUpdateTask(this));
            needsInit = false;
        }

        // A null dialog throws NullPointerException here, before any task is created; the getters
        // below are then read with this class.
        new EvernoteContentHelper(Objects.requireNonNull(authDialog));
        // Create and run the async task that loads the notes
        updateTask = new NoteLoadTask(this, evernoteClient, EvernoteContentHelper.getAuthToken(getClass()),
                EvernoteContentHelper.getNoteStoreClient(getClass()), EvernoteContentHelper.getThumbnailDirectory(getClass()), evernoteClient.getLatestUpdated(), listener);
        updateTask.execute();
    }

    public final void requestRefresh() {
        // Has no effect until the next startUpdate call.
        needsInit = true;
    }

}
