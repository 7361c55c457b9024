/*
 * Shows a cancelable OK/Cancel confirmation when the Mixi delete-account preference is clicked. OK
 * goes to MixiDeleteConfirmListener, which clears the refresh token and restarts the main and
 * settings screens; Cancel only cancels the dialog.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.preference.Preference;

import com.talbeza.android.contentmgr.ContentMgrMixi;

final class MixiDeleteClickListener implements Preference.OnPreferenceClickListener {

    final ScreenPrefMixi screen;

    MixiDeleteClickListener(ScreenPrefMixi _screen) {
        super();
        screen = _screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Fetched up front and handed to the OK handler, which clears the token on it.
        ContentMgrMixi mixi = ContentMgrMixi.getInstance(preference.getContext());

        AlertDialog.Builder builder = new AlertDialog.Builder(preference.getContext());
        builder.setMessage(R.string.settings_delete_account_confirmation);
        builder.setTitle(R.string.settings_delete_account_dialog_title);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok,
                new MixiDeleteConfirmListener(this, mixi));
        builder.setNegativeButton(android.R.string.cancel,
                new MixiDeleteCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();

        // Returning true marks the click as handled.
        return true;
    }
}
