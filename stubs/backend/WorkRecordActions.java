/**
 * Stand-in for the app's backend server (the real one can't be had): the rest of the village work
 * modules beside WorkActions' tasks: work items, integrity evaluations, the village sheet, diaries,
 * help records, the secretary mailbox, visits, villages in charge, epidemic reports, regulatory
 * contacts, grid statistics, grid checks, grid logs, patrols and work documentaries. Times the
 * screens print are answered as "yyyy-MM-dd HH:mm" (the app's formatters pass such text through).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.WorkActions.fmt;
import static backend.WorkActions.ids;
import static backend.WorkActions.noUser;
import static backend.WorkActions.strings;
import static backend.WorkActions.time;

public final class WorkRecordActions {

    private WorkRecordActions() {
    }

    static void register(BackendServer.Registry r) {
        // work items
        r.action("publish_work", WorkRecordActions::publishWork);
        r.action("publish_work_list", (q, s) -> workList(q, s, "publish"));
        r.action("receive_work_list", (q, s) -> workList(q, s, "receive"));
        r.action("mutual_work_list", (q, s) -> workList(q, s, "mutual"));
        r.action("detail_work", WorkRecordActions::detailWork);
        r.action("complete_work", WorkRecordActions::completeWork);
        r.action("comment_work", WorkRecordActions::commentWork);
        // integrity evaluations
        r.action("/EvillageIntegral/getCategoryList", WorkRecordActions::integralCategories);
        r.action("/Index/getList", WorkRecordActions::integralUsers);
        r.action("doIntegralRecord", WorkRecordActions::doIntegralRecord);
        r.action("getIntegralList", WorkRecordActions::getIntegralList);
        // village sheet, diary, help, mailbox, visits, villages
        r.action("getInformationList", (q, s) -> userTable(q, s, "village_sheet", false));
        r.action("getPartyNoteList", (q, s) -> userList(q, s, "party_notes"));
        r.action("addPartyNote", WorkRecordActions::addPartyNote);
        r.action("getPartyNoteDetail", (q, s) -> detail(s, "party_notes", q.str("note_id"), "日志不存在"));
        r.action("partyNoteDelete", (q, s) -> delete(q, s, "party_notes", q.str("note_id"), "日志不存在"));
        r.action("getHelpRecordList", (q, s) -> userList(q, s, "help_records"));
        r.action("addHelpRecord", WorkRecordActions::addHelpRecord);
        r.action("getHelpRecordDetail", (q, s) -> detail(s, "help_records", q.str("record_id"), "记录不存在"));
        r.action("helpRecordDelete", (q, s) -> delete(q, s, "help_records", q.str("record_id"), "记录不存在"));
        r.action("getPoorUserList", (q, s) -> userTable(q, s, "poor_users", false));
        r.action("getPoorProjectList", (q, s) -> userTable(q, s, "poor_projects", false));
        r.action("secretaryEmail", WorkRecordActions::secretaryEmail);
        r.action("getVisitRecord", (q, s) -> userList(q, s, "visit_records"));
        r.action("addVisitRecord", WorkRecordActions::addVisitRecord);
        r.action("getVisitRecordDetail", (q, s) -> detail(s, "visit_records", q.str("record_id"), "记录不存在"));
        r.action("visitRecordDelete", (q, s) -> delete(q, s, "visit_records", q.str("record_id"), "记录不存在"));
        r.action("getVillageList", WorkRecordActions::getVillageList);
        r.action("getPublicity", WorkRecordActions::getPublicity);
        // epidemic, contacts
        r.action("doEpidemic", WorkRecordActions::doEpidemic);
        r.action("getEpidemicList", WorkRecordActions::getEpidemicList);
        r.action("getGridList", WorkRecordActions::getGridList);
        // grid statistics
        r.action("gridStatistic", WorkRecordActions::gridStatistic);
        r.action("/Grid/getGroupList", WorkRecordActions::gridGroups);
        r.action("getAreaList", WorkRecordActions::getAreaList);
        r.action("getCheckList", WorkRecordActions::getCheckList);
        r.action("getLogList", WorkRecordActions::getLogList);
        r.action("getPatrol", WorkRecordActions::getPatrol);
        // documentaries, grid checks, patrols, logs
        r.action("doJobLog", WorkRecordActions::doJobLog);
        r.action("getJonList", (q, s) -> userTable(q, s, "job_logs", true));
        r.action("getJobDetails", (q, s) -> detail(s, "job_logs", q.str("id"), "纪实不存在"));
        r.action("getCateGoryList", WorkRecordActions::getCateGoryList);
        r.action("doGridInfo", WorkRecordActions::doGridInfo);
        r.action("getGridCheckList", WorkRecordActions::getGridCheckList);
        r.action("doPatrol", WorkRecordActions::doPatrol);
        r.action("getPatrolList", WorkRecordActions::getPatrolList);
        r.action("getUserPatrol", WorkRecordActions::getUserPatrol);
        r.action("getPatrolDetail", WorkRecordActions::getPatrolDetail);
        r.action("getImageList", WorkRecordActions::getImageList);
        r.action("doImage", WorkRecordActions::doImage);
        r.action("doGridLog", WorkRecordActions::doGridLog);
        r.action("getGridLogList", WorkRecordActions::getGridLogList);
    }

    // ---- generic record tables (rows carry user_id, id, createtime) ----

    static JsonObject view(JsonObject row) {
        JsonObject o = row.deepCopy();
        if (row.has("createtime")) {
            o.addProperty("create_time", time(row, "createtime"));
        }
        return o;
    }

    static List<JsonObject> mine(Store store, String table, String uid) {
        List<JsonObject> rows = store.where(table, "user_id", uid);
        // Newest first; rows added in the same second go by their growing ids.
        rows.sort((a, b) -> Store.num(a, "createtime") != Store.num(b, "createtime")
                ? Long.compare(Store.num(b, "createtime"), Store.num(a, "createtime"))
                : Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        return rows;
    }

    /** user_id (and title to search, pid to page): the user's rows, newest first, with pid. */
    static JsonObject userList(Req req, Store store, String table) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mine(store, table, Store.str(user, "uid"))) {
            if (!req.has("title") || Store.str(row, "title").contains(req.str("title").trim())) {
                rows.add(view(row));
            }
        }
        return WorkActions.pageWithPid(rows, req);
    }

    /** user_id: all rows of the table (own rows only when own), no paging. */
    static JsonObject userTable(Req req, Store store, String table, boolean own) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        List<JsonObject> rows = own ? mine(store, table, Store.str(user, "uid")) : store.table(table);
        rows.forEach(row -> data.add(view(row)));
        return Reply.ok("success", data);
    }

    static JsonObject detail(Store store, String table, String id, String missing) {
        JsonObject row = store.find(table, "id", id);
        if (row == null) {
            return Reply.fail(missing);
        }
        JsonObject o = view(row);
        if (o.has("images") && o.get("images").isJsonArray() && table.equals("party_notes")) {
            o.add("images", WorkActions.imagesBeans(o.getAsJsonArray("images")));
        }
        return Reply.ok("success", o);
    }

    static JsonObject delete(Req req, Store store, String table, String id, String missing) {
        JsonObject row = store.find(table, "id", id);
        if (row == null) {
            return Reply.fail(missing);
        }
        if (req.has("user_id") && !Store.str(row, "user_id").equals(req.str("user_id"))) {
            return Reply.fail("只能删除自己的记录");
        }
        store.delete(table, "id", id);
        return Reply.ok("删除成功");
    }

    /** A new row of the table with the given request fields, the user, an id and now. */
    static JsonObject add(Req req, Store store, String table, String... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId(table, "id"));
        row.addProperty("user_id", req.str("user_id"));
        for (String f : fields) {
            row.addProperty(f, req.str(f));
        }
        row.addProperty("createtime", Store.now());
        store.table(table).add(row);
        return row;
    }

    static JsonObject need(Req req, String... fields) {
        for (String f : fields) {
            if (!req.has(f)) {
                return Reply.fail("请填写完整信息");
            }
        }
        return null;
    }

    // ---- work items ----

    static String workStatus(Store store, JsonObject w) {
        boolean late = false;
        try {
            late = LocalDate.parse(Store.str(w, "finish_time").substring(0, 10)).isBefore(LocalDate.now());
        } catch (RuntimeException ignored) {
            // no finish date: never late
        }
        List<String> heads = ids(Store.str(w, "head_user_ids"));
        int done = 0;
        for (String h : heads) {
            if (workDone(store, w, h) != null) {
                done++;
            }
        }
        boolean finished = !heads.isEmpty() && done == heads.size();
        if (finished) {
            return late ? "3" : "1";
        }
        return late ? "2" : "0";
    }

    static JsonObject workDone(Store store, JsonObject w, String uid) {
        for (JsonObject d : store.where("work_done", "work_id", Store.str(w, "id"))) {
            if (Store.str(d, "user_id").equals(uid)) {
                return d;
            }
        }
        return null;
    }

    /** cat_id, user_id, name, content, head_user_ids, head_user_name, stage, prompt, finish_time, images, remind_time. */
    static JsonObject publishWork(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonObject missing = need(req, "name", "content", "head_user_ids", "finish_time");
        if (missing != null) {
            return missing;
        }
        JsonObject row = add(req, store, "work_items", "cat_id", "name", "content", "head_user_ids",
                "head_user_name", "stage", "prompt", "finish_time", "remind_time");
        row.add("images", WorkActions.sentImages(req, "images"));
        return Reply.ok("发布成功");
    }

    /** user_id, cat_id, status (4 = all), month (yyyy-MM): the items published, received or to peer review. */
    static JsonObject workList(Req req, Store store, String kind) {
        String uid = req.str("user_id");
        if (store.user(uid) == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        List<JsonObject> items = new ArrayList<>(store.table("work_items"));
        items.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        for (JsonObject w : items) {
            boolean head = ids(Store.str(w, "head_user_ids")).contains(uid);
            boolean own = Store.str(w, "user_id").equals(uid);
            boolean in = kind.equals("publish") ? own : kind.equals("receive") ? head : !own && !head;
            String status = workStatus(store, w);
            if (!in || !Store.str(w, "cat_id").equals(req.str("cat_id"))
                    || (!req.str("status").equals("4") && req.has("status") && !status.equals(req.str("status")))
                    || (req.has("month") && !fmt(Store.str(w, "createtime"), "yyyy-MM").equals(req.str("month")))) {
                continue;
            }
            data.add(workRow(store, w, uid, kind));
        }
        return Reply.ok("success", data);
    }

    /** A work item as a row of WorkImplementListBean for the user uid, who sees it as kind (publish, receive, mutual, crowd). */
    static JsonObject workRow(Store store, JsonObject w, String uid, String kind) {
        boolean head = ids(Store.str(w, "head_user_ids")).contains(uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(w, "id"));
        o.addProperty("name", Store.str(w, "name"));
        o.addProperty("content", Store.str(w, "content"));
        o.addProperty("finish_time", Store.str(w, "finish_time"));
        o.addProperty("status", workStatus(store, w));
        JsonObject d = workDone(store, w, head ? uid : firstHead(w));
        o.addProperty("summarize", d == null ? "" : Store.str(d, "summarize"));
        o.addProperty("comment_btn", commentable(store, w, uid, kind) ? "1" : "0");
        return o;
    }

    static String firstHead(JsonObject w) {
        List<String> h = ids(Store.str(w, "head_user_ids"));
        return h.isEmpty() ? "" : h.get(0);
    }

    static boolean commentable(Store store, JsonObject w, String uid, String kind) {
        String status = workStatus(store, w);
        if (!status.equals("1") && !status.equals("3")) {
            return false;
        }
        String type = kind.equals("receive") ? "1" : kind.equals("mutual") ? "2" : "3";
        return comment(store, w, uid, type) == null && !kind.equals("publish");
    }

    static JsonObject comment(Store store, JsonObject w, String uid, String type) {
        for (JsonObject c : store.where("work_comments", "work_id", Store.str(w, "id"))) {
            if (Store.str(c, "user_id").equals(uid) && Store.str(c, "type").equals(type)) {
                return c;
            }
        }
        return null;
    }

    static JsonObject scores(Store store, JsonObject w, String type) {
        JsonObject o = new JsonObject();
        long q = 0;
        long a = 0;
        long d = 0;
        int n = 0;
        for (JsonObject c : store.where("work_comments", "work_id", Store.str(w, "id"))) {
            if (Store.str(c, "type").equals(type)) {
                q += Store.num(c, "quality");
                a += Store.num(c, "attitude");
                d += Store.num(c, "degree");
                n++;
            }
        }
        o.addProperty("quality", n == 0 ? "0" : String.valueOf(q / n));
        o.addProperty("attitude", n == 0 ? "0" : String.valueOf(a / n));
        o.addProperty("degree", n == 0 ? "0" : String.valueOf(d / n));
        return o;
    }

    /** user_id, id: WorkImplementInfoBean. */
    static JsonObject detailWork(Req req, Store store) {
        JsonObject w = store.find("work_items", "id", req.str("id"));
        if (w == null) {
            return Reply.fail("工作不存在");
        }
        String uid = req.str("user_id");
        boolean head = ids(Store.str(w, "head_user_ids")).contains(uid);
        JsonObject mineDone = workDone(store, w, head ? uid : firstHead(w));
        JsonObject publisher = store.user(Store.str(w, "user_id"));
        JsonObject o = new JsonObject();
        for (String f : new String[]{"name", "content", "head_user_name", "finish_time", "cat_id", "stage", "prompt"}) {
            o.addProperty(f, Store.str(w, f));
        }
        o.add("images", WorkActions.array(w, "images"));
        o.addProperty("user_name", publisher == null ? "" : Store.str(publisher, "realname"));
        o.addProperty("status", workStatus(store, w));
        o.addProperty("own_status", head && workDone(store, w, uid) != null ? "1" : "0");
        o.addProperty("summarize", mineDone == null ? "" : Store.str(mineDone, "summarize"));
        o.addProperty("record", mineDone == null ? "" : Store.str(mineDone, "record"));
        o.add("finish_images", mineDone == null ? new JsonArray() : WorkActions.array(mineDone, "finish_images"));
        String kind = Store.str(w, "user_id").equals(uid) ? "publish" : head ? "receive" : "mutual";
        o.addProperty("comment_btn", commentable(store, w, uid, kind) ? "1" : "0");
        JsonArray users = new JsonArray();
        for (String h : ids(Store.str(w, "head_user_ids"))) {
            JsonObject u = store.user(h);
            JsonObject d = workDone(store, w, h);
            JsonObject wu = new JsonObject();
            wu.addProperty("user_name", u == null ? "" : Store.str(u, "realname"));
            wu.addProperty("own_status", d == null ? "0" : "1");
            wu.addProperty("end_time", d == null ? "" : time(d, "createtime"));
            wu.addProperty("summarize", d == null ? "" : Store.str(d, "summarize"));
            wu.addProperty("record", d == null ? "" : Store.str(d, "record"));
            wu.add("finish_images", d == null ? new JsonArray() : WorkActions.array(d, "finish_images"));
            users.add(wu);
        }
        o.add("work_user", users);
        o.add("self", scores(store, w, "1"));
        o.add("mutual", scores(store, w, "2"));
        o.add("crowd", scores(store, w, "3"));
        return Reply.ok("success", o);
    }

    /** user_id, id, summarize, record, finish_images: a person in charge reports the item done. */
    static JsonObject completeWork(Req req, Store store) {
        JsonObject w = store.find("work_items", "id", req.str("id"));
        if (w == null) {
            return Reply.fail("工作不存在");
        }
        String uid = req.str("user_id");
        if (!ids(Store.str(w, "head_user_ids")).contains(uid)) {
            return Reply.fail("您不是该工作的负责人");
        }
        if (workDone(store, w, uid) != null) {
            return Reply.fail("您已提交过");
        }
        JsonObject d = new JsonObject();
        d.addProperty("work_id", Store.str(w, "id"));
        d.addProperty("user_id", uid);
        d.addProperty("summarize", req.str("summarize"));
        d.addProperty("record", req.str("record"));
        d.add("finish_images", WorkActions.sentImages(req, "finish_images"));
        d.addProperty("createtime", Store.now());
        store.table("work_done").add(d);
        return Reply.ok("提交成功");
    }

    /** user_id, id, quality, attitude, degree, type (1 self, 2 mutual, 3 crowd). */
    static JsonObject commentWork(Req req, Store store) {
        JsonObject w = store.find("work_items", "id", req.str("id"));
        if (w == null) {
            return Reply.fail("工作不存在");
        }
        if (comment(store, w, req.str("user_id"), req.str("type")) != null) {
            return Reply.fail("您已评价过");
        }
        JsonObject c = add(req, store, "work_comments", "quality", "attitude", "degree", "type");
        c.addProperty("work_id", Store.str(w, "id"));
        return Reply.ok("评价成功");
    }

    // ---- integrity evaluations ----

    static JsonObject integralCategories(Req req, Store store) {
        return Reply.ok("success", WorkActions.copy(store.table("integral_categories")));
    }

    /** user_id: the villagers of the user's village (IntegralUserBean: id, realname). */
    static JsonObject integralUsers(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        for (JsonObject u : store.where("users", "village_id", Store.str(user, "village_id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(u, "uid"));
            o.addProperty("realname", Store.str(u, "realname"));
            data.add(o);
        }
        return Reply.ok("success", data);
    }

    /** user_id, username, record_id (csv uids), record_name, create_time, score, integral_json. */
    static JsonObject doIntegralRecord(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        if (ids(req.str("record_id")).isEmpty()) {
            return Reply.fail("请选择成员");
        }
        add(req, store, "integral_records", "username", "record_id", "record_name", "create_time", "score", "integral_json");
        return Reply.ok("提交成功");
    }

    static JsonObject getIntegralList(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : mine(store, "integral_records", req.str("user_id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(row, "id"));
            o.addProperty("record_name", Store.str(row, "record_name"));
            o.addProperty("score", Store.str(row, "score"));
            o.addProperty("create_time", Store.str(row, "create_time"));
            data.add(o);
        }
        return Reply.ok("success", data);
    }

    // ---- diary, help, mailbox, visits, villages ----

    static JsonObject addPartyNote(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonObject missing = need(req, "title", "content");
        if (missing != null) {
            return missing;
        }
        add(req, store, "party_notes", "title", "content").add("images", strings(req.files));
        return Reply.ok("添加成功");
    }

    static JsonObject addHelpRecord(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonObject missing = need(req, "title", "project_id", "poor_user_id", "help_date");
        if (missing != null) {
            return missing;
        }
        JsonObject project = store.find("poor_projects", "id", req.str("project_id"));
        JsonObject poor = store.find("poor_users", "id", req.str("poor_user_id"));
        if (project == null || poor == null) {
            return Reply.fail("帮扶对象或项目不存在");
        }
        JsonObject row = add(req, store, "help_records", "title", "project_id", "poor_user_id", "help_date", "product_name", "nums");
        row.addProperty("project_name", Store.str(project, "project_name"));
        row.addProperty("realname", Store.str(poor, "realname"));
        return Reply.ok("添加成功");
    }

    /** user_id, pid: the letters to the secretary of the user's village. */
    static JsonObject secretaryEmail(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : store.where("secretary_emails", "village_id", Store.str(user, "village_id"))) {
            JsonObject from = store.user(Store.str(e, "from_uid"));
            JsonObject o = view(e);
            o.addProperty("realname", from == null ? "" : Store.str(from, "realname"));
            o.addProperty("headimg", from == null ? "" : Store.str(from, "headimg"));
            rows.add(o);
        }
        return WorkActions.pageWithPid(rows, req);
    }

    static JsonObject addVisitRecord(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonObject missing = need(req, "title", "leader_name", "visit_time");
        if (missing != null) {
            return missing;
        }
        add(req, store, "visit_records", "title", "desc", "leader_job", "leader_name", "visit_time", "other_name", "leader_company");
        return Reply.ok("添加成功");
    }

    /** user_id: the villages of the user's town. */
    static JsonObject getVillageList(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : store.where("areas", "parent_id", Store.str(user, "town_id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("village_id", Store.str(a, "id"));
            o.addProperty("village_name", Store.str(a, "name"));
            data.add(o);
        }
        return Reply.ok("success", data);
    }

    static JsonObject getPublicity(Req req, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("publicity", "village_id", req.str("village_id"))) {
            JsonObject o = p.deepCopy();
            o.addProperty("createtime", time(p, "createtime"));
            rows.add(o);
        }
        return WorkActions.pageWithPid(rows, req);
    }

    // ---- epidemic, contacts ----

    static JsonObject doEpidemic(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonObject missing = need(req, "report_time");
        if (missing != null) {
            return missing;
        }
        add(req, store, "epidemic_reports", "report_time", "mount_guard", "mount_guard_temperature",
                "disinfection_start_time", "city_content", "is_fever", "is_risk", "is_disinfection");
        return Reply.ok("上报成功");
    }

    /** user_id, report_time (unix seconds of a day, empty = all): ReportHistoryBean {count, list}. */
    static JsonObject getEpidemicList(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : mine(store, "epidemic_reports", Store.str(user, "uid"))) {
            if (req.has("report_time") && !day(Store.str(row, "report_time")).equals(day(req.str("report_time").trim()))) {
                continue;
            }
            JsonObject o = view(row);
            o.addProperty("report_time", day(Store.str(row, "report_time")));
            o.addProperty("mount_guard", fmt(Store.str(row, "mount_guard"), "HH:mm"));
            o.addProperty("disinfection_start_time", day(Store.str(row, "disinfection_start_time")));
            o.addProperty("nickname", Store.str(user, "nickname"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(list.size()));
        data.add("list", list);
        return Reply.ok("success", data);
    }

    /** user_id, flag: the contacts of that kind. */
    static JsonObject getGridList(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        return Reply.ok("success", WorkActions.copy(store.where("grid_contacts", "flag", req.str("flag"))));
    }

    // ---- grid statistics ----

    static String levelOf(JsonObject user) {
        return Store.str(user, "grid_level").isEmpty() ? "4" : Store.str(user, "grid_level");
    }

    /** Users of the area filter (village, else town, else county codes; none = the user's town). */
    static List<JsonObject> areaUsers(Store store, Req req, JsonObject user) {
        String[][] levels = {{"village_code", "village_id"}, {"town_code", "town_id"}, {"county_code", "county_id"}};
        for (String[] l : levels) {
            if (req.has(l[0])) {
                return store.where("users", l[1], req.str(l[0]));
            }
        }
        return store.where("users", "town_id", Store.str(user, "town_id"));
    }

    static boolean inRange(String unix, String act, String pivot) {
        String when = fmt(unix, "yyyy-MM-dd");
        String base = pivot.isEmpty() ? WorkActions.today() : fmt(pivot, "yyyy-MM-dd");
        if (act.equals("1")) {
            return when.startsWith(base.substring(0, 7));
        } else if (act.equals("2")) {
            return when.startsWith(base.substring(0, 4));
        }
        return true;
    }

    static JsonObject counts(long zero, long one, long two) {
        JsonObject o = new JsonObject();
        o.addProperty("zero", String.valueOf(zero));
        o.addProperty("one", String.valueOf(one));
        o.addProperty("two", String.valueOf(two));
        return o;
    }

    /**
     * user_id: GridStatisticalBean: how many grid members of the user's town patrolled (and filled
     * grid checks) this month not at all ("zero"), once ("one") and twice or more ("two"), and the
     * user's last grid log.
     */
    static JsonObject gridStatistic(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        String month = WorkActions.today().substring(0, 7);
        long[] p = new long[3];
        long[] g = new long[3];
        for (JsonObject u : store.where("users", "town_id", Store.str(user, "town_id"))) {
            int patrols = 0;
            for (JsonObject row : store.where("patrols", "user_id", Store.str(u, "uid"))) {
                if (Store.str(row, "is_status").equals("1") && day(Store.str(row, "patrol_time")).startsWith(month)) {
                    patrols++;
                }
            }
            int checks = 0;
            for (JsonObject row : store.where("grid_checks", "user_id", Store.str(u, "uid"))) {
                if (day(Store.str(row, "createtime")).startsWith(month)) {
                    checks++;
                }
            }
            p[Math.min(patrols, 2)]++;
            g[Math.min(checks, 2)]++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", Store.str(user, "town"));
        data.addProperty("level_name", "乡镇网格");
        data.add("patrolData", counts(p[0], p[1], p[2]));
        data.add("gridData", counts(g[0], g[1], g[2]));
        List<JsonObject> logs = mine(store, "grid_logs", Store.str(user, "uid"));
        JsonObject log = new JsonObject();
        if (!logs.isEmpty()) {
            log = view(logs.get(0));
            String type = Store.str(log, "log_type");
            log.addProperty("title", type.equals("2") ? "季度小结" : type.equals("3") ? "年度任务" : "月份纪实");
        }
        data.add("gridLog", log);
        return Reply.ok("success", data);
    }

    static JsonArray villageRows(Store store, String townId) {
        JsonArray out = new JsonArray();
        for (JsonObject v : store.where("areas", "parent_id", townId)) {
            JsonObject o = new JsonObject();
            o.addProperty("town_id", townId);
            JsonObject town = store.find("areas", "id", townId);
            o.addProperty("town_name", town == null ? "" : Store.str(town, "name"));
            o.addProperty("village_id", Store.str(v, "id"));
            o.addProperty("village_name", Store.str(v, "name"));
            o.addProperty("num", String.valueOf(store.count("users", "village_id", Store.str(v, "id"))));
            out.add(o);
        }
        return out;
    }

    /**
     * city_id, county_id, town_id, village_id, user_id: level "3" lists the towns of the user's
     * county, a town_id its villages (level "4"), a village_id its grid members (level "5").
     */
    static JsonObject gridGroups(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonObject data = new JsonObject();
        JsonArray members = new JsonArray();
        JsonArray levels = new JsonArray();
        if (req.has("village_id")) {
            data.addProperty("level", "5");
            for (JsonObject u : store.where("users", "village_id", req.str("village_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", Store.str(u, "realname"));
                o.addProperty("grid_job", Store.str(u, "village_job").isEmpty() ? "网格员" : Store.str(u, "village_job"));
                members.add(o);
            }
        } else if (req.has("town_id")) {
            data.addProperty("level", "4");
            levels = villageRows(store, req.str("town_id"));
        } else {
            data.addProperty("level", "3");
            levels = townRows(store, Store.str(user, "county_id"));
        }
        data.add("levelData", levels);
        data.add("villageData", members);
        return Reply.ok("success", data);
    }

    static JsonArray townRows(Store store, String countyId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.where("areas", "parent_id", countyId)) {
            JsonObject o = new JsonObject();
            o.addProperty("town_id", Store.str(t, "id"));
            o.addProperty("town_name", Store.str(t, "name"));
            o.addProperty("num", String.valueOf(store.count("users", "town_id", Store.str(t, "id"))));
            out.add(o);
        }
        return out;
    }

    /** user_id, town_id: the towns of the user's county (level "3"), or a town's villages (level "4"), to filter statistics by. */
    static JsonObject getAreaList(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonObject data = new JsonObject();
        if (req.has("town_id")) {
            data.addProperty("level", "4");
            data.add("villageList", villageRows(store, req.str("town_id")));
        } else {
            data.addProperty("level", "3");
            data.add("villageList", townRows(store, Store.str(user, "county_id")));
        }
        return Reply.ok("success", data);
    }

    /** user_id, act (1 month, 2 year), create_time, name, area codes: grid checks of the area. */
    static JsonObject getCheckList(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : areaUsers(store, req, user)) {
            if (req.has("name") && !Store.str(u, "realname").contains(req.str("name"))) {
                continue;
            }
            for (JsonObject c : store.where("grid_checks", "user_id", Store.str(u, "uid"))) {
                if (!inRange(Store.str(c, "createtime"), req.str("act"), req.str("create_time"))) {
                    continue;
                }
                JsonObject o = checkRow(c);
                o.addProperty("nickname", Store.str(u, "realname"));
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("success", data);
    }

    static JsonObject checkRow(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(c, "id"));
        o.addProperty("user_id", Store.str(c, "user_id"));
        o.addProperty("check_date", Store.str(c, "check_date"));
        o.addProperty("check_time", fmt(Store.str(c, "check_date"), "yyyy-MM-dd"));
        o.addProperty("create_time", time(c, "createtime"));
        return o;
    }

    /** user_id, act (log type 1 month, 2 quarter, 3 year), area codes: the grid logs of the area. */
    static JsonObject getLogList(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        for (JsonObject u : areaUsers(store, req, user)) {
            for (JsonObject l : mine(store, "grid_logs", Store.str(u, "uid"))) {
                if (Store.str(l, "log_type").equals(req.str("act"))) {
                    JsonObject o = view(l);
                    o.addProperty("realname", Store.str(u, "realname"));
                    data.add(o);
                }
            }
        }
        return Reply.ok("success", data);
    }

    static JsonObject patrolRow(Store store, JsonObject p) {
        JsonObject u = store.user(Store.str(p, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(p, "id"));
        o.addProperty("user_id", Store.str(p, "user_id"));
        o.addProperty("name", u == null ? "" : Store.str(u, "realname"));
        o.addProperty("km", Store.str(p, "km"));
        o.addProperty("patrol_length", Store.str(p, "patrol_length"));
        o.addProperty("patrol_time", Store.str(p, "patrol_time"));
        return o;
    }

    /** user_id, act, patrol_time, name, area codes: the finished patrols of the area. */
    static JsonObject getPatrol(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : areaUsers(store, req, user)) {
            if (req.has("name") && !Store.str(u, "realname").contains(req.str("name"))) {
                continue;
            }
            for (JsonObject p : store.where("patrols", "user_id", Store.str(u, "uid"))) {
                if (Store.str(p, "is_status").equals("1") && inRange(Store.str(p, "patrol_time"), req.str("act"), req.str("patrol_time"))) {
                    list.add(patrolRow(store, p));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("success", data);
    }

    // ---- documentaries ----

    static JsonObject doJobLog(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonObject missing = need(req, "work_requirement", "finish_time");
        if (missing != null) {
            return missing;
        }
        JsonObject row = add(req, store, "job_logs", "user_name", "superior_department", "responsibility_name",
                "finish_time", "one_time", "two_time", "work_requirement", "work_measure");
        row.addProperty("type", "1");
        return Reply.ok("提交成功");
    }

    // ---- grid checks ----

    static String day(String unix) {
        return fmt(unix, "yyyy-MM-dd");
    }

    static JsonObject checkOf(Store store, String uid, String checkDate) {
        for (JsonObject c : store.where("grid_checks", "user_id", uid)) {
            if (day(Store.str(c, "check_date")).equals(day(checkDate))) {
                return c;
            }
        }
        return null;
    }

    /** user_id, check_date (unix): the sheet the user filled in that day, else the empty sheet. */
    static JsonObject getCateGoryList(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonObject c = checkOf(store, req.str("user_id"), req.str("check_date"));
        if (c != null) {
            return Reply.ok("success", JsonParser.parseString(Store.str(c, "json")));
        }
        return Reply.ok("success", WorkActions.copy(store.table("grid_categories")));
    }

    /** user_id, patrol_id, check_date, json (the whole sheet): kept as the user's sheet of that day. */
    static JsonObject doGridInfo(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonElement sheet;
        try {
            sheet = JsonParser.parseString(req.str("json"));
        } catch (RuntimeException e) {
            sheet = null;
        }
        if (sheet == null || !sheet.isJsonArray()) {
            return Reply.fail("检查内容有误");
        }
        JsonObject c = checkOf(store, req.str("user_id"), req.str("check_date"));
        if (c == null) {
            c = add(req, store, "grid_checks", "check_date", "patrol_id");
        }
        c.addProperty("json", sheet.toString());
        return Reply.ok("提交成功");
    }

    static JsonObject getGridCheckList(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : mine(store, "grid_checks", req.str("user_id"))) {
            data.add(checkRow(c));
        }
        return Reply.ok("success", data);
    }

    // ---- patrols ----

    /** is_status "0" starts a patrol (msg = its id), "1" ends it with km, length, weather and track. */
    static JsonObject doPatrol(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        if (req.str("is_status").equals("0")) {
            JsonObject p = add(req, store, "patrols", "patrol_time");
            p.addProperty("patrol_time", req.has("patrol_time") ? req.str("patrol_time") : Store.now());
            p.addProperty("is_status", "0");
            return Reply.ok(Store.str(p, "id"));
        }
        JsonObject p = store.find("patrols", "id", req.str("patrol_id"));
        if (p == null || !Store.str(p, "user_id").equals(req.str("user_id"))) {
            return Reply.fail("巡查不存在");
        }
        for (String f : new String[]{"km", "patrol_length", "temperature", "humidity"}) {
            p.addProperty(f, req.str(f));
        }
        p.add("coordinates", req.has("coordinates") ? JsonParser.parseString(req.str("coordinates")) : new JsonArray());
        p.addProperty("is_status", "1");
        return Reply.ok("巡查已结束");
    }

    static double km(JsonObject p) {
        try {
            return Double.parseDouble(Store.str(p, "km"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** user_id, act (1 this month, 2 this year, 3 all): PatrolTrackListBean. */
    static JsonObject getPatrolList(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        String month = WorkActions.today().substring(0, 7);
        String last = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        double thisKm = 0;
        double lastKm = 0;
        int thisCount = 0;
        JsonArray list = new JsonArray();
        for (JsonObject p : store.where("patrols", "user_id", req.str("user_id"))) {
            if (!Store.str(p, "is_status").equals("1")) {
                continue;
            }
            String d = day(Store.str(p, "patrol_time"));
            if (d.startsWith(month)) {
                thisKm += km(p);
                thisCount++;
            } else if (d.startsWith(last)) {
                lastKm += km(p);
            }
            if (inRange(Store.str(p, "patrol_time"), req.str("act"), "")) {
                list.add(patrolRow(store, p));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("this_month_km_count", String.format("%.1f", thisKm));
        data.addProperty("last_month_km_count", String.format("%.1f", lastKm));
        data.addProperty("this_month_count", String.valueOf(thisCount));
        data.addProperty("shichang", "");
        data.addProperty("count", String.valueOf(list.size()));
        data.add("list", list);
        JsonObject reply = Reply.ok("success", data);
        return reply;
    }

    /** user_id, check_date: the user's finished patrols of that month. */
    static JsonObject getUserPatrol(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : store.where("patrols", "user_id", req.str("user_id"))) {
            if (Store.str(p, "is_status").equals("1") && inRange(Store.str(p, "patrol_time"), "1", req.str("check_date"))) {
                list.add(patrolRow(store, p));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("success", data);
    }

    static JsonObject getPatrolDetail(Req req, Store store) {
        JsonObject p = store.find("patrols", "id", req.str("patrol_id"));
        if (p == null) {
            return Reply.fail("巡查不存在");
        }
        JsonObject o = new JsonObject();
        for (String f : new String[]{"km", "temperature", "humidity", "patrol_time"}) {
            o.addProperty(f, Store.str(p, f));
        }
        o.add("coordinates", WorkActions.array(p, "coordinates"));
        return Reply.ok("success", o);
    }

    static JsonObject getImageList(Req req, Store store) {
        if (store.find("patrols", "id", req.str("patrol_id")) == null) {
            return Reply.fail("巡查不存在");
        }
        return Reply.ok("success", WorkActions.copy(store.where("patrol_images", "patrol_id", req.str("patrol_id"))));
    }

    /** user_id, longitude, latitude, patrol_id, remark, files: a photo point of a running patrol. */
    static JsonObject doImage(Req req, Store store) {
        if (store.find("patrols", "id", req.str("patrol_id")) == null) {
            return Reply.fail("巡查不存在");
        }
        if (req.files.isEmpty()) {
            return Reply.fail("请选择图片");
        }
        JsonObject row = add(req, store, "patrol_images", "patrol_id", "longitude", "latitude", "remark");
        row.addProperty("create_time", Store.now());
        row.add("img", strings(req.files));
        return Reply.ok("上传成功");
    }

    // ---- grid logs ----

    static JsonObject doGridLog(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        if (!req.has("month_work") && !req.has("quarterly_summary") && !req.has("annual_task")) {
            return Reply.fail("请填写日志内容");
        }
        add(req, store, "grid_logs", "log_type", "month_work", "work_content", "quarterly_summary", "responsibility", "annual_task");
        return Reply.ok("提交成功");
    }

    static JsonObject getGridLogList(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        for (JsonObject l : mine(store, "grid_logs", Store.str(user, "uid"))) {
            if (Store.str(l, "log_type").equals(req.str("log_type"))) {
                JsonObject o = view(l);
                o.addProperty("realname", Store.str(user, "realname"));
                data.add(o);
            }
        }
        return Reply.ok("success", data);
    }
}
