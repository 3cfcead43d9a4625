// Stand-in server: a reply's status, content type and body.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;

public final class Reply {
    final int code;
    final String contentType;
    final byte[] data;

    private Reply(int code, String contentType, byte[] data) {
        this.code = code;
        this.contentType = contentType;
        this.data = data;
    }

    public static Reply json(Object o) {
        String s = o instanceof JsonElement ? o.toString() : new Gson().toJson(o);
        return new Reply(200, "application/json; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String s) { return status(200, s); }

    public static Reply status(int code, String body) {
        return new Reply(code, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] data) { return new Reply(200, contentType, data); }
}
