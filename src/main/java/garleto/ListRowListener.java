package garleto;

/**
 * Callbacks for row selection and deselection, each given the row's iterator.
 */
public interface ListRowListener {
	public void onRowSelected(ListIter i);
	public void onRowDeselected(ListIter i);
}
