/*
 * Abstract base for every control wrapper. It holds the native handle given to its constructor and
 * forwards each visibility, enabled, focus, state, ID, parent and form query to a native method
 * that takes that handle. Subclasses pass the handle up through the protected constructor and use
 * the same field for their own native calls.
 */
package garleto;

import android.view.View;

public abstract class Control {
	/**
	 * Identifies the native control; it is set once by the constructor and passed as the first
	 * argument to every native call.
	 */
	protected int handle;
    
    private native void controlSetVisible(int handle, boolean visible);
    private native void controlSetEnabled(int handle, boolean enabled);
    private native void controlSetState(int handle, String state);
    private native void controlSetFocusable(int handle, boolean focusable);

    private native boolean controlGetVisible(int handle);
    private native boolean controlGetEnabled(int handle);
    private native boolean controlGetFocusable(int handle);
    private native String controlGetState(int handle);
    private native Form controlGetForm(int handle);
    private native String controlGetID(int handle);

    private native Control controlGetParent(int handle);

    protected Control(int handle) {
       this.handle = handle;
    }

    public final void setVisible(boolean visible) {
        controlSetVisible(handle, visible);
    }

    public final void setEnabled(boolean enabled) {
        controlSetEnabled(handle,enabled);
    }

    private void setState(String state) {
        controlSetState(handle,state);
    }

    private void setFocusable(boolean focusable) {
        controlSetFocusable(handle,focusable);
    }

    private boolean isVisible() {
        return controlGetVisible(handle);
    }

    private boolean isEnabled() {
        return controlGetEnabled(handle);
    }

    private boolean isFocusable() {
        return controlGetFocusable(handle);
    }

    private String getState() {
        return controlGetState(handle);
    }

    private Control getParent() {
        return controlGetParent(handle);
    }

    private Form getForm() {
        return controlGetForm(handle);
    }

    private String getID() {
        return controlGetID(this.handle);
    }

    private static View getView() {
        return null;
    }
}
