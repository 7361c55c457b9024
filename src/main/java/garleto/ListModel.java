/*
 * Abstract base for list data held in native code. Each cell accessor passes this model's handle,
 * an iterator's handle and a column name to one native call, so an iterator only names a row and
 * the column is chosen by name. Rows are added or removed by path handle, and the row count comes
 * straight from native code. beginUpdate and endUpdate just forward to native calls. The code here
 * does not check that they are paired; callers bracket batches of changes with them themselves.
 */
package garleto;

public abstract class ListModel extends GarleToObject {
	
	/**
	 * Cell getters return boxed types, not primitives.
	 */
	private native Long listModelGetLongValue(int model, int iter, String name);
	private native Integer listModelGetIntegerValue(int model, int iter, String name);
	private native Boolean listModelGetBooleanValue(int model, int iter, String name);
	private native Double listModelGetDoubleValue(int model, int iter, String name);
	private native void listModelSetValue(int model, int iter, String name, Object o);
	private native void listModelBeginUpdate(int model);
	private native void listModelEndUpdate(int model);
	
	private native int listModelGetNumberOfRows(int model);
	
	/**
	 * Takes the row values as one varargs array.
	 */
	private native void listModelInsert(int model, int path, Object... row);
	private native void listModelRemoveRow(int model, int path);
	
	private native Bitmap listModelGetImageValue(int model, int iter, String name);
	private native String listModelGetStringValue(int model, int iter, String name);
	private native ListModel listModelGetListModelValue(int model, int iter, String name);

	private Boolean getBooleanValue(ListIter it, String p) { return listModelGetBooleanValue(mGarleToObject, it.mGarleToObject, p); }
	private Double getDoubleValue(ListIter it, String p) { return listModelGetDoubleValue(mGarleToObject, it.mGarleToObject, p); }
	private Integer getIntegerValue(ListIter it, String p) { return listModelGetIntegerValue(mGarleToObject, it.mGarleToObject, p); }
	private ListModel getListModelValue(ListIter it, String p) { return listModelGetListModelValue(mGarleToObject, it.mGarleToObject, p); }

	/**
	 * Opens a batch of changes; callers close it with endUpdate.
	 */
	public final void beginUpdate() { listModelBeginUpdate(mGarleToObject); }
	public final Bitmap getImageValue(ListIter it, String p) { return listModelGetImageValue(mGarleToObject, it.mGarleToObject, p); }
	public final Long getLongValue(ListIter it, String p) { return listModelGetLongValue(mGarleToObject, it.mGarleToObject, p); }
	public final String getStringValue(ListIter it, String p) { return listModelGetStringValue(mGarleToObject, it.mGarleToObject, p); }
	public final int getNumberOfRows() { return listModelGetNumberOfRows(mGarleToObject); }
	
	/**
	 * The row array is forwarded whole, so insertRows(p, "a", 2) passes a two-element Object array
	 * with the path handle.
	 */
	public final void insertRows(ListPath p, Object... row) { listModelInsert(mGarleToObject, p.mGarleToObject, row); }
	public final void removeRow(ListPath p) { listModelRemoveRow(mGarleToObject, p.mGarleToObject); }
	/**
	 * The value goes to native code as a plain Object; the shown code does no type check against
	 * the column.
	 */
	public final void setValue(ListIter it, String p, Object value) { listModelSetValue(mGarleToObject, it.mGarleToObject, p, value); }
	public final void endUpdate() { listModelEndUpdate(mGarleToObject); }
	
}
