/*
 * Widget view that forwards each intercepted touch to the server view and tracks, through
 * loadedFlag, whether a touch is in progress. It always returns false, so touches still reach the
 * widget itself.
 */
package com.talbeza.android.nflifescreen;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;

final class TouchInterceptWidgetView extends AppWidgetHostView {
   final NFLifeScreenActivity activity;

   public TouchInterceptWidgetView(NFLifeScreenActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      this.activity.serverView.onTouchEvent(event);
      switch(event.getAction()) {
      // Actions 0, 1 and 3 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_CANCEL. A pause
      // requested by a pane change during the touch is carried out here on release.
      case 0:
         this.activity.loadedFlag = true;
         break;
      case 1:
      case 3:
         this.activity.loadedFlag = false;
         if(this.activity.reloadFlag) {
            this.activity.pauseWidgets();
            this.activity.reloadFlag = false;
         }
         break;
      default:
         break;
      }

      return false;
   }
}
