/*
 * Bridges the content manager's feed callback to the Facebook screen. The loaded item list and the
 * error arrive together. Both go into one ListUpdateTask, which runs on the activity's UI thread,
 * so the list is only touched there.
 */
package com.talbeza.android.nflifescreen;

import java.util.ArrayList;

// receives loaded items and hands them over to the Facebook screen
public final class FacebookListCallback implements com.talbeza.android.contentmgr.FacebookFeedCallback
{
  final Facebook facebook;

  public FacebookListCallback(final Facebook facebook)
  {
    this.facebook = facebook;
  }

  @Override
  public final void onLoaded(final ArrayList items, final com.talbeza.android.contentmgr.ServiceException error)
  {
    // update the list on the UI thread
    facebook.runOnUiThread(new ListUpdateTask(this, items, error));
  }
}
