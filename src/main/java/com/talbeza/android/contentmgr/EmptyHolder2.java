/*
 * Declares a package-private final class that has no fields or methods.
 */
package com.talbeza.android.contentmgr;

final class EmptyHolder2 {
}
