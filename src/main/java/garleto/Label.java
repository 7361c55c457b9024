/*
 * A label control whose text and markup flag are each read and written through native calls using
 * the control's handle; it keeps no Java-side state.
 */
package garleto;

public final class Label extends Control {

    private native void labelSetText(int handle,String text);
    private native void labelSetUsesMarkup(int handle,boolean markup);
    private native String labelGetText(int handle);
    private native boolean labelGetUsesMarkup(int handle);

    private Label(int handle) {
        super(handle);
    }

    private String getText() {
        return labelGetText(handle);
    }

    private void setText(String text) {
      labelSetText(handle,text);
    }

    private boolean getUsesMarkup() {
        return labelGetUsesMarkup(handle);
    }

    private void setUsesMarkup(boolean markup) {
       labelSetUsesMarkup(handle, markup);
    }
}
