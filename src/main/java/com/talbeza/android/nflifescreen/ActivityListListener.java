/*
 * Reacts to selection changes in the page list. Selecting a row starts or resumes the embedded
 * local activity named in that row and shows its host control. Deselecting the row hides that
 * control again. Rows supply "activityName" and "launchIntent" from the shared slot model. Host
 * controls are looked up in the main form and kept in the activity's cache map, keyed by activity
 * name. After each handled selection, widgets are resumed only for the "Home" row while the pager
 * is on pane 1, and paused otherwise.
 */
package com.talbeza.android.nflifescreen;

import android.content.ComponentName;
import android.content.Intent;

import garleto.Activity;
import garleto.Embedded;
import garleto.ListIter;
import garleto.ListRowListener;

final class ActivityListListener implements ListRowListener {
   final NFLifeScreenActivity activity;
   /**
    * Re-entry guard: a selection arriving while another is still being handled is dropped.
    */
   private boolean busy;

   ActivityListListener(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRowSelected(ListIter iter) {
      if(!this.busy) {
         this.busy = true;
         String activityName = this.activity.slotModel.getStringValue(iter, "activityName");
         String launchAction = this.activity.slotModel.getStringValue(iter, "launchIntent");
         if(activityName != null && launchAction != null && activityName.length() > 0 && launchAction.length() > 0) {
            Embedded embedded = (Embedded)this.activity.cache.get(activityName);
            Activity running = (Activity)this.activity.activityManager.getActivity(activityName);
            // An activity already known to the local activity manager is relaunched with an
            // explicit component naming its own class, and only when its host control is cached. A
            // first launch sends the bare action instead.
            if(running != null) {
               if(embedded != null) {
                  Intent resumeIntent = new Intent(launchAction);
                  resumeIntent.setComponent(new ComponentName(running, running.getClass().getName()));
                  // The embedded control's parent is passed under "garleto.embeddedKey" so the
                  // activity is attached to that control.
                  resumeIntent.putExtra("garleto.embeddedKey", embedded.getKey());
                  this.activity.activityManager.startActivity(activityName, resumeIntent);
                  embedded.setVisible(true);
               }
            } else {
               // A failed lookup is cached as null and tried again on the next selection.
               if(embedded == null) {
                  embedded = (Embedded)this.activity.mainForm.getControl(activityName);
                  this.activity.cache.put(activityName, embedded);
               }

               if(embedded != null) {
                  Intent startIntent = new Intent(launchAction);
                  startIntent.putExtra("garleto.embeddedKey", embedded.getKey());
                  this.activity.activityManager.startActivity(activityName, startIntent);
               }
            }
         }

         // Runs even when the row lacked names, so any non-Home selection pauses widgets.
         // "Home".equals also copes with a null activityName.
         if("Home".equals(activityName) && this.activity.pagerState.getValue() == 1) {
            this.activity.resumeWidgets();
         } else {
            this.activity.pauseWidgets();
         }

         this.busy = false;
      }

   }

   @Override
   public final void onRowDeselected(ListIter iter) {
      String activityName = this.activity.slotModel.getStringValue(iter, "activityName");
      Activity running;
      if(activityName != null) {
         running = (Activity)this.activity.activityManager.getActivity(activityName);
      } else {
         running = null;
      }

      // Only a running activity's control is hidden; a row whose activity was never started leaves
      // its control unchanged.
      if(running != null) {
         Embedded embedded = (Embedded)this.activity.cache.get(activityName);
         if(embedded != null) {
            embedded.setVisible(false);
         }
      }

   }
}
