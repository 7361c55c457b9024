package garleto;

import android.util.Log;

/**
 * List model whose native store is created from column descriptions given as varargs. Each
 * instance deletes its native model when it is finalized, including one wrapped from an existing
 * handle.
 */
public class SimpleListModel extends ListModel {
	
	private SimpleListModel(int i) {
		mGarleToObject = i;
	}
	
	public SimpleListModel(Object... cols) {
		mGarleToObject = simpleListModelCreate(cols);
	}
	
	private native int simpleListModelCreate(Object... cols);
	private native void simpleListModelDelete(int model);
	
	protected void finalize() throws Throwable {
		Log.v(GarleToConstants.LOG_TAG, "SimpleListModel.finalize()");
		try {
			simpleListModelDelete(mGarleToObject);
		} catch(Exception e) { } finally {
			super.finalize();
		}
	}
}
