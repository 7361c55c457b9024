/*
 * Screen listing recent conversations, with a compose row at the top. onCreate loads gmail.cdf,
 * binds GmailList and registers a GMailObserver on the provider root, which onDestroy removes.
 * onResume calls populateList, which creates a ContentMgrGmail and its observers on first use.
 * populateList then rebuilds the model from loadConversations whenever enabled is set. The static
 * helpers turn a null conversation or a null field into an empty string, so every column gets
 * text.
 */
package com.talbeza.android.nflifescreen;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;

import com.talbeza.android.contentmgr.ContentMgrGmail;
import com.talbeza.android.contentmgr.GmailConversation;

import java.io.IOException;

import garleto.Activity;
import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

public class GMail extends Activity {
	private Form form;
	ListModel listModel;
	private List list;
	ContentMgrGmail contentMgr;
	
    private GMailObserver observer;

	private final String gmailUri = "content://gmail-ls/";
	
	private static String orEmpty(String string) {
		return string != null ? string : "";
	}
	
	private static String idOf(GmailConversation item) {
		if (item == null) {
			return "";
		}
		return orEmpty(item.id);
	}
	
	private static String accountOf(GmailConversation item) {
		if (item == null) {
			return "";
		}
		return orEmpty(item.account);
	}
	

	private static String subjectOf(GmailConversation item) {
		if (item == null) {
			return "";
		}
		return orEmpty(item.subject);
	}
	
	private static String snippetOf(GmailConversation item) {
		if (item == null) {
			return "";
		}
		return orEmpty(item.snippet);
	}

	/**
	 * Shows a count only for threads with more than one message: 3 gives "(3)", while 1 or 0 gives
	 * an empty string.
	 */
	private static String messageCountText(GmailConversation item) {
		if (item == null) return "";
		
		if (item.messageCount > 1) {
			return "(" + item.messageCount + ")";
		} else {
			return "";
		}
	}

	private String formatDate(GmailConversation item) {
        // A null item or null date yields an empty time column.
        if (item != null && item.date != null) {
            long timestamp = item.date.getTime();
            // Timestamps from today show only the time; older ones show an abbreviated date
            // without the time.
            int flag = (DateUtils.isToday(timestamp) ? DateUtils.FORMAT_SHOW_TIME : (DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
            return DateUtils.formatDateTime(getApplicationContext(), timestamp, flag);
        } else {
            return "";
        }
    }
	
	public final void populateList() {
		
		if (contentMgr == null) {
			contentMgr = new ContentMgrGmail(getApplicationContext());
			contentMgr.registerObservers();
		}
		
		if (contentMgr.enabled == true) {
			// When loading fails, including when no account exists, nothing is rebuilt and the
			// list keeps its previous model.
			if (contentMgr.loadConversations()) {
				
				int cnt = contentMgr.items.size();
                String composeText = getResources().getString(R.string.quicklist_message_compose);
				listModel = new SimpleListModel("style", String.class, "account", String.class, "subject", String.class, "content", String.class, "time", String.class, "messageNum", String.class, "id", String.class);
				listModel.beginUpdate();
					// The compose row, style C, always sits at position 0, even when no
					// conversations load.
					listModel.insertRows(new ListPath(0), "style", "C", "subject", composeText);
				if (cnt > 0) {

					for (int i = 0; i < cnt; i++) {

						GmailConversation item = (GmailConversation)contentMgr.items.get(i);
						
						// Conversations are shifted by one to follow the compose row: with cnt 2
						// they take positions 1 and 2.
						listModel.insertRows(new ListPath(i+1), "style", "A",
									"account", accountOf(item),
									"subject", subjectOf(item),
							        "content", snippetOf(item),
							        "time", formatDate(item),
                                    "messageNum", messageCountText(item),
                                    "id", idOf(item)
                                    );
					}
				}
				listModel.endUpdate();
				list.setModel(listModel);
				list.focusPath((ListPath) null);
				// items is emptied after binding; the next loadConversations clears and refills it
				// anyway.
				contentMgr.items.clear();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			form = loadForm("gmail.cdf");

		} catch (IOException e) {
			// Do nothing
			return;
		}
		list = (List) form.getControl("GmailList");
		// bind event listeners
		contentMgr = null;
		list.setActivateListener(new GMailListListener(this));
        
        observer = new GMailObserver(this, new Handler());
        getContentResolver().registerContentObserver(Uri.parse("content://gmail-ls/"), true, observer);
		// refresh Form page view
		form.run();
	}
	@Override
	public void onDestroy() {
		if (contentMgr != null) {
			contentMgr.unregisterObservers();
		}
		contentMgr = null;
		listModel = null;
		list = null;
		form = null;
	    // This removes the observer registered in onCreate; the manager's own observers were
	    // removed earlier in this method.
	    getContentResolver().unregisterContentObserver(observer);
        super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
	}    	
	@Override
	public void onRestart() {   		
		super.onRestart();
	}
	@Override
	public void onResume() {
		super.onResume();
        // The manager is created lazily here on first resume. Later resumes rebuild the list only
        // when enabled is set.
        populateList();
	}    
	@Override
	public void onStart() {
		super.onStart();
	}
}
