package garleto;

/**
 * Two-state control with its own text for the selected and unselected states. Each accessor passes
 * the handle inherited from Control to a native call. setToggleListener turns the native toggle
 * signal on only while a listener is set, and onToggle passes the event on to that listener.
 */
public final class Toggle extends Control {
	private ToggleListener changeListener;
	
	private Toggle(int handle) {
		super(handle);
	}
	
	private native void toggleEnableToggleSignal(int handle, boolean enable);
	private native String toggleGetSelectedText(int handle);
	private native boolean toggleGetSelected(int handle);
	private native String toggleGetUnselectedText(int handle);
	private native void toggleSetSelectedText(int handle, String text);
	private native void toggleSetUnselectedText(int handle, String text);	
	private native void toggleSetSelected(int handle, boolean val);

	public final void setUnselectedText(String text) {
		toggleSetUnselectedText(handle, text);
	}

	public final void setToggleListener(ToggleListener listener) {
		// Disables the native signal when the listener is null and enables it otherwise.
		toggleEnableToggleSignal(handle, listener != null);
		changeListener = listener;
	}

	protected final void onToggle() {
		// Does nothing when no listener is set.
		if (changeListener != null) changeListener.onToggle();
	}

	public final boolean isSelected() {
		return toggleGetSelected(handle);
	}

	public final String getSelectedText() {
		return toggleGetSelectedText(handle);
	}

	public final String getUnselectedText() {
		return toggleGetUnselectedText(handle);
	}

	public final void setSelectedText(String text) {
		toggleSetSelectedText(handle, text);
	}
	
	public final void setSelected(boolean val) {
		toggleSetSelected(handle, val);
	}
}
