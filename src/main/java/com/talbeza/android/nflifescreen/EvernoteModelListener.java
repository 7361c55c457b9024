/*
 * A binder that passes each list model it receives straight to the Evernote screen's setModel.
 */
package com.talbeza.android.nflifescreen;

import com.talbeza.android.contentmgr.ListModelBinder;

import garleto.ListModel;

final class EvernoteModelListener extends ListModelBinder {
	final Evernote evernote;
	
	EvernoteModelListener(Evernote evernote) {
		this.evernote = evernote;
	}
	
	@Override
	public final void bind(ListModel model) {
		evernote.setModel(model);
	}
}
