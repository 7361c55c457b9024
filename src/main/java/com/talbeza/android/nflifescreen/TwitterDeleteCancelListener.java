/*
 * Handles the Cancel button of the Twitter account-deletion confirmation; cancelling the dialog is
 * all it does, so the account stays signed in.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

final class TwitterDeleteCancelListener implements DialogInterface.OnClickListener {

    final TwitterDeleteClickListener screen;

    TwitterDeleteCancelListener(TwitterDeleteClickListener screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.cancel();
    }

}
