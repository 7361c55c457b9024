/*
 * When OK is pressed in the Twitter deletion dialog, logs out of Twitter, dismisses the dialog,
 * then starts the main activity and the settings activity in that order.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.content.Intent;

import com.talbeza.android.contentmgr.ContentMgrTwitter;

final class TwitterDeleteConfirmListener implements DialogInterface.OnClickListener {

    final TwitterDeleteClickListener screen;
    final ContentMgrTwitter twitter;

    TwitterDeleteConfirmListener(TwitterDeleteClickListener screen, ContentMgrTwitter twitter) {
        super();
        this.screen = screen;
        this.twitter = twitter;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        // Logout runs before any activity is started.
        twitter.logout();
        di.dismiss();
        screen.screen.startActivity(new Intent(screen.screen.getApplicationContext(), NFLifeScreenActivity.class));
        // Started after the main activity, so the settings screen is the later of the two
        // launches.
        screen.screen.startActivity(new Intent(screen.screen.getApplicationContext(), ScreenPref.class));
    }

}
