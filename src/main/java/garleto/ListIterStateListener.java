package garleto;

/**
 * The callback gets the iterator of the activated row, and true for a secondary activation (a
 * drag) rather than a tap.
 */
public interface ListIterStateListener {
	public void onStateChanged(ListIter i, boolean dragging);
}
