/*
 * A button control whose text and image path are read and written through native calls by handle.
 * Setting or clearing an activate listener also turns the native activate signal on or off, and
 * onActivate forwards to that listener.
 */
package garleto;

public final class Button extends Control {
	private ActionListener activateListener;

    private native void buttonSetText(int handle,String text);
    private native String buttonGetText(int handle);
    private native String buttonGetImagePath(int handle);
    private native void buttonSetImagePath(int handle,String path);
    private native void buttonEnableActivateSignal(int handle, boolean enable);

    private Button(int handle) {
        super(handle);
    }

	public final void setText(String text) {
		buttonSetText(handle, text);
	}

    private String getText() {
       return buttonGetText(handle);
    }

    private String getImagePath() {
        return buttonGetImagePath(handle);
    }

    private void setImagePath(String path) {
       buttonSetImagePath(handle,path);
    }

	public final void setActivateListener(ActionListener listener) {
		// A null listener disables the signal, while any non-null listener enables it.
		buttonEnableActivateSignal(handle, listener != null);
		activateListener = listener;
	}

	/**
	 * Does nothing when no listener is set, for example after setActivateListener(null).
	 */
	protected final void onActivate() {
		if (activateListener != null) {
			activateListener.onAction();
		}
	}
}
