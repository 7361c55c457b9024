/*
 * Holds twenty-four static integer constants grouped as drawable identifiers, with no logic of
 * their own.
 */
package com.talbeza.android.nflifescreen;

public final class Drawables {
   /**
    * The field numbers do not follow the order of the values, so each constant must be matched by
    * its field name, not by its position.
    */
   public static final int item01 = 2131427329;
   public static final int item02 = 2131427332;
   public static final int item03 = 2131427334;
   public static final int item04 = 2131427343;
   public static final int item05 = 2131427333;
   public static final int item06 = 2131427331;
   public static final int item07 = 2131427330;
   public static final int item08 = 2131427349;
   public static final int item09 = 2131427347;
   public static final int item10 = 2131427336;
   public static final int item11 = 2131427338;
   public static final int item12 = 2131427335;
   public static final int item13 = 2131427337;
   public static final int item14 = 2131427351;
   public static final int item15 = 2131427339;
   public static final int item16 = 2131427345;
   public static final int item17 = 2131427344;
   public static final int item18 = 2131427348;
   public static final int item19 = 2131427342;
   public static final int item20 = 2131427350;
   public static final int item21 = 2131427341;
   public static final int item22 = 2131427346;
   public static final int item23 = 2131427340;
   public static final int item24 = 2131427328;
}
