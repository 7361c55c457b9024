/*
 * A control that can hold children; child count and child-by-index lookups go to native code with
 * this container's handle.
 */
package garleto;

public class Container extends Control {

    protected Container(int handle) {
        super(handle);
    }

    private native int containerGetChildCount(int handle);
    private native Control containerGetChild(int handle, int index);

    private int getChildCount() {
        return containerGetChildCount(handle);
    }

    private Control getChild(int index) {
        return containerGetChild(handle, index);
    }
}
