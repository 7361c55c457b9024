/*
 * Ten static integer layout identifiers with consecutive values in field order; no logic.
 */
package com.talbeza.android.nflifescreen;

public final class Layouts {
   public static final int layout01 = 2130903040;
   public static final int layout02 = 2130903041;
   public static final int layout03 = 2130903042;
   public static final int layout04 = 2130903043;
   public static final int layout05 = 2130903044;
   public static final int layout06 = 2130903045;
   public static final int layout07 = 2130903046;
   public static final int layout08 = 2130903047;
   public static final int layout09 = 2130903048;
   public static final int layout10 = 2130903049;
}
