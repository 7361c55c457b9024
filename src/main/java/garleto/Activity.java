/*
 * Loads the native libraries when the class is initialized. On onCreate it copies the assets
 * listed in install.txt into the app's files directory, unless the static filesCopied flag is
 * already set. It then creates a native activity whose parent is the enclosing Activity's handle,
 * or 0 at top level. Forms are loaded by name through that handle after a locale-based path
 * lookup, cached by name and given a back reference to this Activity. onDestroy deletes the native
 * activity and clears the cache, so garleToHandle is only nonzero between onCreate and onDestroy.
 */
package garleto;

import android.app.ActivityGroup;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Hosts one native GarleTo activity, identified by garleToHandle, and the forms loaded into it. A
 * child whose getParent() is one of these links its native activity to the parent's handle in
 * onCreate.
 */
public class Activity extends ActivityGroup{
	/**
	 * Read from the launching intent in onCreate and passed as the key to createGarleToActivity;
	 * without the extra the key is null.
	 */
	public static final String EMBEDDED_KEY_EXTRA = "garleto.embeddedKey";

	static {
		// Loaded once, in this order, when the class is initialized; any missing library throws
		// UnsatisfiedLinkError and the class cannot be used.
		System.loadLibrary("c_stubs");
		System.loadLibrary("glib-2.0");
		System.loadLibrary("gthread-2.0");
		System.loadLibrary("gobject-2.0");
		System.loadLibrary("gmodule-2.0");
		System.loadLibrary("fontconfig");
		System.loadLibrary("pango-1.0");
		System.loadLibrary("json-glib-1.0");
		System.loadLibrary("clutter-android-0.8");
		System.loadLibrary("force_shared_core");
		System.loadLibrary("force_client_core");
		System.loadLibrary("force_server_core");
		System.loadLibrary("garleto");
	};
	private static String TAG = "GarleTo";
	/**
	 * Set only by the first onCreate and not cleared in onDestroy.
	 */
	private static Activity instance = null;
	/**
	 * Static, so it is shared by every instance in the process; once copyAssets has run, later
	 * onCreate calls skip copying.
	 */
	public static boolean filesCopied = false;

	/**
	 * 0 means no native activity exists yet or it was deleted; child activities read this as their
	 * parent handle.
	 */
	protected int garleToHandle = 0;
	/**
	 * Keyed by form name; loading the same name again replaces the earlier entry.
	 */
	private Map forms = new HashMap();

