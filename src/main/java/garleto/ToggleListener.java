package garleto;

/**
 * Callback with no arguments, run when a toggle changes state.
 */
public interface ToggleListener {
	public void onToggle();
}
