package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

final class EvernoteDeleteConfirmListener implements DialogInterface.OnClickListener {
    
    final EvernoteAuthDialog ea;
    final EvernoteDeleteClickListener screen;
    
    EvernoteDeleteConfirmListener(EvernoteDeleteClickListener screen, EvernoteAuthDialog ea) {
        super();
        this.screen = screen;
        this.ea = ea;        
    }

    /**
     * The static reset runs first. Only then is the dialog dismissed and the owning screen
     * finished.
     */
    @Override
    public void onClick(DialogInterface di, int i) {
        EvernoteAuthDialog.reset();
        di.dismiss();
        screen.screen.finish();                
    }

}
