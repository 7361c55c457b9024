/*
 * Passes the client's model, read when the task runs, to the listener's bind method, and does
 * nothing when no listener is set.
 */
package com.talbeza.android.contentmgr;

/**
 * Evernote list update.
 */
final class EvernoteUpdateTask implements Runnable {
    
    final ContentMgrEvernote evernote;
    
    EvernoteUpdateTask(ContentMgrEvernote evernote) {
        this.evernote = evernote;
    }
    
    @Override
    public void run() {
        if(evernote.listener != null) {
            evernote.listener.bind(evernote.evernoteClient.getModel());
        }
    }
}
