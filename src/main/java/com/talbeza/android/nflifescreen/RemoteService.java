/*
 * Base screen for lists of remote data. It loads a placeholder bitmap, listens for connectivity
 * changes while visible, and runs a subclass's refresh on a repeating timer whose interval
 * setRefreshInterval controls. It also supplies helpers that turn dates into display strings for
 * the shared listModel and cap a model at MAX_ITEMS rows.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import garleto.Activity;
import garleto.Bitmap;
import garleto.ListIter;
import garleto.ListModel;
import garleto.ListPath;

/**
 * Base screen for services that show remote data and refresh it on a timer. Subclasses supply
 * refresh and resetList.
 */
public abstract class RemoteService extends Activity {

	/**
	 * Interval currently scheduled, in minutes; 0 means no periodic refresh.
	 */
	protected int refreshMinutes = 0;
	
	private Timer refreshTimer = null;

	private RefreshTimerTask refreshTask = null;
	
	protected String title = "";
	
	/**
	 * Registered in onResume and unregistered in onPause, so it gets broadcasts only while the
	 * screen is in the foreground.
	 */
	private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this);
	
	static protected final int MAX_ITEMS = 50;

	protected Bitmap placeholder;
	private static final String TAG = "RemoteService";
 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Resources r = getResources();
		placeholder = new Bitmap(BitmapFactory.decodeResource(r, R.drawable.waiting_blank));
	}
	
	@Override
	public void onResume() {
	    super.onResume();

	    registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onPause() {
	    unregisterReceiver(connectivityReceiver);
	    
	    super.onPause();
	}

    public void onDestroy() {
    	if (refreshTimer != null) {
    		// Cancels the timer so no scheduled refresh runs after the screen is gone.
    		refreshTimer.cancel();
    	}
    	
    	super.onDestroy();
    }

	public abstract void refresh();
	
	public abstract void resetList();
	
	public final void setRefreshInterval(int minutes) {
		// The timer is created on first use and shared by all later schedules.
		if (refreshTimer == null) {
			refreshTimer = new Timer();
		}
		
		// The same interval as before does nothing, so the running task keeps its schedule. For 15
		// minutes ms is 900000, so the first run comes 900000 ms after scheduling and then every
		// 900000 ms. For 0 the old task is cancelled and the new one is never scheduled.
		if (minutes != refreshMinutes) {
			final long ms = minutes * 60 * 1000;
			if (refreshTask != null) {
				refreshTask.cancel();
			}
			
			refreshTask = new RefreshTimerTask(this);
			
			if (minutes > 0) {
				refreshTimer.schedule(refreshTask, ms, ms);
			}
			
			refreshMinutes = minutes;
		}
	}

	static protected String formatTimestamp(Date date, Context ctx) {
		Date nowDate = new Date();
		final long now = nowDate.getTime();
		final long then = date.getTime();
		
		final String result;
		
		// Today's times read relative to now at minute resolution. Older ones show as an
		// abbreviated date and time, in 24-hour form when the device setting asks for it.
		if (DateUtils.isToday(then)) {
			//Show relative time for today's dates
			result = DateUtils.getRelativeTimeSpanString(then, now, DateUtils.MINUTE_IN_MILLIS).toString();
		} else {
			final int formatFlagsBase = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL;
			
			int formatFlags = DateUtils.FORMAT_SHOW_TIME;

			if (DateFormat.is24HourFormat(ctx)) {
				formatFlags |= DateUtils.FORMAT_24HOUR;
			}
			formatFlags |= formatFlagsBase;
			
			result = DateUtils.formatDateTime(ctx, then, formatFlags);
		}
		
		return result;
	}
	
	protected final void updateTimestamps() {
		final ListPath rowPath = new ListPath(0);
		
		final Context ctx = getApplicationContext();
		// Walks every row from row 0. It reads each row's "timestamp" column as epoch milliseconds
		// and writes the formatted text into its "time" column, so both columns must exist.
		final ListIter iter = new ListIter(listModel, rowPath);
		
		while (!iter.isLast()) {
			final long ts = listModel.getLongValue(iter, "timestamp").longValue();
			final String timeStr = formatTimestamp(new Date(ts), ctx);
			
			listModel.setValue(iter, "time", timeStr);
			
			iter.next();
		}
	}
	
	/**
	 * Trims the list model to the max number of items.
	 * @param listModel the model to trim
	 */
	public static void trimToLimit(ListModel listModel) {
	    if (listModel != null) {
	        // Each pass deletes the row at index MAX_ITEMS, the first one past the limit. With 53
	        // rows, the row at index 50 is removed three times, leaving 50.
	        while (listModel.getNumberOfRows() > MAX_ITEMS) {
	            ListPath lp = new ListPath(MAX_ITEMS);
	            
	            ListIter li = new ListIter(listModel, lp);
	            
	            if (!li.isLast()) {
	                listModel.removeRow(lp);
	            }
	        }
	    }
	}

	protected Map itemMap = new HashMap();
	
	protected ListModel listModel;

}
