/*
 * Holds the application id string as a package-level static value shared by this package.
 */
package com.talbeza.android.nflifescreen;

public final class AppConstants {
    static String appId = "YOUR_APP_ID";
}
