package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

import com.talbeza.android.contentmgr.ContentMgrEvernote;

final class EvernoteDeleteConfirmListener implements DialogInterface.OnClickListener {
    
    final EvernoteAuthDialog ea;
    final EvernoteDeleteClickListener screen;
    
    EvernoteDeleteConfirmListener(EvernoteDeleteClickListener screen, EvernoteAuthDialog ea) {
        super();
        this.screen = screen;
        this.ea = ea;        
    }

    /**
     * The static reset runs first, and the notes are fetched anew at the next sign-in. Only then
     * is the dialog dismissed and the owning screen finished.
     */
    @Override
    public void onClick(DialogInterface di, int i) {
        EvernoteAuthDialog.reset();
        ContentMgrEvernote.getInstance(screen.screen.getApplicationContext()).requestRefresh();
        di.dismiss();
        screen.screen.finish();                
    }

}
