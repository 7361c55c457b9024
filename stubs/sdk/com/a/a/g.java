/*
 * Stand-in for the obfuscated Facebook SDK's session class, which no registry serves. It keeps the
 * access token and its expiry; only the members the app calls are here.
 */
package com.a.a;

/**
 * Keeps the token and its expiry in memory; the session counts as valid while the token is
 * non-empty and the expiry is zero or still ahead.
 */
public class g {
    private String token = null;
    private long expires = 0;

    /** Sets the access token. */
    public void a(String token) {
        this.token = token;
    }

    /** Sets the lifetime in seconds from now; "0" or none means it never expires. */
    public void b(String expiresIn) {
        long seconds = expiresIn == null ? 0 : Long.parseLong(expiresIn);
        expires = seconds == 0 ? 0 : System.currentTimeMillis() + seconds * 1000;
    }

    /** True while a token is held and has not expired. */
    public boolean a() {
        return token != null && token.length() > 0 && (expires == 0 || System.currentTimeMillis() < expires);
    }

    /** The access token. */
    public String b() {
        return token;
    }

    /** What tells one signed-in account from another: the token it holds. */
    public String getAccountKey() {
        return token;
    }
}
