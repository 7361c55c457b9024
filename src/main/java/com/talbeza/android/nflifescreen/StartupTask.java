/*
 * Runs first-launch form creation off the main thread. On completion it queues
 * MainSetupIdleHandler, so the screen is built when the main looper is next idle. The form is
 * created only when the static firstLaunch flag is set. The task's Boolean result is not read.
 */
package com.talbeza.android.nflifescreen;

import android.os.AsyncTask;
import android.os.Looper;

final class StartupTask extends AsyncTask {
   final NFLifeScreenActivity activity;

   StartupTask(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   private Boolean runInBackground() {
      if(NFLifeScreenActivity.firstLaunch) {
         this.activity.createForm(this.activity.installFileName);
         NFLifeScreenActivity.noOp();
      }

      return Boolean.valueOf(true);
   }

   private void scheduleIdleSetup() {
      Looper.myQueue().addIdleHandler(new MainSetupIdleHandler(this.activity));
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      if(NFLifeScreenActivity.firstLaunch) {
         this.activity.createForm(this.activity.installFileName);
         NFLifeScreenActivity.noOp();
      }

      return Boolean.valueOf(true);
   }

   @Override
   protected final void onPostExecute(Object result) {
      // onPostExecute runs on the main thread, so Looper.myQueue() here is the main looper's
      // queue.
      Looper.myQueue().addIdleHandler(new MainSetupIdleHandler(this.activity));
   }
}
