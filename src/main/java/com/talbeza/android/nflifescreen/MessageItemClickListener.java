/*
 * Tap handler for the messaging screen's list, choosing among three intents by row. A row styled
 * "A" opens its conversation thread by id. The first row opens the messaging app's launcher
 * activity. Any other row opens the compose screen. Every intent starts in a new task, and a
 * missing handler is ignored.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import garleto.ListIter;
import garleto.ListIterStateListener;

/**
 * A tap on the messaging row opens the messaging app, on the compose row a new message, and on a
 * message its conversation thread.
 */
final class MessageItemClickListener implements ListIterStateListener {
	final MessageActivity messages;

	MessageItemClickListener(MessageActivity messages) {
		this.messages = messages;
	}

	@Override
	public void onStateChanged(ListIter iter, boolean selected) {
		Intent intent;
		// The style test comes first, so a thread row opens its thread even if it is the first
		// item.
		if ("A".equals(messages.listModel.getStringValue(iter, "style"))) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://mms-sms/conversations/" + messages.listModel.getStringValue(iter, "id")));
		} else if (iter.isFirst()) {
			intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// The package and class names come from MessageActivity, so the target is fixed rather
			// than resolved from the category.
			intent.setClassName(MessageActivity.mmsPackage, MessageActivity.mmsLauncherActivity);
		} else {
			intent = new Intent(Intent.ACTION_VIEW);
			// With only a type and no data, the handler for this type opens a new message.
			intent.setType("vnd.android-dir/mms-sms");
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			messages.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
