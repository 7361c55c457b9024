/*
 * Wraps a native list iterator held as an int handle. The public constructor asks native code for
 * an iterator at a path within a model, and this object then owns and frees it. The private int
 * constructor wraps a handle owned elsewhere. Row stepping and first or last checks forward the
 * handle to native calls.
 */
package garleto;

public class ListIter extends GarleToObject {
	/**
	 * True when the handle came from the int constructor; finalize then leaves the handle alone.
	 */
	private boolean borrowed;
	
	private ListIter(int i) {
		mGarleToObject = i;
		borrowed = true;
	}
	
	public ListIter(ListModel m, ListPath p) {
		mGarleToObject = listIterFromModelPath(m.mGarleToObject, p.mGarleToObject);
		borrowed = false;
	}

	private native int listIterFromModelPath(int m, int p);
	private native void listIterFree(int i);
	private native void listIterNext(int i);
	private native boolean listIterIsLast(int i);
	private native boolean listIterIsFirst(int i);
	
	public final boolean isLast() { return listIterIsLast(mGarleToObject); }
	public final boolean isFirst() { return listIterIsFirst(mGarleToObject); }
	public final void next() { listIterNext(mGarleToObject); } 

	@Override
	protected void finalize() throws Throwable {
		try {
			if (!borrowed) {
				// Only iterators built from a model and path are freed here.
				listIterFree(mGarleToObject);
			} 
		} finally {
			super.finalize();
		}
	}
}
