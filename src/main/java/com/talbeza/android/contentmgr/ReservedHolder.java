/*
 * Declares a package-private final class with no members or behaviour.
 */
package com.talbeza.android.contentmgr;

final class ReservedHolder {
}
