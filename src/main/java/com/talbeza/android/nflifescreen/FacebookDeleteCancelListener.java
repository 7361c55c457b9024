/*
 * Handles the Cancel button of the Facebook account-deletion confirmation; cancelling the dialog
 * is all it does, so nothing is logged out.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

final class FacebookDeleteCancelListener implements DialogInterface.OnClickListener {

    final FacebookDeleteClickListener screen;

    FacebookDeleteCancelListener(FacebookDeleteClickListener screen) {
        super();
        this.screen = screen;        
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.cancel();
    }

}
