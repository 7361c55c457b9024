/*
 * Fetches and parses in doInBackground and reports from onPostExecute on the UI thread; the error
 * field, written in the background, carries the outcome between the two.
 */
package com.talbeza.android.contentmgr;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the friends' updates from mixi's Updates API off the UI thread and hands them to the
 * listener as MediaMetadata: id, title = the update's page, description = its text, artist = its
 * author, genre = the author's thumbnail URL, date = when it was posted. It then clears the
 * manager's in-progress flag.
 */
final class MixiUpdateTask extends AsyncTask<Void, Void, ArrayList<MediaMetadata>> {
	/**
	 * Read once when the class loads: if the system property mixi.updatesUrl is set, it replaces
	 * the default endpoint.
	 */
	static final String updatesUrl = System.getProperty("mixi.updatesUrl", "https://api.mixi-platform.com/2/updates/@me/@friends");

	final ContentMgrMixi mixi;
	private ServiceException error = null;

	MixiUpdateTask(ContentMgrMixi mixi) {
		this.mixi = mixi;
	}

	@Override
	protected ArrayList<MediaMetadata> doInBackground(Void... params) {
		ArrayList<MediaMetadata> items = new ArrayList<MediaMetadata>();
		String content = new MixiUpdatesRequest(mixi, updatesUrl + "?count=" + ContentMgrMixi.requestLimit).fetchContent();
		try {
			JSONArray entries = new JSONArray(content);
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.getJSONObject(i);
				// getJSONObject throws when an entry has no actor, which fails the whole load; the
				// opt calls give an empty string for missing fields instead.
				JSONObject actor = entry.getJSONObject("actor");
				MediaMetadata m = new MediaMetadata();
				m.id = entry.optString("id");
				m.description = entry.optString("title");
				m.title = entry.optJSONObject("object") != null ? entry.getJSONObject("object").optString("url") : "";
				m.artist = actor.optString("displayName");
				m.genre = actor.optString("thumbnailUrl");
				m.setDate(entry.optString("postedTime"));
				items.add(m);
			}
		} catch (Exception e) {
			// Any failure, including a response that is not a JSON array, is reported as a
			// connection error.
			error = new ServiceException(ServiceException.CONNECTION_ERROR);
		}
		return items;
	}

	@Override
	protected void onPostExecute(ArrayList<MediaMetadata> items) {
		if (mixi.listener != null) {
			// On error the listener gets null rather than the entries parsed before the failure.
			mixi.listener.onLoaded(error == null ? items : null, error);
		}
		// Cleared after the listener returns, and also when there is no listener.
		mixi.updateInProgress = false;
	}
}
