/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of the Village
 * tab (ui.yicun): circle, my village, service counter, petitions, mailbox and points. Tables:
 * "circles" (createtime in unix seconds), "circle_supports", "circle_comments", "reports",
 * "village_intros", "counter_modules", "counter_banners",
 * "counter_articles", "party_branches", "village_committees", "poverty_teams", "poverty_targets",
 * "poverty_households", "letters", "secretary_emails", "integral_records" (written by the
 * integrity evaluations), "integral_goods", "exchange_records". Names that other modules share
 * (comment, report, index, module, ...) are registered for this tab's URL module only
 * (EvillageIndex, EvillageSecond, EvillageIntegral, Index). Answers carry the fields of the beans
 * the screens parse: CircleBean, CircleCommentBean, MyVillageBean, WorkImplementListBean,
 * GovernmentIndexBean, ModuleBean, ArticleBean, DangZhiBuBean, CunWeiHuiBean, PovertyTeamBean,
 * PovertyTargetBean, PovertyTargetInfoBean, PetitionListBean, PetitionInfoBean, MyIntegralBean,
 * IntegralAppraisalInfoBean, IntegralListBean, IntegralExchangeBean, GoodsExchangeRecordBean,
 * IntegralDetailBean. Pages: a counter article at /counter/<id>, and the user's visit records
 * ("visit_records") as the counter's web module at /contacts/<uid>.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class VillageActions {

    /** The user's area field that each circle scope (type "1".."5") compares; "0" is all. */
    private static final String[] SCOPE_FIELDS = {"", "province_id", "city_id", "county_id", "town_id", "village_id"};

    private VillageActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("EvillageIndex", "circle", VillageActions::circle);
        r.action("EvillageIndex", "support", VillageActions::support);
        r.action("EvillageIndex", "report", VillageActions::report);
        r.action("EvillageIndex", "delCircle", VillageActions::delCircle);
        r.action("EvillageIndex", "getCommentList", VillageActions::getCommentList);
        r.action("EvillageIndex", "comment", VillageActions::comment);
        r.action("EvillageIndex", "release", VillageActions::release);
        r.action("EvillageIndex", "releaseVideo", VillageActions::release);
        r.action("village_introduce", VillageActions::villageIntroduce);
        r.action("crowd_work_list", VillageActions::crowdWorkList);
        r.action("EvillageSecond", "index", VillageActions::counterIndex);
        r.action("Index", "module", VillageActions::module);
        r.action("moduleContent", VillageActions::moduleArticles);
        r.action("getPageArticleList", VillageActions::moduleArticles);
        r.page("counter", (store, id) -> HomeActions.articlePage(store, "counter_articles", id));
        r.page("contacts", VillageActions::contactsPage);
        r.action("getPartyBranchInfo", (req, store) -> villageRecord(req, store, "party_branches", "暂无党支部信息"));
        r.action("getVillageCommittee", (req, store) -> villageRecord(req, store, "village_committees", "暂无村委会信息"));
        r.action("getTeam", (req, store) -> villageRecord(req, store, "poverty_teams", "暂无扶贫工作队信息"));
        r.action("getTarget", VillageActions::getTarget);
        r.action("getPovertyDetails", VillageActions::getPovertyDetails);
        r.action("getLettersList", VillageActions::getLettersList);
        r.action("getPublicLettersList", VillageActions::getLettersList);
        r.action("Index", "getDetail", VillageActions::getLetter);
        r.action("updateCommentStatus", VillageActions::updateCommentStatus);
        r.action("releaseLetters", VillageActions::releaseLetters);
        r.action("sendSecretaryEmail", VillageActions::sendSecretaryEmail);
        r.action("getIntegral", VillageActions::getIntegral);
        r.action("getIntegralDetails", VillageActions::getIntegralDetails);
        r.action("integral_rank", VillageActions::integralRank);
        r.action("integral_goods", VillageActions::integralGoods);
        r.action("EvillageIntegral", "exchange", VillageActions::exchange);
        r.action("exchange_record", VillageActions::exchangeRecord);
        r.action("integral_record", VillageActions::integralRecord);
    }

    static String minuteText(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    // ---- circle ----

    /** user_id, type (scope "0".."5"), pid. Newest first; a post for part ("0") shows only in its village. */
    static JsonObject circle(Req req, Store store) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        int type = req.integer("type", 0);
        String field = type > 0 && type < SCOPE_FIELDS.length ? SCOPE_FIELDS[type] : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("circles")) {
            JsonObject author = store.user(Store.str(c, "user_id"));
            if (author == null) {
                continue;
            }
            if (!field.isEmpty() && !Store.str(author, field).equals(Store.str(me, field))) {
                continue;
            }
            boolean own = Store.str(author, "uid").equals(Store.str(me, "uid"));
            if (Store.str(c, "all_allow_read").equals("0") && !own
                    && !Store.str(author, "village_id").equals(Store.str(me, "village_id"))) {
                continue;
            }
            rows.add(circleView(store, c, author, Store.str(me, "uid")));
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail("暂无数据");
        }
        return Reply.page(page);
    }

    private static JsonObject circleView(Store store, JsonObject c, JsonObject author, String uid) {
        JsonObject v = c.deepCopy();
        // Kept in unix seconds like every time of the store; the feed reads "yyyy-MM-dd HH:mm".
        v.addProperty("createtime", minuteText(new Date(Store.num(c, "createtime") * 1000)));
        v.addProperty("realname", Store.str(author, "realname"));
        v.addProperty("nickname", Store.str(author, "nickname"));
        v.addProperty("headimg", Store.str(author, "headimg"));
        v.addProperty("address", Store.str(author, "town") + Store.str(author, "village"));
        v.addProperty("tag", Store.str(author, "village_job"));
        String id = Store.str(c, "id");
        v.addProperty("support_num", String.valueOf(store.count("circle_supports", "article_id", id)));
        v.addProperty("comment_num", String.valueOf(store.count("circle_comments", "article_id", id)));
        JsonObject key = new JsonObject();
        key.addProperty("user_id", uid);
        key.addProperty("article_id", id);
        v.addProperty("is_support", store.exists("circle_supports", key) ? "1" : "0");
        if (!v.has("images")) {
            v.add("images", new JsonArray());
        }
        return v;
    }

    /** user_id, article_id: likes the post, or takes the like back. */
    static JsonObject support(Req req, Store store) {
        if (store.find("circles", "id", req.str("article_id")) == null) {
            return Reply.fail("动态不存在");
        }
        JsonObject key = new JsonObject();
        key.addProperty("user_id", req.str("user_id"));
        key.addProperty("article_id", req.str("article_id"));
        return Reply.ok(store.toggle("circle_supports", key) ? "点赞成功" : "已取消点赞");
    }

    /** user_id, article_id, type (the reason), source ("1" = circle). */
    static JsonObject report(Req req, Store store) {
        if (!req.has("type")) {
            return Reply.fail("请选择举报原因");
        }
        if (req.str("source").equals("1") && store.find("circles", "id", req.str("article_id")) == null) {
            return Reply.fail("动态不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", req.str("user_id"));
        row.addProperty("article_id", req.str("article_id"));
        row.addProperty("type", req.str("type"));
        row.addProperty("source", req.str("source"));
        row.addProperty("createtime", Store.now());
        store.table("reports").add(row);
        return Reply.ok("举报成功，我们会尽快处理");
    }

    /** user_id, article_id (or topic_id): only the author deletes a post. */
    static JsonObject delCircle(Req req, Store store) {
        String id = req.has("article_id") ? req.str("article_id") : req.str("topic_id");
        JsonObject c = store.find("circles", "id", id);
        if (c == null) {
            return Reply.fail("动态不存在");
        }
        if (!Store.str(c, "user_id").equals(req.str("user_id"))) {
            return Reply.fail("只能删除自己的动态");
        }
        store.delete("circles", "id", id);
        store.delete("circle_comments", "article_id", id);
        store.delete("circle_supports", "article_id", id);
        return Reply.ok("删除成功");
    }

    /** article_id, pid: the post's comments, oldest first. */
    static JsonObject getCommentList(Req req, Store store) {
        if (store.find("circles", "id", req.str("article_id")) == null) {
            return Reply.fail("动态不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("circle_comments", "article_id", req.str("article_id"))) {
            JsonObject v = c.deepCopy();
            JsonObject author = store.user(Store.str(c, "user_id"));
            if (author != null) {
                v.addProperty("realname", Store.str(author, "realname"));
                v.addProperty("headimg", Store.str(author, "headimg"));
            }
            rows.add(v);
        }
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail("暂无评论");
        }
        return Reply.page(page);
    }

    /** user_id, article_id, content. */
    static JsonObject comment(Req req, Store store) {
        if (store.find("circles", "id", req.str("article_id")) == null) {
            return Reply.fail("动态不存在");
        }
        if (!req.has("content")) {
            return Reply.fail("请输入评论内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("circle_comments", "id"));
        row.addProperty("article_id", req.str("article_id"));
        row.addProperty("user_id", req.str("user_id"));
        row.addProperty("content", req.str("content"));
        row.addProperty("createtime", Store.now());
        store.table("circle_comments").add(row);
        return Reply.ok("评论成功");
    }

    /**
     * release (text, with images) and releaseVideo (one video): user_id, content, all_allow_read
     * ("1" all, "0" part); the uploaded files become the images or the video.
     */
    static JsonObject release(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.has("content")) {
            return Reply.fail("请输入内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("circles", "id"));
        row.addProperty("user_id", req.str("user_id"));
        row.addProperty("content", req.str("content"));
        row.addProperty("shortdes", req.str("content"));
        row.addProperty("all_allow_read", req.str("all_allow_read").equals("0") ? "0" : "1");
        row.addProperty("createtime", Store.now());
        JsonArray images = new JsonArray();
        boolean video = req.action.equals("releaseVideo") && !req.files.isEmpty();
        if (video) {
            row.addProperty("media", "1");
            row.addProperty("video_url", req.files.get(0));
            row.addProperty("video_cover", "");
        } else {
            row.addProperty("media", "0");
            for (String url : req.files) {
                JsonObject img = new JsonObject();
                img.addProperty("imgurl", url);
                images.add(img);
            }
        }
        row.add("images", images);
        store.table("circles").add(row);
        return Reply.ok("发布成功");
    }

    // ---- my village ----

    /** user_id: the introduction of the user's village (table "village_intros", as part 10's screens keep it). */
    static JsonObject villageIntroduce(Req req, Store store) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject v = store.find("village_intros", "village_id", Store.str(me, "village_id"));
        if (v == null) {
            return Reply.fail("暂无村落简介");
        }
        return Reply.ok("success", v.deepCopy());
    }

    /**
     * user_id, status ("9" = the finished work items that members of the user's village published,
     * open to everyone's evaluation, table "work_items" as in the detail and the rating of
     * WorkRecordActions); comment_btn is "1" until the user gave the crowd's rating (type "3"),
     * and "0" on an item the user published, as its detail answers.
     */
    static JsonObject crowdWorkList(Req req, Store store) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        String uid = Store.str(me, "uid");
        JsonArray out = new JsonArray();
        for (JsonObject w : store.table("work_items")) {
            JsonObject publisher = store.user(Store.str(w, "user_id"));
            String status = WorkRecordActions.workStatus(store, w);
            if (publisher == null || !Store.str(publisher, "village_id").equals(Store.str(me, "village_id"))
                    || (!status.equals("1") && !status.equals("3"))) {
                continue;
            }
            out.add(WorkRecordActions.workRow(store, w, uid, Store.str(w, "user_id").equals(uid) ? "publish" : "crowd"));
        }
        if (out.size() == 0) {
            return Reply.fail("暂无数据");
        }
        return Reply.ok("success", out);
    }

    // ---- service counter ----

    /** user_id: the module groups (rows of "counter_modules" with parent_id "0") with their modules, and the banners. */
    static JsonObject counterIndex(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.where("counter_modules", "parent_id", "0")) {
            JsonObject group = new JsonObject();
            group.addProperty("module_name", Store.str(g, "module_name"));
            JsonArray children = new JsonArray();
            for (JsonObject c : store.where("counter_modules", "parent_id", Store.str(g, "id"))) {
                JsonObject child = c.deepCopy();
                child.addProperty("link_url", Store.str(c, "link_url"));
                child.addProperty("is_read", "0");
                children.add(child);
            }
            group.add("children", children);
            groups.add(group);
        }
        JsonArray banners = new JsonArray();
        for (JsonObject b : store.table("counter_banners")) {
            banners.add(Store.str(b, "imgurl"));
        }
        JsonObject data = new JsonObject();
        data.add("module_list", groups);
        data.add("banner_list", banners);
        return Reply.ok("success", data);
    }

    /** module_id: the module's sub-modules (its tabs). */
    static JsonObject module(Req req, Store store) {
        if (store.find("counter_modules", "id", req.str("module_id")) == null) {
            return Reply.fail("栏目不存在");
        }
        JsonArray children = new JsonArray();
        for (JsonObject c : store.where("counter_modules", "parent_id", req.str("module_id"))) {
            JsonObject child = new JsonObject();
            child.addProperty("id", Store.str(c, "id"));
            child.addProperty("module_name", Store.str(c, "module_name"));
            children.add(child);
        }
        if (children.size() == 0) {
            return Reply.fail("暂无栏目");
        }
        JsonObject data = new JsonObject();
        data.add("module_child_list", children);
        return Reply.ok("success", data);
    }

    /** moduleContent and getPageArticleList: module_id, pid: the module's articles (table "counter_articles"), newest first. */
    static JsonObject moduleArticles(Req req, Store store) {
        List<JsonObject> rows = store.where("counter_articles", "module_id", req.str("module_id"));
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail("暂无数据");
        }
        return Reply.page(page);
    }

    /**
     * The page of the counter's web module ({base}/contacts/<uid>, the module's link_url and the
     * user): under the module's name, the user's visit records (table "visit_records"), newest first.
     */
    static byte[] contactsPage(Store store, String uid) {
        JsonObject module = store.find("counter_modules", "link_url", store.base() + "/contacts");
        List<JsonObject> rows = store.where("visit_records", "user_id", uid);
        Store.newestFirst(rows, "createtime");
        List<String> lines = new ArrayList<>();
        for (JsonObject v : rows) {
            lines.add(Store.str(v, "visit_time") + " " + Store.str(v, "title") + "：" + Store.str(v, "leader_company")
                    + Store.str(v, "leader_job") + Store.str(v, "leader_name") + "，陪同人员" + Store.str(v, "other_name")
                    + "。" + Store.str(v, "desc"));
        }
        if (lines.isEmpty()) {
            lines.add("暂无记录");
        }
        return Reply.html(Store.str(module, "module_name"), lines.toArray(new String[0]));
    }

    /** user_id: the record of the user's village in the table (party branch, committee, team). */
    static JsonObject villageRecord(Req req, Store store, String table, String none) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject row = store.find(table, "village_id", Store.str(me, "village_id"));
        if (row == null) {
            return Reply.fail(none);
        }
        return Reply.ok("success", row.deepCopy());
    }

    /** user_id, module_id: the village's poverty-alleviation target and its households (table "poverty_households"). */
    static JsonObject getTarget(Req req, Store store) {
        JsonObject answer = villageRecord(req, store, "poverty_targets", "暂无扶贫对象信息");
        if (!Store.str(answer, "result").equals(Reply.OK)) {
            return answer;
        }
        JsonObject data = answer.getAsJsonObject("data");
        JsonArray users = new JsonArray();
        for (JsonObject h : store.where("poverty_households", "village_id", Store.str(data, "village_id"))) {
            JsonObject u = h.deepCopy();
            u.remove("situation");
            users.add(u);
        }
        data.add("user_list", users);
        return answer;
    }

    /** id (a household's user_id): the household and its projects. */
    static JsonObject getPovertyDetails(Req req, Store store) {
        JsonObject h = store.find("poverty_households", "user_id", req.str("id"));
        if (h == null) {
            return Reply.fail("扶贫对象不存在");
        }
        return Reply.ok("success", h.deepCopy());
    }

    // ---- petitions and demands, mailbox ----

    /**
     * getLettersList (the user's own) and getPublicLettersList (the public ones of the user's
     * village): user_id, type ("0" petition, "1" demand). Newest first.
     */
    static JsonObject getLettersList(Req req, Store store) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        boolean mine = req.action.equals("getLettersList");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : store.where("letters", "type", req.str("type"))) {
            boolean ok = mine ? Store.str(l, "user_id").equals(Store.str(me, "uid"))
                    : Store.str(l, "is_public").equals("1") && Store.str(l, "village_id").equals(Store.str(me, "village_id"));
            if (ok) {
                rows.add(l.deepCopy());
            }
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Reply.ok("success", out);
    }

    /** letters_id: one petition or demand. */
    static JsonObject getLetter(Req req, Store store) {
        JsonObject l = store.find("letters", "id", req.str("letters_id"));
        if (l == null) {
            return Reply.fail("信件不存在");
        }
        JsonObject v = l.deepCopy();
        if (!v.has("images")) {
            v.add("images", new JsonArray());
        }
        return Reply.ok("success", v);
    }

    /** user_id, letters_id, comment_status (1 satisfied .. 3 not): only the writer rates, once it is finished. */
    static JsonObject updateCommentStatus(Req req, Store store) {
        JsonObject l = store.find("letters", "id", req.str("letters_id"));
        if (l == null) {
            return Reply.fail("信件不存在");
        }
        if (!Store.str(l, "user_id").equals(req.str("user_id"))) {
            return Reply.fail("只能评价自己的信件");
        }
        if (!Store.str(l, "status").equals("4")) {
            return Reply.fail("处理完成后才能评价");
        }
        if (!Arrays.asList("1", "2", "3").contains(req.str("comment_status"))) {
            return Reply.fail("请选择评价");
        }
        l.addProperty("comment_status", req.str("comment_status"));
        return Reply.ok("评价成功");
    }

    /** user_id, title, content, type; the uploaded files become its images. It waits ("1") to be handled. */
    static JsonObject releaseLetters(Req req, Store store) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.has("title") || !req.has("content")) {
            return Reply.fail("请填写标题和内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("letters", "id"));
        row.addProperty("user_id", Store.str(me, "uid"));
        row.addProperty("village_id", Store.str(me, "village_id"));
        row.addProperty("type", req.str("type").equals("1") ? "1" : "0");
        row.addProperty("title", req.str("title"));
        row.addProperty("content", req.str("content"));
        row.addProperty("create_time", minuteText(new Date(Long.parseLong(Store.now()) * 1000)));
        row.addProperty("status", "1");
        row.addProperty("refuse_reason", "");
        row.addProperty("is_public", "0");
        row.addProperty("comment_status", "0");
        JsonArray images = new JsonArray();
        for (String url : req.files) {
            JsonObject img = new JsonObject();
            img.addProperty("imgurl", url);
            images.add(img);
        }
        row.add("images", images);
        store.table("letters").add(row);
        return Reply.ok("提交成功");
    }

    /** user_id, title, content (and pictures): a letter to the secretary of the user's village. */
    static JsonObject sendSecretaryEmail(Req req, Store store) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.has("title") || !req.has("content")) {
            return Reply.fail("请填写标题和内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("secretary_emails", "id"));
        row.addProperty("from_uid", Store.str(me, "uid"));
        row.addProperty("village_id", Store.str(me, "village_id"));
        row.addProperty("title", req.str("title"));
        row.addProperty("content", req.str("content"));
        JsonArray images = new JsonArray();
        req.files.forEach(images::add);
        row.add("images", images);
        row.addProperty("createtime", Store.now());
        store.table("secretary_emails").add(row);
        return Reply.ok("发送成功");
    }

    // ---- points ----

    /**
     * The points evaluations given to the user, newest first: rows of "integral_records" (written
     * by the integrity evaluation screen: user_id the evaluator, record_id the comma-separated
     * uids evaluated, create_time the day "yyyy-MM-dd", score, integral_json).
     */
    private static List<JsonObject> records(Store store, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("integral_records")) {
            if (Arrays.asList(Store.str(r, "record_id").split(",")).contains(uid)) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> Long.compare(seconds(b), seconds(a)));
        return rows;
    }

    /** A record's day in unix seconds (create_time "yyyy-MM-dd", or seconds). */
    private static long seconds(JsonObject record) {
        String t = Store.str(record, "create_time").trim();
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(t).getTime() / 1000;
            } catch (java.text.ParseException e2) {
                return Store.num(record, "createtime");
            }
        }
    }

    private static String month(JsonObject record) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(seconds(record) * 1000));
    }

    /**
     * user_id: the total (the user's "integrate"), this month's points, the latest record (find)
     * and the points per month of the records (list, oldest month first).
     */
    static JsonObject getIntegral(Req req, Store store) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = records(store, Store.str(me, "uid"));
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(Long.parseLong(Store.now()) * 1000));
        java.util.TreeMap<String, Long> byMonth = new java.util.TreeMap<>();
        for (JsonObject r : rows) {
            byMonth.merge(month(r), Store.num(r, "score"), Long::sum);
        }
        JsonArray list = new JsonArray();
        byMonth.forEach((m, score) -> {
            JsonObject o = new JsonObject();
            o.addProperty("month", m);
            o.addProperty("score_count", String.valueOf(score));
            list.add(o);
        });
        JsonObject find = new JsonObject();
        if (!rows.isEmpty()) {
            find.addProperty("id", Store.str(rows.get(0), "id"));
            find.addProperty("create_time", String.valueOf(seconds(rows.get(0))));
        }
        JsonObject data = new JsonObject();
        data.add("find", find);
        data.add("list", list);
        data.addProperty("score_count", Store.str(me, "integrate"));
        data.addProperty("month_score", String.valueOf(byMonth.getOrDefault(thisMonth, 0L)));
        return Reply.ok("success", data);
    }

    /** integral_id: one record with its evaluation items (integral_json, a JSON array as text). */
    static JsonObject getIntegralDetails(Req req, Store store) {
        JsonObject r = store.find("integral_records", "id", req.str("integral_id"));
        if (r == null) {
            return Reply.fail("记录不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("create_time", String.valueOf(seconds(r)));
        data.addProperty("score", Store.str(r, "score"));
        data.addProperty("integral_json", r.has("integral_json") ? Store.str(r, "integral_json") : "[]");
        return Reply.ok("success", data);
    }

    /** user_id, start_time, end_time ("yyyy-MM-dd", both days included): the points each user got in the period, most first. */
    static JsonObject integralRank(Req req, Store store) {
        long from;
        long to;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            from = day.parse(req.str("start_time")).getTime() / 1000;
            to = day.parse(req.str("end_time")).getTime() / 1000 + 24 * 3600;
        } catch (java.text.ParseException e) {
            return Reply.fail("请选择时间段");
        }
        if (to <= from) {
            return Reply.fail("结束日期不能早于开始日期");
        }
        java.util.Map<String, Long> byUser = new java.util.LinkedHashMap<>();
        for (JsonObject r : store.table("integral_records")) {
            long t = seconds(r);
            if (t >= from && t < to) {
                for (String uid : Store.str(r, "record_id").split(",")) {
                    byUser.merge(uid.trim(), Store.num(r, "score"), Long::sum);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        byUser.forEach((uid, score) -> {
            JsonObject u = store.user(uid);
            if (u != null) {
                JsonObject o = new JsonObject();
                o.addProperty("record_name", Store.str(u, "realname"));
                o.addProperty("headimg", Store.str(u, "headimg"));
                o.addProperty("score", String.valueOf(score));
                rows.add(o);
            }
        });
        if (rows.isEmpty()) {
            return Reply.fail("暂无数据");
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "score"), Store.num(a, "score")));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Reply.ok("success", out);
    }

    /** The goods that points buy (table "integral_goods"). */
    static JsonObject integralGoods(Req req, Store store) {
        JsonArray out = new JsonArray();
        store.table("integral_goods").forEach(g -> out.add(g.deepCopy()));
        if (out.size() == 0) {
            return Reply.fail("暂无商品");
        }
        return Reply.ok("success", out);
    }

    /** user_id, id (a good): takes its points from the user's total and keeps an exchange record. */
    static JsonObject exchange(Req req, Store store) {
        JsonObject me = store.user(req.str("user_id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject good = store.find("integral_goods", "id", req.str("id"));
        if (good == null) {
            return Reply.fail("商品不存在");
        }
        long price = Store.num(good, "integral");
        if (Store.num(me, "integrate") < price) {
            return Reply.fail("积分不足");
        }
        Store.add(me, "integrate", -price);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Store.str(me, "uid"));
        row.addProperty("goods_id", Store.str(good, "id"));
        row.addProperty("integral_name", Store.str(good, "integral_name"));
        row.addProperty("integral_img", Store.str(good, "integral_img"));
        row.addProperty("create_time", minuteText(new Date(Long.parseLong(Store.now()) * 1000)));
        row.addProperty("status", "0");
        store.table("exchange_records").add(0, row);
        return Reply.ok("兑换成功");
    }

    /** user_id: the user's exchanges, newest first (create_time is a date text the screen shows). */
    static JsonObject exchangeRecord(Req req, Store store) {
        List<JsonObject> rows = store.where("exchange_records", "user_id", req.str("user_id"));
        JsonArray out = new JsonArray();
        rows.forEach(r -> out.add(r.deepCopy()));
        if (out.size() == 0) {
            return Reply.fail("暂无兑换记录");
        }
        return Reply.ok("success", out);
    }

    /** user_id: the user's point records (id, create_time, score), newest first. */
    static JsonObject integralRecord(Req req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records(store, req.str("user_id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(r, "id"));
            o.addProperty("create_time", String.valueOf(seconds(r)));
            o.addProperty("score", Store.str(r, "score"));
            out.add(o);
        }
        if (out.size() == 0) {
            return Reply.fail("暂无积分记录");
        }
        return Reply.ok("success", out);
    }
}