	/**
	 * Copies each trimmed line of install.txt from assets to the same relative path under
	 * getFilesDir(). For a plain entry such as "cdf/main.cdf", the asset opened is just
	 * "main.cdf". For a dash entry such as "-fonts/a.ttf", the dash is dropped and the first
	 * folder is kept, so asset "fonts/a.ttf" is written to files/fonts/a.ttf.
	 */
	private void copyAssets()
	{
		AssetManager assetManager = getAssets();
		File data = getApplication().getFilesDir();
		InputStream in = null;
		FileOutputStream out = null;
		Boolean warn = false;
		ArrayList rlist = new ArrayList();
		try {
			in = assetManager.open("install.txt");			
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line;
			while ((line = reader.readLine()) != null) {
				rlist.add(line.trim());
			}
		} catch (IOException e) {
			Log.e(TAG, "checkCopyFiles: " + e.getMessage());
		}  finally {
			try {
				if (in != null) {
					in.close();
					in = null;
				}
			} catch (IOException e) {}
		}
		for(int i = 0;i< rlist.size();i++)
		{
			String fullPath = (String) rlist.get(i);
			String subfolder = "";
			if (fullPath.startsWith("-")) 
			{
				fullPath = fullPath.substring(1);
				int index = fullPath.indexOf("/");
				// Keeps everything up to and including the first "/"; with no "/" indexOf gives -1
				// and subfolder stays "".
				subfolder = fullPath.substring(0, index+1);
			}
			File outFile = new File(data, fullPath);
			// Only the first output file that already exists is checked, because both branches end
			// the check. If it is newer than the APK (for example, file time 2000 against APK time
			// 1000), the whole copy stops. Otherwise warn becomes true and every later file is
			// overwritten without further checks.
			if (!warn && outFile.exists())
			{
				long dataTS = outFile.lastModified();
				File apk = new File(getApplication().getPackageResourcePath());
				long apkTS = apk.lastModified();
				if (dataTS > apkTS)
				{
					Log.e(TAG, "checkCopyFiles: STOP Copying this time !!!!");
					filesCopied = true;
					return;
				} else {
					warn = true;
				}
			}
			Log.i(TAG, "Copying " + fullPath);
			try {
				String parent = outFile.getParent();
				if (parent != null) {
					try {
						File pdir = new File(parent);
						// A regular file sitting where the directory belongs is removed so mkdirs
						// can create the directory.
						if (pdir.isFile()) pdir.delete();
						if (!(pdir.isDirectory() || pdir.mkdirs())) {
							throw new RuntimeException("mkdirs() failed");
						}
					} catch (Exception e) {
						Log.e(TAG, "Failed creating directory '" + parent + "': " + e.getMessage());
						// Rethrown so the outer catch logs this entry and the loop moves on to the
						// next one.
						throw e;
					}
				}
				try {
					byte[] buffer = new byte[1024];
					in = assetManager.open(subfolder + outFile.getName());
					out = new FileOutputStream(outFile);
					int read;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}
				} catch (IOException e) {
					// A read or write failure is logged and the loop continues with the next
					// entry.
					Log.e(TAG, "checkCopyFiles: " + e.getMessage());
				} finally {
					try {
						if (out != null) {
							out.close();
							out = null;
						}
						if (in != null) {
							in.close();
							in = null;
						}
					} catch (IOException e) {}
				}
			} catch (Exception e) {
				Log.e(TAG, "Failed to install file '" + fullPath + "'");
			}
		}
		// Also reached when the list is empty or every entry failed.
		filesCopied = true;
	}
	
	/**
	 * Returns the handle stored in garleToHandle; parent is 0 for a top-level activity.
	 */
	private native int createGarleToActivity(int parent, String Key);

	private native void deleteGarleToActivity(int handle);

	/**
	 * Both callers here pass null for cdfData, so the form is loaded from cdfPath.
	 */
	private native Form activityLoadFormFull(int handle, String cdfName, String cdfPath, String cdfData);

	private native void activityUnloadForm(int activityHandle, int formHandle);

	public static Activity getInstance() {
		return instance;
	}

	/**
	 * Picks the first existing file among files/<locale>/name (for example files/fr_CA/main.cdf),
	 * then files/<language>/name (files/fr/main.cdf), then files/name. getFileStreamPath rejects a
	 * name containing a path separator with IllegalArgumentException.
	 */
	public final Form loadForm(String name) throws IOException {
        Locale locale = getResources().getConfiguration().locale;
        String lang = locale.toString();
		Log.i(TAG,"Locale "+lang);

		File origFile = getFileStreamPath(name);
        String fullPath = origFile.getParent()+"/"+lang+"/" +name;
        File file = new File(fullPath);
        if (file.exists()) {
			Log.i(TAG, "Form(): Using CDF " + file.getPath());
		} else {
			lang =locale.getLanguage();
			fullPath = origFile.getParent()+"/"+lang+"/"+name;
			file = new File(fullPath);
			if (file.exists()) {
				Log.i(TAG, "Form(): Using CDF " + file.getPath());
			} else {
				file = origFile;
				Log.i(TAG, "Form(): Using CDF " + file.getPath());
			}
		}
		Form f = activityLoadFormFull(garleToHandle,name, file.getPath(), null);
		// Replaces any form already cached under this name.
		forms.put(name, f);
		f.activity = this;
		return f;
    }

    private Form getForm(String name) {
        return (Form) forms.get(name);
    }

    /**
     * Performs the same locale lookup, load and caching as loadForm, but does not declare
     * IOException.
     */
    private Form createForm(String name) {
        Locale locale = getResources().getConfiguration().locale;
        String lang = locale.toString();
		Log.i(TAG,"Locale "+lang);

		File origFile = getFileStreamPath(name);
        String fullPath = origFile.getParent()+"/"+lang+"/" +name;
        File file = new File(fullPath);
        if (file.exists()) {
			Log.i(TAG, "Form(): Using CDF " + file.getPath());
		} else {
			lang =locale.getLanguage();
			fullPath = origFile.getParent()+"/"+lang+"/"+name;
			file = new File(fullPath);
			if (file.exists()) {
				Log.i(TAG, "Form(): Using CDF " + file.getPath());
			} else {
				file = origFile;
				Log.i(TAG, "Form(): Using CDF " + file.getPath());
			}
		}
		Form f = activityLoadFormFull(garleToHandle,name, file.getPath(), null);
		forms.put(name, f);
		f.activity = this;
		return f;
    }

    /**
     * name must be cached, otherwise f is null and reading f.handle throws NullPointerException
     * inside the try.
     */
    private void unloadForm(String name) {
        Form f = (Form) this.forms.get(name);
        try {
            activityUnloadForm(garleToHandle, f.handle);
        } finally {
            // Removing in finally drops the entry even when the native unload throws.
            this.forms.remove(name);
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first Activity created becomes the instance returned by getInstance().
		if (instance == null) {
			instance = this;
		}
		int parent = 0;

		// Copying happens before the native activity is created, so copied files are in place
		// before any form is loaded through it.
		if (filesCopied == false)
		{
		 copyAssets();
		}		
		
		
		// Inside an ActivityGroup, getParent() is the host, and the cast requires it to be a
		// garleto.Activity. A top-level activity keeps parent 0.
		Activity act = (Activity) this.getParent();
		if (act != null)
		{
			parent = act.garleToHandle;
		}
		String key = getIntent().getStringExtra(EMBEDDED_KEY_EXTRA);
		// Must follow the parent lookup, since a child links to the parent's handle at creation.
		garleToHandle = createGarleToActivity(parent, key);
	}

	@Override
	protected void onDestroy() {
		// The zero check together with the reset below prevents deleting the same native activity
		// twice.
		if (garleToHandle != 0) {
			deleteGarleToActivity(garleToHandle);
			garleToHandle = 0;
		}
		// Only the Java cache is cleared; forms are not unloaded one by one through
		// activityUnloadForm.
		forms.clear();
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
