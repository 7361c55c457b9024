package garleto;

/**
 * The callback gets the iterator of the row and its new selected state.
 */
public interface ListIterStateListener {
	public void onStateChanged(ListIter i, boolean selected);
}
