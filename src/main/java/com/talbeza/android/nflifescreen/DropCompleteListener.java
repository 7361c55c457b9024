/*
 * Handles the activate action of the ring drag-and-drop control. When both a dragged slot
 * (selectedPath) and a dragged app (pendingPath) are set, the slot is cleared. Both shared paths
 * are reset on every run so the next drag starts fresh.
 */
package com.talbeza.android.nflifescreen;

import garleto.ActionListener;

final class DropCompleteListener implements ActionListener {
   final NFLifeScreenActivity activity;
   private boolean busy;

   DropCompleteListener(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAction() {
      if(!this.busy) {
         this.busy = true;
         if(this.activity.selectedPath != null && this.activity.pendingPath != null) {
            this.activity.clearSlot(this.activity.selectedPath);
         }

         this.activity.selectedPath = null;
         this.activity.pendingPath = null;
         this.busy = false;
      }

   }
}
