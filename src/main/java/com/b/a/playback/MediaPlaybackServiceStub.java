/*
 * Receives Binder transactions for MediaPlaybackService and turns each one into a call on the
 * abstract methods a subclass implements. The constructor registers the object under a descriptor
 * string, so asInterface can hand back the local object in the same process and a
 * MediaPlaybackServiceProxy otherwise. onTransact switches on the transaction code, checks the
 * interface token, and reads the arguments from the data parcel in a fixed order. It then calls
 * the method and writes a no-exception header, followed by any return value, into the reply. The
 * TRANSACTION_ constants are the codes that both sides must agree on.
 */
package com.b.a.playback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class MediaPlaybackServiceStub extends Binder implements MediaPlaybackService
 {
	 
	/**
	 * Interface token: a caller's parcel must carry exactly this string or enforceInterface
	 * rejects the call. The INTERFACE_TRANSACTION reply repeats the same text.
	 */
	private static final String DESCRIPTOR = "com.google.android.music.IMediaPlaybackService";;
	/** Constructs the stub and attaches it to the interface. */
    public  MediaPlaybackServiceStub()
    {
    	// Registering this object with the descriptor is what lets queryLocalInterface in
    	// asInterface return it directly, without a proxy, for callers in the same process.
    	attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Cast an IBinder object into a MediaPlaybackService interface,
     * generating a proxy if needed.
     */
	private static MediaPlaybackService asInterface(IBinder obj)
	{
		// A null binder yields a null interface rather than a proxy around nothing.
		if ((obj == null)) {
			return null;
		}
		// In the same process this finds the object attached in the constructor, so calls skip
		// parceling. The instanceof check rejects any other interface type registered under the
		// same descriptor.
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof MediaPlaybackService))) {
			return ((MediaPlaybackService) iin);
		}
		// Otherwise the binder is wrapped in a proxy, so each call is marshalled into a
		// transaction.
		return new MediaPlaybackServiceProxy(obj);
	}

	public IBinder asBinder(){
		return this;
	}

	/**
	 * Returns true for every code it handles and otherwise the result of Binder.onTransact. Each
	 * TRANSACTION_ case enforces the token, reads the arguments in the order the caller wrote
	 * them, and calls writeNoException before any result, because the caller reads the exception
	 * header first.
	 */
	@Override
	public boolean onTransact(int code, android.os.Parcel data,
			android.os.Parcel reply, int flags) throws RemoteException
	{
		boolean result1;
		boolean result = false;
		
		int pos;
		long pos1;
        switch (code)
        {
            // Answers the standard descriptor query with the interface name. This case reads
            // nothing from data.
            case INTERFACE_TRANSACTION:
            {
                reply.writeString("com.google.android.music.IMediaPlaybackService");
                result=true;
            }
            break;
            case TRANSACTION_enqueueTrack:
            {
				data.enforceInterface(DESCRIPTOR);
                String url = data.readString();
				// Booleans travel as ints: any nonzero value means true, so 0 gives false and both
				// 1 and 2 give true.
				boolean now = (0 != data.readInt());
                this.enqueueTrack(url, now);
				reply.writeNoException();
				result=true;
            }
            break;
            case TRANSACTION_openFile:
            {
                data.enforceInterface("com.google.android.music.IMediaPlaybackService");
                String uri = data.readString();
				this.openFile(uri);
				reply.writeNoException();
				result=true;
            }
            break;
            case TRANSACTION_enqueue:
            {
                data.enforceInterface("com.google.android.music.IMediaPlaybackService");
                long[] list;
                // The long array is read as a length-prefixed block, so its length comes from the
                // parcel itself. A length of -1 yields null.
                list = data.createLongArray();
				int nAction = data.readInt();
                this.enqueue(list, nAction);
				reply.writeNoException();
				result=true;
            }
            break;
            case TRANSACTION_getQueuePosition:
            {
                data.enforceInterface("com.google.android.music.IMediaPlaybackService");
				pos = this.getQueuePosition();
				reply.writeNoException();
				reply.writeInt(pos);
				result=true;
            }
            break;
            case TRANSACTION_isPlaying:
            {
                data.enforceInterface("com.google.android.music.IMediaPlaybackService");
				result1 = this.isPlaying();
				reply.writeNoException();
				// isPlaying is sent back as 1 for true and 0 for false, mirroring the boolean
				// decoding in enqueueTrack.
				reply.writeInt((result1)?(1):(0));
				result=true;
            }
            break;
            case TRANSACTION_stop:
            {
                data.enforceInterface("com.google.android.music.IMediaPlaybackService");
				this.stop();
				reply.writeNoException();
				result=true;
            }
            break;
            case TRANSACTION_pause:
            {
				data.enforceInterface(DESCRIPTOR);
				this.pause();
                reply.writeNoException();
                result=true;
            }
            break;
			case TRANSACTION_play:
			{
				data.enforceInterface(DESCRIPTOR);
				this.play();
				reply.writeNoException();
				result=true;
			}
			break;
			case TRANSACTION_prev:
			{
				data.enforceInterface(DESCRIPTOR);
				this.prev();
				reply.writeNoException();
				result=true;
			}
			break;
			case TRANSACTION_next:
			{
				data.enforceInterface(DESCRIPTOR);
				this.next();
				reply.writeNoException();
				result=true;
			}
			break;
			case TRANSACTION_getDuration:
			{
				data.enforceInterface(DESCRIPTOR);
				// duration, position and seek return longs, so these cases reply with writeLong
				// and pass the method's value through unchanged.
				pos1 = this.duration();
				reply.writeNoException();
				reply.writeLong(pos1);
				result=true;
            }
            break;
			case TRANSACTION_getPosition:
			{
				data.enforceInterface(DESCRIPTOR);
				pos1 = this.position();
				reply.writeNoException();
				reply.writeLong(pos1);
                result=true;
			}
			break;
			case TRANSACTION_seekTo:
			{
				data.enforceInterface(DESCRIPTOR);
				// The requested position is passed to seek as is. The reply holds seek's return
				// value, not msec.
				long msec = data.readLong();
				pos1 = this.seek(msec);
				reply.writeNoException();
				reply.writeLong(pos1);
				result=true;
			}
			break;
			case TRANSACTION_getTrackName:
			{
				data.enforceInterface(DESCRIPTOR);
				String name = this.getTrackName();
				reply.writeNoException();
				reply.writeString(name);
				result=true;
			}
			break;
			case TRANSACTION_getAlbumName:
			{
				data.enforceInterface(DESCRIPTOR);
				String album = this.getAlbumName();
				reply.writeNoException();
				reply.writeString(album);
				result=true;
			}
			break;
			case TRANSACTION_getAlbumId:
			{
				data.enforceInterface(DESCRIPTOR);
				long _ret6 = this.getAlbumId();
				reply.writeNoException();
				reply.writeLong(_ret6);
				result=true;
			}
			break;
			case TRANSACTION_getArtistName:
			{
				data.enforceInterface(DESCRIPTOR);
				String artist = this.getArtistName();
				reply.writeNoException();
				reply.writeString(artist);
				result=true;
			}
			break;
			case TRANSACTION_getArtistId:
			{
				data.enforceInterface(DESCRIPTOR);
				long _ret8 = this.getArtistId();
				reply.writeNoException();
				reply.writeLong(_ret8);
				result=true;
			}
			break;
			case TRANSACTION_getTrackIndex:
			{
				data.enforceInterface(DESCRIPTOR);
				// The first int read goes to getTrackIndex's first parameter and the second int to
				// its second parameter, whatever the local names suggest.
				int type = data.readInt();
				int index = data.readInt();
				int _ret10 = this.getTrackIndex(type, index);
				reply.writeNoException();
				reply.writeInt(_ret10);
				result=true;
			}
			break;
			case TRANSACTION_indexOfId:
			{
				data.enforceInterface(DESCRIPTOR);
				long id = data.readLong();
				int _ret11 = this.indexOfId(id);
				reply.writeNoException();
				reply.writeInt(_ret11);
				result=true;
			}
			break;
			
			case TRANSACTION_addToQueue:
			{
				data.enforceInterface(DESCRIPTOR);
				long[] list = data.createLongArray();
				int action = data.readInt();
				this.addToQueue(list, action);
				reply.writeNoException();
				result=true;
			}
			break;
			case TRANSACTION_getQueue:
			{
				data.enforceInterface(DESCRIPTOR);
				long[] _ret = this.getQueue();
				reply.writeNoException();
				reply.writeLongArray(_ret);
				result=true;
			}
			break;
			case TRANSACTION_getQueueSize:
			{
				data.enforceInterface(DESCRIPTOR);
				int size = this.getQueueSize();
				reply.writeNoException();
				reply.writeInt(size);
				result=true;
			}
			break;
			case TRANSACTION_moveQueueItem:
			{
				data.enforceInterface(DESCRIPTOR);
				// index1 is read first and index2 second, in the order moveQueueItem takes them.
				int pos2 = data.readInt();
				int pos3 = data.readInt();
				this.moveQueueItem(pos2, pos3);
				reply.writeNoException();
				result=true;
			}
			break;
			case TRANSACTION_getAudioPath:
			{
				data.enforceInterface(DESCRIPTOR);
				String str = this.getAudioPath();
				reply.writeNoException();
				reply.writeString(str);
				result=true;
			}
			break;
			case TRANSACTION_removeTrack:
			{
				data.enforceInterface(DESCRIPTOR);
				int pos4 = data.readInt();
				this.removeTrack(pos4);
				reply.writeNoException();
				result=true;
			}
			break;
			case TRANSACTION_getShuffleMode:
			{
				data.enforceInterface(DESCRIPTOR);
				int mode = this.getShuffleMode();
				reply.writeNoException();
				reply.writeInt(mode);
				result=true;
			}
			break;
			case TRANSACTION_setShuffleMode:
			{
				data.enforceInterface(DESCRIPTOR);
				int shufflemode = data.readInt();
				setShuffleMode(shufflemode);
				reply.writeNoException();
				result=true;
			}
			break;
			case TRANSACTION_setRepeatMode:
			{
				data.enforceInterface(DESCRIPTOR);
				int repeatmode = data.readInt();
				setRepeatMode(repeatmode);
				reply.writeNoException();
				result=true;
			}
			break;
			case TRANSACTION_getRepeatMode:
			{
				data.enforceInterface(DESCRIPTOR);
				int mode = getRepeatMode();
				reply.writeNoException();
				reply.writeInt(mode);
				result=true;
			}
			break;
			case TRANSACTION_getBufferedPosition:
			{
				data.enforceInterface(DESCRIPTOR);
				long rc = getBufferedPosition();
				reply.writeNoException();
				reply.writeLong(rc);
				result=true;
			}
			break;

            default:
            {
                // Unknown codes go to Binder.onTransact, which handles framework codes such as
                // dump and returns false for the rest.
                result = super.onTransact(code, data, reply, flags);
            }
            break;
        }
        
        return result;
	}
	/**
	 * Transaction codes start at IBinder.FIRST_CALL_TRANSACTION, which is 1, and count up:
	 * enqueueTrack is 1, openFile is 2 and getQueueSize is 31. The numbering follows neither the
	 * interface order nor the switch order. A caller must send these exact values, and changing
	 * any of them breaks existing callers.
	 */
	static final int TRANSACTION_enqueueTrack = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_openFile = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_enqueue = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_getQueuePosition = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_isPlaying = IBinder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 5;
	static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 6;
	static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION + 7;
	static final int TRANSACTION_prev = IBinder.FIRST_CALL_TRANSACTION + 8;
	static final int TRANSACTION_next = IBinder.FIRST_CALL_TRANSACTION + 9;
	static final int TRANSACTION_getDuration = IBinder.FIRST_CALL_TRANSACTION + 10;
	static final int TRANSACTION_getPosition = IBinder.FIRST_CALL_TRANSACTION + 11;
	static final int TRANSACTION_seekTo = IBinder.FIRST_CALL_TRANSACTION + 12;
	static final int TRANSACTION_getTrackName = IBinder.FIRST_CALL_TRANSACTION + 13;
	static final int TRANSACTION_getAlbumName = IBinder.FIRST_CALL_TRANSACTION + 14;
	static final int TRANSACTION_getAlbumId = IBinder.FIRST_CALL_TRANSACTION + 15;
	static final int TRANSACTION_getArtistName = IBinder.FIRST_CALL_TRANSACTION + 16;
	static final int TRANSACTION_getArtistId = IBinder.FIRST_CALL_TRANSACTION + 17;
	static final int TRANSACTION_addToQueue = IBinder.FIRST_CALL_TRANSACTION + 18;
	static final int TRANSACTION_getQueue = IBinder.FIRST_CALL_TRANSACTION + 19;
	static final int TRANSACTION_moveQueueItem = IBinder.FIRST_CALL_TRANSACTION + 20;
	static final int TRANSACTION_setShuffleMode = IBinder.FIRST_CALL_TRANSACTION + 21;
	static final int TRANSACTION_getAudioPath = IBinder.FIRST_CALL_TRANSACTION + 22;
	/**
	 * getBufferedPosition is code 24. Inserting a new code in the middle would shift every later
	 * value.
	 */
	static final int TRANSACTION_getBufferedPosition = IBinder.FIRST_CALL_TRANSACTION + 23;
	static final int TRANSACTION_removeTrack = IBinder.FIRST_CALL_TRANSACTION + 24;
	static final int TRANSACTION_getShuffleMode = IBinder.FIRST_CALL_TRANSACTION + 25;
	static final int TRANSACTION_getTrackIndex = IBinder.FIRST_CALL_TRANSACTION + 26;
	static final int TRANSACTION_indexOfId = IBinder.FIRST_CALL_TRANSACTION + 27;
	static final int TRANSACTION_setRepeatMode = IBinder.FIRST_CALL_TRANSACTION + 28;
	static final int TRANSACTION_getRepeatMode = IBinder.FIRST_CALL_TRANSACTION + 29;
	static final int TRANSACTION_getQueueSize = IBinder.FIRST_CALL_TRANSACTION + 30;
     
}
