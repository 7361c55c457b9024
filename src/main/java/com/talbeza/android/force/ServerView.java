/*
 * A surface view that starts the process-wide Server on first construction and forwards its
 * surface lifecycle and touch input to it. Each constructor ends in init, which registers the view
 * as holder callback with RGB 565 format. surfaceCreated attaches the holder and surfaceDestroyed
 * calls updateRendering to release it. When singleThreaded is true, a handler polls the server
 * every 20 ms instead.
 */
package com.talbeza.android.force;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ServerView extends SurfaceView implements SurfaceHolder.Callback
{
    private static String TAG = "ServerView";
    static Server server;  // single instance of the server per process
    private Runnable frameRunnable; // used for single-threaded mode
    Handler handler;  // used for single-threaded mode
    private static ServerView instance;
    private boolean singleThreaded = false;

    private static ServerView getInstance() { return instance; }

    private
        ServerView(Context context)
    {
        super(context);
        init();
    }

    public
        ServerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public
        ServerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void
        init()
    {
        // Only the first view becomes instance; later views log an error but still register
        // callbacks and use the shared server.
        if (instance != null) {
            Log.e(TAG, "Already have a server view!");
        } else {
            instance = this;
        }

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGB_565);

        // Start server if necessary

        if (server == null) {
            // server is static, so only the first view in the process creates and starts it; later
            // views reuse it.
            server = new Server(getContext());
            server.start(singleThreaded);

            if (singleThreaded) {
                handler = new Handler();
                frameRunnable = new ServerViewPoller(this);
                handler.postDelayed(frameRunnable, 20); // 20ms ~= 50 fps
            }
        }
    }

    @Override
    public boolean
        onTouchEvent(MotionEvent event)
    {
        int action;

        // The action is compared unmasked, so multi-touch pointer actions and cancel fall to the
        // default case and return false without reaching the server.
        switch(event.getAction()) {

        case MotionEvent.ACTION_DOWN:
            action = Server.POINTER_DOWN;
            break;
        case MotionEvent.ACTION_UP:
            action = Server.POINTER_UP;
            break;
        case MotionEvent.ACTION_MOVE:
            action = Server.POINTER_MOVE;
            break;
        default:
            return false;
        }

        // Coordinates are rounded to whole pixels, e.g. 12.5 becomes 13 and 12.4 becomes 12.
        server.pointerEvent(action, Math.round(event.getX()), Math.round(event.getY()));
        return true;
    }

    @Override
    public void
        surfaceChanged(SurfaceHolder holderObject, int format, int width, int height)
    {
        Log.i(TAG, String.format("surfaceChanged: %d x %d", width, height));
    }

    @Override
    public void
        surfaceCreated(SurfaceHolder holderObject)
    {
        Log.i(TAG, "surfaceCreated");
        server.attachSurface(holderObject);
    }

    @Override
    public void
        surfaceDestroyed(SurfaceHolder holderObject)
    {
        Log.i(TAG, "surfaceDestroyed");
        server.updateRendering();
    }
}
