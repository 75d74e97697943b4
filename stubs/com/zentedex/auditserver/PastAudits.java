/*
 * Builds the replies for the audit server's past-audit endpoints by reading the stored records in
 * the server's `db`. These are the `v1_audits` and `v2_audits` arrays of `{server_id, uploaded_by,
 * audit}`, joined with the dealer, account and master tables through `AuditServer`'s helpers.
 * `answer` picks a handler by endpoint name. Most handlers first find one record by the request's
 * `user_audit_id`, matched against `server_id`, and then copy, filter and sum its uploaded rows.
 * Lookups go through `s`, `obj`, `arr` and `find`, which turn missing keys, rows or records into
 * `""`, null or empty arrays, so unknown ids give empty fields or a `FAILURE` status rather than
 * an exception. Scores are summed as doubles and written through `num`.
 */
package com.zentedex.auditserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static com.zentedex.auditserver.AuditServer.arr;
import static com.zentedex.auditserver.AuditServer.find;
import static com.zentedex.auditserver.AuditServer.list;
import static com.zentedex.auditserver.AuditServer.num;
import static com.zentedex.auditserver.AuditServer.obj;
import static com.zentedex.auditserver.AuditServer.s;
import static com.zentedex.auditserver.AuditServer.status;

/**
 * STAND-IN (part of AuditServer): the audit server's past-audit endpoints. Each reply is computed from the
 * stored audits (seeded "v1_audits" / "v2_audits" and what the app uploaded, in the upload shape) joined with
 * the master tables, in the keys the app's parsers and Gson models read.
 */
final class PastAudits {

    /**
     * Holds the server rather than its `db`, because `reset` replaces `db` with a new object; each
     * method reads `server.db` when it runs.
     */
    private final AuditServer server;

    PastAudits(AuditServer server) {
        this.server = server;
    }

