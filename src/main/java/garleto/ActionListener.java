/*
 * Callback with no arguments, run when an action fires.
 */
package garleto;

public interface ActionListener {
	public void onAction();
}
