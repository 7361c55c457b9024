/*
 * Holds seven static integer constants grouped as dimension identifiers; the class has no logic
 * that computes or reads them.
 */
package com.talbeza.android.nflifescreen;

public final class Dimens {
   public static final int value01 = 2131099653;
   public static final int value02 = 2131099652;
   public static final int value03 = 2131099650;
   public static final int value04 = 2131099651;
   public static final int value05 = 2131099654;
   public static final int value06 = 2131099649;
   public static final int value07 = 2131099648;
}
