package com.talbeza.android.nflifescreen;

import java.util.ArrayList;

final class ListUpdateTask implements Runnable
{
  final ContentListener  listener; 
  final ArrayList         tweets;
  final com.talbeza.android.contentmgr.ServiceException error;

  ListUpdateTask(final ContentListener listener, final ArrayList tweets, final com.talbeza.android.contentmgr.ServiceException error)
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
