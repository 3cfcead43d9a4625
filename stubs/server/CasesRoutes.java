// Stand-in server: the legal and repossession cases (searches, records, account lookup, add and edit, status
// workflows, documents), with their master lists, from server/data/cases.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;

final class CasesRoutes {
    static void register(Router r, Store s) {
        r.get("get/legalcasestatus", false, false, q -> Reply.json(cases(s).get("legalStatuses")));
        r.get("get/repocasestatus", false, false, q -> Reply.json(cases(s).get("repoStatuses")));
        r.get("get/repoagencylist", false, false, q -> Reply.json(cases(s).get("agencies")));
        r.get("get/states", false, false, q -> Reply.json(cases(s).get("states")));
        r.get("get/citiesbystate", false, false, q -> Reply.json(children(cases(s).getAsJsonArray("cities"), "stateId", q.query("stateId"))));
        r.get("get/areaMasterBycity", false, false, q -> Reply.json(children(cases(s).getAsJsonArray("areas"), "cityId", q.query("cityId"))));
        // The category master, which the accounts screens read for their product groups too.
        Router.Handler category = q -> {
            JsonElement list = cases(s).getAsJsonObject("categories").get(String.valueOf(q.query("categoryMasterId")));
            return Reply.json(list == null ? new JsonArray() : list);
        };
        r.get("get/publicPrimaryCategoryItems", false, false, category);
        r.get("get/primaryCategoryItems", false, false, category);

        r.post("search/legalcase", false, false, q -> legalSearch(s, q, false));
        r.post("search/queuelegalcase", false, false, q -> legalSearch(s, q, true));
        r.post("search/repossession", false, false, q -> repoSearch(s, q, false));
        r.post("search/queuerepossession", false, false, q -> repoSearch(s, q, true));

        r.post("repossession/details", false, false, q -> {
            String no = str(q.json().getAsJsonObject(), "accountNumber");
            for (JsonElement a : cases(s).getAsJsonArray("accounts"))
                if (no.equalsIgnoreCase(str(a.getAsJsonObject(), "accountNo"))) return Reply.json(a);
            return Reply.status(400, "No account found with number " + no);
        });
        r.post("repossession/getbyid", false, false, q -> {
            JsonObject c = byId(cases(s).getAsJsonArray("repossessions"), "id", str(q.json().getAsJsonObject(), "repossessionId"));
            if (c == null) return Reply.status(400, "No repossession case found");
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("repossessionStatus", str(c, "status"));
            o.addProperty("repossessionData", c.get("data").toString());
            o.add("repossessionDocuments", c.get("documents"));
            o.add("repossessionWorkFlowDetails", c.get("history"));
            return Reply.json(o);
        });
        r.post("add/repossession", false, false, q -> {
            JsonObject b = q.json().isJsonObject() ? q.json().getAsJsonObject() : new JsonObject();
            if (!b.has("repossessionData") || str(b.getAsJsonObject("repossessionData"), "customerAccountNo").isEmpty())
                return Reply.status(400, "Please enter the account number.");
            synchronized (s) {
                JsonArray all = cases(s).getAsJsonArray("repossessions");
                JsonObject c = new JsonObject();
                c.addProperty("id", "R" + (all.size() + 1));
                c.addProperty("caseNumber", "RP" + (1001 + all.size()));
                c.addProperty("status", "Initiated");
                c.add("documents", new JsonArray());
                c.add("history", new JsonArray());
                copyRecord(b, c);
                step(c, "Initiated", "Case created", q);
                all.add(c);
                return Reply.text(str(c, "caseNumber"));
            }
        });
        r.post("edit/repossession", false, false, q -> {
            JsonObject b = q.json().getAsJsonObject();
            synchronized (s) {
                JsonObject c = byId(cases(s).getAsJsonArray("repossessions"), "id", str(b, "id"));
                if (c == null || !b.has("repossessionData")) return Reply.status(400, "No repossession case found");
                copyRecord(b, c);
                // Documents uploaded since the screen loaded the record are kept.
                JsonArray docs = b.get("repossessionDocuments").isJsonArray() ? b.getAsJsonArray("repossessionDocuments") : new JsonArray();
                for (JsonElement old : c.getAsJsonArray("documents"))
                    if (byId(docs, "fileName", str(old.getAsJsonObject(), "fileName")) == null) docs.add(old);
                c.add("documents", docs);
                return Reply.text("Saved");
            }
        });

        r.post("repossession/nextstatus", false, false, q -> {
            JsonObject c = byId(cases(s).getAsJsonArray("repossessions"), "id", str(q.json().getAsJsonObject(), "repossessionId"));
            JsonArray out = new JsonArray();
            if (c != null) for (JsonElement n : next(s, "repoTransitions", str(c, "status"))) {
                JsonObject o = new JsonObject();
                o.add("id", n);
                o.add("name", n);
                out.add(o);
            }
            return Reply.json(out);
        });
        r.post("repossession/updatestatus", false, false, q -> {
            JsonObject b = q.json().getAsJsonObject();
            synchronized (s) {
                JsonObject c = byId(cases(s).getAsJsonArray("repossessions"), "id", str(b, "repossessionId"));
                return update(s, q, c, "repoTransitions", str(b, "nextStatus"), str(b, "remarks"));
            }
        });
        r.post("legal/details", false, false, q -> {
            JsonObject c = byId(cases(s).getAsJsonArray("legalCases"), "id", str(q.json().getAsJsonObject(), "legalId"));
            if (c == null) return Reply.status(400, "No legal case found");
            JsonObject legal = new JsonObject();
            legal.addProperty("id", str(c, "legalId"));
            legal.addProperty("caseNo", str(c, "caseNumber"));
            legal.addProperty("caseStatus", str(c, "status"));
            legal.addProperty("legalWorkFlowStatus", str(c, "status"));
            for (String k : new String[] {"natureOfCases", "advocate", "courtName", "nextDateOfHearing"}) legal.add(k, c.get(k));
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.add("legalCaseDetailOutputAPIModel", legal);
            return Reply.json(o);
        });
        r.post("legal/nextstatus", false, false, q -> {
            JsonArray out = new JsonArray();
            for (JsonElement n : next(s, "legalTransitions", str(q.json().getAsJsonObject(), "CurrentStatus"))) {
                JsonObject o = new JsonObject();
                o.add("nextStatus", n);
                out.add(o);
            }
            return Reply.json(out);
        });
        r.post("legal/updatestatus", false, false, q -> {
            JsonObject b = q.json().getAsJsonObject();
            synchronized (s) {
                JsonObject c = byId(cases(s).getAsJsonArray("legalCases"), "legalId", str(b, "LegalId"));
                if (c != null) c.addProperty("nextActionDate", str(b, "NextActionDate"));
                return update(s, q, c, "legalTransitions", str(b, "NextStatus"), str(b, "Remarks"));
            }
        });

        r.get("get/file", false, false, q -> {
            JsonElement f = cases(s).getAsJsonObject("files").get(String.valueOf(q.query("filePath")));
            if (f == null) return Reply.status(404, "File not found");
            return Reply.bytes("application/pdf", f.getAsString().getBytes(StandardCharsets.ISO_8859_1));
        });
        r.post("upload/repossessiondocuments", false, false, q -> {
            synchronized (s) {
                JsonObject c = byId(cases(s).getAsJsonArray("repossessions"), "id", String.valueOf(q.query("repossessionId")));
                if (c == null) return Reply.status(400, "Please save the repossession case before uploading documents.");
                if (q.files().isEmpty()) return Reply.status(400, "No file received.");
                JsonObject files = cases(s).getAsJsonObject("files");
                String stored = "";
                for (Map.Entry<String, byte[]> e : q.files().entrySet()) {
                    JsonArray docs = c.getAsJsonArray("documents");
                    stored = str(c, "caseNumber") + "_" + (docs.size() + 1) + "_" + e.getKey();
                    files.addProperty(stored, new String(e.getValue(), StandardCharsets.ISO_8859_1));
                    JsonObject doc = new JsonObject();
                    doc.addProperty("id", "D" + files.size());
                    doc.addProperty("description", q.query("description"));
                    doc.addProperty("fileName", stored);
                    doc.addProperty("fileType", e.getKey().contains(".") ? e.getKey().substring(e.getKey().lastIndexOf('.') + 1) : "");
                    doc.addProperty("mediaName", e.getKey());
                    doc.addProperty("createdDate", LocalDate.now().toString());
                    doc.addProperty("createdby", str(q.user(), "fullName"));
                    docs.add(doc);
                }
                return Reply.text(stored);
            }
        });
    }

