/*
 * When OK is pressed in the Facebook deletion dialog, logs out of Facebook, dismisses the dialog,
 * then starts the main activity and the settings activity in that order.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.content.Intent;

import com.talbeza.android.contentmgr.ContentMgrFacebook;

final class FacebookDeleteConfirmListener implements DialogInterface.OnClickListener {

    final FacebookDeleteClickListener screen;
    final ContentMgrFacebook facebook;

    FacebookDeleteConfirmListener(FacebookDeleteClickListener screen, ContentMgrFacebook facebook) {
        super();
        this.screen = screen;
        this.facebook = facebook;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        // Logout runs before any activity is started.
        facebook.logout();
        di.dismiss();
        screen.screen.startActivity(new Intent(screen.screen.getApplicationContext(), NFLifeScreenActivity.class));
        // Started after the main activity, so the settings screen is the later of the two
        // launches.
        screen.screen.startActivity(new Intent(screen.screen.getApplicationContext(), ScreenPref.class));
    }

}
