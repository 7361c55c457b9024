/*
 * Shows a cancelable OK/Cancel confirmation when the Twitter delete-account preference is clicked.
 * OK goes to TwitterDeleteConfirmListener, which logs out and restarts the main and settings
 * screens; Cancel only cancels the dialog.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.preference.Preference;

import com.talbeza.android.contentmgr.ContentMgrTwitter;

final class TwitterDeleteClickListener implements Preference.OnPreferenceClickListener {

    final ScreenPrefTwitter screen;

    TwitterDeleteClickListener(ScreenPrefTwitter screen) {
        super();
        this.screen = screen;        
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Fetched up front and handed to the OK handler, which calls logout on it.
        ContentMgrTwitter twitter = ContentMgrTwitter.getInstance(preference.getContext());

        AlertDialog.Builder builder = new AlertDialog.Builder(preference.getContext());
        builder.setMessage(R.string.settings_delete_account_confirmation);
        builder.setTitle(R.string.settings_delete_account_dialog_title);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, new TwitterDeleteConfirmListener(this, twitter));
        builder.setNegativeButton(android.R.string.cancel, new TwitterDeleteCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();

        // Returning true marks the click as handled.
        return true;
    }
}
