/*
 * Empty package-private final class with no members or behaviour.
 */
package com.talbeza.android.nflifescreen;

final class ReservedStubOne {
}
