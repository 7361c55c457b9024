/*
 * Stand-in for Twitter's servers, which can't be had: the OAuth 1.0a steps (request token,
 * authorize page that returns straight to the app's callback, access token for the account a run
 * puts in) and the home timeline of the signed-in user from the statuses a run puts in, plus the
 * avatars. Each token gets a secret of its own. twitter4j reaches it
 * through twitter4j.properties.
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

public final class TwitterServer extends LocalServer {
    public static final int PORT = 18081;
    private static TwitterServer instance;

    private final AtomicInteger tokens = new AtomicInteger();
    private final Map<String, String> callbacks = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, String> verifiers = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<JSONObject> statuses = new ArrayList<>();
    private String accessToken;
    private long userId;
    private String screenName;

    public static synchronized TwitterServer get() {
        if (instance == null) instance = new TwitterServer();
        return instance;
    }

    private TwitterServer() {
        super(PORT);
        // No OAuth signature is checked here or at the other endpoints, so any consumer key and
        // secret pass.
        server.createContext("/oauth/request_token", exchange -> {
            String token = "request" + tokens.incrementAndGet();
            callbacks.put(token, oauthParams(exchange).getOrDefault("oauth_callback", "oob"));
            send(exchange, 200, "text/plain", "oauth_token=" + token + "&oauth_token_secret=" + secret(token) + "&oauth_callback_confirmed=true");
        });
        server.createContext("/oauth/authorize", exchange -> {
            String token = params(exchange.getRequestURI().getRawQuery()).get("oauth_token");
            String callback = token == null ? null : callbacks.get(token);
            if (callback == null) {
                send(exchange, 401, "text/plain", "unknown request token");
                return;
            }
            String verifier = "verifier" + tokens.incrementAndGet();
            verifiers.put(token, verifier);
            // This redirects at once with no sign-in page, even when the callback is oob, where
            // Twitter shows a PIN instead.
            redirect(exchange, callback + "?oauth_token=" + token + "&oauth_verifier=" + verifier);
        });
        server.createContext("/oauth/access_token", exchange -> {
            Map<String, String> oauth = oauthParams(exchange);
            String verifier = verifiers.remove(String.valueOf(oauth.get("oauth_token")));
            if (verifier == null || !verifier.equals(oauth.get("oauth_verifier"))) {
                send(exchange, 401, "text/plain", "bad verifier");
                return;
            }
            String answer;
            synchronized (this) {
                if (screenName == null) {
                    send(exchange, 401, "text/plain", "no account");
                    return;
                }
                // Each access token replaces the last, so the timeline accepts only the latest
                // one.
                accessToken = "access" + tokens.incrementAndGet();
                answer = "oauth_token=" + accessToken + "&oauth_token_secret=" + secret(accessToken) + "&user_id=" + userId + "&screen_name=" + screenName;
            }
            send(exchange, 200, "text/plain", answer);
        });
        server.createContext("/1/statuses/home_timeline.json", exchange -> {
            String token = oauthParams(exchange).get("oauth_token");
            JSONArray page = new JSONArray();
            synchronized (this) {
                if (token == null || !token.equals(accessToken)) {
                    send(exchange, 401, "application/json", "{\"error\":\"Could not authenticate you.\"}");
                    return;
                }
                // Only count is read; since_id, max_id and page are ignored, unlike Twitter.
                int count = Integer.parseInt(params(exchange.getRequestURI().getRawQuery()).getOrDefault("count", "20"));
                for (int i = statuses.size() - 1; i >= 0 && page.length() < count; i--) page.put(statuses.get(i));
            }
            send(exchange, 200, "application/json", page.toString());
        });
    }

    /** A token's secret, derived from the token. */
    private static String secret(String token) {
        return Integer.toHexString(token.hashCode() * 31 + 7);
    }

    /** The account that signs in. */
    public synchronized void account(long id, String name) {
        userId = id;
        screenName = name;
    }

    /** A status by a user the signed-in user follows; the newest is put in last. */
    public synchronized void post(long id, String screenName, String text, Date created, String avatarUrl) {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            JSONObject user = new JSONObject().put("id", id * 100).put("name", screenName).put("screen_name", screenName)
                .put("profile_image_url", avatarUrl).put("created_at", format.format(created));
            statuses.add(new JSONObject().put("id", id).put("text", text).put("created_at", format.format(created))
                .put("source", "web").put("truncated", false).put("favorited", false).put("user", user));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Forgets the statuses, the account and the signed-in user. */
    public synchronized void clear() {
        statuses.clear();
        accessToken = null;
        screenName = null;
    }
}