    /**
     * Returns null for any name not listed, which `AuditServer.handle` turns into a 404 reply. The
     * three V2 detail endpoints share one handler, and the request's `category_id` and `topic_id`
     * decide how far it narrows.
     */
    JsonObject answer(String name, JsonObject req) {
        switch (name) {
            case "webservice/getOnlineAudit":
                return v1List(req, "data");
            case "webservice/getAsmAudit":
                return v1List(req, "record");
            case "webservice/getCategoryAudit":
                return v1Categories(req);
            case "webservice/getTopicAudit":
                return v1Topics(req);
            case "webservice/getQuestionAudit":
                return v1Questions(req);
            case "webservice/getManpowerAuditSummary":
                return manpowerSummary(req);
            case "webservice/getManpowerAuditDetails":
                return manpowerDetails(req);
            case "webservice/getJobRoleEmployees":
                return jobRoleEmployees(req);
            case "vtwowebservicenew/getVTwoPastAuditList":
                return v2List(req);
            case "vtwowebservicenew/getVTwoPastAuditDetails":
            case "vtwowebservicenew/getVTwoPastAuditCategoryDetails":
            case "vtwowebservicenew/getVTwoPastAuditTopicDetails":
                return v2Details(req);
            case "vtwowebservicenew/getVTwoPastAuditCompositeScore":
                return v2Composite(req);
            case "vtwowebservicenew/getVTwoPastAuditActionPlan":
                return v2ActionPlan(req);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- v1 audits

    private JsonObject v1List(JsonObject req, String key) {
        // A missing or unparseable `from_date` or `to_date` becomes null, which `within` treats as
        // no bound on that side.
        Date from = date(s(req, "from_date")), to = date(s(req, "to_date"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : arr(server.db, "v1_audits")) {
            JsonObject rec = e.getAsJsonObject(), a = obj(rec, "audit");
            // `getAsmAudit` (key `record`) keeps audits only by `auditor_server_id == asm_id` and
            // ignores the dates, audit id and dealer. `getOnlineAudit` needs a matching audit id,
            // a matching dealer id and a start date inside the range, so an audit whose start date
            // doesn't parse is dropped there.
            boolean asm = key.equals("record");
            if (asm ? !s(a, "auditor_server_id").equals(s(req, "asm_id"))
                    : !s(a, "auditID").equals(s(req, "audit_id")) || !s(a, "auditee_server_id").equals(s(req, "dealer_id"))
                    || !within(date(s(a, "auditedStartDate")), from, to)) {
                continue;
            }
            // An unknown dealer gives an empty object, so its code, name and position come out as
            // `""`.
            JsonObject dealer = dealerOf(s(a, "auditee_server_id"));
            // Sums over every question of the audit: `total[0]` is the weightage and `total[1]`
            // the audited score.
            double[] total = v1Score(a, null);
            JsonObject row = new JsonObject();
            row.addProperty("id", s(rec, "server_id"));
            row.addProperty("dealer_code", s(dealer, "code"));
            row.addProperty("dealer_name", s(dealer, "first_name"));
            row.add("weightage", num(total[0]));
            row.add("total_score", num(total[1]));
            // Adherence is a percentage: weightage 40 and score 30 give 30*100/40 = 75. Zero
            // weightage gives 0 instead of dividing by zero. `num` writes 75 as `"75"` and 200/3
            // as `"66.67"`.
            row.add("adherence", num(total[0] == 0 ? 0 : total[1] * 100 / total[0]));
            // A latitude or longitude stored with the audit wins; without one, the dealer master's
            // value is used.
            row.addProperty("latitude", a.has("latitude") ? s(a, "latitude") : s(dealer, "latitude"));
            row.addProperty("longitude", a.has("longitude") ? s(a, "longitude") : s(dealer, "longitude"));
            row.addProperty("audited_start_date", s(a, "auditedStartDate"));
            rows.add(row);
        }
        JsonObject reply = status("SUCCESS", rows.size() + " audits");
        reply.add(key, rows);
        // Only the ASM reply also carries the audit master rows of the audits it lists.
        if (key.equals("record")) {
            reply.add("result", auditMastersOf(rows));
        }
        return reply;
    }

    /** The audit master rows (webservice/auditMaster) of the listed v1 audits, each once. */
    private JsonArray auditMastersOf(JsonArray rows) {
        JsonArray masters = new JsonArray();
        for (JsonElement e : rows) {
            // The output row holds only its server id, so the stored record is looked up again to
            // reach the audit's `auditID`.
            JsonObject a = obj(stored("v1_audits", s(e.getAsJsonObject(), "id")), "audit");
            JsonObject master = find(server.master("webservice/auditMaster"), "id", s(a, "auditID"));
            // `JsonArray.contains` compares by value, so an audit master shared by several audits
            // is added once.
            if (master != null && !masters.contains(master)) {
                masters.add(master);
            }
        }
        return masters;
    }

    /** {weightage, score} of the audit's questions, of the given categories' topics only when not null. */
    private double[] v1Score(JsonObject a, java.util.Set<String> categories) {
        // Each question takes its category from the topic it belongs to, found in the audit's own
        // topic map by `topicServerID`. With `categories` null, every question counts. A question
        // whose topic isn't in the map gets category `""`. Weightage and score values that aren't
        // numbers add 0.
        double[] total = new double[2];
        for (JsonElement e : arr(a, "dss_user_audit_question_topic_map")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject topic = find(arr(a, "dss_user_audit_Topic_map"), "topicServerID", s(q, "topicServerID"));
            if (categories == null || categories.contains(s(topic, "category_server_id"))) {
                total[0] += d(s(q, "weightage"));
                total[1] += d(s(q, "audited_score"));
            }
        }
        return total;
    }

    private JsonObject v1Categories(JsonObject req) {
        // The request's `user_audit_id` is the server id; an unknown one answers `FAILURE` with an
        // empty `data` array.
        JsonObject rec = stored("v1_audits", s(req, "user_audit_id"));
        if (rec == null) {
            return notFound("data");
        }
        JsonObject a = obj(rec, "audit");
        JsonObject dealer = dealerOf(s(a, "auditee_server_id"));
        JsonObject auditor = find(arr(server.db, "accounts"), "user_id", s(a, "auditor_server_id"));
        JsonObject master = find(server.master("webservice/auditMaster"), "id", s(a, "auditID"));
        double[] all = v1Score(a, null);
        JsonObject summary = obj(a, "dss_manpower_audit_summary");
        // The audit's category rows (sub-categories too) are those whose user_audit_id is the audit's app id.
        JsonArray cats = new JsonArray();
        for (JsonElement e : arr(a, "dss_user_audit_category_map")) {
            if (s(e.getAsJsonObject(), "user_audit_id").equals(s(a, "id"))) {
                cats.add(e);
            }
        }
        JsonArray rows = new JsonArray();
        // Only top-level categories (`parent_category_id` `"0"`) become rows.
        for (JsonElement e : cats) {
            JsonObject cat = e.getAsJsonObject();
            if (!s(cat, "parent_category_id").equals("0")) {
                continue;
            }
            String catId = s(cat, "category_server_id");
            JsonObject catMaster = find(server.master("webservice/categoryMaster"), "category_id", catId);
            // A category's direct children become `subcategory` rows. The category score covers
            // the category plus those direct children only: category 5 with children 6 and 7 sums
            // the questions of {5, 6, 7}, while a child of 6 is left out.
            JsonArray subs = new JsonArray();
            java.util.Set<String> ids = new java.util.HashSet<>();
            ids.add(catId);
            for (JsonElement se : cats) {
                JsonObject sub = se.getAsJsonObject();
                if (s(sub, "parent_category_id").equals(catId)) {
                    double[] st = v1Score(a, java.util.Collections.singleton(s(sub, "category_server_id")));
                    JsonObject row = new JsonObject();
                    row.addProperty("subcategory_id", s(sub, "category_server_id"));
                    row.addProperty("subcategory_name", s(sub, "category_name"));
                    row.add("subcategory_score", num(st[1]));
                    row.add("subcategory_weightage", num(st[0]));
                    subs.add(row);
                    ids.add(s(sub, "category_server_id"));
                }
            }
            // `is_manpower` comes from the category master. For a manpower category with a stored
            // manpower summary, the score and weightage come from that summary instead of the
            // question sums.
            boolean manpower = s(catMaster, "is_manpower").equals("Y");
            double[] ct = v1Score(a, ids);
            JsonObject row = new JsonObject();
            row.addProperty("id", s(cat, "id"));
            row.addProperty("audit_id", s(rec, "server_id"));
            row.addProperty("audity_code", s(dealer, "code"));
            row.addProperty("audity_name", s(dealer, "first_name"));
            row.addProperty("auditor_id", s(a, "auditor_server_id"));
            // The trim keeps an auditor with one name part, or no account at all, from giving
            // stray spaces.
            row.addProperty("auditor_name", (s(auditor, "fname") + " " + s(auditor, "lname")).trim());
            row.addProperty("area_id", s(dealer, "city_id"));
            row.addProperty("area_name", s(dealer, "city_name"));
            row.addProperty("region_id", s(dealer, "state_id"));
            row.addProperty("region_name", s(dealer, "region_name"));
            row.addProperty("category_id", catId);
            row.addProperty("category_name", s(cat, "category_name"));
            row.add("category_score", manpower && summary != null ? num(d(s(summary, "total_score"))) : num(ct[1]));
            row.add("category_weightage", manpower && summary != null ? num(d(s(summary, "weightage"))) : num(ct[0]));
            // Topic fields stay empty strings because each row describes a whole category.
            row.addProperty("topic_id", "");
            row.addProperty("topic_name", "");
            row.addProperty("topic_score", "");
            row.addProperty("topic_weightage", "");
            row.addProperty("is_manpower", manpower ? "Y" : "N");
            // The `subcategory` key is added only when the category has children.
            if (subs.size() > 0) {
                row.add("subcategory", subs);
            }
            // Every row repeats the whole audit's totals next to its own category totals.
            row.add("audit_score", num(all[1]));
            row.add("audit_weightage", num(all[0]));
            row.addProperty("buid", s(a, "buid"));
            row.addProperty("bui_name", s(master, "title"));
            row.addProperty("start_date", s(a, "auditedStartDate"));
            row.addProperty("end_date", s(a, "auditedEndDate"));
            row.addProperty("created_by", s(a, "auditor_server_id"));
            row.addProperty("created_date", s(a, "created_date"));
            rows.add(row);
        }
        JsonObject reply = status("SUCCESS", rows.size() + " categories");
        reply.add("data", rows);
        return reply;
    }

    private JsonObject v1Topics(JsonObject req) {
        // Unknown audit ids answer `FAILURE` with an empty `topiclist`.
        JsonObject rec = stored("v1_audits", s(req, "user_audit_id"));
        if (rec == null) {
            return notFound("topiclist");
        }
        JsonObject a = obj(rec, "audit");
        JsonObject dealer = dealerOf(s(a, "auditee_server_id"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : arr(a, "dss_user_audit_Topic_map")) {
            JsonObject topic = e.getAsJsonObject();
            // Only the topics of the requested category are listed.
            if (!s(topic, "category_server_id").equals(s(req, "category_id"))) {
                continue;
            }
            double weightage = 0, score = 0;
            // A topic's score and weightage are the sums over its questions, matched by
            // `topicServerID`.
            for (JsonElement qe : arr(a, "dss_user_audit_question_topic_map")) {
                JsonObject q = qe.getAsJsonObject();
                if (s(q, "topicServerID").equals(s(topic, "topicServerID"))) {
                    weightage += d(s(q, "weightage"));
                    score += d(s(q, "audited_score"));
                }
            }
            JsonArray fields = new JsonArray();
            // Each topic carries the field values recorded against it, joined with the field
            // master by `field`.
            for (JsonElement fe : arr(a, "dss_user_audit_topic_field_map")) {
                if (s(fe.getAsJsonObject(), "topicServerID").equals(s(topic, "topicServerID"))) {
                    fields.add(field(fe.getAsJsonObject()));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("audit_id", s(rec, "server_id"));
            row.addProperty("start_date", s(a, "auditedStartDate"));
            row.addProperty("audity_code", s(dealer, "code"));
            row.addProperty("audity_name", s(dealer, "first_name"));
            row.addProperty("area_name", s(dealer, "city_name"));
            row.addProperty("region_name", s(dealer, "region_name"));
            row.addProperty("topic_id", s(topic, "topicServerID"));
            row.addProperty("topic_name", s(topic, "topicName"));
            row.add("topic_score", num(score));
            row.add("topic_weightage", num(weightage));
            row.add("fieldlist", fields);
            rows.add(row);
        }
        JsonObject reply = status("SUCCESS", rows.size() + " topics");
        reply.add("topiclist", rows);
        return reply;
    }

    /**
     * Joins one stored field value with its field master row. An unknown `field_server_id` keeps
     * the value but leaves label, name and type as `""`.
     */
    private JsonObject field(JsonObject mapped) {
        JsonObject master = find(server.master("webservice/fieldMaster"), "field_id", s(mapped, "field_server_id"));
        JsonObject f = new JsonObject();
        f.addProperty("field_id", s(mapped, "field_server_id"));
        f.addProperty("field_value", s(mapped, "field_value"));
        f.addProperty("field_label", s(master, "field_label"));
        f.addProperty("field_name", s(master, "field_name"));
        f.addProperty("field_type", s(master, "field_type"));
        return f;
    }

    private JsonObject v1Questions(JsonObject req) {
        // Unknown audit ids answer `FAILURE` with an empty `questionlist`.
        JsonObject rec = stored("v1_audits", s(req, "user_audit_id"));
        if (rec == null) {
            return notFound("questionlist");
        }
        JsonObject a = obj(rec, "audit");
        JsonArray rows = new JsonArray();
        for (JsonElement e : arr(a, "dss_user_audit_question_topic_map")) {
            JsonObject q = e.getAsJsonObject();
            if (!s(q, "topicServerID").equals(s(req, "topic_id"))) {
                continue;
            }
            // Question text, type and flags come from the question master by `qserverid`. The
            // answer, scores and dates come from the uploaded row.
            JsonObject m = find(server.master("webservice/questionMaster"), "id", s(q, "qserverid"));
            // Joins the stored attachment and each image name with commas, adding no leading
            // comma: `"a.jpg"` plus image `b.jpg` gives `"a.jpg,b.jpg"`, and an empty attachment
            // plus `b.jpg` gives `"b.jpg"`.
            StringBuilder attachment = new StringBuilder(s(q, "attachment"));
            for (JsonElement img : arr(q, "imgData")) {
                attachment.append(attachment.length() > 0 ? "," : "").append(s(img.getAsJsonObject(), "imageName"));
            }
            JsonArray fields = new JsonArray();
            // Field values are matched by question id alone, across the whole audit.
            for (JsonElement fe : arr(a, "dss_user_audit_question_field_map")) {
                if (s(fe.getAsJsonObject(), "qserverid").equals(s(q, "qserverid"))) {
                    fields.add(field(fe.getAsJsonObject()));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("qid", s(q, "qserverid"));
            row.addProperty("q_desc", s(m, "q_desc"));
            row.addProperty("qtype", s(m, "qtype"));
            row.addProperty("answer", s(q, "answer"));
            row.addProperty("id", s(q, "id"));
            row.addProperty("user_audit_id", s(rec, "server_id"));
            row.addProperty("topic_id", s(q, "topicServerID"));
            row.addProperty("buid", s(a, "buid"));
            row.addProperty("is_delete", s(m, "is_delete"));
            // These keys are copied as uploaded, with `""` for any the question lacks.
            for (String k : new String[]{"weightage", "audited_score", "is_verified", "verified_score", "created_date",
                    "updated_date", "remark", "target_date"}) {
                row.addProperty(k, s(q, k));
            }
            row.addProperty("created_by", s(a, "auditor_server_id"));
            row.addProperty("updated_by", s(a, "auditor_server_id"));
            row.addProperty("attachment", attachment.toString());
            // These keys come from the question master, so they are all `""` when the master row
            // is missing.
            for (String k : new String[]{"is_applicable", "has_image", "image_mand", "image_mand_in_case_yes",
                    "image_mand_in_case_no", "has_comment", "comment_mand", "comment_mand_in_case_no",
                    "comment_mand_in_case_yes", "has_target_date", "has_adherence"}) {
                row.addProperty(k, s(m, k));
            }
            row.add("fieldlist", fields);
            rows.add(row);
        }
        JsonObject reply = status("SUCCESS", rows.size() + " questions");
        reply.add("questionlist", rows);
        return reply;
    }

    private JsonObject manpowerSummary(JsonObject req) {
        // With an unknown audit, `rec` is null and `obj` passes the null through, so an unknown
        // audit and an audit without a manpower summary both answer `FAILURE`.
        JsonObject rec = stored("v1_audits", s(req, "user_audit_id"));
        JsonObject m = obj(obj(rec, "audit"), "dss_manpower_audit_summary");
        if (m == null) {
            return status("FAILURE", "No manpower audit");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", s(m, "id"));
        // `user_audit_id` is the server id, not the summary's own stored value.
        row.addProperty("user_audit_id", s(rec, "server_id"));
        row.addProperty("auditee_id", s(m, "auditee__server_id"));
        for (String k : new String[]{"avg_monthly_service_vol", "avg_daily_service_vol", "avg_monthly_pdi_vol",
                "avg_daily_pdi_vol", "total_score", "weightage", "is_submit", "no_of_asd", "created_by",
                "created_date", "updated_by", "updated_date"}) {
            row.addProperty(k, s(m, k));
        }
        JsonObject reply = status("SUCCESS", "Manpower summary");
        reply.add("result", row);
        return reply;
    }

    private JsonObject manpowerDetails(JsonObject req) {
        // Unknown audits answer `FAILURE`; an audit with no detail rows answers `SUCCESS` with an
        // empty result.
        JsonObject rec = stored("v1_audits", s(req, "user_audit_id"));
        if (rec == null) {
            return status("FAILURE", "Audit not found");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : arr(obj(rec, "audit"), "dss_manpower_audit_details")) {
            JsonObject m = e.getAsJsonObject();
            // Job role name, description and scores come from the job role master, so they are
            // `""` for an unknown `job_role_id`.
            JsonObject role = find(server.master("webservice/getJobRoleMaster"), "job_role_id", s(m, "job_role_id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", s(m, "id"));
            row.addProperty("user_audit_id", s(rec, "server_id"));
            row.addProperty("job_role_id", s(m, "job_role_id"));
            for (String k : new String[]{"job_role_name", "parent_job_role_id", "description",
                    "max_availability_score", "max_score", "status"}) {
                row.addProperty(k, s(role, k));
            }
            row.addProperty("total_wightage", s(m, "total_weightage"));
            // Counts the comma-separated employee ids after spaces are removed: `"12, 15"` gives
            // 2. The empty check is needed because splitting `""` yields one empty element, which
            // would count as 1.
            row.addProperty("empCount", s(m, "emp_id").isEmpty() ? 0 : list(s(m, "emp_id")).size());
            row.addProperty("empIds", s(m, "emp_id"));
            for (String k : new String[]{"total_score", "availability_score", "availability_weightage",
                    "training_score", "training_weightage", "parameter_score", "parameter_weightage",
                    "experience_score", "experience_weightage", "manpower_required_remark"}) {
                row.addProperty(k, s(m, k));
            }
            rows.add(row);
        }
        JsonObject reply = status("SUCCESS", rows.size() + " job roles");
        reply.add("result", rows);
        return reply;
    }

    private JsonObject jobRoleEmployees(JsonObject req) {
        // An unknown audit or job role leaves `detail` null, which gives `FAILURE` with an empty
        // result.
        JsonObject rec = stored("v1_audits", s(req, "user_audit_id"));
        JsonObject detail = find(arr(obj(rec, "audit"), "dss_manpower_audit_details"), "job_role_id", s(req, "job_role_id"));
        JsonArray rows = new JsonArray();
        // When `emp_id` is empty, `list` gives one `""` id. `find` never matches an empty value,
        // so that id is skipped like any id missing from the employee master.
        for (String id : detail == null ? java.util.Collections.<String>emptyList() : list(s(detail, "emp_id"))) {
            JsonObject emp = find(server.master("webservice/getDealerEmployeeMaster"), "emp_id", id);
            if (emp == null) {
                continue;
            }
            JsonObject role = find(server.master("webservice/getJobRoleMaster"), "job_role_id", s(req, "job_role_id"));
            JsonObject exp = find(server.master("webservice/getExperienceMaster"), "id", s(emp, "experience_id"));
            JsonObject qual = find(server.master("webservice/qualificationMaster"), "id", s(emp, "qualification"));
            JsonObject row = new JsonObject();
            row.addProperty("emp_name", s(emp, "emp_name"));
            row.addProperty("dob", s(emp, "dob"));
            row.addProperty("remarks", s(emp, "remarks"));
            // A qualification found in the qualification master is shown by its text; otherwise
            // the raw stored value is shown.
            row.addProperty("qualification", qual != null ? s(qual, "qualification") : s(emp, "qualification"));
            row.addProperty("job_role_name", s(role, "job_role_name"));
            row.addProperty("exp_name", s(exp, "title"));
            rows.add(row);
        }
        JsonObject reply = status(detail == null ? "FAILURE" : "SUCCESS", rows.size() + " employees");
        reply.add("result", rows);
        return reply;
    }

    // ---------------------------------------------------------------- V2 audits

    private JsonObject v2List(JsonObject req) {
        // Unlike the v1 list there is no ASM mode. Audit id and auditee id must match, and the
        // start date must fall in the range, with the same null-bound rules as `within`.
        Date from = date(s(req, "from_date")), to = date(s(req, "to_date"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : arr(server.db, "v2_audits")) {
            JsonObject rec = e.getAsJsonObject(), a = obj(rec, "audit");
            if (!s(a, "audit_id").equals(s(req, "audit_id")) || !s(a, "auditee_id").equals(s(req, "auditee_id"))
                    || !within(date(s(a, "audit_start_date")), from, to)) {
                continue;
            }
            JsonObject dealer = dealerOf(s(a, "auditee_id"));
            JsonObject row = new JsonObject();
            row.addProperty("user_audit_id", s(rec, "server_id"));
            row.addProperty("audit_id", s(a, "audit_id"));
            // The audit name comes from the V2 audit master by `audit_id`, and is `""` when that
            // row is missing.
            row.addProperty("audit_name", s(v2Master(a), "audit_name"));
            row.addProperty("auditee_id", s(a, "auditee_id"));
            row.addProperty("auditee_name", s(dealer, "first_name"));
            row.addProperty("auditee_code", s(dealer, "code"));
            // These values are copied as uploaded, not recomputed.
            for (String k : new String[]{"audit_weightage", "audit_score", "audit_start_date", "audit_end_date",
                    "latitude", "longitude", "is_cross_audit"}) {
                row.addProperty(k, s(a, k));
            }
            rows.add(row);
        }
        JsonObject reply = status("SUCCESS", rows.size() + " audits");
        reply.add("result", rows);
        return reply;
    }

    /**
     * getVTwoPastAuditDetails / CategoryDetails / TopicDetails: the audit header and category scores, and the
     * audit's rows, narrowed to the request's category_id and topic_id where it carries them.
     */
    private JsonObject v2Details(JsonObject req) {
        JsonObject rec = stored("v2_audits", s(req, "user_audit_id"));
        // Unknown audits answer `FAILURE` with an empty result object, so the reply always has a
        // `result` key.
        if (rec == null) {
            JsonObject reply = status("FAILURE", "Audit not found");
            reply.add("result", new JsonObject());
            return reply;
        }
        JsonObject a = obj(rec, "audit");
        // An empty `category_id` or `topic_id` means no narrowing on that key, because `rows`
        // skips its filter for empty values.
        String cat = s(req, "category_id"), topic = s(req, "topic_id");
        JsonObject result = new JsonObject();
        result.add("v2_user_audit_master", v2Header(rec));
        // The category data and default audit master are never narrowed. Topics are narrowed by
        // category, and questions by both category and topic.
        result.add("v2_user_audit_category_data", rows(rec, "v2_user_audit_category_map", null, null));
        result.add("v2_user_audit_category_topic_data", rows(rec, "v2_user_audit_topic_master", cat, null));
        result.add("v2_user_default_audit_master", rows(rec, "v2_user_default_audit_master", null, null));
        JsonArray questions = rows(rec, "v2_user_audit_new_question_master", cat, topic);
        // Each returned question gets its own column values by `question_id`. Because `rows`
        // deep-copies, adding them changes only the reply, not the stored audit.
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            JsonArray columns = new JsonArray();
            for (JsonElement ce : rows(rec, "v2_user_audit_question_column_value", null, null)) {
                if (s(ce.getAsJsonObject(), "question_id").equals(s(q, "question_id"))) {
                    columns.add(ce);
                }
            }
            q.add("v2_user_audit_question_column_value", columns);
        }
        result.add("v2_user_audit_new_question_master", questions);
        // The category map is narrowed by category only, and the question-topic map by topic only.
        result.add("v2_user_audit_category_map", rows(rec, "v2_user_audit_category_map", cat, null));
        result.add("v2_user_audit_question_topic_map", rows(rec, "v2_user_audit_question_topic_map", null, topic));
        result.add("v2_user_audit_question_master", rows(rec, "v2_user_audit_question_master", null, null));
        result.add("v2_user_audit_question_obervation_map", rows(rec, "v2_user_audit_question_obervation_map", null, null));
        // The checklist repeats the question master and observation map unnarrowed, nested under
        // one object.
        JsonObject checklist = new JsonObject();
        checklist.add("v2_user_audit_question_master", rows(rec, "v2_user_audit_question_master", null, null));
        checklist.add("v2_user_audit_question_obervation_map", rows(rec, "v2_user_audit_question_obervation_map", null, null));
        result.add("v2_user_audit_service_process_checklist_master_data", checklist);
        JsonObject warranty = new JsonObject();
        warranty.add("v2_user_audit_warranty_question_data", warranty(rec));
        result.add("v2_user_audit_service_operations_assessment_warranty_data", warranty);
        JsonObject reply = status("SUCCESS", "Audit details");
        reply.add("result", result);
        return reply;
    }

    /** The audit's rows of one uploaded table with user_audit_id set to the server id, by category / topic. */
    private JsonArray rows(JsonObject rec, String table, String categoryId, String topicId) {
        // Works on deep copies, so setting `user_audit_id` and dropping `attachment_data` never
        // change the stored audit. With a null `rec`, `obj` and `arr` give an empty table and so
        // an empty result.
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(rec, "audit"), table)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            // When a filter is set, a row without that key reads as `""` and is dropped.
            if (categoryId != null && !categoryId.isEmpty() && !s(row, "category_id").equals(categoryId)
                    || topicId != null && !topicId.isEmpty() && !s(row, "topic_id").equals(topicId)) {
                continue;
            }
            // Replaces the app's own audit id with the server id.
            row.addProperty("user_audit_id", s(rec, "server_id"));
            row.remove("attachment_data");
            out.add(row);
        }
        return out;
    }

    /**
     * The header uses the server id as `user_audit_id` and joins the dealer and auditor accounts.
     * For example, a dealer with only `address1` gives that line alone after the trim, and no
     * dealer gives `""`.
     */
    private JsonObject v2Header(JsonObject rec) {
        JsonObject a = obj(rec, "audit");
        JsonObject dealer = dealerOf(s(a, "auditee_id"));
        JsonObject auditor = find(arr(server.db, "accounts"), "user_id", s(a, "auditor_id"));
        JsonObject h = new JsonObject();
        h.addProperty("user_audit_id", s(rec, "server_id"));
        h.addProperty("audit_id", s(a, "audit_id"));
        h.addProperty("audit_weightage", s(a, "audit_weightage"));
        h.addProperty("auditee_name", s(dealer, "first_name"));
        h.addProperty("audit_start_date", s(a, "audit_start_date"));
        h.addProperty("audit_score", s(a, "audit_score"));
        h.addProperty("address", (s(dealer, "address1") + " " + s(dealer, "address2")).trim());
        h.addProperty("auditee_id", s(a, "auditee_id"));
        h.addProperty("auditor_id", s(a, "auditor_id"));
        h.addProperty("audit_end_date", s(a, "audit_end_date"));
        h.addProperty("audit_name", s(v2Master(a), "audit_name"));
        h.addProperty("auditor_name", (s(auditor, "fname") + " " + s(auditor, "lname")).trim());
        return h;
    }

    /** Warranty (category 8): each question with its topic and, per claim row, the max/achieved score and answer. */
    private JsonArray warranty(JsonObject rec) {
        // Every stored claim row is listed under every warranty question: 2 questions and 3 rows
        // give 6 row copies.
        JsonObject a = obj(rec, "audit");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(a, "v2_user_audit_warranty_question_master")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.addProperty("user_audit_id", s(rec, "server_id"));
            // The question's topic row is embedded as an object under `topic_id`, or an empty
            // object when not found.
            JsonObject topic = find(arr(a, "v2_user_audit_warranty_topic_master"), "warr_topic_id", s(q, "warr_topic_id"));
            q.add("topic_id", topic == null ? new JsonObject() : topic.deepCopy());
            JsonArray answers = new JsonArray();
            for (JsonElement re : arr(a, "v2_user_audit_warranty_row_data")) {
                JsonObject row = re.getAsJsonObject().deepCopy();
                row.addProperty("user_audit_id", s(rec, "server_id"));
                // The answer must match both the row's `srno` and the question id. If several
                // match, the last one wins, and a row with no match has no `answer` key.
                for (JsonElement ae : arr(a, "v2_user_audit_warranty_que_ans_master")) {
                    JsonObject ans = ae.getAsJsonObject();
                    if (s(ans, "srno").equals(s(row, "srno")) && s(ans, "warr_question_id").equals(s(q, "warr_question_id"))) {
                        row.add("answer", ans.deepCopy());
                    }
                }
                answers.add(row);
            }
            q.add("qns_ans", answers);
            out.add(q);
        }
        return out;
    }

    private JsonObject v2Composite(JsonObject req) {
        // Unknown audits answer `FAILURE` with an empty result object.
        JsonObject rec = stored("v2_audits", s(req, "user_audit_id"));
        if (rec == null) {
            JsonObject reply = status("FAILURE", "Audit not found");
            reply.add("result", new JsonObject());
            return reply;
        }
        // The name, dates and scores come from the same header `getVTwoPastAuditDetails` returns;
        // code, region and city come from the dealer.
        JsonObject a = obj(rec, "audit"), h = v2Header(rec), dealer = dealerOf(s(a, "auditee_id"));
        JsonObject user = new JsonObject();
        for (String k : new String[]{"audit_name", "audit_end_date", "auditee_name", "auditor_name", "audit_weightage",
                "audit_score"}) {
            user.addProperty(k, s(h, k));
        }
        user.addProperty("auditee_code", s(dealer, "code"));
        user.addProperty("auditee_region_name", s(dealer, "region_name"));
        user.addProperty("city_name", s(dealer, "city_name"));
        // Uses the audit master's `audit_type` and the audit's `completion_date`, and is `""` when
        // that date doesn't parse.
        user.addProperty("assessment_period", period(s(v2Master(a), "audit_type"), s(a, "completion_date")));
        JsonArray cats = new JsonArray();
        JsonArray maps = arr(a, "v2_user_audit_category_map");
        for (JsonElement e : maps) {
            JsonObject c = e.getAsJsonObject();
            // Only top-level categories (`parent_category_id` `"0"`) get a row.
            if (!s(c, "parent_category_id").equals("0")) {
                continue;
            }
            java.util.Set<String> ids = new java.util.HashSet<>();
            ids.add(s(c, "category_id"));
            // Repeats passes until one adds no id, so descendants at any depth are collected
            // whatever their order. For example, 1 ← 3 ← 2 listed as 2 then 3 needs a second pass
            // to pick up 2. `ids.add` returns false for known ids, which ends the loop.
            for (boolean grew = true; grew; ) {
                grew = false;
                for (JsonElement ce : maps) {
                    JsonObject child = ce.getAsJsonObject();
                    if (ids.contains(s(child, "parent_category_id")) && ids.add(s(child, "category_id"))) {
                        grew = true;
                    }
                }
            }
            // Max and achieved scores are recomputed from the questions of the category and all
            // its descendants. Weightage and weighted score are copied from the category map.
            double max = 0, achieved = 0;
            for (JsonElement qe : arr(a, "v2_user_audit_new_question_master")) {
                JsonObject q = qe.getAsJsonObject();
                if (ids.contains(s(q, "category_id"))) {
                    max += d(s(q, "max_score"));
                    achieved += d(s(q, "achieved_score"));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("category_name", s(c, "category_name"));
            row.add("max_score", num(max));
            row.addProperty("weightage", s(c, "weightage"));
            row.add("actual_score", num(achieved));
            row.addProperty("score", s(c, "weighted_score"));
            cats.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("user_details", user);
        result.add("category_details", cats);
        JsonObject reply = status("SUCCESS", "Composite score");
        reply.add("result", result);
        return reply;
    }

    private JsonObject v2ActionPlan(JsonObject req) {
        // An unknown audit makes `rows` see a null record and return nothing, so the reply is
        // `FAILURE` with 0 action plans.
        JsonObject rec = stored("v2_audits", s(req, "user_audit_id"));
        JsonArray plans = rows(rec, "v2_audit_action_plan", null, null);
        for (JsonElement e : plans) {
            JsonObject plan = e.getAsJsonObject();
            // Every plan carries a remarks history, an empty array when none was stored.
            if (!plan.has("v2_audit_action_plan_remarks_history")) {
                plan.add("v2_audit_action_plan_remarks_history", new JsonArray());
            }
        }
        JsonObject result = new JsonObject();
        result.add("v2_audit_action_plan", plans);
        JsonObject reply = status(rec == null ? "FAILURE" : "SUCCESS", plans.size() + " action plans");
        reply.add("result", result);
        return reply;
    }

    /** "1/04/2024 to 31/03/2025": the April-March year, half, quarter or month (audit_type Y/H/Q/M) holding the date. */
    static String period(String type, String completion) {
        // Any type other than Y, H or Q is treated as one month, and an unparseable date gives
        // `""`.
        Date date = date(completion);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(Calendar.MONTH) + 1, year = c.get(Calendar.YEAR);
        int months = "Y".equalsIgnoreCase(type) ? 12 : "H".equalsIgnoreCase(type) ? 6 : "Q".equalsIgnoreCase(type) ? 3 : 1;
        // `(month + 8) % 12` is the month's place in an April–March year (April 0, March 11).
        // Integer division rounds it down to the start of its block. For Q and 15/08/2024: (16 %
        // 12) / 3 * 3 = 3, so `from` is 1 July 2024.
        int fromIndex = ((month + 8) % 12) / months * months;
        Calendar from = Calendar.getInstance();
        // `clear` drops the current time of day, so `from` is exactly midnight on the first day.
        from.clear();
        // January to March belong to the year that began the previous April: February 2025 with Y
        // gives `"1/04/2024 to 31/03/2025"`.
        from.set(month < 4 ? year - 1 : year, Calendar.APRIL, 1);
        from.add(Calendar.MONTH, fromIndex);
        Calendar to = (Calendar) from.clone();
        // The end is the day before the next block starts. For the Q example, 1 October minus one
        // day is 30/09/2024.
        to.add(Calendar.MONTH, months);
        to.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat f = new SimpleDateFormat("d/MM/yyyy", Locale.US);
        return f.format(from.getTime()) + " to " + f.format(to.getTime());
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject stored(String table, String serverId) {
        // The first record whose `server_id` matches, or null. An empty id never matches, because
        // `find` skips empty values.
        return find(arr(server.db, table), "server_id", serverId);
    }

    private JsonObject v2Master(JsonObject a) {
        return find(server.master("vtwowebservicenew/getVTwoAuditMaster"), "audit_id", s(a, "audit_id"));
    }

    /**
     * Returns a copy of the dealer's row from the V2 user master, or an empty object for an
     * unknown id.
     */
    private JsonObject dealerOf(String id) {
        JsonObject dealer = server.dealer(id);
        return dealer == null ? new JsonObject() : dealer;
    }

    private static JsonObject notFound(String key) {
        JsonObject reply = status("FAILURE", "Audit not found");
        reply.add(key, new JsonArray());
        return reply;
    }

    /**
     * Empty or non-numeric text counts as 0, so missing scores and weightages add nothing to sums.
     */
    private static double d(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Tried in this order. Non-lenient parsing makes an out-of-range value such as month 13 fail
     * instead of rolling into the next year.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy", "dd-MMM-yyyy",
            "dd/MM/yyyy"};

    /** The day of a date in any of the formats the app sends or stores, or null. */
    static Date date(String text) {
        // The first format that parses wins. `parse(String)` reads only a prefix of the text, so a
        // date-only format also accepts text followed by a time. Unparseable or empty text gives
        // null.
        for (String format : DATE_FORMATS) {
            SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
            f.setLenient(false);
            try {
                Date d = f.parse(text.trim());
                // Cuts the result to local midnight, so `within` compares whole days and a
                // date-time on the last day still counts.
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                return c.getTime();
            } catch (ParseException e) {
                // next format
            }
        }
        return null;
    }

    private static boolean within(Date day, Date from, Date to) {
        // Both ends are inclusive, a null bound is open, and a null day is never within.
        return day != null && (from == null || !day.before(from)) && (to == null || !day.after(to));
    }
}
