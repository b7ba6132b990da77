/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of
 * the village work modules (ui.yicun and ui.me, from the Me tab's menu): tasks, work items, evaluations, diaries, grid work and patrols.
 * Tables of data.json: job_modules, often_modules, missions, mission_replies, mission_done,
 * work_items, work_done, work_comments, integral_categories, integral_records, village_sheet,
 * party_notes, help_records, poor_users, poor_projects, secretary_emails, visit_records,
 * village_intros, publicity, epidemic_reports, grid_contacts, grid_categories, grid_checks,
 * grid_logs, patrols, patrol_images, job_logs. Times are kept in unix seconds and shown as
 * "yyyy-MM-dd HH:mm" where the screens print them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WorkActions {

    /** The machine's time zone, in which the app shows times too. */
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private WorkActions() {
    }

    static void register(BackendServer.Registry r) {
        // modules
        r.action("getJobModule", WorkActions::getJobModule);
        r.action("setOftenModule", WorkActions::setOftenModule);
        // tasks
        r.action("getVillageJobUser", WorkActions::getVillageJobUser);
        r.action("getCcUserList", WorkActions::getCcUserList);
        r.action("releaseMission", WorkActions::releaseMission);
        r.action("releaseVideoMission", WorkActions::releaseMission);
        r.action("getMissionList", WorkActions::getMissionList);
        r.action("missionDel", WorkActions::missionDel);
        r.action("getMissionListPerform", WorkActions::getMissionListPerform);
        r.action("getMissionDetail", WorkActions::getMissionDetail);
        r.action("completeTask", WorkActions::completeTask);
        r.action("getMissionReplyList", WorkActions::getMissionReplyList);
        r.action("replyMission", WorkActions::replyMission);
        r.action("getMissionDetailVillageUserReply", WorkActions::getMissionDetailVillageUserReply);
        r.action("getReceiveCcUserList", WorkActions::getReceiveCcUserList);
        r.action("getReceiveJobUserList", WorkActions::getReceiveJobUserList);
        r.action("getUserMissionList", WorkActions::getUserMissionList);
        r.action("searchMission", WorkActions::searchMission);
        r.action("getUserMissionDetail", WorkActions::getUserMissionDetail);
        r.action("getMissionReplyDetail", WorkActions::getMissionReplyDetail);
        WorkRecordActions.register(r);
    }

    // ---- helpers shared with WorkActions2 ----

    static String fmt(String unix, String pattern) {
        long t;
        try {
            t = Long.parseLong(unix.trim());
        } catch (NumberFormatException e) {
            return unix;
        }
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(t).atZone(ZONE));
    }

    static String time(JsonObject row, String field) {
        return fmt(Store.str(row, field), "yyyy-MM-dd HH:mm");
    }

    static String today() {
        return LocalDate.now(ZONE).toString();
    }

    /** The user, or null; every action of a logged-in screen checks its user_id with this. */
    static JsonObject user(Store store, Req req, String field) {
        return store.user(req.str(field));
    }

    static JsonObject noUser() {
        return Reply.fail("用户不存在");
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    static JsonArray array(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** [{"imgurl": url}, ...] as ImagesBean lists are read. */
    static JsonArray imagesBeans(JsonArray urls) {
        JsonArray out = new JsonArray();
        for (JsonElement u : urls) {
            JsonObject o = new JsonObject();
            o.addProperty("imgurl", u.getAsString());
            out.add(o);
        }
        return out;
    }

    /** The images of a request: the uploaded files, else an "images" list or csv sent in para. */
    static JsonArray sentImages(Req req, String field) {
        if (!req.files.isEmpty()) {
            return strings(req.files);
        }
        String v = req.str(field).trim();
        if (v.startsWith("[")) {
            return JsonParser.parseString(v).getAsJsonArray();
        }
        return strings(ids(v));
    }

    static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(r.deepCopy()));
        return a;
    }

    static JsonObject pageWithPid(List<JsonObject> rows, Req req) {
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        return Reply.page(page);
    }

    // ---- modules ----

    /** user_id: the modules by category, each with often_status "1" when the user keeps it as often used. */
    static JsonObject getJobModule(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        List<String> often = new ArrayList<>();
        for (JsonObject o : store.where("often_modules", "user_id", Store.str(user, "uid"))) {
            often.add(Store.str(o, "module_id"));
        }
        JsonArray data = new JsonArray();
        JsonObject group = null;
        for (JsonObject m : store.table("job_modules")) {
            if (group == null || !Store.str(group, "category_name").equals(Store.str(m, "category_name"))) {
                group = new JsonObject();
                group.addProperty("category_name", Store.str(m, "category_name"));
                group.add("list", new JsonArray());
                data.add(group);
            }
            JsonObject item = m.deepCopy();
            item.remove("category_name");
            item.addProperty("often_status", often.contains(Store.str(m, "id")) ? "1" : "0");
            group.getAsJsonArray("list").add(item);
        }
        return Reply.ok("success", data);
    }

    /** user_id, module_id (csv, may be empty): the user's often-used modules become these. */
    static JsonObject setOftenModule(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        String uid = Store.str(user, "uid");
        store.delete("often_modules", "user_id", uid);
        for (String id : ids(req.str("module_id"))) {
            if (store.find("job_modules", "id", id) == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", uid);
            o.addProperty("module_id", id);
            store.table("often_modules").add(o);
        }
        return Reply.ok("设置成功");
    }

    // ---- tasks ----

    static JsonObject userCard(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.str(u, "uid"));
        o.addProperty("realname", Store.str(u, "realname"));
        o.addProperty("job_name", Store.str(u, "job"));
        o.addProperty("village_job_name", Store.str(u, "village_job"));
        o.addProperty("headimg", Store.str(u, "headimg"));
        return o;
    }

    /** Users grouped by village as TaskRecUserBean reads them; status per user when a mission is given. */
    static JsonArray byVillage(Store store, List<String> uids, JsonObject mission) {
        JsonArray data = new JsonArray();
        List<String> villages = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (uids.contains(Store.str(u, "uid")) && !villages.contains(Store.str(u, "village_id"))) {
                villages.add(Store.str(u, "village_id"));
            }
        }
        for (String v : villages) {
            JsonObject group = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject u : store.where("users", "village_id", v)) {
                if (!uids.contains(Store.str(u, "uid"))) {
                    continue;
                }
                group.addProperty("village_name", Store.str(u, "village"));
                JsonObject card = userCard(u);
                if (mission != null) {
                    card.addProperty("status", receiverStatus(store, mission, Store.str(u, "uid")));
                }
                list.add(card);
            }
            group.add("user_list", list);
            data.add(group);
        }
        return data;
    }

    /** user_id: the users the user may send a task to (every other user), grouped by village. */
    static JsonObject getVillageJobUser(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        List<String> uids = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (!Store.str(u, "uid").equals(Store.str(user, "uid"))) {
                uids.add(Store.str(u, "uid"));
            }
        }
        return Reply.ok("success", byVillage(store, uids, null));
    }

    /** user_id: the users who may be copied (everyone else). */
    static JsonObject getCcUserList(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        JsonArray data = new JsonArray();
        for (JsonObject u : store.table("users")) {
            if (!Store.str(u, "uid").equals(Store.str(user, "uid"))) {
                data.add(userCard(u));
            }
        }
        return Reply.ok("success", data);
    }

    /** user_id, title, content, receive_user and cc_user (csv uids), crontab_time, cycle, end_time (yyyy-MM-dd), files. */
    static JsonObject releaseMission(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        if (!req.has("title") || !req.has("content")) {
            return Reply.fail("请填写标题和内容");
        }
        if (ids(req.str("receive_user")).isEmpty()) {
            return Reply.fail("请选择接收人");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("missions", "id"));
        m.addProperty("title", req.str("title"));
        m.addProperty("content", req.str("content"));
        m.addProperty("user_id", Store.str(user, "uid"));
        m.addProperty("receive_user", String.join(",", ids(req.str("receive_user"))));
        m.addProperty("cc_user", String.join(",", ids(req.str("cc_user"))));
        m.addProperty("createtime", Store.now());
        m.addProperty("end_time", req.str("end_time"));
        m.addProperty("crontab_time", req.has("crontab_time") ? req.str("crontab_time") : "0");
        boolean video = req.action.equals("releaseVideoMission") && !req.files.isEmpty();
        m.addProperty("media", video ? "1" : "0");
        m.addProperty("video_url", video ? req.files.get(0) : "");
        m.add("images", video ? new JsonArray() : strings(req.files));
        store.table("missions").add(m);
        return Reply.ok("发布成功");
    }

    static JsonObject mission(Store store, Req req) {
        return store.find("missions", "id", req.str("mission_id"));
    }

    static JsonObject noMission() {
        return Reply.fail("任务不存在");
    }

    static List<String> doneBy(Store store, JsonObject m) {
        List<String> out = new ArrayList<>();
        for (JsonObject d : store.where("mission_done", "mission_id", Store.str(m, "id"))) {
            out.add(Store.str(d, "user_id"));
        }
        return out;
    }

    /** 1 unread, 2 read, 3 replied. */
    static String receiverStatus(Store store, JsonObject m, String uid) {
        for (JsonObject r : store.where("mission_replies", "mission_id", Store.str(m, "id"))) {
            if (Store.str(r, "user_id").equals(uid)) {
                return "3";
            }
        }
        JsonObject key = new JsonObject();
        key.addProperty("mission_id", Store.str(m, "id"));
        key.addProperty("user_id", uid);
        return store.exists("mission_reads", key) ? "2" : "1";
    }

    static JsonArray heads(Store store, List<String> uids) {
        JsonArray a = new JsonArray();
        for (String id : uids) {
            JsonObject u = store.user(id);
            if (u != null) {
                a.add(Store.str(u, "headimg"));
            }
        }
        return a;
    }

    /** user_id: the missions the user created (BackLogMyCreateListBean). */
    static JsonObject getMissionList(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        List<JsonObject> rows = store.where("missions", "user_id", Store.str(user, "uid"));
        // Newest first; ids grow with each publish, so they also order tasks of the same second.
        rows.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        JsonArray data = new JsonArray();
        for (JsonObject m : rows) {
            List<String> done = doneBy(store, m);
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(m, "id"));
            o.addProperty("title", Store.str(m, "title"));
            o.addProperty("complete_num", String.valueOf(done.size()));
            o.addProperty("receive_user_num", String.valueOf(ids(Store.str(m, "receive_user")).size()));
            o.addProperty("crontab_time", Store.str(m, "crontab_time").isEmpty() ? "0" : Store.str(m, "crontab_time"));
            o.add("complete_headimg", heads(store, done));
            data.add(o);
        }
        return Reply.ok("success", data);
    }

    /** user_id, mission_id, crontab_time: the creator withdraws (deletes) a mission. */
    static JsonObject missionDel(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        if (!Store.str(m, "user_id").equals(req.str("user_id"))) {
            return Reply.fail("只能撤回自己创建的任务");
        }
        store.delete("missions", "id", Store.str(m, "id"));
        store.delete("mission_replies", "mission_id", Store.str(m, "id"));
        store.delete("mission_done", "mission_id", Store.str(m, "id"));
        return Reply.ok("已撤回");
    }

    /** A mission set to be sent later (crontab_time, unix seconds) is not sent yet. */
    static boolean scheduled(JsonObject m) {
        return Store.num(m, "crontab_time") > Long.parseLong(Store.now());
    }

    static boolean overdue(JsonObject m) {
        String end = Store.str(m, "end_time");
        try {
            return LocalDate.parse(end).isBefore(LocalDate.now(ZONE));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** user_id, type (1 in progress, 2 overdue, 3 finished): the missions the user receives. */
    static JsonObject getMissionListPerform(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        String uid = Store.str(user, "uid");
        String type = req.str("type");
        JsonArray data = new JsonArray();
        for (JsonObject m : store.table("missions")) {
            if (!ids(Store.str(m, "receive_user")).contains(uid) || scheduled(m)) {
                continue;
            }
            boolean done = doneBy(store, m).contains(uid);
            String kind = done ? "3" : overdue(m) ? "2" : "1";
            if (!kind.equals(type)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(m, "id"));
            o.addProperty("title", Store.str(m, "title"));
            o.addProperty("end_time", Store.str(m, "end_time"));
            long days = 0;
            try {
                days = LocalDate.parse(Store.str(m, "end_time")).until(LocalDate.now(ZONE)).getDays();
            } catch (RuntimeException ignored) {
                // no end date: nothing overdue
            }
            o.addProperty("date", String.valueOf(Math.max(0, days)));
            o.addProperty("hour", "0");
            o.addProperty("minute", "0");
            data.add(o);
        }
        return Reply.ok("success", data);
    }

    static JsonArray nameBeans(Store store, JsonObject m, List<String> uids, boolean withTime) {
        JsonArray a = new JsonArray();
        for (String id : uids) {
            JsonObject u = store.user(id);
            if (u == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("realname", Store.str(u, "realname"));
            String t = "";
            if (withTime) {
                for (JsonObject d : store.where("mission_done", "mission_id", Store.str(m, "id"))) {
                    if (Store.str(d, "user_id").equals(id)) {
                        t = time(d, "createtime");
                    }
                }
            }
            o.addProperty("complete_time", t);
            a.add(o);
        }
        return a;
    }

    static JsonObject missionInfo(Store store, JsonObject m, String uid) {
        List<String> receivers = ids(Store.str(m, "receive_user"));
        List<String> done = doneBy(store, m);
        List<String> undone = new ArrayList<>(receivers);
        undone.removeAll(done);
        JsonObject creator = store.user(Store.str(m, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(m, "id"));
        o.addProperty("title", Store.str(m, "title"));
        o.addProperty("content", Store.str(m, "content"));
        o.addProperty("create_time", time(m, "createtime"));
        o.addProperty("end_time", Store.str(m, "end_time"));
        o.addProperty("realname", creator == null ? "" : Store.str(creator, "realname"));
        o.addProperty("headimg", creator == null ? "" : Store.str(creator, "headimg"));
        o.addProperty("job_name", creator == null ? "" : Store.str(creator, "village_job"));
        List<String> names = new ArrayList<>();
        for (String id : receivers) {
            JsonObject u = store.user(id);
            if (u != null) {
                names.add(Store.str(u, "realname"));
            }
        }
        o.addProperty("receive_user_name", String.join("、", names));
        o.addProperty("receive_user_num", String.valueOf(receivers.size()));
        o.addProperty("cc_user_num", String.valueOf(ids(Store.str(m, "cc_user")).size()));
        o.addProperty("complete_status", done.contains(uid) ? "2" : "1");
        o.addProperty("complete_num", String.valueOf(done.size()));
        o.addProperty("uncomplete_num", String.valueOf(undone.size()));
        o.add("complete_realname", nameBeans(store, m, done, true));
        o.add("complete_headimg", heads(store, done));
        o.add("uncomplete_realname", nameBeans(store, m, undone, false));
        o.add("uncomplete_headimg", heads(store, undone));
        o.addProperty("media", Store.str(m, "media").isEmpty() ? "0" : Store.str(m, "media"));
        o.addProperty("video_url", Store.str(m, "video_url"));
        o.addProperty("video_cover", Store.str(m, "video_cover"));
        o.add("images", imagesBeans(array(m, "images")));
        return o;
    }

    /** user_id, mission_id: PubTaskInfoBean (mission_info and the receivers' villages). */
    static JsonObject getMissionDetail(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        JsonObject data = new JsonObject();
        data.add("mission_info", missionInfo(store, m, req.str("user_id")));
        JsonArray villages = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (String id : ids(Store.str(m, "receive_user"))) {
            JsonObject u = store.user(id);
            if (u != null && !seen.contains(Store.str(u, "village_id"))) {
                seen.add(Store.str(u, "village_id"));
                JsonObject v = new JsonObject();
                v.addProperty("village_id", Store.str(u, "village_id"));
                v.addProperty("village_name", Store.str(u, "village"));
                villages.add(v);
            }
        }
        data.add("village_list", villages);
        markRead(store, m, req.str("user_id"));
        return Reply.ok("success", data);
    }

    static void markRead(Store store, JsonObject m, String uid) {
        if (!ids(Store.str(m, "receive_user")).contains(uid)) {
            return;
        }
        JsonObject key = new JsonObject();
        key.addProperty("mission_id", Store.str(m, "id"));
        key.addProperty("user_id", uid);
        if (!store.exists("mission_reads", key)) {
            store.table("mission_reads").add(key);
        }
    }

    /** user_id, mission_id: a receiver marks the mission done. */
    static JsonObject completeTask(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        String uid = req.str("user_id");
        if (!ids(Store.str(m, "receive_user")).contains(uid)) {
            return Reply.fail("您不是该任务的接收人");
        }
        if (doneBy(store, m).contains(uid)) {
            return Reply.fail("该任务已完成");
        }
        JsonObject d = new JsonObject();
        d.addProperty("mission_id", Store.str(m, "id"));
        d.addProperty("user_id", uid);
        d.addProperty("createtime", Store.now());
        store.table("mission_done").add(d);
        return Reply.ok("已完成");
    }

    static JsonObject replyView(Store store, JsonObject r, JsonObject m) {
        JsonObject u = store.user(Store.str(r, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("realname", u == null ? "" : Store.str(u, "realname"));
        o.addProperty("headimg", u == null ? "" : Store.str(u, "headimg"));
        o.addProperty("job_name", u == null ? "" : Store.str(u, "village_job"));
        o.addProperty("content", Store.str(r, "content"));
        o.addProperty("create_time", time(r, "createtime"));
        o.addProperty("complete", "0");
        o.addProperty("ratio", Store.str(r, "ratio"));
        o.add("images", imagesBeans(array(r, "images")));
        return o;
    }

    /** mission_id: the completions (complete "1") and replies (BackLogCommentListBean). */
    static JsonObject getMissionReplyList(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        JsonArray data = new JsonArray();
        for (JsonObject d : store.where("mission_done", "mission_id", Store.str(m, "id"))) {
            JsonObject u = store.user(Store.str(d, "user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("complete", "1");
            o.addProperty("realname", u == null ? "" : Store.str(u, "realname"));
            o.addProperty("create_time", time(d, "createtime"));
            data.add(o);
        }
        for (JsonObject r : store.where("mission_replies", "mission_id", Store.str(m, "id"))) {
            data.add(replyView(store, r, m));
        }
        return Reply.ok("success", data);
    }

    /** user_id, mission_id, content, ratio (the step reached), files. */
    static JsonObject replyMission(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        if (store.user(req.str("user_id")) == null) {
            return noUser();
        }
        if (!req.has("content")) {
            return Reply.fail("请输入回复内容");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("mission_replies", "id"));
        r.addProperty("mission_id", Store.str(m, "id"));
        r.addProperty("user_id", req.str("user_id"));
        r.addProperty("content", req.str("content"));
        r.addProperty("ratio", req.str("ratio"));
        r.addProperty("createtime", Store.now());
        r.add("images", strings(req.files));
        store.table("mission_replies").add(r);
        return Reply.ok("回复成功");
    }

    /** mission_id, village_id: the replies of that village's receivers (PubTaskFeedBean). */
    static JsonObject getMissionDetailVillageUserReply(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        JsonArray data = new JsonArray();
        for (JsonObject r : store.where("mission_replies", "mission_id", Store.str(m, "id"))) {
            JsonObject u = store.user(Store.str(r, "user_id"));
            if (u != null && Store.str(u, "village_id").equals(req.str("village_id"))) {
                data.add(replyView(store, r, m));
            }
        }
        return Reply.ok("success", data);
    }

    /** mission_id: the copied users (TaskCsUserBean). */
    static JsonObject getReceiveCcUserList(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        JsonArray data = new JsonArray();
        for (String id : ids(Store.str(m, "cc_user"))) {
            JsonObject u = store.user(id);
            if (u != null) {
                data.add(userCard(u));
            }
        }
        return Reply.ok("success", data);
    }

    /** mission_id, status (1 unread, 2 read, 3 replied; empty = all): the receivers by village. */
    static JsonObject getReceiveJobUserList(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        List<String> uids = new ArrayList<>();
        for (String id : ids(Store.str(m, "receive_user"))) {
            if (!req.has("status") || receiverStatus(store, m, id).equals(req.str("status"))) {
                uids.add(id);
            }
        }
        return Reply.ok("success", byVillage(store, uids, m));
    }

    static JsonObject taskRow(Store store, JsonObject m, String uid) {
        JsonObject creator = store.user(Store.str(m, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(m, "id"));
        o.addProperty("title", Store.str(m, "title"));
        o.addProperty("realname", creator == null ? "" : Store.str(creator, "realname"));
        o.addProperty("headimg", creator == null ? "" : Store.str(creator, "headimg"));
        o.addProperty("job_name", creator == null ? "" : Store.str(creator, "village_job"));
        o.addProperty("receive_user_num", String.valueOf(ids(Store.str(m, "receive_user")).size()));
        o.addProperty("create_time", time(m, "createtime"));
        o.addProperty("have_reply_num", String.valueOf(store.count("mission_replies", "mission_id", Store.str(m, "id"))));
        o.addProperty("not_read_num", receiverStatus(store, m, uid).equals("1") ? "1" : "0");
        return o;
    }

    static List<JsonObject> received(Store store, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.table("missions")) {
            if (scheduled(m)) {
                continue;
            }
            if (ids(Store.str(m, "receive_user")).contains(uid) || ids(Store.str(m, "cc_user")).contains(uid)) {
                rows.add(m);
            }
        }
        Store.newestFirst(rows, "createtime");
        return rows;
    }

    static JsonObject taskPage(Store store, List<JsonObject> rows, String uid, Req req) {
        List<JsonObject> views = new ArrayList<>();
        rows.forEach(m -> views.add(taskRow(store, m, uid)));
        return pageWithPid(views, req);
    }

    /** user_id, pid: the tasks the user receives (TaskListBean). */
    static JsonObject getUserMissionList(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        return taskPage(store, received(store, Store.str(user, "uid")), Store.str(user, "uid"), req);
    }

    /** user_id, startTime, endTime (yyyy-MM-dd), title, pid. */
    static JsonObject searchMission(Req req, Store store) {
        JsonObject user = user(store, req, "user_id");
        if (user == null) {
            return noUser();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : received(store, Store.str(user, "uid"))) {
            String day = fmt(Store.str(m, "createtime"), "yyyy-MM-dd");
            if (req.has("title") && !Store.str(m, "title").contains(req.str("title").trim())) {
                continue;
            }
            if (req.has("startTime") && day.compareTo(req.str("startTime").trim()) < 0) {
                continue;
            }
            if (req.has("endTime") && day.compareTo(req.str("endTime").trim()) > 0) {
                continue;
            }
            rows.add(m);
        }
        return taskPage(store, rows, Store.str(user, "uid"), req);
    }

    /** mission_id, user_id: TaskInfoBean; reading marks the task read. */
    static JsonObject getUserMissionDetail(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        markRead(store, m, req.str("user_id"));
        JsonObject data = new JsonObject();
        data.add("mission_info", missionInfo(store, m, req.str("user_id")));
        return Reply.ok("success", data);
    }

    /** user_id, mission_id: the replies (RecTaskFeedBean: data.reply_list). */
    static JsonObject getMissionReplyDetail(Req req, Store store) {
        JsonObject m = mission(store, req);
        if (m == null) {
            return noMission();
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : store.where("mission_replies", "mission_id", Store.str(m, "id"))) {
            list.add(replyView(store, r, m));
        }
        JsonObject data = new JsonObject();
        data.add("reply_list", list);
        return Reply.ok("success", data);
    }

    static List<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
