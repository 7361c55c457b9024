/*
 * Stand-in for the obfuscated Facebook SDK's session events. The SDK tells registered listeners
 * about sign-in and sign-out; the app registers none, so these only mark the calls.
 */
package com.a.a;

/**
 * Every event call does nothing, so no listener is ever told.
 */
public final class n {
    /** Sign-in succeeded. */
    public static void a() {
    }

    /** Sign-out begins. */
    public static void b() {
    }

    /** Sign-out finished. */
    public static void c() {
    }
}
