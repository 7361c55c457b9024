/*
 * Places a dragged app (pendingPath in the app model) onto the slot ring when the cube drop
 * control fires. If a slot was also dragged (selectedPath), the app fills that slot. Otherwise the
 * first slot from index 1 whose "style" is "empty" is used, and a ring-full dialog is shown when
 * there is none. Dragging this launcher's own package, or an app already on screen, shows the
 * duplicate dialog instead. Both shared paths are cleared on every exit.
 */
package com.talbeza.android.nflifescreen;

import garleto.ActionListener;
import garleto.ListIter;
import garleto.ListPath;

final class PendingSelectionHandler implements ActionListener {
   final NFLifeScreenActivity activity;
   private boolean busy;

   PendingSelectionHandler(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAction() {
      if(!this.busy) {
         this.busy = true;
         ListIter iter;
         String packageName;
         // Without a pendingPath nothing is placed; only the path reset below runs.
         if(this.activity.pendingPath != null) {
            iter = new ListIter(this.activity.appModel, this.activity.pendingPath);
            packageName = this.activity.appModel.getStringValue(iter, "packagename");
            // Comparing against the application's own package name stops the launcher from being
            // placed on its own screen.
            if(packageName != null && packageName.equals(this.activity.getApplication().getPackageName())) {
               this.activity.showDuplicateDialog();
               this.activity.pendingPath = null;
               this.activity.selectedPath = null;
               this.busy = false;
               return;
            }

            if(this.activity.selectedPath != null) {
               if(this.activity.hasAppOnScreen(this.activity.pendingPath)) {
                  this.activity.selectedPath = null;
                  this.activity.pendingPath = null;
                  this.busy = false;
                  this.activity.showDuplicateDialog();
                  return;
               }

               this.activity.fillSlotFromApp(this.activity.pendingPath, this.activity.selectedPath);
            } else {
               // look for a free slot among positions 1..14
               boolean hasEmptySlot = false;
               int slot = 1;

               while(true) {
                  // The loop ends by break, either after the first empty slot or once the index
                  // reaches RING_NUMBER. For example, if slots 1 and 2 are taken and slot 3 is
                  // "empty", slot 3 is used and the loop stops.
                  if(slot < NFLifeScreenActivity.RING_NUMBER) {
                     iter = new ListIter(this.activity.slotModel, new ListPath(slot));
                     // Each slot row below RING_NUMBER is expected to have a "style" value, since
                     // equals is called on it directly.
                     if(!this.activity.slotModel.getStringValue(iter, "style").equals("empty")) {
                        ++slot;
                        continue;
                     }

                     hasEmptySlot = true;
                     if(this.activity.hasAppOnScreen(this.activity.pendingPath)) {
                        this.activity.showDuplicateDialog();
                     } else {
                        this.activity.fillSlotFromApp(this.activity.pendingPath, new ListPath(slot));
                     }
                  }

                  if(!hasEmptySlot) {
                     this.activity.showRingFullDialog();
                  }
                  break;
               }
            }
         }

         this.activity.selectedPath = null;
         this.activity.pendingPath = null;
         this.busy = false;
      }

   }
}
