/*
 * Base of the online services' replacements: an HTTP server on 127.0.0.1 at a fixed port (the
 * port the service's setting names), started once per process, with helpers to answer requests.
 * On its own, at any free port (0), it serves the documents a run puts in, such as RSS feeds.
 */
package services;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LocalServer {
    protected final HttpServer server;
    /** Images the run put in, by path. */
    private final Map<String, byte[]> images = new HashMap<>();

    public LocalServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/images/", exchange -> {
            byte[] image = images.get(exchange.getRequestURI().getPath());
            if (image == null) send(exchange, 404, "text/plain", "no such image");
            else send(exchange, 200, "image/png", image);
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Serves a document at path and returns its URL. */
    public String serve(String path, String type, String body) {
        server.createContext(path, exchange -> send(exchange, 200, type, body));
        return url(path);
    }

    public void close() {
        server.stop(0);
    }

    /** Serves an image under /images/name and returns its URL. */
    public synchronized String image(String name, byte[] png) {
        images.put("/images/" + name, png);
        return url("/images/" + name);
    }

    protected static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    protected static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    protected static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }

    /** Form or query parameters, decoded. */
    protected static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The OAuth 1.0 parameters of a request: its query, its form body and its Authorization header. */
    protected static Map<String, String> oauthParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        params.putAll(params(new String(body(exchange), StandardCharsets.UTF_8)));
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("OAuth ")) return params;
        for (String part : header.substring(6).split(",\\s*")) {
            int eq = part.indexOf('=');
            if (eq > 0) params.put(part.substring(0, eq).trim(), URLDecoder.decode(part.substring(eq + 1).replace("\"", ""), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** Redirects, as a sign-in page does once the user agrees. */
    protected static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }
}
