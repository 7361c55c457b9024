/*
 * Queues integer codes on one shared handler and, when the handler's thread handles each message,
 * passes its code to the native callback dispatcher.
 */
package com.talbeza.android.force;

import android.os.Handler;
import android.os.Message;

class IPCHandler extends Handler
{
    private static final IPCHandler instance = new IPCHandler();

    static void messageReceived(int what)
    {
        instance.sendEmptyMessage(what);
    }

    @Override
    public void handleMessage(Message msg)
    {
        dispatchCallBack(msg.what);
    }

    private static native void dispatchCallBack(int msg);
}
