/*
 * Gathers recent conversations for every account of type com.google into items, then sorts them
 * with ConversationDateComparator. loadConversations gets the account list from getAccountNames
 * and queries one conversations URI per account. It falls back to a second URI shape when the
 * first query yields no cursor, and turns each row into a GmailConversation. registerObservers
 * watches the provider root and the date and time format settings. Both methods swallow
 * exceptions, and loading reports them by returning false.
 */
package com.talbeza.android.contentmgr;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class ContentMgrGmail extends ContentMgr {

	/**
	 * The cap applies per account, not to the whole list, so two accounts can yield up to 100
	 * conversations.
	 */
	private final int maxItems = 50;
	private final String gmailUri = "content://gmail-ls/";
	private final String conversationsUri = gmailUri + "conversations/";
	public ArrayList items = null;
	
	public ContentMgrGmail(Context context) {
		super(context);
	}
	
    // Returns the quoted display name, or the part after '<' if the name is empty
    private static String extractAddress(String address) {
    	
    	if (address == null || address.length() == 0) {
    		return "";
    	}

    	String name = address.substring(address.indexOf("\"")+1);
		name = name.substring(0, name.indexOf("\""));
		if (name.length() == 0) {
	    	name = address.substring(address.indexOf("<") + 1, address.indexOf(">"));
		}
		return name;
    }

	/**
	 * Returns null rather than an empty array when there are no accounts, which is why the caller
	 * tests for both.
	 */
	private String[] getAccountNames() {
		
		String[] accountName = null;
		final String GoogleAuthType = "com.google";
		AccountManager accountManager = AccountManager.get(context);
		Account[] accounts = accountManager.getAccountsByType(GoogleAuthType);
		int nAccount = accounts.length;
		if (nAccount > 0) {
			accountName = new String[nAccount];
			for (int i = 0; i < nAccount; i++) {
				accountName[i] = accounts[i].name;
			}
		}
		return accountName;
    }
	
    public final void registerObservers() {

		try {
            ContentResolver cr = context.getContentResolver();
            // Registering on the root with descendants set to true also covers the per-account
            // conversation URIs queried in loadConversations.
            cr.registerContentObserver(Uri.parse(gmailUri), true, new ContentMgrObserver(this, new Handler(), this));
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
	
	public final boolean loadConversations() {

		Cursor cursor = null;
		boolean ret = true;
		
		try {
            ContentResolver resolver = context.getContentResolver();
            if (items == null) {
               items = new ArrayList();
            }
            
            items.clear();
            
            String[] accountNames = getAccountNames();
            // With no account the list stays empty and false is returned. enabled is still
            // cleared.
            if (accountNames == null || accountNames.length == 0) {
				enabled = false;
				ret = false;
            } else {
            	// cursor is reassigned for each account and closed at the end of that iteration,
            	// whether or not it had rows.
            	for (int i = 0; i < accountNames.length; i++) {
            		String uri = "content://gmail-ls/conversations/" + accountNames[i];
            		cursor = resolver.query(Uri.parse(uri), null, null, null, null);
            		
            		if (cursor == null) {
            			// Tried only when the first form returns null; a cursor that is non-null
            			// but empty does not trigger this fallback.
            			uri = "content://gmail-ls/" + accountNames[i] + "/conversations/";
            		    cursor = resolver.query(Uri.parse(uri), null, null, null, null);
            		}
            		
                    if (cursor != null && cursor.moveToFirst()) {
                    	// Reset for each account, so the 50 cap restarts every time: accounts with
                    	// 70 and 10 conversations contribute 50 and 10.
                    	int cnt = 0;
        		    	do {
        		    		// Columns are looked up by name for each row rather than read from
        		    		// fixed positions.
        		    		String subject = cursor.getString(cursor.getColumnIndex("subject"));
        		    		String id = cursor.getString(cursor.getColumnIndex("_id"));
                            long timestamp = cursor.getLong(cursor.getColumnIndex("date"));
                            String snippet = cursor.getString(cursor.getColumnIndex("snippet"));
                            // Only a stored 1 counts as having attachments; any other value gives
                            // false.
                            boolean hasAttachments = (cursor.getInt(cursor.getColumnIndex("hasAttachments")) == 1) ? true : false;
                            int numMessages = cursor.getInt(cursor.getColumnIndex("numMessages"));
        		    		GmailConversation item = new GmailConversation(accountNames[i], subject, "", snippet, new Date(timestamp), id, hasAttachments, numMessages);
                            items.add(item);
                            cnt++;
        		    	} while (cnt < maxItems && cursor.moveToNext());
                    }
                    if (cursor != null) {
        				cursor.close();
        			}
            	}
        		
                // Sorting runs once, after all accounts are read, so conversations from different
                // accounts are merged into one order by the comparator.
                Collections.sort(items, new ConversationDateComparator(this));
				enabled = false;

            }
		} catch (Exception e) {
			
			ret = false;
			enabled = false;
		
		}
		
		return ret;
	}

}
