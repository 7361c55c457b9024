/*
 * Reads recent text messages through the ContentResolver and keeps those from known contacts as
 * CacheRecord entries in the messages list. registerObservers picks the source uri (the SMS inbox,
 * or the combined conversations uri when threaded), creates the list, and registers observers on
 * that uri and on the system date-format and 12/24-hour settings. loadMessages depends on that
 * call because it queries contentUri and clears the list; without it the failure is caught and
 * false is returned.
 */
package com.talbeza.android.contentmgr;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Date;

public class ContentMgrMessage extends ContentMgr {

	private static final String TAG = "ContentMgrMessage";

	public ArrayList  messages 	= null;

    
	public ContentMgrMessage(Context c) {
		super(c);
	}
	
	public static Uri conversationsUri() {
		return Uri.parse("content://mms-sms/conversations");
	}
	
	/**
	 * Any exception during registration is swallowed, so observers registered before the failure
	 * stay registered and the list may already exist.
	 */
	public final void registerObservers(boolean threaded) {
		try {
	        if (threaded == false) {
	        	contentUri = Uri.parse("content://sms/inbox");	        	
	        } else {
	        	contentUri = conversationsUri();
	        }	            
			messages = new ArrayList();
	    	ContentResolver res = context.getContentResolver();
	    	res.registerContentObserver(contentUri, true, new MessageObserver(this, new Handler(), this));
	        // register observers for preferences changes on date/time formatting
	    	Uri dateTimePrefUri = Settings.System.getUriFor(Settings.System.DATE_FORMAT);
	        if (dateTimePrefUri != null) {
	        	res.registerContentObserver(dateTimePrefUri, true, new ContentMgrObserver(this, new Handler(), this));
	        }
	        dateTimePrefUri = Settings.System.getUriFor(Settings.System.TIME_12_24);
	        if (dateTimePrefUri != null) {
	        	res.registerContentObserver(dateTimePrefUri, true, new ContentMgrObserver(this, new Handler(), this));
	        }
		} catch (Exception e) {
			// failures while registering observers are ignored
		}
	}    
    
	/**
	 * Load the most recent entries, max fifty, that belong to a known contact into the message list
	 */
	public final boolean loadMessages() {
		boolean rt = false;
		String[] strCursorCols = new String[] {
				"_id",
				"thread_id",
				"address",
				"person",
				"date",
				"body"
		};
		try {
			ContentResolver res = context.getContentResolver();
			Cursor contentCsr = res.query(this.contentUri, strCursorCols, null, null, "date DESC");
			messages.clear();
			if (contentCsr.moveToFirst()) {
				int c = 0;
				do {
					String address 				= contentCsr.getString(2);
					AccountRecord contactRecord = null;
					// Addresses that are null or one character long skip the contact lookup, so
					// contactRecord stays null and the row is dropped.
					if (address != null && address.length() > 1) {
						contactRecord = ContentMgrContacts.findContact(res, address);
					}
					long   date      = contentCsr.getLong(4);
					String body      = contentCsr.getString(5);
					String threadId  = contentCsr.getString(1);
					
					// we ignore contacts that can't be converted to an AccountRecord instance...
					if (contactRecord != null) {
						CacheRecord msg = new CacheRecord(contactRecord, body, new Date(date), threadId);
	    				messages.add(msg);								
					}
					// The counter counts rows read, not records kept, so at most 50 rows are
					// scanned; if 10 of those 50 have no matching contact, the list ends with 40
					// records.
					if (++c == 50) {
						 break;
					}
					
				} while (contentCsr.moveToNext());
			}
			if (contentCsr != null) {
				contentCsr.close();
			}
			enabled = false;
			rt 		= true;
		} catch (Exception e) {
			enabled = false;
		}
		return rt;
	}    
}
