/*
 * Shows the text of the license.txt asset in a TextView. The asset is read line by line, each line
 * is followed by a newline, and the joined text is set after both streams are closed. If reading
 * fails the method returns, and the view never receives the license text.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OSSLicense extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oss_license);

        AssetManager am = getResources().getAssets();
        InputStream is;
        BufferedReader br;

        try {
            is = am.open("license.txt");
            br = new BufferedReader(new InputStreamReader(is));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                line = line + "\n";
                builder.append(line);
            }

            br.close();
            String doc = builder.toString();
            is.close();
            TextView tv = (TextView) findViewById(R.id.oss_license_textview);
            tv.setText(doc);

        } catch (IOException e) {
            return;
        }
    }
}
