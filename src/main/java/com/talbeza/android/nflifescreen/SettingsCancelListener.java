/*
 * Sets a canceled result on the RSSSettings object when its dialog button is clicked, changing
 * nothing else.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.DialogInterface;

final class SettingsCancelListener implements DialogInterface.OnClickListener
{
    final RSSSettings settings;

    SettingsCancelListener(RSSSettings settings) {
        super();
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        settings.setResult(Activity.RESULT_CANCELED);
    }
}
