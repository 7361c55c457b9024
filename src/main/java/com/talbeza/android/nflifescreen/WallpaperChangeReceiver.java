/*
 * On each broadcast, copies the current system wallpaper into app files and points the overlay
 * image at the copy. Two file names are alternated: the new copy goes under the name not currently
 * present, and the old file is deleted. For example, with wallpaper1.png present, the image is
 * written to wallpaper2.png and wallpaper1.png is removed.
 */
package com.talbeza.android.nflifescreen;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.File;

final class WallpaperChangeReceiver extends BroadcastReceiver {
   final NFLifeScreenActivity activity;

   WallpaperChangeReceiver(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      Drawable wallpaper = WallpaperManager.getInstance(context).getDrawable();

      try {
         String firstPath = this.activity.getApplication().getFilesDir() + "/wallpaper1.png";
         String secondPath = this.activity.getApplication().getFilesDir() + "/wallpaper2.png";
         File firstFile = new File(firstPath);
         // alternate between two file names so the image control sees a new source
         if(firstFile.exists()) {
            IconFileWriter.writeDrawable(wallpaper, secondPath);
            this.activity.overlayImage.setImage("file:wallpaper2.png");
            // The delete comes after setImage, so the control has already switched to the new file
            // before the old one is removed.
            firstFile.delete();
         } else {
            File secondFile = new File(secondPath);
            if(secondFile.exists()) {
               IconFileWriter.writeDrawable(wallpaper, firstPath);
               this.activity.overlayImage.setImage("file:wallpaper1.png");
               secondFile.delete();
            } else {
               IconFileWriter.writeDrawable(wallpaper, firstPath);
               this.activity.overlayImage.setImage("file:wallpaper1.png");
            }
         }
      } catch (SecurityException e) {
         ;
      }

   }
}
