/*
 * A plain data holder for one bookmark row; other code sets and reads its public fields directly,
 * with no checks.
 */
package com.talbeza.android.contentmgr;

import android.graphics.drawable.Drawable;

/**
 * One bookmark: its title, its URL, its favicon (null when it has none) and its visit count,
 * which orders the list.
 */
public final class ContentItem extends ContentMgrBase {
    public String title;
    public String link;
    public Drawable icon;
    public int position;
}
