/*
 * Adds nothing to MixiHttpRequest; it only gives the updates request its own type.
 */
package com.talbeza.android.contentmgr;

/**
 * The request for the friends' updates of mixi's Updates API.
 */
final class MixiUpdatesRequest extends MixiHttpRequest {

	MixiUpdatesRequest(ContentMgrMixi mixi, String url) {
		super(mixi, url);
	}
}
