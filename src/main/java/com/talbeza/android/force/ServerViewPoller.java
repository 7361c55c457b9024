/*
 * Runs one native server step per call and reposts itself on the view's handler 20 ms later, so
 * each run schedules the next.
 */
package com.talbeza.android.force;

/* package */ final class ServerViewPoller implements Runnable {
    final ServerView view;

    /* package */
        ServerViewPoller(ServerView view)
    {
        this.view = view;
    }

    @Override
    public final void
        run()
    {
        ServerView.server.runOnce();
        view.handler.postDelayed(this, 20);
    }
}
