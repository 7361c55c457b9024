/*
 * Shows calendar events from ContentMgrCalendar in a form-defined list, with a
 * CalendarItemClickListener handling activation. onResume rebuilds the model when the manager is
 * enabled and reloadEvents returns true. The model gets a leading new-event row, then either a
 * no-item row or at most 50 event rows. Rows with style C are fixed entries and rows with style A
 * carry event data. initialLoad keeps the list focus only on a resume that follows a restart.
 */
package com.talbeza.android.nflifescreen;

import android.os.Bundle;

import com.talbeza.android.contentmgr.ContentMgrCalendar;
import com.talbeza.android.contentmgr.ContentRecord;

import java.io.IOException;

import garleto.Activity;
import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

public class CalendarActivity extends Activity {

	ListModel listModel;

	ContentMgrCalendar contentMgr;
	private Form form;
	private List list;

	private boolean initialLoad = true;

	/**
	 * A null record gives an empty title, while a record with a null or empty title shows Unknown.
	 */
	private static String titleOf(/* @Nullable */ ContentRecord item)
	{
		String title;

		if (item == null) {
			title = "";
		} else {
			title = nullToEmpty(item.title);
			if (title.equals("")) {
				title = "Unknown";
			}
		}
		return title;
	}

	private static String
		nullToEmpty(/* @Nullable */ String string)
	{
		return (string != null ? string : "");
	}

	/**
	 * Feeds the Id column; a stored -1 becomes an empty string, as does a null record or
	 * thumbnail.
	 */
	private static String
		thumbOf(/* @Nullable */ ContentRecord item)
	{
		if (item == null) {
			return "";
		}
		String thumb = nullToEmpty(item.thumbnail);
		if (thumb.equals("-1")) {
			thumb = "";
		}
		return thumb;
	}

	private static String
		locationOf(/* @Nullable */ ContentRecord item)
	{
		return (item == null ? "" : nullToEmpty(item.description));
	}

  	/**
  	 * Builds the same rows as onResume, without the focus step.
  	 */
  	private void
		populateList()
	{
		if (contentMgr == null) {
			contentMgr = new ContentMgrCalendar(this);
			contentMgr.registerObservers();
		}

		if (contentMgr.enabled && contentMgr.reloadEvents()) {

			int count = contentMgr.events.size();

			String newEvent = getResources().getString(R.string.quicklist_calender_newevent);
			String none = getResources().getString(R.string.quicklist_calender_noitem);

			listModel = new SimpleListModel(
				"style", String.class, "title", String.class, "Id", String.class, 
				"duration", String.class, "startdate", Long.class, "enddate", Long.class, "location", String.class);
			// The model is attached before rows are inserted, and rows go in one by one with no
			// begin and end update around them.
			list.setModel(listModel);

			int index = 0;

			listModel.insertRows(new ListPath(index), "style", "C", "title", newEvent, "Id", "");
			index++;

			if (count <= 0) {
				listModel.insertRows(new ListPath(index), "style", "C", "title", none);
			} else {
				// Caps the rows: 120 events show the first 50, while 7 events show all 7.
				int max_count = 50;
				if (count <= max_count) {
					max_count = count;
				}

				for (int i = 0; i < max_count; i++) {
					ContentRecord item = (ContentRecord)contentMgr.events.get(i);
					// When the record's enabled flag is set, the localized all-day text is
					// appended to the record's own url field, which feeds the duration column.
					if (item.enabled == true) {
						item.url += " " + getResources().getString(R.string.quicklist_calender_allday);
					}
					// Event i goes to path i + 1 because the new-event row holds path 0; modified
					// fills startdate and created fills enddate.
					listModel.insertRows(
						new ListPath(index), "style", "A", "title", titleOf(item),  "Id", thumbOf(item), 
						"duration", item.url, "startdate", item.modified, "enddate", item.created, 
						"location", locationOf(item));
					index++;
				}
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try {
			form = loadForm("calendar.cdf");
		} catch(IOException e) {
			return;
		}

		list = (List)form.getControl("CalendarList");
		// Cleared so onResume creates the manager and registers its observers.
		contentMgr = null;
		list.setActivateListener(new CalendarItemClickListener(this));

		form.run();
	}

	@Override
	public void
		onDestroy()
	{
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

		if (contentMgr == null) {
			contentMgr = new ContentMgrCalendar(this);
			contentMgr.registerObservers();
		}

		// If the manager is disabled or reloadEvents returns false, the previous model stays on
		// the list.
		if (contentMgr.enabled && contentMgr.reloadEvents()) {
			int count = contentMgr.events.size();

			String newEvent = getResources().getString(R.string.quicklist_calender_newevent);
			String none = getResources().getString(R.string.quicklist_calender_noitem);

			listModel = new SimpleListModel(
				"style", String.class, "title", String.class, "Id", String.class, 
				"duration", String.class, "startdate", Long.class, "enddate", Long.class, "location", String.class);
			list.setModel(listModel);

			int index = 0;

			listModel.insertRows(new ListPath(index), "style", "C", "title", newEvent, "Id", "");
			index++;

			if (count <= 0) {
				listModel.insertRows(new ListPath(index), "style", "C", "title", none);
			} else {
				int max_count = 50;
				if (count <= max_count) {
					max_count = count;
				}

				for (int i = 0; i < max_count; i++) {
					ContentRecord item = (ContentRecord)contentMgr.events.get(i);
					if (item.enabled == true) {
						item.url += " " + getResources().getString(R.string.quicklist_calender_allday);
					}
					listModel.insertRows(
						new ListPath(index), "style", "A", "title", titleOf(item),  "Id", thumbOf(item), 
						"duration", item.url, "startdate", item.modified, "enddate", item.created, 
						"location", locationOf(item));
					index++;
				}
			}
		}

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
