/*
 * Handles a tap on a row of the Facebook screen's list, choosing what to open from that row's
 * columns in the screen's listModel. A row whose "style" is "C" opens the settings screen with
 * type "facebook". The connection-error row does nothing. Any other row opens its "Link" in a
 * viewer. A re-entry flag rejects a second tap while one is still being handled, and each path
 * shown here clears the flag again.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

final class FacebookItemClickListener implements garleto.ListIterStateListener
{
  /**
   * True only from the start of a tap until that tap's handling returns; a tap that arrives while
   * it is true is logged and dropped.
   */
  private boolean clickRepeatPreventer;
  final Facebook facebook;
  
  FacebookItemClickListener(final Facebook facebook) 
  {
    this.facebook = facebook;
  }

  @Override
  public final void onStateChanged(final garleto.ListIter iter, final boolean pushState)
  {
    //Prevents accidental over keying.
    if (clickRepeatPreventer == true) {                
      Log.v("PowerHomeFacebookActivity", "AppItemClickListener:onItemClick: mClickRepeatPreventer true, ignoring click");
      return;
    } else {
      clickRepeatPreventer = true;
    }
    // The style is compared case-insensitively, so "c" also selects the settings row.
    final String style = facebook.listModel.getStringValue(iter, "style");
    if (style.equalsIgnoreCase("C")) {
      // An explicit intent to ScreenPref; the "type" extra tells that screen which service's
      // settings to show.
      Intent intent = new Intent(facebook.getApplicationContext(), ScreenPref.class);
      intent.putExtra("type", "facebook");
      try {
        facebook.startActivity(intent);
      } catch (final android.content.ActivityNotFoundException ex) {
        //Do nothing.
      }
      clickRepeatPreventer = false;
    } else {
      String feedEntry = facebook.listModel.getStringValue(iter, "feedEntry");
      // The error row is recognised by its text: the row's "feedEntry" is compared, ignoring case,
      // with the localized connection-error string, so the text and the resource must stay
      // identical.
      if (feedEntry != null && feedEntry.equalsIgnoreCase(facebook.getResources().getString(R.string.quicklist_message_connection_error))) {
        //"connection lost" has been selected we don't need to do anything.
        clickRepeatPreventer = false;
        return;
      }
      String url = facebook.listModel.getStringValue(iter, "Link");
      // A row without a "Link" value does nothing but still clears the flag below.
      if (url != null) {
        final Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK starts the viewer in its own task rather than on top of the launcher's.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          facebook.startActivity(intent);
        } catch (final android.content.ActivityNotFoundException ex) {
          //Do nothing.
        }
      }
      clickRepeatPreventer = false;

    }
  }
}
