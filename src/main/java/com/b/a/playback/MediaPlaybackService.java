/*
 * Declares the calls a client can make on a playback service: opening and enqueuing tracks,
 * transport control, track and artist metadata, position and seeking, shuffle and repeat modes,
 * and queue editing. Every method declares RemoteException because a call may cross processes.
 * MediaPlaybackServiceStub decodes incoming Binder transactions and invokes these methods on a
 * concrete implementation.
 */
package com.b.a.playback;

import android.os.IInterface;
import android.os.RemoteException;

public interface MediaPlaybackService extends IInterface{
    void openFile(String path) throws RemoteException;
    void pause() throws RemoteException;
    void play() throws RemoteException;
    void prev() throws RemoteException;
    void next() throws RemoteException;
    boolean isPlaying() throws RemoteException;
    String getTrackName() throws RemoteException;
    long getAlbumId() throws RemoteException;
    String getArtistName() throws RemoteException;
    long getArtistId() throws RemoteException;
    void stop() throws RemoteException;
    void enqueueTrack(String path, boolean now) throws RemoteException;
    String getAlbumName() throws RemoteException;
    void setShuffleMode(int shuffleMode) throws RemoteException;
    int getRepeatMode() throws RemoteException;
    void setRepeatMode(int repeatmode) throws RemoteException;
    int getShuffleMode() throws RemoteException;
    long duration() throws RemoteException;
    long position() throws RemoteException;
    /**
     * Returns a long position, which the stub writes back to the caller as the reply value of a
     * seek transaction.
     */
    long seek(long pos) throws RemoteException;
    String getAudioPath() throws RemoteException;
    long getBufferedPosition() throws RemoteException;

    // Queue related operations...
    void enqueue(long [] list, int nAction) throws RemoteException;
    void moveQueueItem(int index1, int index2) throws RemoteException;
    long [] getQueue() throws RemoteException;
    void addToQueue(long [] ids, int action) throws RemoteException;
    int getQueueSize() throws RemoteException;
    int getQueuePosition() throws RemoteException;
    /**
     * The stub reads these two ints from the parcel in the order they were written, so the
     * argument order is part of the wire format.
     */
    int getTrackIndex(int pos, int isNext) throws RemoteException;
    void removeTrack(int position) throws RemoteException;
    int indexOfId(long id) throws RemoteException;
}
