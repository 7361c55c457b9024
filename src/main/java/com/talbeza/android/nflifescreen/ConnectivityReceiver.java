/*
 * EXTRA_NO_CONNECTIVITY is true only when no network is left; because it defaults to false, a
 * broadcast without the extra also triggers refresh.
 */
package com.talbeza.android.nflifescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Registered while a remote pane is resumed: when the network is up, the pane loads its content.
 */
final class ConnectivityReceiver extends BroadcastReceiver {
	final RemoteService service;

	ConnectivityReceiver(RemoteService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
			service.refresh();
		}
	}
}
