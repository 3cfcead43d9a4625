// Stand-in server, feedback area: an account's feedback trails, newest first, paged with skip (row
// offset) and take (row count; the count when no take is sent) with the total; uploaded images by file name.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;

final class FeedbackRoutes {
    static void register(Router r, Store s) {
        r.post("view/lastfeedback", false, false, req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonArray trails = s.data("feedback").getAsJsonObject("trails").getAsJsonArray(body.get("accountNo").getAsString());
            if (trails == null) trails = new JsonArray();
            int skip = body.has("skip") ? body.get("skip").getAsInt() : 0;
            int take = body.has("take") ? body.get("take").getAsInt() : body.get("count").getAsInt();
            JsonArray page = new JsonArray();
            for (int i = skip; i < Math.min(trails.size(), skip + take); i++) page.add(trails.get(i));
            JsonObject reply = new JsonObject();
            reply.add("lastNTrailDetails", page);
            reply.addProperty("totalTrailCount", trails.size());
            return Reply.json(reply);
        });
        r.get("getimage", false, false, req -> {
            JsonElement image = s.data("feedback").getAsJsonObject("images").get(String.valueOf(req.query("filename")));
            return image == null ? Reply.status(404, "No image named " + req.query("filename"))
                    : Reply.bytes("image/png", Base64.getDecoder().decode(image.getAsString()));
        });
    }
}
