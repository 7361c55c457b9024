/*
 * Stand-in for Facebook's Graph server, which can't be had: the sign-in page, which returns straight
 * to the app's redirect with an access token, the signed-in user's news feed (me/home) from the
 * posts a run puts in, newest first, and the senders' pictures. The SDK stand-in and the app reach
 * it through the facebook.graphUrl and facebook.pictureUrl settings.
 */
package services;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public final class FacebookServer extends LocalServer {
    public static final int PORT = 18082;
    private static FacebookServer instance;

    private final AtomicInteger tokens = new AtomicInteger();
    private final List<JSONObject> posts = new ArrayList<>();
    private String accessToken;

    public static synchronized FacebookServer get() {
        if (instance == null) instance = new FacebookServer();
        return instance;
    }

    private FacebookServer() {
        super(PORT);
        // A token is issued at once for any request, with no sign-in page and no client_id check.
        // It always goes in the URL fragment, whatever response_type asks.
        server.createContext("/oauth/authorize", exchange -> {
            String redirect = params(exchange.getRequestURI().getRawQuery()).get("redirect_uri");
            String token;
            synchronized (this) {
                // A new token replaces the last, so me/home accepts only the latest one, unlike
                // Facebook.
                token = accessToken = "token" + tokens.incrementAndGet();
            }
            redirect(exchange, redirect + "#access_token=" + token + "&expires_in=3600");
        });
        server.createContext("/me/home", exchange -> {
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            JSONArray data = new JSONArray();
            synchronized (this) {
                if (accessToken == null || !accessToken.equals(query.get("access_token"))) {
                    send(exchange, 400, "application/json", "{\"error\":{\"type\":\"OAuthException\",\"message\":\"Invalid OAuth access token.\"}}");
                    return;
                }
                int limit = Integer.parseInt(query.getOrDefault("limit", "25"));
                for (int i = posts.size() - 1; i >= 0 && data.length() < limit; i--) data.put(posts.get(i));
            }
            try {
                // The reply has no paging object, and only limit is read from the query, unlike
                // the Graph API.
                send(exchange, 200, "application/json", new JSONObject().put("data", data).toString());
            } catch (JSONException e) {
                send(exchange, 500, "text/plain", e.toString());
            }
        });
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.endsWith("/picture") ? path.substring(1, path.length() - "/picture".length()) : null;
            if (name == null) {
                send(exchange, 404, "text/plain", "unknown");
            } else {
                redirect(exchange, url("/images/" + name));
            }
        });
    }

    /**
     * A post in the signed-in user's feed; the newest is put in last. type is link, photo, status or
     * another; message may be null.
     */
    public synchronized void post(String id, String fromId, String fromName, String type, String message, Date created) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            JSONObject post = new JSONObject().put("id", id).put("type", type).put("created_time", format.format(created))
                .put("from", new JSONObject().put("id", fromId).put("name", fromName));
            if (message != null) post.put("message", message);
            posts.add(post);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Forgets the posts and the signed-in user. */
    public synchronized void clear() {
        posts.clear();
        accessToken = null;
    }
}