    private static JsonObject cases(Store s) { return s.data("cases"); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject byId(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray children(JsonArray list, String key, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (str(e.getAsJsonObject(), key).equals(parent)) out.add(e);
        return out;
    }

    private static JsonArray next(Store s, String table, String status) {
        JsonElement n = cases(s).getAsJsonObject(table).get(status);
        return n == null ? new JsonArray() : n.getAsJsonArray();
    }

    // A field left empty in the search matches every case.
    private static boolean matches(String want, String have) { return want.isEmpty() || want.equalsIgnoreCase(have); }

    private static Reply legalSearch(Store s, Request q, boolean queue) {
        JsonObject b = q.json().getAsJsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement e : cases(s).getAsJsonArray("legalCases")) {
            JsonObject c = e.getAsJsonObject();
            if (!matches(str(b, "product"), str(c, "product")) || !matches(str(b, "caseStatus"), str(c, "status"))
                    || !matches(str(b, "caseType"), str(c, "caseType")) || !matches(str(b, "caseNumber"), str(c, "caseNumber"))
                    || !matches(str(b, "accountNumber"), str(c, "accountNumber"))
                    || !matches(str(b, "customerName"), str(c, "customerName"))
                    || queue && next(s, "legalTransitions", str(c, "status")).isEmpty()) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "caseNumber", "accountNumber", "customerName", "mobileNumber", "product", "caseOriginator"})
                o.add(k, c.get(k));
            o.add("caseStatus", c.get("status"));
            out.add(o);
        }
        return Reply.json(out);
    }

    private static Reply repoSearch(Store s, Request q, boolean queue) {
        JsonObject b = q.json().getAsJsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement e : cases(s).getAsJsonArray("repossessions")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject data = c.getAsJsonObject("data");
            if (!matches(str(b, "caseStatus"), str(c, "status")) || !matches(str(b, "caseNumber"), str(c, "caseNumber"))
                    || !matches(str(b, "repossessionAgency"), str(c, "agencyId"))
                    || !matches(str(b, "accountNumber"), str(data, "customerAccountNo"))
                    || queue && next(s, "repoTransitions", str(c, "status")).isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("caseNumber", c.get("caseNumber"));
            o.addProperty("accountNumber", str(data, "customerAccountNo"));
            o.addProperty("customerName", str(data, "customerName"));
            o.addProperty("mobileNumber", str(data, "mobileNo"));
            o.addProperty("repossessionAgency", str(byId(cases(s).getAsJsonArray("agencies"), "id", str(c, "agencyId")), "agencyName"));
            o.add("repossessionStatus", c.get("status"));
            for (String k : new String[] {"assetName", "assetType", "outstandingAmount"}) o.addProperty(k, str(data, k));
            out.add(o);
        }
        return Reply.json(out);
    }

    private static void copyRecord(JsonObject body, JsonObject c) {
        c.add("data", body.get("repossessionData"));
        // One agency per case: the chosen one (an edit's top-level agencyId is the one it loaded).
        c.addProperty("agencyId", str(body.getAsJsonObject("repossessionData"), "repossessionAgencyId"));
        c.addProperty("loanAccountId", str(body, "loanAccountId"));
    }

    private static void step(JsonObject c, String status, String remarks, Request q) {
        JsonObject h = new JsonObject();
        h.addProperty("status", status);
        h.addProperty("remarks", remarks);
        h.addProperty("createdBy", str(q.user(), "fullName"));
        h.addProperty("createdDate", LocalDate.now().toString());
        c.getAsJsonArray("history").add(h);
    }

    private static Reply update(Store s, Request q, JsonObject c, String table, String status, String remarks) {
        if (c == null) return Reply.status(400, "No case found");
        if (!next(s, table, str(c, "status")).contains(new JsonPrimitive(status)))
            return Reply.status(400, status.isEmpty() ? "Please select the next status." : "Status " + status + " is not allowed after " + str(c, "status") + ".");
        c.addProperty("status", status);
        step(c, status, remarks, q);
        return Reply.text("Status updated");
    }
}
