/*
 * Shows a Twitter timeline in a form list and keeps it current. onCreate loads the form and wires
 * up the ContentMgrTwitter singleton. onResume flags a rebuild when the login state or access
 * token has changed and sets the refresh interval. refresh either shows a sign-in row or clears
 * flagged state and asks for a timeline update. onTweetsLoaded adds only entries newer than
 * mLatestTimestamp, and itemMap, keyed by image URL, holds a null for every thumbnail still to
 * download. Rows use style A for tweets, B for messages and C for the sign-in prompt.
 */
package com.talbeza.android.nflifescreen;

import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import garleto.Bitmap;
import garleto.ListPath;

public class Twitter extends RemoteService
{
  private com.talbeza.android.contentmgr.ContentMgrTwitter mContentMgr;
  private garleto.Form mForm;
  private garleto.List mListControl;

  // creation time of the newest tweet that was loaded
  long mLatestTimestamp = 0;

  private String mLastAccount = null;
  private boolean mWasLoggedIn =  false;

  /**
   * mErrorShown marks an error row at position 0, which the next refresh removes; mNeedsReload
   * makes the next refresh start from an empty list.
   */
  boolean mErrorShown = false;
  boolean mNeedsReload = true;
  private boolean mFirstRun = true;

  private static String getName(final com.talbeza.android.contentmgr.TimelineEntry tweet)
  {
    return tweet != null ? getForm(tweet.getScreenName()) : "";
  }

  /**
   * Inserts a row for the given tweet into the list model.
   *
   * @param tweet
   * @param idx
   */
  private void addTweet(final com.talbeza.android.contentmgr.TimelineEntry tweet, final int idx)
  {
    ListPath path;
    // A thumbnail already in itemMap is reused; otherwise the placeholder shows until a download
    // fills it in.
    final Bitmap thumbnail = (Bitmap)itemMap.get(tweet.getImageUrl());

    path = new ListPath(idx);
    listModel.insertRows(path,
                         "style",            "A",
                         "thumbnail",        thumbnail != null ? thumbnail : placeholder,
                         "name",             getName(tweet),
                         "tweet",            getTweetText(tweet),
                         "time",             formatTime(tweet),
                         "id",               getId(tweet),
                         "timestamp",        getTimestamp(tweet),
                         "thumbnailurl",     getThumbnailUrl(tweet));
    if (thumbnail == null) {
      // indicate thumbnail download is in progress
      itemMap.put(tweet.getImageUrl(), null);
    }
  }

  void onTweetsLoaded (final ArrayList tweets, final com.talbeza.android.contentmgr.ServiceException error)
  {
    if (error != null) {
      // XXX check error type to detect auth error?
      showConnectionError();
    } else {
      final int nitems = tweets.size();

      if (nitems > 0) {
        listModel.beginUpdate();

        // Example: with mLatestTimestamp 1000 and a batch timed 1500, 1200, 900, the first two are
        // inserted at rows 0 and 1 and the third is skipped as already shown.
        for (int i = 0; i < nitems; i++) {
          final com.talbeza.android.contentmgr.TimelineEntry entry = (com.talbeza.android.contentmgr.TimelineEntry)tweets.get(i);

          // XXX should handle duplicates based on id?
          if (entry != null &&
              entry.getCreatedAt() != null &&
              entry.getCreatedAt().getTime() > mLatestTimestamp)
          {
            addTweet(entry, i);
          }
        }
      	
        // Trimming and the timestamp refresh run inside the same beginUpdate/endUpdate bracket as
        // the inserts.
        trimToLimit(listModel);
        updateTimestamps();
        listModel.endUpdate();

        // Each URL still mapped to null gets an ImageDownloadTask, covering thumbnails marked in
        // this batch and any from earlier batches that are still null.
        for (final Map.Entry item : (Set<Map.Entry>) itemMap.entrySet()) {
          if (item.getValue() == null) {
            new ImageDownloadTask(this).execute((String) item.getKey());
          }
        }

        // The next cutoff comes from the first entry, so batches are expected newest first; in the
        // example above it becomes 1500.
        if (tweets != null && tweets.get(0) != null && ((com.talbeza.android.contentmgr.TimelineEntry)tweets.get(0)).getCreatedAt() != null)
          mLatestTimestamp = ((com.talbeza.android.contentmgr.TimelineEntry)tweets.get(0)).getCreatedAt().getTime();
        else
          mLatestTimestamp = 0;
      } else {
        // An empty batch replaces the list with a message and, through showMessage, forces a
        // rebuild on the next refresh.
        showMessage(getResources().getString(R.string.quicklist_message_no_tweets));
      }
    }
  }

  private static String getTweetText(final com.talbeza.android.contentmgr.TimelineEntry tweet) {
    return tweet != null ? getForm(tweet.getText()) : "";
  }

  private void showMessage(final String message)
  {
    resetList();
    listModel.insertRows(new ListPath(0),
                         "style",   "B",
                         "tweet",   message);
    // rebuild the list on the next update
    mNeedsReload = true;
  }

  private String formatTime(final com.talbeza.android.contentmgr.TimelineEntry tweet) {
    // Returns an empty string when the tweet or its creation date is missing; otherwise
    // formatTimestamp renders the date.
    return tweet != null ? (tweet.getCreatedAt() != null ? formatTimestamp(tweet.getCreatedAt(), this) : "") : "";
  }

