// Stand-in server: the sign-in endpoints (encryption key, login code, login, settings, version check, profile,
// attendance, roles, forgotten password), served from server/data/users.json. Issued keys and pending codes live
// in the same area ("keys", "codes", "resetCodes"), so reset() forgets them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class SignInRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    static void register(Router r, Store s) {
        r.get("get/encryptionkey", false, true, req -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("referenceId", random(ALNUM, 12));
            reply.addProperty("key", random(ALNUM, 16));
            map(s, "keys").addProperty(reply.get("referenceId").getAsString(), reply.get("key").getAsString());
            return Reply.json(reply);
        });
        r.post("login/otp", false, true, req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonElement key = map(s, "keys").remove(str(body, "ReferenceId"));
            if (key == null) return error(400, "error_description", "The key has expired, please refresh and try again.");
            JsonObject user;
            try {
                String iv = s.data("users").get("iv").getAsString();
                user = user(s, decrypt(str(body, "emailid"), key.getAsString(), iv));
                if (user == null || !str(user, "password").equals(decrypt(str(body, "password"), key.getAsString(), iv))) user = null;
            } catch (Exception e) {
                user = null;
            }
            if (user == null) return error(400, "error_description", "invalid_username_or_password");
            send(s, "codes", str(user, "email"));
            return Reply.text("true");
        });
        r.post("login/token", false, true, req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject user = user(s, str(body, "emailId"));
            if (user == null || !take(s, "codes", str(user, "email"), str(body, "Code")))
                return error(400, "Error", "The code is not valid. Please enter the code sent to you.");
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", s.issueToken(user));
            reply.addProperty("token_type", "bearer");
            reply.addProperty("expires_in", 86399);
            return Reply.json(reply);
        });
        r.get("get/systemsettings", false, false, req -> Reply.json(s.data("users").get("settings")));
        r.post("versioncheck", false, false, req -> {
            JsonObject version = s.data("users").getAsJsonObject("version");
            boolean current = str(version, "versionName").equals(str(req.json().getAsJsonObject(), "versionName"));
            JsonObject reply = new JsonObject();
            reply.addProperty("message", current ? "The app is up to date." : "A new version is available.");
            reply.addProperty("isVersionCheck", current);
            reply.add("appUrl", version.get("appUrl"));
            return Reply.json(reply);
        });
        r.get("agent/viewbasicdetails", false, false, req -> {
            JsonObject u = req.user(), p = new JsonObject(), info = new JsonObject();
            p.add("id", u.get("id"));
            p.add("customId", u.get("customId"));
            p.add("fullName", u.get("fullName"));
            p.add("primaryMobileNumber", u.get("mobile"));
            p.add("primaryEMail", u.get("email"));
            info.add("description", u.get("role"));
            JsonArray infos = new JsonArray();
            infos.add(info);
            p.add("responsibilityInfos", infos);
            JsonArray reply = new JsonArray();
            reply.add(p);
            return Reply.json(reply);
        });
        r.post("add/userattendance", false, false, req -> {
            JsonObject entry = req.json().getAsJsonObject();
            entry.add("userId", req.user().get("id"));
            s.data("users").getAsJsonArray("attendance").add(entry);
            return Reply.text("true");
        });
        r.get("get/roles/", true, true, req -> {
            JsonArray reply = new JsonArray();
            for (JsonElement role : s.data("users").getAsJsonArray("roles"))
                if (req.tail().isEmpty() || str(role.getAsJsonObject(), "type").equalsIgnoreCase(req.tail().get(0))) reply.add(role);
            return Reply.json(reply);
        });
        r.post("password/forgot", false, true, req -> {
            JsonElement body = req.json();
            JsonObject user = user(s, body.isJsonObject() ? str(body.getAsJsonObject(), "email") : body.getAsString());
            if (user == null) return error(400, "message", "No user is registered with this e-mail.");
            send(s, "resetCodes", str(user, "email"));
            return Reply.text("true");
        });
        r.post("password/verifyotp", false, true, req -> {
            for (String email : map(s, "resetCodes").keySet())
                if (str(map(s, "resetCodes"), email).equals(req.query("otp"))) return Reply.text("true");
            return Reply.text("false");
        });
        r.post("password/reset", false, true, req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject user = user(s, str(body, "email"));
            if (user == null || !take(s, "resetCodes", str(user, "email"), str(body, "code")))
                return error(400, "message", "The code is not valid.");
            user.addProperty("password", str(body, "password"));
            return Reply.text("true");
        });
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String random(String chars, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    // The pending keys or codes of one kind, kept in the users area.
    private static JsonObject map(Store s, String name) {
        JsonObject data = s.data("users");
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    static JsonObject user(Store s, String email) {
        for (JsonElement u : s.data("users").getAsJsonArray("users"))
            if (str(u.getAsJsonObject(), "email").equalsIgnoreCase(email)) return u.getAsJsonObject();
        return null;
    }

    // "Sends" a one-time code: prints it and remembers it for the e-mail.
    private static void send(Store s, String kind, String email) {
        String code = random("0123456789", 6);
        map(s, kind).addProperty(email, code);
        System.out.println("[stand-in server] code for " + email + ": " + code);
    }

    // Checks a code and uses it up.
    private static boolean take(Store s, String kind, String email, String code) {
        if (!str(map(s, kind), email).equals(code) || code.isEmpty()) return false;
        map(s, kind).remove(email);
        return true;
    }

    private static String decrypt(String base64, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Reply error(int code, String field, String message) {
        JsonObject o = new JsonObject();
        if (field.equals("Error")) {
            JsonArray list = new JsonArray();
            list.add(message);
            o.add(field, list);
        } else o.addProperty(field, message);
        return Reply.status(code, o.toString());
    }
}
