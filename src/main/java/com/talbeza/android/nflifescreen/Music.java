/*
 * Shows a music list: album and artist shortcut rows when the device resolves an album pick
 * intent, followed by playlist and song rows from ContentMgrMusic. onCreate loads the form and
 * checks for the album picker. Every onResume calls loadList, which creates and registers the
 * content manager on first use and rebuilds the model from its items. onDestroy unregisters the
 * observers and drops the references, and wasRestarted decides whether focus is cleared on resume.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.talbeza.android.contentmgr.ContentMgrMusic;
import com.talbeza.android.contentmgr.MediaEntry;
import com.talbeza.android.contentmgr.MediaType;

import java.io.IOException;

import garleto.Activity;
import garleto.Form;
import garleto.List;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

public class Music extends Activity {
    ListModel listModel;
    
    private Form form;
    private List songList;
    private ContentMgrMusic contentMgr;
    private boolean albumPickerAvailable = true;

    /**
     * Set false by onRestart and back to true after each resume, so focus is cleared on every
     * resume except one that follows onRestart.
     */
    private boolean wasRestarted = true;
    final private String blankThumbnail = "file:blank-music.png";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        try {
            form = loadForm("music.cdf");
        } catch (IOException e) {
            return;
        }

        songList = (List) form.getControl("MusicList");
        songList.setActivateListener(new MusicItemClickListener(this));
        
        contentMgr = null;
        
        // If an ACTION_PICK intent for the album directory type resolves to a default activity,
        // the shortcut rows are shown.
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(Uri.EMPTY,"vnd.android.cursor.dir/album");
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null)
            albumPickerAvailable = false;
        else
            albumPickerAvailable = true;
        
        form.run();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        wasRestarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        
        loadList();
        
        if (wasRestarted)
            songList.focusPath(null);
        wasRestarted = true;
    }

    private void loadList() {
        if (contentMgr == null) {
            // Created lazily here rather than in onCreate; registerObserver runs once per manager,
            // and onDestroy undoes it.
            contentMgr = new ContentMgrMusic(this);
            contentMgr.registerObserver();
        }
        
        // If the manager is disabled or loadTracks returns false, the current model stays on the
        // list unchanged.
        if (contentMgr.enabled && contentMgr.loadTracks()) {
            int n = contentMgr.items.size();
    
            listModel = new SimpleListModel("style", String.class, "name", String.class,
                                            "thumbnail", String.class, "title", String.class, 
                                            "Id", String.class, "albumId", String.class,
                                            "duration",String.class);
            
            // Shortcut rows take indexes 0 and 1, so later rows are appended at getNumberOfRows to
            // land after them.
            if (albumPickerAvailable) {
                String label = getResources().getString(R.string.music_quicklist_album);
                listModel.insertRows(new ListPath(0), "style", "C", "name", label);
                label = getResources().getString(R.string.music_quicklist_artist);
                listModel.insertRows(new ListPath(1),"style", "C", "name", label);
            }
            
            if (n <= 0) {
                // The no-items row goes after any shortcut rows and carries an empty Id.
                String label = getResources().getString(R.string.music_quicklist_noitem);
                listModel.insertRows(new ListPath(listModel.getNumberOfRows()),
                        "style", "C", "name", label, "Id", "");
            } else {
                // Item rows follow the shortcut rows. Entries that are neither playlist nor song
                // add no row.
                for (int i = 0; i < n; i++) {
                    MediaEntry e = (MediaEntry) contentMgr.items.get(i);
                    // Playlist rows use a fixed icon and show e.id as the name; song rows also
                    // carry the album, thumbnail as albumId and a formatted duration.
                    if (e.type == MediaType.PLAYLIST) {
                        listModel.insertRows(new ListPath(listModel.getNumberOfRows()), "style", "A1",
                                "thumbnail", "file:playlist-music.png", 
                                "name", e.id ,"Id", e.url);
                    } else if (e.type == MediaType.SONG) {
                        String artworkURL = getThumbnailUri(e);
                        listModel.insertRows(new ListPath(listModel.getNumberOfRows()), "style", "A2",
                                "thumbnail", artworkURL, 
                                "title", e.album, "name", e.id,
                                "Id", e.url, "albumId",e.thumbnail,
                                "duration",formatDuration(e));
                    }
                }
            }
            songList.setModel(listModel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (contentMgr != null) {
            contentMgr.unregisterObservers();
        }
        contentMgr = null;
        listModel = null;
        songList = null;
        form = null;
        super.onDestroy();
    }

    /**
     * Builds a file asset path from the entry name, falling back to the blank image when the name
     * is null or empty.
     */
    private static String getThumbnailUri(MediaEntry e) {
        if (e == null) {
            return "";
        } else if (e.name == null || e.name.length() == 0) {
            return "file:blank-music.png";
        } else {
            return "file:" + e.name;
        }
    }
    
    // Checks whether an activity for picking albums is installed
    private void checkAlbumPicker() {
        Intent intent;
        PackageManager packageManager = getPackageManager();
        intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(Uri.EMPTY,"vnd.android.cursor.dir/album");
        
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null)
            albumPickerAvailable = false;
        else
            albumPickerAvailable = true;
    }
    
    /**
     * Divides size by 1000 before formatting it as elapsed seconds, so a size of 215000 gives 215
     * seconds.
     */
    private static String formatDuration(MediaEntry e) {
        if (e == null)
            return "";
        return DateUtils.formatElapsedTime(e.size/1000);
    }
}
