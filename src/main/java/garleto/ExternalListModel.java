/*
 * A list model whose native counterpart is created with a row count, column count, type code and
 * extra parameters. Its handle is kept in the inherited mGarleToObject, which the
 * populate-listener registration and the native delete in finalize both use.
 */
package garleto;

import android.util.Log;

public class ExternalListModel extends ListModel {
	protected ActivationListener populateListener;

    private native int externalListModelCreate(int rows, int columns, int type, Object... params);
    private native void externalListModelSetPopulateListener(int handle, ActivationListener listener);
    private native void externalListModelDelete(int handle);

    private ExternalListModel(int rows, int columns, int type, Object... params)
    {
        mGarleToObject = externalListModelCreate(rows, columns, type, params);
    }

    private void setPopulateListener(ActivationListener listener)
    {
        externalListModelSetPopulateListener(mGarleToObject, listener);
        // The listener is also kept on the Java side after the native registration.
        populateListener = listener;
    }
	@Override
	protected void finalize() throws Throwable {
		Log.v("GarleTo", "ExternalListModel.finalize()");
		try
		{
			// The finally block still runs super.finalize() if the native delete throws.
			externalListModelDelete(mGarleToObject);
		}
		finally
		{
			super.finalize();
		}
	}
}
