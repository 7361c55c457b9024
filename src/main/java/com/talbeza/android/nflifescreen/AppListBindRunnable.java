/*
 * Runs on the thread of activity.handler, which the loader thread posts to, so the view is touched
 * only there; the null check covers loads that showed no dialog.
 */
package com.talbeza.android.nflifescreen;

/**
 * Posted by AppListLoader when the app list model is filled: binds it to the AppList control with
 * its tap and drag listener, and closes the loading dialog if one is showing.
 */
final class AppListBindRunnable implements Runnable {
	final NFLifeScreenActivity activity;

	AppListBindRunnable(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.secondaryList.setModel(activity.appModel);
		activity.secondaryList.setActivateListener(new AppLaunchListener(activity));
		if (activity.loadingDialog != null) {
			activity.dismissLoadingDialog();
		}
	}
}
