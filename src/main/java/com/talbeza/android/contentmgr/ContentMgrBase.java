/*
 * Declares a memberless abstract class, usable only as a common supertype.
 */
package com.talbeza.android.contentmgr;

public abstract class ContentMgrBase {
}