  private static String getForm(final String data) {
    return data != null ? data : "";
  }

  private static long getTimestamp(final com.talbeza.android.contentmgr.TimelineEntry tweet) {
    return (tweet != null && tweet.getCreatedAt() != null) ? tweet.getCreatedAt().getTime() : 0;
  }

  private void showConnectionError()
  {
    // The flag keeps repeated failures from stacking several error rows at the top.
    if (!mErrorShown) {
      final String connectionError = getResources().getString(R.string.quicklist_message_connection_error);
      listModel.insertRows(new ListPath(0),
                           "style",   "B",
                           "tweet",   connectionError);
      mErrorShown = true;
    }
  }

  private static String getId(final com.talbeza.android.contentmgr.TimelineEntry tweet) {
    return tweet != null ? getForm(tweet.getId()) : "";
  }

  // the image URL, or an empty string when there is none
  private static String getThumbnailUrl(final com.talbeza.android.contentmgr.TimelineEntry tweet) {
    return tweet != null ? (tweet.getImageUrl() != null ? tweet.getImageUrl() : "") : "";
  }

  private void showLoginPrompt()
  {
    final String signIn = getResources().getString(R.string.log_in);
    final String message = getResources().getString(R.string.regist_your_account_information_twitter);

    listModel.insertRows(new ListPath(0), "style", "C", "name", signIn, "tweet", message);
  }

  private void scheduleUpdate()
  {
    if (mContentMgr.isAuthorized()) {
      // A missing preference reads as "0"; the value is parsed as an integer and applied only
      // while authorized, as onResume also does.
      final int refresh_interval = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("SettingsTwitterUpdateFrequency", "0"));
      setRefreshInterval(refresh_interval);
    }
  }

  @Override
  public final void refresh() {
    // mContentMgr is null when the form failed to load in onCreate or after onDestroy, and then
    // refresh does nothing.
    if (mContentMgr != null) {
      if (!mContentMgr.isAuthorized()) {
        // While signed out, the prompt is built once per reload, so repeated refreshes leave it
        // alone.
        if (mNeedsReload) {
          resetList();
          showLoginPrompt();
          mNeedsReload = false;
        }
        return;
      }

      if (mNeedsReload) {
        resetList();
        mNeedsReload = false;
      }

      if (mErrorShown) {
        mErrorShown = false;
        // Row 0 is where showConnectionError inserted the error row.
        if (listModel.getNumberOfRows() > 0) {
          listModel.removeRow(new ListPath(0));
        }
      }

      try {
        mContentMgr.updateTimeline();
      } catch (final com.talbeza.android.contentmgr.ServiceException ex) {
        // ignored
      }
    }
  }

  /**
   *  Replaces the ListModel with an empty one and resets the latest timestamp.
   */
  @Override
  public final void resetList()
  {
    // Zeroing the cutoff lets the next batch fill the empty model completely.
    mLatestTimestamp = 0;
    listModel = new garleto.SimpleListModel("style",              String.class,
                                      "thumbnail",          garleto.Bitmap.class,
                                      "name",               String.class,
                                      "tweet",              String.class,
                                      "time",               String.class,
                                      "id",                 String.class,
                                      "timestamp",          Long.class,
                                      "thumbnailurl",       String.class);
    // mListControl is set in onCreate, so this needs onCreate to have finished.
    mListControl.setModel(listModel);
  }

  /**
   * Create the UI, form, etc.
   */
  @Override
  public void onCreate(final Bundle extras)
  {
    super.onCreate(extras);

    try {
      mForm = loadForm("twitter.cdf");
    } catch (final java.io.IOException e) {
      // Without a form, the rest of setup is skipped, leaving mContentMgr null so that refresh and
      // onResume return early.
      return;
    }

    mContentMgr = com.talbeza.android.contentmgr.ContentMgrTwitter.getInstance(this);
    mContentMgr.setListener(new TwitterResultCallback(this));

    mListControl = (garleto.List)mForm.getControl("TwitterList");
    mListControl.setActivateListener(new TwitterItemClickListener(this));

    mForm.run();
    title = "Updated Twitter";
  }

  @Override
  public void onDestroy()
  {
    // Nulling mContentMgr makes later refresh or onResume calls return without doing any work.
    mContentMgr = null;
    listModel = null;
    mListControl = null;
    mForm = null;

    super.onDestroy();
  }

  @Override
  public void onRestart()
  {
    super.onRestart();
    mFirstRun = false;
  }

  /**
   * Marks the list for reload if the account changed and schedules updating.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    if (mContentMgr == null) {
      return;
    }
    // Example: the last seen token was null and one is now set, or the token string differs, or
    // the login state flipped; any of these forces a rebuild.
    if (mWasLoggedIn != mContentMgr.isAuthorized() ||
        (mLastAccount == null && mContentMgr.accessToken != null) ||
        (mLastAccount != null && !mLastAccount.equals(mContentMgr.accessToken)))
    {
      mNeedsReload = true;
    }

    mWasLoggedIn = mContentMgr.isAuthorized();
    // mLastAccount stores the access token, not an account name, and is compared with equals on
    // the next resume.
    mLastAccount = mContentMgr.accessToken;

    if (mContentMgr.isAuthorized()) {
      final int refresh_interval = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("SettingsTwitterUpdateFrequency", "0"));
      setRefreshInterval(refresh_interval);
    }
  }
}
