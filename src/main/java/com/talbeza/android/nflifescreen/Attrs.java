/*
 * Empty holder class with no members.
 */
package com.talbeza.android.nflifescreen;

public final class Attrs {
}
