/*
 * Loads up to 50 recent documents from a content provider into items and sorts them with
 * DocumentDateComparator. Only rows whose file still exists are kept. registerObservers must run
 * first, because it sets the contentUri that loadRecentDocuments queries. It also attaches
 * ContentMgrObserver instances to the date-format and 12/24-hour settings. Both methods swallow
 * every exception.
 */
package com.talbeza.android.contentmgr;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ContentMgrDocuments extends ContentMgr {
	
	/**
	 * Caps the entries kept, not the rows read: rows with missing files are skipped without
	 * counting, so more than 50 rows may be scanned.
	 */
	private final int maxItems = 50;
	
	public ArrayList items = null;
	
	
	public ContentMgrDocuments(Context context) {
		super(context);
	}

	/**
	 * isProVersion picks which of two provider URIs is watched here and later queried by
	 * loadRecentDocuments.
	 */
	public final void registerObservers(boolean isProVersion) {

		try {
			
			if (isProVersion) {
				contentUri = Uri.parse("content://com.talbeza.android.nflifedocuments_pro.DocViewerContentProvider/recent_used");
			} else {
				contentUri = Uri.parse("content://com.talbeza.android.nflifedocuments.DocViewerContentProvider/recent_used");
			}
            ContentResolver cr = context.getContentResolver();
            cr.registerContentObserver(contentUri, true, new ContentMgrObserver(this, new Handler(), this));
            // Listen to "date_format" (dd/mm/yyyy or mm/dd/yyyy) changes in Settings
            Uri dateURI = Settings.System.getUriFor(Settings.System.DATE_FORMAT);
         	if (dateURI != null) {
         		cr.registerContentObserver(dateURI, true, new ContentMgrObserver(this, new Handler(), this));
         	}
            // Register a Content Observer for the System Timeformat
         	dateURI = Settings.System.getUriFor(Settings.System.TIME_12_24);
         	if (dateURI != null) {
         		cr.registerContentObserver(dateURI, true, new ContentMgrObserver(this, new Handler(), this));
         	}
		} catch (Exception e) {
		
		}
	}
	
	/**
	 * Returns false on any exception. enabled is cleared on success and failure alike.
	 */
	public final boolean loadRecentDocuments() {

		Cursor cursor = null;
		boolean ret = true;
		int cnt = 0;
		
		try {
            ContentResolver resolver = context.getContentResolver();
            if (items == null) {
               items = new ArrayList();
            }
            
            // The same list is reused and emptied on each load, so callers see only the latest
            // result.
            items.clear();
            
            cursor = resolver.query(contentUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
		    	 do {
                	// Column 0 is read as the title and column 1 as the file path. A null path
                	// makes new File throw, which the catch turns into a false return.
                	String title = cursor.getString(0);
		    		String filepath = cursor.getString(1);
                    File file = new File(filepath);
                    if (file.exists()) {
		                long edit = file.lastModified();
                        DocumentEntry item = new DocumentEntry(title, filepath, edit);
                        items.add(item);
                        cnt++;
		    		}
		    	} while (cnt < maxItems && cursor.moveToNext());
            }

			if (cursor != null) {
				cursor.close();
			}

            Collections.sort(items, new DocumentDateComparator(this));

			enabled = false;

		} catch (Exception e) {
			
			ret = false;
			enabled = false;
		
		}
		return ret;
	}
}
