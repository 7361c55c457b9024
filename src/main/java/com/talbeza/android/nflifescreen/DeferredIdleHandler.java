/*
 * One-shot idle callback that restores the screen's widgets once the main looper has no pending
 * work; returning false removes it after that single run.
 */
package com.talbeza.android.nflifescreen;

import android.os.MessageQueue;

final class DeferredIdleHandler implements MessageQueue.IdleHandler {
   final NFLifeScreenActivity activity;

   DeferredIdleHandler(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean queueIdle() {
      this.activity.restoreWidgets();
      return false;
   }
}
