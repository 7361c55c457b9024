/*
 * Turns message codes from the auth dialog into UI steps: 1 shows the progress dialog and starts
 * an AuthThread, 2 hides it and calls the dismiss listener with authDialog, 3 only hides it; other
 * codes are ignored.
 */
package com.talbeza.android.nflifescreen;

import android.os.Handler;
import android.os.Message;

final class DialogHandler extends Handler
{
  final EvernoteAuthDialog activity;

  DialogHandler(final EvernoteAuthDialog activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(final Message msg)
  {
    switch (msg.what) {
    case 1:
      activity.progressDialog.show();
      new AuthThread(activity, null, null).start();
      break;

    case 2:
      activity.progressDialog.dismiss();

      //notify powerhome that sign in suceeded
      if (activity.dismissListener != null) {
        activity.dismissListener.onDismiss(activity.authDialog);
      }

      break;

    case 3:
      activity.progressDialog.dismiss();
      break;

    default:
      break;
    }
  }
}
