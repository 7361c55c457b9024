package garleto;

/**
 * Numeric value control that has a minimum, a maximum, an increment, a page value and text. Each
 * accessor passes the handle inherited from Control to a native call. Instances come only from the
 * private int constructor. A change listener is attached through setChangeListener, which also
 * switches the native value-changed signal. onValueChanged then passes this control to the
 * listener, if one is set.
 */
public final class MultiValue extends Control {
	/**
	 * Listener for value changes; null means no listener is set.
	 */
	private MultiValueListener changeListener;
	
	private MultiValue(int handle) {
		super(handle);
	}
	
	/**
	 * The null check covers a signal that arrives while no listener is set.
	 */
	private void onValueChanged() { if (changeListener != null) changeListener.onValueChanged(this); }

	private static native void initIDs();
	private native void enableValueChangedSignal(int handle, boolean enable);
	private native String nativeGetText(int handle);
	private native int nativeGetPage(int handle);
	private native int nativeGetValue(int handle);
	private native void nativeSetValue(int handle, int value);
	private native void nativeSetText(int handle, String text);
	private native void nativeSetPage(int handle, int value);	
	private native void nativeSetMin(int handle, int min);
	private native void nativeSetMax(int handle, int max);
	private native int nativeGetMin(int handle);
	private native int nativeGetMax(int handle);
	private native void nativeSetIncrement(int handle, int increment);
	private native int nativeGetIncrement(int handle);
	
	static {
		// Runs once when the class loads, before any native method of an instance is called.
		initIDs();
	}

	/**
	 * Always writes the value 1; other values are set only through the private natives.
	 */
	public final void setValueToOne() {
		nativeSetValue(handle, 1);
	}

	public final int getValue() {
		return nativeGetValue(handle);
	}

	private void setText(String text) {
		nativeSetText(handle, text);
	}

	private String getText() {
		return nativeGetText(handle);
	}

	public final void setChangeListener(MultiValueListener listener) {
		// The signal is on only while a listener is set; passing null turns it off and clears the
		// listener.
		enableValueChangedSignal(handle, listener != null);
		changeListener = listener;
	}

	private void setPage(int value) {
		nativeSetPage(handle, value);

	}

	private int getPage() {
		return nativeGetPage(handle);
	}
	
	private void setMin(int min) {
		nativeSetMin(handle, min);
	}

	private void setMax(int max) {
		nativeSetMax(handle, max);
	}

	private int getMin() {
		return nativeGetMin(handle);
	}

	private int getMax() {
		return nativeGetMax(handle);
	}
	
	private void setIncrement(int increment) {
		nativeSetIncrement(handle, increment);
	}

	private int getIncrement() {
		return nativeGetIncrement(handle);
	}
}
