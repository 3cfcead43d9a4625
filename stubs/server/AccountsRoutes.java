// Stand-in server, accounts area: the caller's account listings (all, attempted, unattempted, paid)
// paged by row offset and take, the supervisor's masters and filtered team search, the performance report,
// one account by number, the caller's allocated accounts with their details (for the offline store), and the
// caller's collections summary (accounts grouped by flow status and by reco status).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * register binds every route to the Router, and each handler reads the Store's accounts data set
 * afresh per request. Most answers start from the accounts whose agentId equals the id of
 * req.user(); routes registered with true read path segments after the prefix from req.tail(),
 * such as offset and take for listings. page slices rows from skip up to skip+take, clipped to the
 * list's size, while count stays the full match total. Performance figures go out as strings, with
 * percentages by integer division: 3 paid of 7 allocated gives resolved 42, and zero allocated
 * gives 0.
 */
final class AccountsRoutes {
    static void register(Router r, Store s) {
        listing(r, s, "myaccounts/all", a -> true);
        listing(r, s, "myaccounts/attempted", a -> a.get("visits").getAsInt() > 0);
        listing(r, s, "myaccounts/unattempted", a -> a.get("visits").getAsInt() == 0);
        listing(r, s, "myaccounts/paid", a -> a.get("collected").getAsDouble() > 0);
        r.post("Supervisormyaccount/list", false, false, req -> {
            JsonObject f = req.json().getAsJsonObject();
            JsonArray found = new JsonArray();
            for (JsonElement e : accounts(s)) {
                JsonObject a = e.getAsJsonObject();
                String bucket = text(f, "bucket");
                if (matches(f, "productGroup", a, "productGroup") && matches(f, "branch", a, "branch")
                        && matches(f, "city", a, "city") && matches(f, "agencyName", a, "agencyId")
                        && matches(f, "staffName", a, "staffId") && matches(f, "agentName", a, "agentId")
                        && (bucket.isEmpty() || bucket.equals("ALL") || bucket.equals(a.get("bucket").getAsString())
                            || bucket.equals(a.get("bucketCode").getAsString())))
                    found.add(a);
            }
            return Reply.json(page(found, f.get("skip").getAsInt(), f.get("take").getAsInt()));
        });
        r.get("Master/All/City", false, false, req -> Reply.json(data(s).get("cities")));
        r.get("basebranch/list", false, false, req -> Reply.json(data(s).get("branches")));
        r.post("master/citybasedbranch", false, false, req -> {
            String city = req.json().getAsJsonObject().get("name").getAsString();
            JsonArray found = new JsonArray();
            for (JsonElement e : data(s).getAsJsonArray("branches")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("city").getAsString().equals(city)) {
                    JsonObject row = new JsonObject();
                    row.add("id", b.get("id"));
                    row.add("name", b.get("branchName"));
                    row.add("code", b.get("branchCode"));
                    found.add(row);
                }
            }
            return Reply.json(found);
        });
        r.get("agencylist", false, false, req -> Reply.json(data(s).get("agencies")));
        r.get("agencyuser/AgentByagencyId/", true, false, req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : data(s).getAsJsonArray("agents"))
                if (e.getAsJsonObject().get("agencyId").getAsString().equals(req.tail().get(0))) found.add(e);
            return Reply.json(found);
        });
        r.get("Staff/List", false, false, req -> Reply.json(data(s).get("staff")));
        r.post("supervisor/myperformance", false, false, req -> Reply.json(performance(s, req.user().get("id").getAsString())));
        r.post("mycollections", false, false, req -> {
            List<JsonObject> mine = allocated(s, req);
            JsonObject summary = new JsonObject();
            summary.add("myCollectionFlow", groups(mine, "flowStatus", "flows", "posPercentage"));
            summary.add("myCollectionReco", groups(mine, "recoStatus", "reco", "rorPercentage"));
            return Reply.json(summary);
        });
        r.get("account/byaccountno/", true, false, req -> {
            for (JsonElement e : accounts(s))
                if (e.getAsJsonObject().get("accountNo").getAsString().equals(req.tail().get(0))) return Reply.json(e);
            return Reply.status(404, "No account " + req.tail().get(0));
        });
        r.get("allocation/accounts", false, false, req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject a : allocated(s, req)) {
                JsonObject row = new JsonObject();
                row.add("id", a.get("id"));
                row.add("accountNo", a.get("accountNo"));
                row.add("fullName", a.get("customerName"));
                rows.add(row);
            }
            return Reply.json(rows);
        });
        r.post("account/details", false, false, req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject a : allocated(s, req)) {
                JsonObject row = a.deepCopy();
                row.addProperty("accountJson", a.toString());
                row.add("currenT_POS", a.get("pos"));
                rows.add(row);
            }
            return Reply.json(rows);
        });
    }

    // POST <path>/<offset>/<take>: the caller's accounts that pass the test, one page.
    private static void listing(Router r, Store s, String path, Predicate<JsonObject> test) {
        r.post(path + "/", true, false, req -> {
            JsonArray found = new JsonArray();
            for (JsonObject a : allocated(s, req)) if (test.test(a)) found.add(a);
            return Reply.json(page(found, Integer.parseInt(req.tail().get(0)), Integer.parseInt(req.tail().get(1))));
        });
    }

    private static JsonObject page(JsonArray rows, int skip, int take) {
        JsonArray details = new JsonArray();
        for (int i = skip; i < Math.min(rows.size(), skip + take); i++) details.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.add("accountDetails", details);
        page.addProperty("count", rows.size());
        return page;
    }

    private static JsonObject performance(Store s, String userId) {
        int allocated = 0, visited = 0, ptps = 0, paid = 0;
        long pos = 0, collected = 0, posResolved = 0;
        Set<String> centres = new HashSet<>();
        for (JsonObject a : allocatedTo(s, userId)) {
            allocated++;
            pos += a.get("pos").getAsLong();
            if (a.get("visits").getAsInt() > 0) { visited++; centres.add(a.get("area").getAsString()); }
            if (!text(a, "ptpDate").isEmpty()) ptps++;
            if (a.get("collected").getAsLong() > 0) { paid++; collected += a.get("collected").getAsLong(); posResolved += a.get("pos").getAsLong(); }
        }
        JsonObject attendance = data(s).getAsJsonObject("attendance").getAsJsonObject(userId);
        JsonObject report = new JsonObject();
        report.addProperty("totalAccountAllocation", String.valueOf(allocated));
        report.addProperty("casesVisited", String.valueOf(visited));
        report.addProperty("ptpGenerated", String.valueOf(ptps));
        report.addProperty("posAllocated", String.valueOf(pos));
        report.addProperty("totalCollection", String.valueOf(collected));
        report.addProperty("totalPOSResolved", String.valueOf(posResolved));
        report.addProperty("resolved", String.valueOf(allocated == 0 ? 0 : paid * 100 / allocated));
        report.addProperty("centerVisited", String.valueOf(centres.size()));
        int present = attendance == null ? 0 : attendance.get("present").getAsInt();
        int days = attendance == null ? 0 : attendance.get("workingDays").getAsInt();
        report.addProperty("attendanceOfAccountPresent", String.valueOf(present));
        report.addProperty("attendanceOfAccountTotalPercent", String.valueOf(days == 0 ? 0 : present * 100 / days));
        return report;
    }

    // One row per value of the status field: its accounts' count (unit), summed POS and share of all their POS.
    private static JsonArray groups(List<JsonObject> accounts, String status, String name, String share) {
        long total = 0;
        Map<String, long[]> byStatus = new TreeMap<>();
        for (JsonObject a : accounts) {
            long[] g = byStatus.computeIfAbsent(a.get(status).getAsString(), k -> new long[2]);
            g[0]++;
            g[1] += a.get("pos").getAsLong();
            total += a.get("pos").getAsLong();
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, long[]> e : byStatus.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty(name, e.getKey());
            row.addProperty("unit", String.valueOf(e.getValue()[0]));
            row.addProperty("pos", String.valueOf(e.getValue()[1]));
            row.addProperty(share, String.format(Locale.ROOT, "%.2f", e.getValue()[1] * 100.0 / total));
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> allocated(Store s, Request req) {
        return allocatedTo(s, req.user().get("id").getAsString());
    }

    private static List<JsonObject> allocatedTo(Store s, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : accounts(s))
            if (e.getAsJsonObject().get("agentId").getAsString().equals(userId)) mine.add(e.getAsJsonObject());
        return mine;
    }

    // An empty (or missing) filter value matches every account.
    private static boolean matches(JsonObject filter, String key, JsonObject account, String field) {
        String want = text(filter, key);
        return want.isEmpty() || want.equals(account.get(field).getAsString());
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray accounts(Store s) { return data(s).getAsJsonArray("accounts"); }

    private static JsonObject data(Store s) { return s.data("accounts"); }
}
