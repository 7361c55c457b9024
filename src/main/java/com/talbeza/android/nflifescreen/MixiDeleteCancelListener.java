/*
 * Handles the Cancel button of the Mixi account-deletion confirmation; cancelling the dialog is
 * its only action, so the stored token is kept.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

final class MixiDeleteCancelListener implements DialogInterface.OnClickListener {
    final MixiDeleteClickListener screen;

    MixiDeleteCancelListener(MixiDeleteClickListener _screen) {
        super();
        screen = _screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
    }
}
