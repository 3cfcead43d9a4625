// Stand-in server: one request, with its path after /api/mvp/, query, body, multipart files and signed-in user.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    private final HttpExchange ex;
    private final String path;
    private final List<String> tail = new ArrayList<>();
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final byte[] raw;
    private final JsonObject user;

    Request(HttpExchange ex, String path, String rest, Store store) throws IOException {
        this.ex = ex;
        this.path = decode(path);
        for (String seg : rest.split("/")) if (!seg.isEmpty()) tail.add(decode(seg));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) query.put(decodeQuery(pair), "");
            else query.put(decodeQuery(pair.substring(0, eq)), decodeQuery(pair.substring(eq + 1)));
        }
        raw = ex.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) readParts(type.substring(type.indexOf("boundary=") + 9));
        String auth = header("Authorization");
        user = auth == null ? null : store.userFor(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
    }

    private static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private static String decodeQuery(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // Parts are split on the boundary; each part's file name (or field name) keys its bytes.
    private void readParts(String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""), -1)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String name = attribute(head, "filename=\"");
            if (name == null) name = attribute(head, "name=\"");
            if (name == null) continue;
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(key);
        return i < 0 ? null : head.substring(i + key.length(), head.indexOf('"', i + key.length()));
    }

    public String path() { return path; }

    public List<String> tail() { return tail; }

    public String query(String name) { return query.get(name); }

    public String body() { return new String(raw, StandardCharsets.UTF_8); }

    public JsonElement json() { return raw.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(body()); }

    public Map<String, byte[]> files() { return files; }

    public JsonObject user() { return user; }

    public String header(String name) { return ex.getRequestHeaders().getFirst(name); }
}
