/*
 * Tap handler for the music screen's list. Styles "A1" and "A2" mark playlist and song rows,
 * addressed by the row's "Id". The album and artist rows are recognised by their localized name
 * and open a picker. All other rows return without an intent.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import garleto.ListIter;
import garleto.ListIterStateListener;

/**
 * A tap on the album or artist row opens that picker; a playlist row opens the playlist and a song
 * row plays the song.
 */
final class MusicItemClickListener implements ListIterStateListener {
	final Music music;

	MusicItemClickListener(Music music) {
		this.music = music;
	}

	@Override
	public void onStateChanged(ListIter iter, boolean selected) {
		String style = music.listModel.getStringValue(iter, "style");
		// Read once for all branches; only the playlist and song branches use it.
		String id = music.listModel.getStringValue(iter, "Id");
		Intent intent;
		if ("A1".equals(style)) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("content://media/external/audio/playlists/" + id), "vnd.android.cursor.dir/playlist");
		} else if ("A2".equals(style)) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("content://media/external/audio/media/" + id), "audio/*");
		} else if (music.getResources().getString(R.string.music_quicklist_album).equals(music.listModel.getStringValue(iter, "name"))) {
			intent = new Intent(Intent.ACTION_PICK);
			// Uri.EMPTY with a directory type makes ACTION_PICK choose by type alone.
			intent.setDataAndType(Uri.EMPTY, "vnd.android.cursor.dir/album");
		} else if (music.getResources().getString(R.string.music_quicklist_artist).equals(music.listModel.getStringValue(iter, "name"))) {
			intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(Uri.EMPTY, "vnd.android.cursor.dir/artist");
		} else {
			return;
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			music.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
