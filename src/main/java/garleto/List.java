/*
 * A list control backed by a ListModel. Selection, focus and model changes go to native code using
 * the handle of the list model, path or iter. The model is cached in Java, from listCheckForModel
 * at construction and from setModel afterwards. Activate and select listeners switch their native
 * signals on only when non-null, and the on* methods forward events to them.
 */
package garleto;

public final class List extends Control {
	private ListIterStateListener activateListener;

	private ListRowListener selectListener;

    private ListModel model;
    private native void listSetModel(int handle, int iter);
    private native void listEnableActivateSignals(int handle, boolean enable);
    private native void listEnableSelectSignals(int handle, boolean enable);
    private native ListModel listCheckForModel(int handle);
    private native ListModel listGetModel(int handle);
    private native ListIter listGetFocus(int handle);
    private native void listFocusPath(int handle, int iter);
    private native ListIter listGetSelection(int handle);
    private native void listSelectPath(int handle, int iter);
    private native void listSelectIter(int handle, int iter);
    private native void listDeselectIter(int handle, int iter);
    private native void listDeselectPath(int handle, int iter);

    private List(int handle) {
    	super(handle);
        // getModel returns this cached value, not a fresh listGetModel call, until setModel
        // replaces it.
        this.model = listCheckForModel(handle);
    }

    /**
     * iter must not be null, since its mGarleToObject is read directly.
     */
    public final void selectItem(ListIter iter) {
      listSelectIter(handle,iter.mGarleToObject);
    }

    private void deselectPath(ListPath path) {
        // path must not be null, since its mGarleToObject is read directly.
        listDeselectPath(handle,path.mGarleToObject);
    }

    public final ListIter getFocus() {
       return listGetFocus(handle);
    }

    public final void deselectIter(ListIter iter) {
       // iter must not be null, since its mGarleToObject is read directly.
       listDeselectIter(handle,iter.mGarleToObject);
    }

    /**
     * model must not be null, since its mGarleToObject is read unconditionally.
     */
    public final void setModel(ListModel model) {
        // The native call comes first, so if it throws, the cached model is left unchanged.
        List.this.listSetModel(handle, model.mGarleToObject);
        this.model = model;
    }

    public final void focusPath(ListPath path)
    {
    	// A null path is sent as 0 instead of throwing.
    	List.this.listFocusPath(this.handle,  path != null ? path.mGarleToObject : 0);
    }

    public final void setActivateListener(ListIterStateListener listener) {
		// Like setSelectListener, a null listener switches the native signals off.
		listEnableActivateSignals(handle, listener != null);
		activateListener = listener;
	}

    public final void setSelectListener(ListRowListener listener) {
		listEnableSelectSignals(handle, listener != null);
		selectListener = listener;
	}

    public final ListIter getSelection() {
        return listGetSelection(handle);
    }

    public final void selectPath(ListPath path) {
        // path must not be null, since its mGarleToObject is read directly.
        listSelectPath(handle,path.mGarleToObject);
    }

    public final ListModel getModel() {
        return model;
    }

	protected final void onActivate(ListIter iter) {
		if (activateListener != null) {
			// A plain activation reports false as the second argument, while onSecondaryActivate
			// reports true for the same listener.
			activateListener.onStateChanged(iter, false);
		}
	}

	protected final void onDeselected(ListIter iter) {
		if (selectListener != null) {
			selectListener.onRowDeselected(iter);
		}
	}

	protected final void onSecondaryActivate(ListIter iter) {
		if (activateListener != null) {
			activateListener.onStateChanged(iter, true);
		}
	}

	protected final void onSelected(ListIter iter) {
		if (selectListener != null) {
			selectListener.onRowSelected(iter);
		}
	}
}
