/*
 * Sorts by comparing the second conversation's date to the first, which reverses Date order so
 * later dates come first; both dates must be non-null.
 */
package com.talbeza.android.contentmgr;

import java.util.Comparator;

/**
 * Orders Gmail conversations newest first.
 */
final class ConversationDateComparator implements Comparator {
    final ContentMgrGmail manager;

    ConversationDateComparator(ContentMgrGmail manager) {
        this.manager = manager;
    }

    @Override
    public int compare(Object item1, Object item2) {
        return ((GmailConversation) item2).date.compareTo(((GmailConversation) item1).date);
    }
}
