/*
 * Two static integer string identifiers; no logic.
 */
package com.talbeza.android.nflifescreen;

public final class Strings {
   public static final int string01 = 2131034112;
   public static final int string02 = 2131034113;
}
