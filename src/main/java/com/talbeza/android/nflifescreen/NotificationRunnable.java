/*
 * Runs on the UI thread at each refresh tick. It refreshes the service, and then, only in a
 * debuggable build with a non-empty title, posts a status-bar notification showing that title.
 */
package com.talbeza.android.nflifescreen;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

//
//通知表示のためのランナブル
//
final class NotificationRunnable implements Runnable {
	final RefreshTimerTask task;
	
	
	//
	//コンストラクタ
	//
	NotificationRunnable(RefreshTimerTask task){
		this.task = task;
	}
	
	
	//
	//run
	//
	@Override
	final public void run(){
		task.service.refresh();
		// FLAG_DEBUGGABLE is set only in debuggable builds, so other builds refresh without
		// notifying.
		if (((task.service.getApplicationInfo( ).flags & ApplicationInfo.FLAG_DEBUGGABLE ) != 0 )){
			if (task.service.title.length()>0){
				NotificationManager notificationManager = (NotificationManager) task.service.getSystemService(Context.NOTIFICATION_SERVICE);
				 
			// The component names this runnable's own class inside the service's package.
			ComponentName comp= new ComponentName(task.service.getPackageName(), getClass().getName());
			Intent intent = new Intent().setComponent(comp);
			PendingIntent contentIntent = PendingIntent.getActivity(task.service.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
			 
			 
			Notification notification = new Notification(R.drawable.appicon, task.service.title, System.currentTimeMillis());
			 
			notification.setLatestEventInfo(task.service.getApplicationContext(), task.service.title, null, contentIntent);
						 
			// The fixed id 1 makes each new notification replace the previous one instead of
			// stacking.
			notificationManager.notify(1, notification);
			}
		}
	 }
 }
