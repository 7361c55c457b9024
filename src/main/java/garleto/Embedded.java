/*
 * A control whose only query returns its key string from native code.
 */
package garleto;

public final class Embedded extends Control {

    private native String embeddedGetKey(int handle);

    private Embedded(int handle) {
        super(handle);
    }

    public final String getKey() {
        return embeddedGetKey(handle);
    }
}
