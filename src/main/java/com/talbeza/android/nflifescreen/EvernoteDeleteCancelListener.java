/*
 * Handles the Cancel button of the Evernote account-deletion confirmation; dismissing the dialog
 * is its only action, and the account is left untouched.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

final class EvernoteDeleteCancelListener implements DialogInterface.OnClickListener {

    final EvernoteDeleteClickListener screen;

    EvernoteDeleteCancelListener(EvernoteDeleteClickListener screen) {
        super();
        this.screen = screen;        
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();                
    }
}
