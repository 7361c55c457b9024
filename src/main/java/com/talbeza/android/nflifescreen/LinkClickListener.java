/*
 * Opens the tapped RSS row's link in an external viewer by reading the link from the shared Rss
 * model and starting an ACTION_VIEW intent in a new task.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import garleto.ListIter;
import garleto.ListIterStateListener;

final class LinkClickListener implements ListIterStateListener {
	
	final Rss activity;
	private boolean handling;
	
	

	LinkClickListener(Rss activity){
		this.activity =activity;
	}

	@Override
	public final void onStateChanged(ListIter i,boolean dragging){
		// Acts on a tap and a drag alike.
		if ( handling == false){
			handling = true;
			String link = Rss.rssModel.getStringValue( i, "link" );
			if (link != null) {
				Uri uri = Uri.parse(link);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				// A link that no installed app can view is dropped without notice.
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// ignore.
				}
			}
			handling = false;
		}
	}
}
