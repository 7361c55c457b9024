/*
 * Lists the device's browser bookmarks in a form-defined list, one row per bookmark with title,
 * url and favicon columns. onCreate loads the browser.cdf form and attaches a LinkOpener to the
 * list. onResume creates the content manager and its observers when needed and rebuilds the model
 * from a fresh bookmark load. initialLoad decides whether a resume resets the list focus, and
 * onDestroy unregisters the observers and drops the references.
 */
package com.talbeza.android.nflifescreen;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.talbeza.android.contentmgr.ContentItem;
import com.talbeza.android.contentmgr.ContentMgrBrowser;

import java.io.IOException;
import java.util.ArrayList;

import garleto.Activity;
import garleto.Bitmap;
import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

public class Browser extends Activity {
	ListModel listModel;
	private Form form;
	private List list;

	private ContentMgrBrowser contentMgr;

	/**
	 * Raw list of ContentItem objects from the last loadBookmarks call.
	 */
	private ArrayList bookmarks;

	/**
	 * Blank favicon decoded once and shared by every row without an icon.
	 */
	private Bitmap blankFavicon;

	/**
	 * Cleared by onRestart and set again at the end of each onResume, so only a resume that
	 * follows a restart keeps the list's focus.
	 */
	private boolean initialLoad = true;

	private static String titleOf(/* @Nullable */ ContentItem bookmark)
	{
		return (bookmark == null ? "" : nullToEmpty(bookmark.title));
	}

	/**
	 * Builds the same model as onResume, without the focus step; nothing is loaded while the
	 * content manager is disabled.
	 */
	private void
		populateList()
	{
		if (contentMgr == null) {
			contentMgr = new ContentMgrBrowser(this);
			contentMgr.registerObservers();
		}

		if (contentMgr.enabled) {
			bookmarks = contentMgr.loadBookmarks();

			int count = bookmarks.size();

			listModel = new SimpleListModel("title", String.class, "url", String.class, "favicon", Bitmap.class);
			listModel.beginUpdate();

			// An empty result still yields one placeholder row with the no-bookmark text, an empty
			// url and the blank favicon.
			if (count <= 0) {
				String none = getResources().getString(R.string.quicklist_browser_no_bookmark);
				listModel.insertRows(
				    new ListPath(0), "title", none, "url", "", "favicon", faviconOf(null));
			} else {
				for (int i = 0; i < count; i++) {
					ContentItem item = (ContentItem)bookmarks.get(i);
					listModel.insertRows(
					    new ListPath(i), "title", titleOf(item), "url", urlOf(item), "favicon", faviconOf(item));
				}
			}

			listModel.endUpdate();

			list.setModel(listModel);
		}
	}

	private static String
		urlOf(/* @Nullable */ ContentItem bookmark)
	{
		return (bookmark == null ? "" : nullToEmpty(bookmark.link));
	}

	private static String
		nullToEmpty(/* @Nullable */ String string)
	{
		return (string == null ? "" : string);
	}

	//FIXME: cache a bitmap for each favicon so cursoring up and down through duplicates doesn't result in endless bitmap creation

	private Bitmap
		faviconOf(/* @Nullable */ ContentItem bookmark)
	{
		// A null bookmark and a bookmark without an icon both get the shared blank image; real
		// icons get a new Bitmap wrapper on each call.
		if (bookmark == null || bookmark.icon == null) {
			if (blankFavicon == null)
				blankFavicon = new Bitmap(BitmapFactory.decodeResource(getResources(), R.drawable.browser_blank));
			return blankFavicon;
		} else {
			return new Bitmap(bookmark.icon);
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try {
			form = loadForm("browser.cdf");
		} catch(IOException e) {
			return;
		}

		list = (List)form.getControl("BrowserList");
		list.setActivateListener(new LinkOpener(this));

		form.run();
	}

	@Override
	public void
		onDestroy()
	{
		bookmarks = null;
		if (contentMgr != null) {
			contentMgr.unregisterObservers();
		}
		contentMgr = null;

		listModel = null;
		list = null;
		form = null;
		super.onDestroy();
	}

	@Override
	public void
		onPause()
	{
		/* TODO: consider unregistering observers here */
		super.onPause();
	}

	@Override
	public void
		onRestart()
	{
		super.onRestart();

		initialLoad = false;
	}

	@Override
	public void
		onResume()
	{
		super.onResume();

		// FIXME: should just track insertions and removals

		if (contentMgr == null) {
			contentMgr = new ContentMgrBrowser(this);
			contentMgr.registerObservers();
		}

		if (contentMgr.enabled) {
			bookmarks = contentMgr.loadBookmarks();

			int count = bookmarks.size();

			listModel = new SimpleListModel("title", String.class, "url", String.class, "favicon", Bitmap.class);
			listModel.beginUpdate();

			if (count <= 0) {
				String none = getResources().getString(R.string.quicklist_browser_no_bookmark);
				listModel.insertRows(
				    new ListPath(0), "title", none, "url", "", "favicon", faviconOf(null));
			} else {
				for (int i = 0; i < count; i++) {
					ContentItem item = (ContentItem)bookmarks.get(i);
					listModel.insertRows(
					    new ListPath(i), "title", titleOf(item), "url", urlOf(item), "favicon", faviconOf(item));
				}
			}

			listModel.endUpdate();

			list.setModel(listModel);
		}

		// Example: onCreate, onStart, onResume resets the focus; after a stop, onRestart clears
		// the flag so the next onResume keeps the focus, then the flag is restored.
		if (initialLoad)
			list.focusPath(null);

		initialLoad = true;
	}

	@Override
	public void
		onStart()
	{
		super.onStart();
	}
}
