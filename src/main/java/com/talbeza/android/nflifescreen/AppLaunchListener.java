/*
 * Handles state changes on rows of the app list model. When a drag starts, the row's path is
 * recorded in the shared pendingPath for the drop handlers to consume. Any other change launches
 * the row's app as a new launcher task, built from the row's "packagename" and "classname".
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import garleto.ListIter;
import garleto.ListIterStateListener;
import garleto.ListPath;

final class AppLaunchListener implements ListIterStateListener {
   final NFLifeScreenActivity activity;
   /**
    * Re-entry guard, cleared in both branches so the next event is handled.
    */
   private boolean busy;

   AppLaunchListener(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(ListIter iter, boolean dragging) {
      if(!this.busy) {
         this.busy = true;
         if(dragging) {
            this.activity.pendingPath = new ListPath(iter);
            this.busy = false;
         } else {
            String packageName = this.activity.appModel.getStringValue(iter, "packagename");
            String className = this.activity.appModel.getStringValue(iter, "classname");
            // Rows with a missing or empty name do nothing. A launch with no matching activity is
            // ignored silently.
            if(packageName != null && className != null && packageName.length() > 0 && className.length() > 0) {
               Intent launchIntent = new Intent("android.intent.action.MAIN");
               launchIntent.addCategory("android.intent.category.LAUNCHER");
               launchIntent.setComponent(new ComponentName(packageName, className));
               launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

               try {
                  this.activity.startActivity(launchIntent);
               } catch (ActivityNotFoundException e) {
                  ;
               }
            }

            this.busy = false;
         }
      }

   }
}
