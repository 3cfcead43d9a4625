// Stand-in server: the data it serves, one JSON object per area seeded from server/data/<area>.json on the class
// path, changed in place by the areas' handlers; and the tokens it issued.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final Map<String, JsonObject> areas = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();

    public synchronized JsonObject data(String area) {
        return areas.computeIfAbsent(area, a -> {
            InputStream in = Store.class.getResourceAsStream("/server/data/" + a + ".json");
            if (in == null) return new JsonObject();
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        });
    }

    public synchronized void reset() {
        areas.clear();
    }

    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    // The token's user as the users area holds it now (reset() reloads that area).
    synchronized JsonObject userFor(String token) {
        JsonObject user = tokens.get(token);
        if (user != null) for (JsonElement u : data("users").getAsJsonArray("users"))
            if (u.getAsJsonObject().get("id").equals(user.get("id"))) return u.getAsJsonObject();
        return user;
    }
}
