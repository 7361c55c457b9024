package garleto;

/**
 * Wraps a native row path held as an int handle. A path can be built from a row index, from its
 * string form or from an iterator's current row. Each instance owns its handle and frees it on
 * finalization, and toString gives the native text form.
 */
public class ListPath extends GarleToObject {
	
	public ListPath(int i) { mGarleToObject = listPathFromIndex(i); }
	public ListPath(String s) { mGarleToObject = listPathFromString(s); }
	public ListPath(ListIter i) { mGarleToObject = listPathFromIter(i.mGarleToObject); }
	
	private native String listPathToString(int path);
	private native int listPathFromIter(int iter);
	private native int listPathFromString(String str);
	private native int listPathFromIndex(int index);
	private native void listPathFree(int path);
	
	@Override
	protected void finalize() throws Throwable {
		// Frees the handle for every path, because each constructor makes a new native path.
		listPathFree(mGarleToObject);
		super.finalize();
	}

	@Override
	public String toString() {
		return listPathToString(mGarleToObject);
	}
}
