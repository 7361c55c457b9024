/*
 * Reacts to pager pane changes. Value -1 sets reloadFlag. Widgets pause at once unless a widget
 * touch is in progress, in which case the touch handler pauses them on release. Pane 0 pauses
 * widgets and shows the prepared app list. Pane 1 hides the app list and the background image, and
 * resumes widgets only if the current local activity is "Home". Other values do nothing.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;

import garleto.MultiValue;
import garleto.MultiValueListener;

final class PaneChangeListener implements MultiValueListener {
   final NFLifeScreenActivity activity;

   PaneChangeListener(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onValueChanged(MultiValue value) {
      int pane;
      if((pane = value.getValue()) == -1) {
         this.activity.reloadFlag = true;
         if(this.activity.loadedFlag) {
            this.activity.loadedFlag = false;
         } else {
            this.activity.pauseWidgets();
         }
      } else if(pane == 0) {
         this.activity.reloadFlag = false;
         this.activity.pauseWidgets();
         this.activity.prepareAppList();
         this.activity.secondaryList.setVisible(true);
      } else if(pane == 1) {
         this.activity.reloadFlag = false;
         Activity current = this.activity.activityManager.getCurrentActivity();
         if(current != null && current.getLocalClassName().equals("Home")) {
            this.activity.resumeWidgets();
         }

         this.activity.secondaryList.setVisible(false);
         this.activity.backgroundImage.setVisible(false);
      }

   }
}
