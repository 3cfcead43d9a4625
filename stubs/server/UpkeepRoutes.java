// Stand-in server: account upkeep. The verification code for a change of mobile number (sent again on request,
// checked with the new number, which it then stores on the user) and today's promises to pay of the signed-in
// agent (server/data/upkeep.json). Pending codes live in the users area ("mobileCodes", by user id).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDate;

final class UpkeepRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Router r, Store s) {
        r.post("user/resendverificationcode", false, false, req -> {
            JsonObject user = req.user();
            if (!str(user, "id").equals(req.query("id"))) return Reply.status(400, "{\"message\":\"Unknown user.\"}");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes(s).addProperty(str(user, "id"), code);
            System.out.println("[stand-in server] verification code for " + str(user, "mobile") + " / " + str(user, "email") + ": " + code);
            return Reply.text("true");
        });
        r.post("user/updatemobileno", false, false, req -> {
            JsonObject user = req.user(), body = req.json().getAsJsonObject();
            if (!str(user, "id").equals(str(body, "id"))) return Reply.status(400, "{\"message\":\"Unknown user.\"}");
            String otp = str(body, "otp");
            if (otp.isEmpty() || !otp.equals(str(codes(s), str(user, "id")))) return Reply.text("false");
            codes(s).remove(str(user, "id"));
            user.addProperty("mobile", str(body, "mobileNumber"));
            return Reply.text("true");
        });
        r.get("get/todaysptp", false, false, req -> {
            String today = LocalDate.now().toString();
            JsonArray reply = new JsonArray();
            for (JsonElement p : s.data("upkeep").getAsJsonArray("ptps")) {
                JsonObject ptp = p.getAsJsonObject();
                if (str(ptp, "agentId").equals(str(req.user(), "id")) && str(ptp, "ptp").startsWith(today + "T")) reply.add(ptp);
            }
            return Reply.json(reply);
        });
    }

    private static JsonObject codes(Store s) {
        JsonObject data = s.data("users");
        if (!data.has("mobileCodes")) data.add("mobileCodes", new JsonObject());
        return data.getAsJsonObject("mobileCodes");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
