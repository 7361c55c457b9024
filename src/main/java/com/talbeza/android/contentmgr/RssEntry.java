/*
 * Filled field by field by RssLoadTask.readFeed; a field stays null when its element is missing,
 * and date also stays null when no format parses.
 */
package com.talbeza.android.contentmgr;

import java.util.Date;

/**
 * One entry of an RSS 2.0 or Atom feed; source is the title of the feed it came from.
 */
public final class RssEntry extends ContentMgrBase {
    public String title;
    public String description;
    public String link;
    public String id;
    public String source;
    public String thumbnail;
    public Date date;
}
