/*
 * Two sign-in choices: show the auth dialog or use shared preferences.
 */
package com.talbeza.android.nflifescreen;

public enum SignInMode
{
  DISPLAY_AUTHDIALOG,
  USE_SHAREDPREF,
}
