/*
 * Shows the installed package's version name in the about layout, falling back to the localized
 * unknown string.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class About extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_viewer);

		TextView version = (TextView)findViewById(R.id.version_number);

		String version_str = this.getResources().getString(R.string.unknown);

		PackageManager pm = this.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(this.getApplicationContext().getPackageName(), 0);
			version_str = pi.versionName;
		}
		catch(PackageManager.NameNotFoundException e) {
		}

		// If the package lookup threw, version_str still holds the unknown text set before the
		// try.
		version.setText(version_str);
	}
}
