/*
 * Reacts to a ListIter state change by looking up the url value at that position in the browser's
 * list model. It then starts a view intent for that address as a new task.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import garleto.ListIter;
import garleto.ListIterStateListener;

final class LinkOpener implements ListIterStateListener
{
    private boolean opening;
    final Browser browser;

    LinkOpener(Browser browser) {
        this(browser, (byte) 0);
    }

    private LinkOpener(Browser browser, byte dummy) {
        super();
        this.browser = browser;
    }

    @Override
    public final void onStateChanged(ListIter pos, boolean clear) {
        // 連続クリック防止
        if (!this.opening) {
            // The flag is set before the lookup and cleared after the launch attempt returns,
            // whether or not an activity handled the intent.
            this.opening = true;

            // ブラウザ起動
            String url = browser.listModel.getStringValue(pos, "url");
            // A position with no url value starts nothing.
            if (url != null) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    browser.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app can open the URL; ignored
                }
            }
            this.opening = false;
        }
    }
}
