/*
 * Shows RSS entries in a form-based list. refresh takes the first channel stored in RssDatabase,
 * gives its feed URLs and ids to a ContentMgrRss, and asks it to refresh. populateModel turns a
 * list of RssEntry objects into a new list model and sets it on the list. The list and model are
 * static so populateModel can run without an instance, and onDestroy clears them. Each resume
 * refreshes and then reapplies the interval from the "rssfeed_frequency" setting.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.talbeza.android.contentmgr.ContentMgrRss;
import com.talbeza.android.contentmgr.RssEntry;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

public class Rss extends RemoteService {

    /**
     * False only between onRestart and the next onResume. So focusPath(null) runs on every resume
     * except the one that follows a restart.
     */
    private boolean restarted = true;
	private ContentMgrRss rssManager;
	private Form form;

	static ListModel rssModel;
	private static List rssList;

	public static void populateModel(ArrayList newItems, Context context) {
		// Does nothing until onCreate has set rssList, and again after onDestroy clears it.
		if (newItems != null && context != null && rssList != null) {
			final int size = newItems.size();
			
			//Create the model with its columns
			rssModel = new SimpleListModel( 
				"thumbnail", String.class,
				"source", String.class,
				"title", String.class,
				"desc", String.class,
				"link", String.class,
				"Id", String.class,
				"date", String.class 
			);
		
			rssModel.beginUpdate();
			
			// An empty input still gives one row titled "(No item)" with all other columns empty.
			if (size <= 0) {
				rssModel.insertRows(new ListPath(0), 
						"thumbnail", "",
						"source", "",
						"title", "(No item)",
						"desc", "", 
						"link", "",
						"Id", "", 
						"date", ""
					);
			} else {
				for (int item = 0; item < size; item++) {
					RssEntry rssItem = (RssEntry)newItems.get(item);
		
					// The row index equals the position in the input list, and the helpers below
					// make every column value non-null.
					rssModel.insertRows(new ListPath(item), 
							"thumbnail", getThumbnail(rssItem),
							"source", getSource(rssItem),
							"title", getTitle(rssItem),
							"desc", getDescription(rssItem), 
							"link", getLink(rssItem),
							"Id", getId(rssItem), 
							"date", getDateText(context, rssItem)
						);
				}
			}
			
			rssModel.endUpdate();
			rssList.setModel(rssModel);
		}
	}
	
	private static String getTitle(RssEntry rssItem) {
		return (rssItem == null) ? "" : orEmpty(rssItem.title);
	}

	private static String orEmpty(String str) {
		return (str == null) ? "" : str;
	}

	private static String getDescription(RssEntry rssItem) {
		return (rssItem == null) ? "" : orEmpty(rssItem.description);
	}

	private static String getLink(RssEntry rssItem) {
		return (rssItem == null) ? "" : orEmpty(rssItem.link);
	}
    
    private static String getId(RssEntry rssItem) {
        return (rssItem == null) ? "" : orEmpty(rssItem.id);
    }
    
    private static String getSource(RssEntry rssItem) {
        return (rssItem == null) ? "" : orEmpty(rssItem.source);
    }
    
	private static String getThumbnail(RssEntry rssItem) {
		return (rssItem == null) ? "" : orEmpty(rssItem.thumbnail);
	}

	/**
	 * Empty string when the entry or its date is null; otherwise the same text that
	 * RemoteService.formatTimestamp gives.
	 */
	private static String getDateText(Context context, RssEntry rssItem) {

		String result = "";

		if (rssItem == null) {
			
		} else {
			Date date = rssItem.date;
			
			if (date == null) {

			} else {
			    result = formatTimestamp(date, context);
			}
		}
		
		return result;
	}

	
	private void applyRefreshFrequency() {
		//Get the current feed update frequency from the settings
		final String newRefreshStr = PreferenceManager.getDefaultSharedPreferences(this).getString("rssfeed_frequency", "0");
		// The setting must hold a whole number of minutes in decimal; "0" turns periodic refresh
		// off, and a non-number throws NumberFormatException.
		final int newRefresh = Integer.parseInt(newRefreshStr);
 
		setRefreshInterval(newRefresh);
	}

	public final void resetList() {
	}

	public final void refresh() {
		// The manager is created once and reused; onDestroy unregisters its observers.
		if (rssManager == null) {
			rssManager = new ContentMgrRss(this);
			
			rssManager.observeDateSettings();
		}
		
		final RssDatabase database = new RssDatabase(this);
		
		long[] ids = database.getAllItemIds();
		
		if (ids != null && ids.length > 0) {
			// Only the first stored channel is used. Nothing is refreshed when there is no channel
			// or it has no feeds.
			RssItem theItem = database.getItem(ids[0]);

		    if (theItem != null && theItem.feedIds != null && theItem.feedIds.length > 0) {
		        final int feedCount = theItem.feedIds.length;
		        
		        rssManager.feedUrls = new URL[feedCount];
		        rssManager.feedIds = new int[feedCount];
		        
		        for (int feedIdx = 0; feedIdx < feedCount; ++feedIdx) {
		            RssFeed theFeed = database.getFeed(theItem.feedIds[feedIdx]);
		            
		            try {
                        rssManager.feedUrls[feedIdx] = new URL(theFeed.url);

                        rssManager.feedIds[feedIdx] = (int) theFeed.feedId;
                    } catch (MalformedURLException e) {
                        // A malformed URL skips that index, so its slots in both arrays keep their
                        // array defaults.
                        continue;
                    }
		        }
		        
				rssManager.refresh();
		    }
		}
	}		
	

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // load the form file
        try {
			form=loadForm("rss.cdf");
		} catch (IOException e) {
			return;
		}

		rssList = (List)form.getControl("RssList");
		
		// Cleared so the first refresh builds a new manager.
		rssManager = null;
		
		LinkClickListener linkClickListener = new LinkClickListener(this);
	
		rssList.setActivateListener(linkClickListener);
		
		form.run();
		
		title = "Updated RSS";
    }

    public void onDestroy() {
    	if (rssManager != null) {
    		rssManager.unregisterObservers();
    	}
    	rssManager = null;

    	// Clearing the statics turns later populateModel calls into no-ops.
    	rssModel = null;
    	
    	rssList = null;

    	form = null;

    	super.onDestroy();
    }

	public void onRestart() {
		super.onRestart();
		
		restarted  = false;
	}
	
	public void onPause() {
		super.onPause();
	}

	public void onStart() {
	    super.onStart();
	}
	
    public void onResume() {
        super.onResume();

		// Refresh runs before the interval is applied.
		refresh();
		
		applyRefreshFrequency();
		
		if (restarted) {
			rssList.focusPath(null);
		}
		
		restarted = true;
    }
}
