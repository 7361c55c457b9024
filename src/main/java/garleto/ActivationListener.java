/*
 * Callback with no arguments, run when something is activated.
 */
package garleto;

public interface ActivationListener {
	public void onActivated();
}
