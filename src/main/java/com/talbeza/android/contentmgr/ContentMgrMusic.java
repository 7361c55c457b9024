/*
 * Collects playlists and music tracks from MediaStore's external storage into the items list as
 * MediaEntry objects. registerObserver sets contentUri to the playlists uri, creates the list and
 * watches that uri; loadTracks needs it to run first because it clears the list, and otherwise the
 * error is caught and false is returned. loadTracks adds every playlist by name, then tracks
 * ordered by album id, and for each new album id calls cacheAlbumArt, which copies the album art
 * into the app's files directory and returns that path.
 */
package com.talbeza.android.contentmgr;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import garleto.Activity;

public class ContentMgrMusic extends ContentMgr {

	private static final String TAG = "ContentMgrMusic";

	public ArrayList items = null;
	
	public ContentMgrMusic(Context c) {
		super(c);
	}	
	
	/**
	 * - Copy the album art of an album to the app's internal storage, and return the path
	 *   of the cached file, or null if there is none.
	 * 
	 */
	private static String cacheAlbumArt(ContentResolver res, String artistName, String albumId) {
		String result = null;
		InputStream iStream  	= null;
		FileOutputStream fout 	= null;
		try {
			byte[] buf = new byte[1024];
			File fileDir 		 = Activity.getInstance().getFilesDir();
			// The file name joins the artist and album id with an underscore, so later loads of
			// the same artist and album reuse the existing file instead of copying again.
			String dest          = new String(fileDir.getPath() + "/" + artistName + "_" + albumId);
			File   file  		 = new File(dest);
			String basePath      = fileDir.getCanonicalPath() + File.separator;
			// The canonical path must stay inside the files directory; an artist name with
			// separators such as "../" that resolves elsewhere yields null and nothing is written.
			if (!file.getCanonicalPath().startsWith(basePath)) {
				result = null;
			} else if (file.exists()) {		
				result = dest;
			} else {
				// Long.valueOf throws for a non-numeric or null album id, and the catch turns that
				// into a null result.
				Uri albumArtUri = (ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), Long.valueOf(albumId)));
				iStream  	= res.openInputStream(albumArtUri);
				if (iStream == null) {
					result = null;
				} else {
					fout = new FileOutputStream(dest);
					while (true) {
						int i = iStream.read(buf);
						if (i == -1) {
							break;
						}
						fout.write(buf, 0, i);
					}
					result = dest;
				}
			}
		} catch (Exception e) { 
			result = null;
		}
		// close the streams whether or not the copy succeeded
		try {
		    // A failure while closing also nulls the result, even though the file may already be
		    // complete on disk.
		    if (fout != null) { fout.close(); }
			if (iStream != null) { iStream.close(); }
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	
	/**
	 * - Register an observer on the external audio playlists designated through MediaStore. 
	 * 
	 */
	public final void registerObserver() {
		try {
			contentUri  = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
			items		= new ArrayList();
			ContentResolver res = context.getContentResolver();
			res.registerContentObserver(contentUri, true, new ContentMgrObserver(this, new Handler(), this));
		} catch (Exception e) {
		}
	}
	
	public final boolean loadTracks() {
		boolean result = false;
		try {
			items.clear();
			int tracksAdded = 0;
			ContentResolver res 	= context.getContentResolver();
			String [] playlistsCols = {
					MediaStore.Audio.PlaylistsColumns.NAME,
					BaseColumns._ID
			};
			Cursor csr = res.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlistsCols, null, null, MediaStore.Audio.PlaylistsColumns.NAME + " ASC");
			
			if (csr.moveToFirst()) {
				do {
					String _id   = csr.getString(csr.getColumnIndex(BaseColumns._ID));
					String lname = csr.getString(csr.getColumnIndex(MediaStore.Audio.PlaylistsColumns.NAME));
					MediaEntry entry = new MediaEntry(null, lname, null, _id, MediaType.PLAYLIST, null, 0L);
					items.add(entry);
					tracksAdded++;
				} while (csr.moveToNext());
			}
			if (csr != null) {
				csr.close();
			}
			
			String [] strCursorCols = {
				MediaStore.Audio.AudioColumns.ARTIST,
				BaseColumns._ID, MediaStore.Audio.AudioColumns.ALBUM_ID,
				MediaStore.Audio.AudioColumns.TITLE,
				MediaStore.Audio.AudioColumns.DURATION,
			};
			// Only rows whose IS_MUSIC is non-zero are kept, and sorting by album id puts the
			// tracks of one album next to each other, so art is copied once per album.
			csr = res.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, strCursorCols, MediaStore.Audio.AudioColumns.IS_MUSIC + "<>" + 0, null, MediaStore.Audio.AudioColumns.ALBUM_ID + " DESC");
			if (csr.moveToFirst()) {
				String previousAlbumId = "";
				String albumCachedPath = null;
				
				do {
					String  artist = csr.getString(csr.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
					String  title  = csr.getString(csr.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
					String  _id    = csr.getString(csr.getColumnIndex(BaseColumns._ID));
					String  albumId= csr.getString(csr.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
					long    length = csr.getLong(csr.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
					
					// we use the album id in order to satisfy groups of tracks that have the same album id
					if (previousAlbumId.equals(albumId) == false) {
						albumCachedPath = cacheAlbumArt(res, artist, albumId);
						previousAlbumId = albumId;
					} 
					MediaEntry entry = new MediaEntry(albumCachedPath, artist, title, _id, MediaType.SONG, albumId, length);
					items.add(entry);
					tracksAdded++;
					// tracksAdded also counted the playlists, so the cap is shared: with 30
					// playlists, 71 songs are added before the count reaches 101 and the loop
					// stops.
					if (tracksAdded > 100) {
						break;
					}
				} while (csr.moveToNext());
			} 
			if (csr != null) {
				csr.close();
			}
			enabled = false;
			result		= true;
		} catch (Exception e) {
			enabled = false;
		}
		return result;
	}
}
