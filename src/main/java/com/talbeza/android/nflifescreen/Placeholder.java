/*
 * An empty class with no members, state or behavior.
 */
package com.talbeza.android.nflifescreen;

final class Placeholder {}
