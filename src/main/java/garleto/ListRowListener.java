package garleto;

/**
 * Each callback receives the iterator of the affected row.
 */
public interface ListRowListener {
	public void onRowInserted(ListIter i);
	public void onRowRemoved(ListIter i);
}
