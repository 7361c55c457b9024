/*
 * Runs on its own thread. createAppModel comes first, and rows are built only while the model is
 * empty, so a second run binds the existing rows without adding duplicates. Each row is five
 * strings: title, package, class, icon file and service name, the last one empty for launcher
 * apps.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;

import garleto.ListPath;

/**
 * Fills the app list off the UI thread: every launcher activity with its saved icon, and one row
 * for each ring service that has no app of its own, all sorted by upper-cased title as
 * findAppIndex needs. The model is filled once; AppListBindRunnable then binds it on the UI thread.
 */
final class AppListLoader extends Thread {
	final NFLifeScreenActivity activity;

	AppListLoader(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.createAppModel();
		if (activity.appModel.getNumberOfRows() == 0) {
			ArrayList<String[]> rows = new ArrayList<String[]>();
			PackageManager pm = activity.getPackageManager();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
				rows.add(new String[] { info.loadLabel(pm).toString(), info.activityInfo.packageName, info.activityInfo.name,
						activity.saveIconFile(info.loadIcon(pm), info.activityInfo.packageName, info.activityInfo.name), "" });
			}
			// Service rows: default ring entries with an icon but no activity to launch.
			for (int i = 1; i < NFLifeScreenActivity.apps.length; i++) {
				String[] app = NFLifeScreenActivity.apps[i];
				// The loop starts at 1, so entry 0 is never added; the columns map as title from
				// 0, package from 3, class from 4, icon from 5 and service from 1.
				if (app[4].length() == 0 && app[5].length() > 0) {
					rows.add(new String[] { app[0], app[3], app[4], app[5], app[1] });
				}
			}
			Collections.sort(rows, new AppTitleComparator());
			// Inserting at ListPath(i) in sorted order appends each row, so the model keeps the
			// sorted order.
			for (int i = 0; i < rows.size(); i++) {
				String[] row = rows.get(i);
				activity.appModel.insertRows(new ListPath(i), "style", "standard", "appTitle", row[0], "packagename", row[1],
						"classname", row[2], "iconFile", row[3], "serviceName", row[4]);
			}
		}
		// Posted even when nothing was added, so a reloaded screen still binds the list.
		activity.handler.post(activity.bindAppList);
	}
}
