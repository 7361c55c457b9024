/*
 * Stand-in for the obfuscated Facebook SDK's error: the error object the Graph server returned.
 */
package com.a.a;

/**
 * Keeps only the message, with no error type or code.
 */
public class j extends Exception {
    private static final long serialVersionUID = 1L;

    public j(String message) {
        super(message);
    }
}
