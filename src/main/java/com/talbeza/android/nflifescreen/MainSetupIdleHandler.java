/*
 * Builds the home screen once the main thread is idle after startup. It loads default apps, sets
 * the layout, creates the widget manager and host, and seeds the RSS store with one sample feed
 * when it is empty. It then loads "main.cdf" and wires its controls to listener classes that share
 * state through the activity's fields. The wallpaper image comes from a saved copy or a
 * size-specific file. The cache, local activity manager, database rows, receivers and app loader
 * are set up before the form runs, and widget restoring is deferred to a later idle pass. Both
 * return paths give false, so the handler runs once.
 */
package com.talbeza.android.nflifescreen;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.os.MessageQueue;

import com.talbeza.android.force.ServerView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import garleto.Button;
import garleto.Image;
import garleto.List;
import garleto.MultiValue;

final class MainSetupIdleHandler implements MessageQueue.IdleHandler {
   final NFLifeScreenActivity activity;

   MainSetupIdleHandler(NFLifeScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean queueIdle() {
      this.activity.loadDefaultApps();
      this.activity.setContentView(R.layout.main);
      this.activity.widgetManager = AppWidgetManager.getInstance(this.activity.context);
      this.activity.widgetHost = new NFLifeAppWidgetHost(this.activity, this.activity.context);
      this.activity.serverView = (ServerView)this.activity.findViewById(R.id.server);
      // The new instance is not kept; the following calls go through static methods of the same
      // class.
      new RssDatabase(this.activity.context);
      if(RssDatabase.getAllItemIds() == null) {
         String[] feedTitles = new String[]{"Example Feed"};
         String[] feedSources = new String[]{this.activity.getResources().getString(R.string.rss_sample_acs)};
         RssDatabase.insertItem("Example Company", feedTitles, feedSources);
      }

      try {
         // If the form cannot be read, setup stops here, and every control, listener and field
         // assigned below stays unset.
         this.activity.mainForm = this.activity.loadForm("main.cdf");
      } catch (IOException e) {
         return false;
      }

      this.activity.secondaryList = (List)this.activity.mainForm.getControl("AppList");
      this.activity.pageList = (List)this.activity.mainForm.getControl("RingList");
      // The selection, click and package-removal code all read slotModel, so it is set before any
      // of those listeners is attached.
      this.activity.slotModel = this.activity.pageList.getModel();
      this.activity.pageList.setSelectListener(new ActivityListListener(this.activity));
      this.activity.pageList.setActivateListener(new ItemClickListener(this.activity));
      this.activity.pagerState = (MultiValue)this.activity.mainForm.getControl("PaneValue");
      this.activity.pagerState.setChangeListener(new PaneChangeListener(this.activity));
      this.activity.primaryButton = (Button)this.activity.mainForm.getControl("RingDnDControl");
      this.activity.secondaryButton = (Button)this.activity.mainForm.getControl("CubeDnDControl");
      // The two drop controls consume the paths left by the drag listeners. The ring control
      // clears a dragged slot, and the cube control places a dragged app.
      this.activity.primaryButton.setActivateListener(new DropCompleteListener(this.activity));
      this.activity.secondaryButton.setActivateListener(new PendingSelectionHandler(this.activity));
      this.activity.backgroundImage = (Image)this.activity.mainForm.getControl("WidgetImageControl");
      this.activity.backgroundImage.setVisible(false);
      this.activity.overlayImage = (Image)this.activity.mainForm.getControl("WallpaperImage");

      try {
         // wallpaper1 is checked before wallpaper2. The fallback name is built from the screen
         // size; for example, 480 by 800 gives "file:bg_480_800.png".
         if(new File(this.activity.getApplication().getFilesDir() + "/wallpaper1.png").exists()) {
            this.activity.overlayImage.setImage("file:wallpaper1.png");
         } else if(new File(this.activity.getApplication().getFilesDir() + "/wallpaper2.png").exists()) {
            this.activity.overlayImage.setImage("file:wallpaper2.png");
         } else {
            this.activity.overlayImage.setImage("file:bg_" + this.activity.screenWidth + "_" + this.activity.screenHeight + ".png");
         }
      } catch (SecurityException e) {
         ;
      }

      // ActivityListListener reads and writes this map, so it must exist before any row selection
      // arrives.
      this.activity.cache = new HashMap();
      this.activity.activityManager = this.activity.getLocalActivityManager();
      this.activity.initDatabase();
      this.activity.loadDatabaseRows();
      this.activity.registerReceivers();
      this.activity.startAppLoader();
      this.activity.mainForm.run();
      this.activity.showEulaDialog();
      // The next step is queued only after the form is shown, so it runs once the queue is idle
      // again.
      Looper.myQueue().addIdleHandler(new DeferredIdleHandler(this.activity));
      return false;
   }
}
