/*
 * A container loaded as a whole form; controls are looked up by ID string and the form is run
 * through its native handle.
 */
package garleto;

public class Form extends Container {

	/**
	 * Assigned by Activity.loadForm and createForm right after the native load returns.
	 */
	public Activity activity;

    private native Control formGetControl(int handle, String id);
    private native void formRun(int handle);

    private Form(int handle) {
       super(handle);
    }

    public final Control getControl(String id) {
       return formGetControl(handle, id);
    }

    public final void run() {
        formRun(handle);
    }
}
