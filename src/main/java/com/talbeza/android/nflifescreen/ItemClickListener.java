/*
 * Handles state changes on slot rows of the page list. When a drag starts, the row's path is
 * recorded as the shared selectedPath for the drop handlers. Otherwise the row is opened. An app
 * row (both "packagename" and "classname" set) is launched as a new launcher task. A row with only
 * "urlname" set is opened as a VIEW intent. Intents for one hard-coded package, and URLs with one
 * hard-coded prefix, are passed to a separate dialog method on the activity instead of being
 * started directly.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import garleto.ListIter;
import garleto.ListIterStateListener;
import garleto.ListPath;

final class ItemClickListener implements ListIterStateListener {
   final NFLifeScreenActivity activity;
   private boolean busy;

   ItemClickListener(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   /**
    * The URL is parsed as given; a start that finds no handling activity is ignored.
    */
   private void openUrl(String url) {
      Uri uri = Uri.parse(url);
      Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
      viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      if(url.startsWith("http://www.facebook.com")) {
         this.activity.showFacebookLaunchDialog(viewIntent);
      } else {
         try {
            this.activity.startActivity(viewIntent);
         } catch (ActivityNotFoundException e) {
            ;
         }
      }

   }

   @Override
   public final void onStateChanged(ListIter iter, boolean dragging) {
      if(!this.busy) {
         this.busy = true;
         if(dragging) {
            this.activity.selectedPath = new ListPath(iter);
            this.busy = false;
         } else {
            String packageName = this.activity.slotModel.getStringValue(iter, "packagename");
            String className = this.activity.slotModel.getStringValue(iter, "classname");
            String urlName = this.activity.slotModel.getStringValue(iter, "urlname");
            // App names take priority over a URL: a row holding both opens the app and ignores
            // "urlname".
            if(packageName != null && className != null && packageName.length() > 0 && className.length() > 0) {
               Intent launchIntent = new Intent("android.intent.action.MAIN");
               launchIntent.addCategory("android.intent.category.LAUNCHER");
               // For one package the stored class name is replaced by a fixed activity class;
               // every other package uses the row's classname.
               if(packageName.equals("com.sec.android.app.music")) {
                  launchIntent.setComponent(new ComponentName("com.sec.android.app.music", "com.sec.android.app.music.list.activity.MpMainTabActivity"));
               } else {
                  launchIntent.setComponent(new ComponentName(packageName, className));
               }

               launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
               // Both sides are Strings, so contentEquals gives the same result as equals here.
               if(packageName.contentEquals("com.facebook.katana")) {
                  this.activity.showFacebookLaunchDialog(launchIntent);
               } else {
                  try {
                     this.activity.startActivity(launchIntent);
                  } catch (ActivityNotFoundException e) {
                     ;
                  }
               }
            } else if(urlName != null && urlName.length() > 0) {
               this.openUrl(urlName);
            }

            this.busy = false;
         }
      }

   }
}
