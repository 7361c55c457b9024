/*
 * When OK is pressed in the Mixi deletion dialog, clears the stored refresh token, dismisses the
 * dialog, then starts the main activity and the settings activity in that order.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.content.Intent;

import com.talbeza.android.contentmgr.ContentMgrMixi;

final class MixiDeleteConfirmListener implements DialogInterface.OnClickListener {
    
    final ContentMgrMixi mixi;
    final MixiDeleteClickListener screen;
    
    MixiDeleteConfirmListener(MixiDeleteClickListener screen, ContentMgrMixi mixi) {
        super();
        this.screen = screen;
        this.mixi = mixi;        
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        // The token is cleared before any activity is started.
        mixi.clearRefreshToken();
        di.dismiss();
        screen.screen.startActivity(new Intent(screen.screen.getApplicationContext(), NFLifeScreenActivity.class));
        // Started after the main activity, so the settings screen is the later of the two
        // launches.
        screen.screen.startActivity(new Intent(screen.screen.getApplicationContext(), ScreenPref.class));
    }

}
