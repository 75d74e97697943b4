package com.zentedex.auditserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * STAND-IN for the company's audit server (the "dss_service" web service), which can't be had here.
 * A small HTTP server on 127.0.0.1 that answers every endpoint the app posts to
 * (.../dss_service/webservice/NAME and .../dss_service/vtwowebservicenew/NAME) with replies computed
 * from the request and its data: it loads a seed file, keeps it in memory and adds what the app uploads.
 * Point the app at it with the system property dss.server=http://127.0.0.1:PORT (read by HttpVolleyRequest).
 * Start: see README.md ("java ... com.zentedex.auditserver.AuditServer [port] [seed file]");
 * tests: AuditServer.start(0, new File(AuditServer.DEFAULT_SEED)).
 *
 * SEED FORMAT (stubs/auditserver-seed.json), one JSON object:
 *   "accounts":  sign-in users: user_id, username, password (plain; the server keeps md5(sha256-hex) of it as
 *                the app sends it; or password_hash), fname, lname, bu_id, role_id, reporting_to, status, otp,
 *                code, and optionally "dealers": [user master ids] the user may see (absent = all dealers).
 *                An account whose reporting_to is another account's user_id is that user's ASM (getAsmList),
 *                and its dealers are visible to that user too.
 *   "saml":      [{"assertion": "...", "username": "..."}] sign-in assertions samlLogin accepts (any string value
 *                of the request body equal to the assertion).
 *   "masters":   {"webservice/NAME" or "vtwowebservicenew/NAME": [rows]} the master tables, one per sync
 *                endpoint, each row with exactly the keys the app's JsonParserUtil parser reads. The reply is
 *                {"status":"SUCCESS","count":n,"result":[rows]}, rows filtered by: buid (rows with a "buid"),
 *                user_id (rows with a "user_id"), the visible dealers (getVTwoUserMaster rows by "id",
 *                getDealerEmployeeMaster rows by "dealer_id"), created_date / updated_date (rows newer than the
 *                request's value). webservice/userMaster answers from vtwowebservicenew/getVTwoUserMaster;
 *                getVTwoCrossAuditTemporaryMapping rows name their dealer by "dealer_id" and get "dealer_details".
 *   "v1_audits": past v1 audits, each {"server_id", "uploaded_by", "audit": {the "userAudit" object the app's
 *                SyncAppAuditData upload sends, plus optional latitude, longitude, dss_manpower_audit_summary,
 *                dss_manpower_audit_details}}.
 *   "v2_audits": past V2 audits, each {"server_id", "uploaded_by", "audit": {the "v2_user_audit_data" object the
 *                syncVTwoAppAuditData upload sends}}. Action plan rows may hold
 *                "v2_audit_action_plan_remarks_history": [rows].
 * Uploads are stored in the same shape, so the past-audit endpoints (PastAudits) read seeded and uploaded
 * audits alike.
 */
public final class AuditServer {

    public static final String DEFAULT_SEED = "stubs/auditserver-seed.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The sync (master-table) endpoints. */
    static final Set<String> MASTERS = new HashSet<>(Arrays.asList(
            "webservice/auditMaster", "webservice/categoryMaster", "webservice/topicMaster",
            "webservice/questionMaster", "webservice/questionTopicMap", "webservice/auditCategoryMap",
            "webservice/fieldMaster", "webservice/topicFieldMap", "webservice/questionFieldMap",
            "webservice/userMaster", "webservice/roleMaster", "webservice/stateMaster", "webservice/cityMaster",
            "webservice/getJobRoleMaster", "webservice/getParameterMaster", "webservice/getTrainingMaster",
            "webservice/getJobRoleParameterMap", "webservice/getJobRoleExpMap", "webservice/getJobRoleTrainingMap",
            "webservice/getExperienceMaster", "webservice/getDealerEmployeeMaster", "webservice/qualificationMaster",
            "vtwowebservicenew/getVTwoQuestionMaster", "vtwowebservicenew/getVTwoAuditMaster",
            "vtwowebservicenew/getVTwoQuestionObservationMap", "vtwowebservicenew/getVTwoAuditQuestionMap",
            "vtwowebservicenew/topicMaster", "vtwowebservicenew/categoryMaster",
            "vtwowebservicenew/questionTopicMap", "vtwowebservicenew/auditCategoryMap",
            "vtwowebservicenew/newquestionMaster", "vtwowebservicenew/questionColumnMap",
            "vtwowebservicenew/oldquestionMaster", "vtwowebservicenew/vtwotopicFieldMap",
            "vtwowebservicenew/vtwoquestionFieldMap", "vtwowebservicenew/vtwofieldMaster",
            "vtwowebservicenew/vtwocategoryColumnMap", "vtwowebservicenew/vtwoquestionformulamapping",
            "vtwowebservicenew/warrantyTopicMaster", "vtwowebservicenew/warrantyQuestionMaster",
            "vtwowebservicenew/getVTwoCrossAuditStatus", "vtwowebservicenew/getVTwoCrossAuditTemporaryMapping",
            "vtwowebservicenew/getVTwonNewDssAuditDeviationPercentage", "vtwowebservicenew/getVTwoUserMaster"));

    static final String DEALERS = "vtwowebservicenew/getVTwoUserMaster";

    private final HttpServer http;
    private final File seedFile;
    private final PastAudits past = new PastAudits(this);
    JsonObject db;
    private int nextId;

    private AuditServer(HttpServer http, File seedFile) throws IOException {
        this.http = http;
        this.seedFile = seedFile;
        reset();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the given seed file. */
    public static AuditServer start(int port, File seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final AuditServer server = new AuditServer(http, seed);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : DEFAULT_SEED);
        AuditServer server = start(port, seed);
        System.out.println("Audit server stand-in on http://127.0.0.1:" + server.port() + " (seed " + seed + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Drops what was uploaded or changed and loads the seed file again. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(reader).getAsJsonObject();
        }
        nextId = 1000;
        for (JsonElement e : arr(db, "accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (!account.has("password_hash")) {
                account.addProperty("password_hash", hash(s(account, "password")));
            }
        }
        for (String table : new String[]{"v1_audits", "v2_audits"}) {
            for (JsonElement e : arr(db, table)) {
                nextId = Math.max(nextId, toInt(s(e.getAsJsonObject(), "server_id")) + 1);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath();
            int at = path.indexOf("/dss_service/");
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject request = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            reply = at < 0 ? null : answer(path.substring(at + "/dss_service/".length()), request);
            if (reply == null) {
                code = 404;
                reply = status("FAILURE", "Unknown endpoint " + path);
            }
        } catch (Exception e) {
            code = 500;
            reply = status("FAILURE", "Server error: " + e);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The reply to one request, or null for an endpoint the server doesn't have. */
    synchronized JsonObject answer(String name, JsonObject req) {
        switch (name) {
            case "webservice/login":
                return login(req);
            case "webservice/changePassword":
                return changePassword(req);
            case "webservice/samlLogin":
                return samlLogin(req);
            case "webservice/getAsmList":
                return asmList(req);
            case "webservice/SyncAppAuditData":
                return upload("v1_audits", req, obj(req, "userAudit"), "id");
            case "vtwowebservicenew/syncVTwoAppAuditData":
                return upload("v2_audits", req, obj(req, "v2_user_audit_data"), "user_audit_id");
            default:
                if (MASTERS.contains(name)) {
                    return master(name, req);
                }
                return past.answer(name, req);
        }
    }

    // ---------------------------------------------------------------- sign-in

    private JsonObject login(JsonObject req) {
        JsonObject account = find(arr(db, "accounts"), "username", s(req, "username"));
        if (account == null || !s(account, "password_hash").equalsIgnoreCase(s(req, "password"))) {
            return status("failed", "Invalid username or password");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("user_id", s(account, "user_id"));
        reply.addProperty("username", s(account, "username"));
        reply.addProperty("fname", s(account, "fname"));
        reply.addProperty("lname", s(account, "lname"));
        reply.addProperty("bu_id", s(account, "bu_id"));
        reply.addProperty("role_id", s(account, "role_id"));
        reply.addProperty("reporting_to", s(account, "reporting_to"));
        reply.addProperty("status", s(account, "status"));
        reply.addProperty("otp", toInt(s(account, "otp")));
        reply.addProperty("msg", "Login successful");
        return reply;
    }

    private JsonObject changePassword(JsonObject req) {
        JsonObject account = find(arr(db, "accounts"), "user_id", s(req, "user_id"));
        if (account == null || s(req, "password").isEmpty()) {
            return status("FAILURE", "Unknown user");
        }
        if (req.has("otp") && toInt(s(req, "otp")) != toInt(s(account, "otp"))) {
            return status("FAILURE", "Invalid OTP");
        }
        account.addProperty("password_hash", s(req, "password"));
        account.addProperty("otp", 0);
        return status("SUCCESS", "Password changed successfully");
    }

    /** Plain stand-in for the company sign-in: a known assertion signs in its user. */
    private JsonObject samlLogin(JsonObject req) {
        for (JsonElement e : arr(db, "saml")) {
            JsonObject saml = e.getAsJsonObject();
            JsonObject account = find(arr(db, "accounts"), "username", s(saml, "username"));
            if (account != null && carries(req, s(saml, "assertion"))) {
                JsonObject reply = status("SUCCESS", "Login successful");
                reply.addProperty("flag", true);
                reply.addProperty("username", s(account, "username"));
                reply.addProperty("password", s(account, "password_hash"));
                reply.addProperty("buid", s(account, "bu_id"));
                return reply;
            }
        }
        JsonObject reply = status("FAILURE", "Sign-in not accepted");
        reply.addProperty("flag", false);
        return reply;
    }

    private static boolean carries(JsonObject req, String assertion) {
        for (String key : req.keySet()) {
            JsonElement v = req.get(key);
            if (!assertion.isEmpty() && v.isJsonPrimitive() && v.getAsString().equals(assertion)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject asmList(JsonObject req) {
        JsonArray record = new JsonArray();
        for (JsonElement e : arr(db, "accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (!s(req, "user_id").isEmpty() && s(account, "reporting_to").equals(s(req, "user_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s(account, "user_id"));
                row.addProperty("code", s(account, "code"));
                row.addProperty("username", s(account, "username"));
                row.addProperty("first_name", s(account, "fname"));
                record.add(row);
            }
        }
        JsonObject reply = status("SUCCESS", record.size() + " records");
        reply.add("record", record);
        return reply;
    }

    // ---------------------------------------------------------------- master tables

    private JsonObject master(String name, JsonObject req) {
        String table = name.equals("webservice/userMaster") ? DEALERS : name;
        Set<String> dealers = visibleDealers(s(req, "user_id"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : arr(obj(db, "masters"), table)) {
            JsonObject row = e.getAsJsonObject();
            if (!matches(row, "buid", req, "buid") || !matches(row, "user_id", req, "user_id")
                    || !newer(row, req, "created_date") || !newer(row, req, "updated_date")) {
                continue;
            }
            if (dealers != null && (table.equals(DEALERS) && !dealers.contains(s(row, "id"))
                    || name.equals("webservice/getDealerEmployeeMaster") && !dealers.contains(s(row, "dealer_id")))) {
                continue;
            }
            row = row.deepCopy();
            if (name.equals("vtwowebservicenew/getVTwoCrossAuditTemporaryMapping") && !row.has("dealer_details")) {
                JsonObject dealer = dealer(s(row, "dealer_id"));
                row.add("dealer_details", dealer == null ? new JsonObject() : dealer);
            }
            rows.add(row);
        }
        JsonObject reply = status("SUCCESS", rows.size() + " records");
        reply.addProperty("count", rows.size());
        reply.add("result", rows);
        return reply;
    }

    private static boolean matches(JsonObject row, String rowKey, JsonObject req, String reqKey) {
        return !row.has(rowKey) || s(req, reqKey).isEmpty() || s(row, rowKey).equals(s(req, reqKey));
    }

    /** A request carrying created_date (updated_date) asks only for rows created (updated) after it. */
    private static boolean newer(JsonObject row, JsonObject req, String key) {
        return s(req, key).isEmpty() || s(row, key).compareTo(s(req, key)) > 0;
    }

    /** The dealer ids the user may see, or null for all. */
    Set<String> visibleDealers(String userId) {
        JsonObject account = find(arr(db, "accounts"), "user_id", userId);
        if (account == null || !account.has("dealers")) {
            return null;
        }
        Set<String> ids = new HashSet<>();
        for (JsonElement e : arr(db, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a == account || s(a, "reporting_to").equals(userId)) {
                for (JsonElement id : arr(a, "dealers")) {
                    ids.add(id.getAsString());
                }
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- uploads

    /**
     * Stores an uploaded audit (a re-upload of the same app audit replaces it) and answers its server id;
     * refuses an upload from a user without an account, or (v2) failing its checksum.
     */
    private JsonObject upload(String table, JsonObject req, JsonObject audit, String appIdKey) {
        if (find(arr(db, "accounts"), "user_id", s(req, "user_id")) == null) {
            JsonObject reply = status("FAILURE", "Unknown user");
            reply.addProperty("reason", "Upload refused: user " + s(req, "user_id") + " has no account");
            return reply;
        }
        if (table.equals("v2_audits")) {
            String expected = hash(orNull(audit, "user_audit_id") + orNull(audit, "auditor_id")
                    + orNull(audit, "auditee_id") + orNull(audit, "audit_start_date")
                    + orNull(audit, "audit_end_date") + orNull(audit, "imei"));
            if (!expected.equalsIgnoreCase(s(audit, "checksum"))) {
                JsonObject reply = status("FAILURE", "Checksum mismatch");
                reply.addProperty("reason", "Audit data failed its checksum");
                return reply;
            }
        }
        String appId = s(audit, appIdKey);
        JsonObject stored = null;
        for (JsonElement e : arr(db, table)) {
            JsonObject rec = e.getAsJsonObject();
            if (s(rec, "uploaded_by").equals(s(req, "user_id")) && s(obj(rec, "audit"), appIdKey).equals(appId)) {
                stored = rec;
            }
        }
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("server_id", String.valueOf(nextId++));
            stored.addProperty("uploaded_by", s(req, "user_id"));
            if (!db.has(table)) {
                db.add(table, new JsonArray());
            }
            db.getAsJsonArray(table).add(stored);
        }
        stored.add("audit", audit);
        JsonObject reply = status("SUCCESS", "Audit synced successfully");
        reply.addProperty("message", "Audit synced successfully");
        reply.addProperty("app_user_audit_id", appId);
        reply.addProperty("server_user_audit_id", s(stored, "server_id"));
        return reply;
    }

    // ---------------------------------------------------------------- helpers shared with PastAudits

    JsonObject dealer(String id) {
        JsonObject row = find(arr(obj(db, "masters"), DEALERS), "id", id);
        return row == null ? null : row.deepCopy();
    }

    JsonArray master(String table) {
        return arr(obj(db, "masters"), table);
    }

    static JsonObject status(String status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** The value as text: "" for a missing key or null. */
    static String s(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement v = o.get(key);
        if (v == null || v.isJsonNull()) {
            return "";
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The value as the app's string concatenation writes it: "null" for a missing key. */
    private static String orNull(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? s(o, key) : "null";
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (e.isJsonObject() && !value.isEmpty() && s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<String> list(String commaSeparated) {
        return Arrays.asList(commaSeparated.replace(" ", "").split(","));
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonPrimitive num(double d) {
        return new JsonPrimitive(d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0));
    }

    /** md5 of the sha256 hex, both lower-case hex, as the app hashes passwords and checksums. */
    static String hash(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(
                    hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
                            .getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
