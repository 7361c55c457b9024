/*
 * Carries a loaded list and its error so they can be handed over as a Runnable; run passes both
 * unchanged to showEntries on the listener's facebook object.
 */
package com.talbeza.android.nflifescreen;

import java.util.ArrayList;

final class ListUpdateTask implements Runnable
{
  final FacebookListCallback  listener; 
  final ArrayList         tweets;
  final com.talbeza.android.contentmgr.ServiceException error;

  ListUpdateTask(final FacebookListCallback listener, final ArrayList tweets, final com.talbeza.android.contentmgr.ServiceException error)
  {
    this.listener = listener;
    this.tweets = tweets;
    this.error = error;
  }

  @Override
  public final void run()
  {
    listener.facebook.showEntries(tweets, error);
  }
}
