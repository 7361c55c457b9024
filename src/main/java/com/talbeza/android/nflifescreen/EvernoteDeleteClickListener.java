/*
 * Shows a cancelable OK/Cancel confirmation when the delete-account preference is clicked. OK goes
 * to EvernoteDeleteConfirmListener, which resets the Evernote auth state, requests a note refresh
 * and finishes the owning screen; Cancel only dismisses the dialog.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.preference.Preference;

final class EvernoteDeleteClickListener implements Preference.OnPreferenceClickListener {
    final ScreenPrefEvernote screen;

    EvernoteDeleteClickListener(ScreenPrefEvernote _screen) {
        super();
        screen = _screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Fetched before the dialog is built so that the OK handler holds it when it is created.
        EvernoteAuthDialog ea = EvernoteAuthDialog.getInstance(preference.getContext());

        AlertDialog.Builder builder = new AlertDialog.Builder(preference.getContext());
        builder.setMessage(R.string.settings_delete_account_confirmation);
        builder.setTitle(R.string.settings_delete_account_dialog_title);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok,
                new EvernoteDeleteConfirmListener(this, ea));
        builder.setNegativeButton(android.R.string.cancel,
                new EvernoteDeleteCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();

        // Returning true marks the click as handled.
        return true;
    }
}
