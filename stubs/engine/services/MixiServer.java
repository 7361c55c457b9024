/*
 * Stand-in for mixi's servers, which can't be had: the authorize page, which returns straight to
 * the client's registered redirect with a code, the token endpoint (authorization code and refresh
 * token grants), the friends' updates of the signed-in user from the updates a run puts in, newest
 * first, and their thumbnails. The app reaches it through the mixi.* settings.
 */
package services;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class MixiServer extends LocalServer {
    public static final int PORT = 18084;
    private static MixiServer instance;

    private final Map<String, String> redirects = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<JSONObject> updates = new ArrayList<>();
    private String refreshToken;
    private String accessToken;
    private int tokens;

    public static synchronized MixiServer get() {
        if (instance == null) instance = new MixiServer();
        return instance;
    }

    private MixiServer() {
        super(PORT);
        // A code is handed out at once, with no consent page and no check of response_type or
        // scope; it is stored even for an unknown client.
        server.createContext("/connect_authorize.pl", exchange -> {
            String client = params(exchange.getRequestURI().getRawQuery()).get("client_id");
            String redirect, code;
            synchronized (this) {
                redirect = redirects.get(client);
                code = "code" + (++tokens);
                codes.put(code, client);
            }
            if (redirect == null) send(exchange, 400, "text/plain", "unknown client");
            else redirect(exchange, redirect + "?code=" + code);
        });
        server.createContext("/2/token", exchange -> {
            Map<String, String> form = params(new String(body(exchange), java.nio.charset.StandardCharsets.UTF_8));
            JSONObject answer = new JSONObject();
            try {
                synchronized (this) {
                    // The code grant checks only that the code was issued for client_id;
                    // client_secret and redirect_uri are not read. Any grant_type other than
                    // authorization_code is treated as a refresh.
                    boolean granted = "authorization_code".equals(form.get("grant_type"))
                        ? form.get("client_id") != null && form.get("client_id").equals(codes.remove(String.valueOf(form.get("code"))))
                        : refreshToken != null && refreshToken.equals(form.get("refresh_token"));
                    if (!granted) {
                        answer.put("error", "invalid_grant");
                    } else {
                        if (!"refresh_token".equals(form.get("grant_type"))) refreshToken = "refresh" + (++tokens);
                        accessToken = "access" + (++tokens);
                        answer.put("refresh_token", refreshToken).put("access_token", accessToken).put("expires_in", "900");
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            send(exchange, answer.has("error") ? 400 : 200, "application/json", answer.toString());
        });
        server.createContext("/2/updates/@me/@friends", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            JSONArray page = new JSONArray();
            synchronized (this) {
                if (accessToken == null || !("OAuth " + accessToken).equals(authorization)) {
                    // Any missing or wrong token is reported as expired_token, even one never
                    // issued.
                    exchange.getResponseHeaders().add("WWW-Authenticate", "OAuth error='expired_token'");
                    send(exchange, 401, "text/plain", "");
                    return;
                }
                int count = Integer.parseInt(params(exchange.getRequestURI().getRawQuery()).getOrDefault("count", "20"));
                for (int i = updates.size() - 1; i >= 0 && page.length() < count; i--) page.put(updates.get(i));
            }
            send(exchange, 200, "application/json", page.toString());
        });
    }

    /** Registers a client and the redirect its codes go back to. */
    public synchronized void client(String clientId, String redirect) {
        redirects.put(clientId, redirect);
    }

    /** A friend's update; the newest is put in last. */
    public synchronized void update(String id, String author, String thumbnailUrl, String text, String url, Date posted) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            updates.add(new JSONObject().put("id", id).put("title", text).put("postedTime", format.format(posted))
                .put("actor", new JSONObject().put("displayName", author).put("thumbnailUrl", thumbnailUrl))
                .put("object", new JSONObject().put("url", url)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The access token runs out; the refresh token still works. */
    public synchronized void expireAccessToken() {
        accessToken = null;
    }

    public synchronized void clear() {
        updates.clear();
        codes.clear();
        refreshToken = null;
        accessToken = null;
    }
}
