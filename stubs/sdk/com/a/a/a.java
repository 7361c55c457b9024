/*
 * Stand-in for the obfuscated Facebook SDK's asynchronous request runner. Requests go over HTTP to
 * the Graph server named by the system property facebook.graphUrl (default Facebook's own) on a
 * worker thread, and the listener gets the body, the server's error or the exception.
 */
package com.a.a;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Each call runs on its own new thread and answers only through the listener; sign-out here just
 * reports "true" and leaves the token in place, unlike the library, whose sign-out clears the
 * session.
 */
public class a {
    static final String graphUrl = System.getProperty("facebook.graphUrl", "https://graph.facebook.com/");

    private final g session;

    public a(g session) {
        this.session = session;
    }

    /**
     * Signs out: the session's token is the app's to clear, so nothing is given up here; the
     * listener is only told, on a worker thread, that it is done.
     */
    public void a(Context context, final e listener) {
        new Thread() {
            @Override
            public void run() {
                listener.a("true");
            }
        }.start();
    }

    /** Sends method to path with params and the session's token. */
    public void a(final String path, final Bundle params, final String method, final e listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Uri.Builder b = Uri.parse(graphUrl + path).buildUpon();
                    // Every parameter goes into the query string, whatever the method, and only
                    // string values are read, unlike the library, which sends non-GET parameters
                    // in the request body.
                    for (String key : params.keySet()) {
                        b.appendQueryParameter(key, params.getString(key));
                    }
                    if (session.b() != null) {
                        b.appendQueryParameter("access_token", session.b());
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(b.build().toString()).openConnection();
                    connection.setRequestMethod(method);
                    InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    String response = body.toString("UTF-8");
                    JSONObject json = response.startsWith("{") ? new JSONObject(response) : null;
                    if (json != null && json.has("error")) {
                        listener.a(new j(json.getJSONObject("error").optString("message")));
                    } else {
                        listener.a(response);
                    }
                } catch (FileNotFoundException e) {
                    listener.a(e);
                } catch (MalformedURLException e) {
                    listener.a(e);
                } catch (IOException e) {
                    listener.a(e);
                } catch (Exception e) {
                    listener.a(new j(e.toString()));
                }
            }
        }.start();
    }
}
