/*
 * Declares an empty package-private final class with no fields or methods.
 */
package com.talbeza.android.nflifescreen;

final class PlaceholderEvernote {
}
