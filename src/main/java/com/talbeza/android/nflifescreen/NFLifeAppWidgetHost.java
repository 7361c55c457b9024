/*
 * Widget host with host id 0 that creates a TouchInterceptWidgetView for each widget, so touches
 * on hosted widgets reach the screen's touch tracking.
 */
package com.talbeza.android.nflifescreen;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

final class NFLifeAppWidgetHost extends AppWidgetHost {
   final NFLifeScreenActivity activity;

   public NFLifeAppWidgetHost(NFLifeScreenActivity activity, Context context) {
      super(context, 0);
      this.activity = activity;
   }

   @Override
   protected final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo info) {
      return new TouchInterceptWidgetView(this.activity, context);
   }
}
