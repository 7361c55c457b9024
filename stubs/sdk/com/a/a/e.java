/*
 * Stand-in for the obfuscated Facebook SDK's request listener base; each callback does nothing
 * unless a subclass overrides it.
 */
package com.a.a;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Every callback is an empty default, unlike the library's listener interface.
 */
public abstract class e {
    /** The response body of a completed request. */
    public void a(String response) {
    }

    /** The server answered with an error object. */
    public void a(j error) {
    }

    public void a(FileNotFoundException error) {
    }

    public void a(IOException error) {
    }

    public void a(MalformedURLException error) {
    }
}
