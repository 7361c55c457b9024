/*
 * A single static integer style identifier; no logic.
 */
package com.talbeza.android.nflifescreen;

public final class Styles {
   public static final int style01 = 2131361792;
}
