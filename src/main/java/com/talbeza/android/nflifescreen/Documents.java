/*
 * Screen that shows recent documents in a list form. onCreate loads documents.cdf, binds the
 * DocumentsList control and decides isProVersion from app info. onResume creates a
 * ContentMgrDocuments on first use and registers its observers with that flag. It then rebuilds
 * the list model whenever the manager's enabled flag is set. onDestroy unregisters the observers
 * and drops the references.
 */
package com.talbeza.android.nflifescreen;

import android.os.Bundle;
import android.text.format.DateUtils;

import com.talbeza.android.contentmgr.ContentMgrDocuments;
import com.talbeza.android.contentmgr.DocumentEntry;

import java.io.IOException;

import garleto.Activity;
import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

public class Documents extends Activity {

	private Form form;
	ListModel listModel;
	private ContentMgrDocuments contentMgr;
	private List documentList;
	boolean isProVersion;

	private void populateList() {
		
		// The manager is created once and kept. Registering before loading ensures its query URI
		// is set.
		if (contentMgr == null) {
			contentMgr = new ContentMgrDocuments(getApplicationContext());
			contentMgr.registerObservers(isProVersion);
		}
		
		// Loading is skipped unless enabled is set. loadRecentDocuments clears the flag, so the
		// list is rebuilt only after it is set again.
		if (contentMgr.enabled == true) {
			if (contentMgr.loadRecentDocuments()) {
				
				int cnt = contentMgr.items.size();
				listModel = new SimpleListModel("style", String.class, "filename", String.class, "filepath", String.class, "mime", String.class, "type", Integer.class, "lastModified", String.class, "iconfile", String.class);
				listModel.beginUpdate();
				if (cnt > 0) {

					for (int i = 0; i < cnt; i++) {

                        DocumentEntry item = (DocumentEntry)contentMgr.items.get(i);
                        // The file's modification time is shown as an abbreviated date and time,
                        // formatted through the system date and time settings.
                        String lastModified = DateUtils.formatDateTime(getApplicationContext(), item.lastModified, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);
						// Entries use style A and take row positions 0 to cnt-1, in the sorted
						// order of items.
						listModel.insertRows(new ListPath(i), "style", "A",
									"filename", item.fileName,
                                    "filepath", item.filePath,
                                    "mime", item.mimeType,
                                    "type", item.type,
                                    "lastModified", lastModified,
                                    "iconfile", item.iconFile);
					}
				} else {
					// With no documents, a single style B row carrying the no-items message takes
					// the place of the entries.
					listModel.insertRows(new ListPath(0), "style", "B",
							"filename", getResources().getString(R.string.quicklist_message_no_items));
				}
				listModel.endUpdate();
				documentList.setModel(listModel);
				documentList.focusPath((ListPath) null);
				// items is emptied once the rows are inserted; the next load refills it.
				contentMgr.items.clear();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If the form fails to load, the method returns early and the list control is never
			// bound.
			form = loadForm("documents.cdf");

		} catch (IOException e) {
			// Do nothing
			return;
		}
		documentList = (List) form.getControl("DocumentsList");
		// bind event listeners
		documentList.setActivateListener(new DocumentListListener(this));
		
		contentMgr = null;
		// refresh Form page view
		form.run();
		// isProVersion is set here and read on the first onResume, which runs after onCreate, so
		// the matching provider is registered.
		isProVersion = false;
		String[] documentsAppInfo = NFLifeScreenActivity.getAppInfo(11);
		// Only element 3 of the returned info is compared with the pro package name; a null
		// element leaves the flag false.
		if (documentsAppInfo[3] != null && documentsAppInfo[3].equals("com.talbeza.android.nflifedocuments_pro")) {
		    isProVersion = true;
		}
	}
	@Override
	public void onDestroy() {
		// contentMgr is still null if no resume happened, so there is nothing to unregister.
		if (contentMgr != null) {
			contentMgr.unregisterObservers();
		}
		contentMgr = null;
		listModel = null;
		documentList = null;
		form = null;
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
		// Same steps as populateList: create the manager lazily, then rebuild the list when
		// enabled is set.
		if (contentMgr == null) {
			contentMgr = new ContentMgrDocuments(getApplicationContext());
			contentMgr.registerObservers(isProVersion);
		}
		
		if (contentMgr.enabled == true) {
			if (contentMgr.loadRecentDocuments()) {
				
				int cnt = contentMgr.items.size();
				listModel = new SimpleListModel("style", String.class, "filename", String.class, "filepath", String.class, "mime", String.class, "type", Integer.class, "lastModified", String.class, "iconfile", String.class);
				listModel.beginUpdate();
				if (cnt > 0) {

					for (int i = 0; i < cnt; i++) {

                        DocumentEntry item = (DocumentEntry)contentMgr.items.get(i);
                        String lastModified = DateUtils.formatDateTime(getApplicationContext(), item.lastModified, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);
						listModel.insertRows(new ListPath(i), "style", "A",
									"filename", item.fileName,
                                    "filepath", item.filePath,
                                    "mime", item.mimeType,
                                    "type", item.type,
                                    "lastModified", lastModified,
                                    "iconfile", item.iconFile);
					}
				} else {
					listModel.insertRows(new ListPath(0), "style", "B",
							"filename", getResources().getString(R.string.quicklist_message_no_items));
				}
				listModel.endUpdate();
				documentList.setModel(listModel);
				documentList.focusPath((ListPath) null);
				contentMgr.items.clear();
			}
		}
	}    
	@Override
	public void onStart() {
		super.onStart();
	}
}
