/*
 * Stores one integer per widget id in a shared-preferences file, keyed by the id as a decimal
 * string. Reads return NO_WIDGET_ID (-1) for ids never stored. Mode 0 is Context.MODE_PRIVATE.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.content.SharedPreferences;

final class WidgetPrefs {
   static final int NO_WIDGET_ID = -1;
   static final String PREFS_NAME = "NFLScreenAppWidgetPref";

   private WidgetPrefs() {
   }

   static int getWidgetPref(Context context, int widgetId) {
      return context.getSharedPreferences("NFLScreenAppWidgetPref", 0).getInt(Integer.toString(widgetId), -1);
   }

   static void setWidgetPref(Context context, int widgetId, int value) {
      SharedPreferences.Editor editor = context.getSharedPreferences("NFLScreenAppWidgetPref", 0).edit();
      editor.putInt(Integer.toString(widgetId), value);
      // commit writes synchronously and returns only after the value is stored.
      editor.commit();
   }
}
