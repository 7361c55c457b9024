/*
 * Plain holder whose constructor copies one provider row field by field; the fields stay public
 * and writable. ConversationDateComparator reads date, so any conversation that gets sorted needs
 * a non-null date.
 */
package com.talbeza.android.contentmgr;

import java.util.Date;

/**
 * One Gmail conversation of one account, as read from the gmail-ls provider.
 */
public final class GmailConversation extends ContentMgrBase {
    public String account;
    public String subject;
    public String from;
    public String snippet;
    public Date date;
    public String id;
    public boolean hasAttachments;
    public int messageCount;

    public GmailConversation(String account, String subject, String from, String snippet, Date date, String id,
                             boolean hasAttachments, int messageCount) {
        this.account = account;
        this.subject = subject;
        this.from = from;
        this.snippet = snippet;
        this.date = date;
        this.id = id;
        this.hasAttachments = hasAttachments;
        this.messageCount = messageCount;
    }
}
