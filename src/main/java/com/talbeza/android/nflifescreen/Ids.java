/*
 * Four static integer view identifiers with consecutive values; no logic.
 */
package com.talbeza.android.nflifescreen;

public final class Ids {
   public static final int id01 = 2131230720;
   public static final int id02 = 2131230721;
   public static final int id03 = 2131230722;
   public static final int id04 = 2131230723;
}
