/*
 * Keeps the app list and the screen slots in step with package installs and removals. For an added
 * package, its launcher activity is resolved and its upper-cased label is positioned with
 * findAppIndex over the whole app model. Its icon is saved to a file and a new row is inserted at
 * the found index. For a removed package, each slot row from index 1 that holds it is cleared,
 * hiding its embedded control first if its activity runs. The first matching app-model row is then
 * removed. Broadcasts marked as replacements are ignored.
 */
package com.talbeza.android.nflifescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import garleto.Activity;
import garleto.Embedded;
import garleto.ListIter;
import garleto.ListPath;

final class PackageChangeReceiver extends BroadcastReceiver {
   final NFLifeScreenActivity activity;

   PackageChangeReceiver(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // An app being updated is removed and added again with EXTRA_REPLACING; it keeps its place.
      if(intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
         return;
      }
      if(action.equals("android.intent.action.PACKAGE_ADDED")) {
         Uri data = intent.getData();
         String addedPackage;
         if(data != null) {
            addedPackage = data.getEncodedSchemeSpecificPart();
         } else {
            addedPackage = null;
         }

         int count;
         // Skipped when the app model is missing or empty, since the search range 0..count-1 needs
         // at least one row; five rows, for example, give the range 0..4.
         if(addedPackage != null && this.activity.appModel != null && (count = this.activity.appModel.getNumberOfRows()) > 0) {
            Intent launcherIntent = new Intent("android.intent.action.MAIN", (Uri)null);
            launcherIntent.addCategory("android.intent.category.LAUNCHER");
            launcherIntent.setPackage(addedPackage);
            PackageManager packageManager = this.activity.getPackageManager();
            ResolveInfo info;
            // With flags 0, resolveActivity returns one launcher activity for the package, or
            // null; a package with none gets no row.
            if((info = packageManager.resolveActivity(launcherIntent, 0)) != null) {
               String label = info.activityInfo.loadLabel(packageManager).toString();
               int position;
               // A negative result from the search skips the insert entirely.
               if((position = this.activity.findAppIndex(label.toUpperCase(), 0, count - 1)) >= 0) {
                  String iconFile = this.activity.saveIconFile(info.activityInfo.loadIcon(this.activity.getPackageManager()), info.activityInfo.packageName, info.activityInfo.name);
                  ListPath path = new ListPath(position);
                  // The row is a flat list of key/value pairs: style, title, icon file, package
                  // and class, matching the keys read elsewhere from the app model.
                  Object[] row = new Object[]{"style", "standard", "appTitle", label, "iconFile", iconFile, "packagename", info.activityInfo.applicationInfo.packageName, "classname", info.activityInfo.name};
                  this.activity.appModel.insertRows(path, row);
               }
            }
         }
      }

      if(action.equals("android.intent.action.PACKAGE_REMOVED")) {
         Uri data = intent.getData();
         String removedPackage;
         if(data != null) {
            removedPackage = data.getEncodedSchemeSpecificPart();
         } else {
            removedPackage = null;
         }

         if(removedPackage != null && this.activity.slotModel != null) {
            // The scan starts at path 1, so slot row 0 is never checked against the removed
            // package.
            ListIter slotIter = new ListIter(this.activity.slotModel, new ListPath(1));

            // next() at the end of the body is the step to the next row. The loop ends
            // only when isLast() turns true.
            while(!slotIter.isLast()) {
               String slotPackage = this.activity.slotModel.getStringValue(slotIter, "packagename");
               if(slotPackage != null && slotPackage.equals(removedPackage)) {
                  String activityName = this.activity.slotModel.getStringValue(slotIter, "activityName");
                  Activity running;
                  if(activityName != null) {
                     running = (Activity)this.activity.activityManager.getActivity(activityName);
                  } else {
                     running = null;
                  }

                  if(running != null) {
                     Embedded embedded = (Embedded)this.activity.cache.get(activityName);
                     if(embedded != null) {
                        embedded.setVisible(false);
                     }
                  }

                  this.activity.clearSlot(new ListPath(slotIter));
               }

               slotIter.next();
            }

            if(this.activity.appModel != null) {
               // The break stops at the first match, so at most one app row is removed per
               // broadcast.
               for(ListIter appIter = new ListIter(this.activity.appModel, new ListPath(0)); !appIter.isLast(); appIter.next()) {
                  String appPackage = this.activity.appModel.getStringValue(appIter, "packagename");
                  if(appPackage != null && appPackage.equals(removedPackage)) {
                     this.activity.appModel.removeRow(new ListPath(appIter));
                     break;
                  }
               }
            }
         }
      }

   }
}
