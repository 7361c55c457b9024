/*
 * The kinds of media an entry can describe: playlist, album or song.
 */
package com.talbeza.android.contentmgr;

public enum MediaType {

    PLAYLIST, ALBUM, SONG;

}
