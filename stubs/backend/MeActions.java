/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of the Me tab
 * (ui.me): sign-in and points (tables "sign_log", "integral_log"), referrer, system notices
 * ("notices"), feedback ("feedback"), log uploads ("bug_files"), log-out and account deletion,
 * the identities of one person ("linked_accounts"), certification ("examines"; the user's
 * "examine": 1 under review, 2 certified, 3 rejected) and host applications ("user_applies"; audit
 * 0 under review, 1 rejected, 2 approved), the farm profile ("user_ext", one row per user and flag: 1 planting, 2 breeding,
 * 3 machinery, 4 other, 5 assets), and the user's own lists: collected articles and videos
 * ("article_collections", "video_collections"), the experts the user follows ("attentions",
 * written by MainActions.setAttention), supply-and-demand posts ("rents"), circle posts
 * ("circles", "circle_supports"). The actions that other areas own too are registered as
 * fallbacks, which give way to theirs. Answers carry the fields of the beans the screens parse (IntegralBean, NoticeBean, MsgBean,
 * SwitchIdsBean, ...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class MeActions {

    /** Points a daily sign-in earns. */
    static final int SIGN_POINTS = 5;

    /** The machine's time zone, in which the app shows times too. */
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private MeActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("sign", MeActions::sign);
        r.action("getIntegralLog", MeActions::getIntegralLog);
        r.action("addRecommendId", MeActions::addRecommendId);
        r.action("getNoticeList", MeActions::getNoticeList);
        r.action("subFeeback", MeActions::subFeeback);
        r.action("doUploadBugFile", MeActions::doUploadBugFile);
        r.action("logout", MeActions::logout);
        r.action("deleteUser", MeActions::deleteUser);
        r.action("getDiffAccountInfo", MeActions::getDiffAccountInfo);
        r.action("modifyDetail", MeActions::modifyDetail);
        r.action("getArticleCollectionList", MeActions::getArticleCollectionList);
        r.action("getCollectionList", MeActions::getCollectionList);
        r.action("getFollowExpertList", MeActions::getFollowExpertList);
        r.action("RentList", MeActions::rentList);
        r.action("RentDel", MeActions::rentDel);
        r.action("toExamine", MeActions::toExamine);
        r.action("initUserApply", MeActions::initUserApply);
        r.action("subUserApply", MeActions::subUserApply);
        r.action("initUserExtInfo", MeActions::initUserExtInfo);
        r.action("subGrowExt", (req, store) -> subExt(req, store, "1"));
        r.action("subRaiseExt", (req, store) -> subExt(req, store, "2"));
        r.action("subMachineExt", (req, store) -> subExt(req, store, "3"));
        r.action("subOtherExt", (req, store) -> subExt(req, store, "4"));
        r.action("subAssetsExt", (req, store) -> subExt(req, store, "5"));
        // setAttention, getMyAttention and the Q&A posts' actions (getStoryList, setSupport,
        // comment, getCommentList, delCircle, report) are MainActions', which serve the Me tab too.
        // The circle posts ("circles", "circle_supports") that the Me tab lists; other areas own these actions.
        r.fallback("myRelease", MeActions::myRelease);
        r.fallback("support", MeActions::support);
    }

    /** The user named by user_id (else current_uid, else uid), or null. */
    static JsonObject user(Req req, Store store) {
        for (String key : new String[]{"user_id", "current_uid", "uid"}) {
            if (req.has(key)) {
                return store.user(req.str(key));
            }
        }
        return null;
    }

    static String dateTime(String unixSeconds) {
        long s = 0;
        try {
            s = Long.parseLong(unixSeconds);
        } catch (NumberFormatException ignored) {
            // shown as the epoch
        }
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(s), ZONE)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** Adds points to the user and a row of the points record (createtype "0" earned, "1" spent). */
    static void addPoints(Store store, JsonObject user, long points, String desc) {
        Store.add(user, "integrate", points);
        JsonObject log = new JsonObject();
        log.addProperty("user_id", Store.str(user, "uid"));
        log.addProperty("createdesc", desc);
        log.addProperty("createtime", Store.now());
        log.addProperty("createtype", points >= 0 ? "0" : "1");
        log.addProperty("integrate", String.valueOf(Math.abs(points)));
        store.table("integral_log").add(log);
    }

    /** user_id: once a day, SIGN_POINTS points. */
    static JsonObject sign(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject key = new JsonObject();
        key.addProperty("user_id", Store.str(user, "uid"));
        key.addProperty("day", LocalDate.now(ZONE).toString());
        if (store.exists("sign_log", key)) {
            return Reply.fail("今天已经签到过了");
        }
        store.table("sign_log").add(key);
        addPoints(store, user, SIGN_POINTS, "每日签到");
        return Reply.ok("签到成功，积分+" + SIGN_POINTS);
    }

    /** user_id, pid: the user's points record, newest first (IntegralBean). */
    static JsonObject getIntegralLog(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>(store.where("integral_log", "user_id", Store.str(user, "uid")));
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail("暂无更多记录");
        }
        for (int i = 0; i < page.items.size(); i++) {
            JsonObject row = page.items.get(i).getAsJsonObject();
            row.addProperty("createtime", dateTime(Store.str(row, "createtime")));
        }
        return Reply.page(page);
    }

    /** user_id, phone (the referrer's): kept once on the user. */
    static JsonObject addRecommendId(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!Store.str(user, "recommend_id").isEmpty()) {
            return Reply.fail("您已填写过邀请人");
        }
        JsonObject referrer = store.find("users", "phone", req.str("phone").trim());
        if (referrer == null) {
            return Reply.fail("该手机号尚未注册");
        }
        if (referrer == user) {
            return Reply.fail("不能填写自己的手机号");
        }
        user.addProperty("recommend_id", Store.str(referrer, "uid"));
        return Reply.ok("提交成功");
    }

    /** user_id, pid: the system notices to all users (user_id "0") and to this one, newest first (NoticeBean). */
    static JsonObject getNoticeList(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("notices")) {
            String to = Store.str(row, "user_id");
            if (to.equals("0") || to.equals(Store.str(user, "uid"))) {
                rows.add(row);
            }
        }
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail("暂无消息");
        }
        for (int i = 0; i < page.items.size(); i++) {
            JsonObject row = page.items.get(i).getAsJsonObject();
            row.addProperty("create_time", dateTime(Store.str(row, "createtime")));
        }
        return Reply.page(page);
    }

    /** current_uid, content. */
    static JsonObject subFeeback(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.has("content")) {
            return Reply.fail("请输入反馈内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Store.str(user, "uid"));
        row.addProperty("content", req.str("content").trim());
        row.addProperty("createtime", Store.now());
        store.table("feedback").add(row);
        return Reply.ok("感谢您的反馈");
    }

    /** A log upload from the settings: its files (none when only the action is sent) are kept as a row of "bug_files". */
    static JsonObject doUploadBugFile(Req req, Store store) {
        JsonObject row = new JsonObject();
        row.add("files", WorkActions.strings(req.files));
        row.addProperty("createtime", Store.now());
        store.table("bug_files").add(row);
        return Reply.uploaded(req.files);
    }

    /** user_id: ends the session (forgets the token). */
    static JsonObject logout(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        user.addProperty("token", "");
        if (Store.str(user, "uid").equals(Store.str(store.settings(), "session_uid"))) {
            store.settings().remove("session_uid");
        }
        return Reply.ok("已退出登录");
    }

    /** current_uid: removes the user and his links. */
    static JsonObject deleteUser(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String uid = Store.str(user, "uid");
        store.delete("users", "uid", uid);
        store.delete("friends", "uid", uid);
        store.delete("friends", "friend_id", uid);
        store.delete("group_members", "uid", uid);
        store.delete("linked_accounts", "uid", uid);
        store.delete("linked_accounts", "other_uid", uid);
        return Reply.ok("账户已注销");
    }

    /**
     * No fields: the app sends none, so the person is the one of the session (the user last
     * logged in or shown his Me tab, settings.session_uid). Answers his other accounts
     * (SwitchIdsBean), the password included because the app logs in to chat with it.
     */
    static JsonObject getDiffAccountInfo(Req req, Store store) {
        JsonObject user = store.user(Store.str(store.settings(), "session_uid"));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        String uid = Store.str(user, "uid");
        JsonArray data = new JsonArray();
        for (JsonObject link : store.table("linked_accounts")) {
            String other = Store.str(link, "uid").equals(uid) ? Store.str(link, "other_uid")
                    : Store.str(link, "other_uid").equals(uid) ? Store.str(link, "uid") : null;
            JsonObject account = other == null ? null : store.user(other);
            if (account == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"uid", "phone", "password", "nickname", "headimg", "job",
                    "village_job", "is_auth", "flag"}) {
                row.addProperty(field, Store.str(account, field));
            }
            for (String level : new String[]{"city", "county", "town", "village"}) {
                row.addProperty(level + "_name", Store.str(account, level));
            }
            data.add(row);
        }
        return Reply.ok("success", data);
    }

    /**
     * user_id, realname, nickname, sex, headimg, birth and the area ids (UserEditActivity sends
     * them all): the user's profile as sent; an area id that names no area keeps the old one.
     */
    static JsonObject modifyDetail(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.has("nickname")) {
            return Reply.fail("昵称不能为空");
        }
        for (String field : new String[]{"realname", "nickname", "sex", "headimg", "birth"}) {
            if (req.para.has(field) && !req.para.get(field).isJsonNull()) {
                user.addProperty(field, req.str(field).trim());
            }
        }
        for (String level : new String[]{"province", "city", "county", "town", "village"}) {
            JsonObject area = store.find("areas", "id", req.str(level + "_id"));
            if (area != null) {
                user.addProperty(level + "_id", Store.str(area, "id"));
                user.addProperty(level, Store.str(area, "name"));
            }
        }
        if (req.has("area_code")) {
            user.addProperty("area_code", req.str("area_code"));
        }
        return Reply.ok("修改成功");
    }

    /** The rows of table whose id is in the user's rows of linkTable (field idField), newest link first. */
    private static List<JsonObject> linked(Store store, String linkTable, String idField, String uid,
                                           String table, String tableId) {
        List<JsonObject> links = new ArrayList<>(store.where(linkTable, "user_id", uid));
        Store.newestFirst(links, "createtime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject link : links) {
            JsonObject row = store.find(table, tableId, Store.str(link, idField));
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A page of rows, or a failure with the message when there are none (the screens stop paging then). */
    private static JsonObject pageOrNone(List<JsonObject> rows, Req req, String none) {
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        return page.items.size() == 0 ? Reply.fail(none) : Reply.page(page);
    }

    /** user_id, pid: the articles the user collected (ArticleBean). */
    static JsonObject getArticleCollectionList(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        return pageOrNone(linked(store, "article_collections", "article_id", Store.str(user, "uid"), "articles", "id"),
                req, "暂无收藏的文章");
    }

    /** user_id, pid: the videos the user collected (VideoListBean, with comment and like counts). */
    static JsonObject getCollectionList(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : linked(store, "video_collections", "video_id", Store.str(user, "uid"), "videos", "id")) {
            JsonObject row = video.deepCopy();
            row.addProperty("winnow", Store.str(video, "winnow").isEmpty() ? "0" : Store.str(video, "winnow"));
            row.addProperty("comment_num", String.valueOf(Store.num(video, "comment_num")));
            row.addProperty("support_num", String.valueOf(Store.num(video, "support_num")));
            rows.add(row);
        }
        return pageOrNone(rows, req, "暂无收藏的视频");
    }

    /** user_id: the experts the user follows (MyFlowExpertBean: realname, des, imgurl, user_id). */
    static JsonObject getFollowExpertList(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray data = new JsonArray();
        List<JsonObject> links = new ArrayList<>(store.where("attentions", "user_id", Store.str(user, "uid")));
        Store.newestFirst(links, "createtime");
        for (JsonObject link : links) {
            JsonObject expert = MainActions.expertByKey(store, Store.str(link, "attention_id"));
            if (expert == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("realname", Store.str(expert, "realname"));
            row.addProperty("des", Store.str(expert, "des"));
            row.addProperty("imgurl", Store.str(expert, "imgurl"));
            // Opens the profile and is sent to follow: the uid, or the id of an expert with no account.
            row.addProperty("user_id", MainActions.followKey(expert));
            data.add(row);
        }
        if (data.size() == 0) {
            return Reply.fail("暂无关注的专家");
        }
        return Reply.ok("success", data);
    }

    /** user_id: the user's supply-and-demand posts, newest first, with his name and picture (RentListBean). */
    static JsonObject rentList(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>(store.where("rents", "user_id", Store.str(user, "uid")));
        Store.newestFirst(rows, "createtime");
        JsonArray data = new JsonArray();
        for (JsonObject rent : rows) {
            JsonObject row = rent.deepCopy();
            row.addProperty("nickname", Store.str(user, "nickname"));
            row.addProperty("headimg", Store.str(user, "headimg"));
            row.addProperty("createtime", dateTime(Store.str(rent, "createtime")));
            data.add(row);
        }
        if (data.size() == 0) {
            return Reply.fail("暂无发布的信息");
        }
        return Reply.ok("success", data);
    }

    /** id: removes the post. */
    static JsonObject rentDel(Req req, Store store) {
        if (store.delete("rents", "id", req.str("id")) == 0) {
            return Reply.fail("该信息不存在或已删除");
        }
        return Reply.ok("删除成功");
    }

    /**
     * user_id, the area ids of the home village, realname, id_card_num, village_job_name: the
     * certification request; the user's examine becomes 1 (under review) until it is judged.
     */
    static JsonObject toExamine(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.has("realname") || !req.has("id_card_num")) {
            return Reply.fail("请填写姓名和身份证号");
        }
        JsonObject village = store.find("areas", "id", req.str("village_id"));
        if (village == null) {
            return Reply.fail("请选择所在村");
        }
        if (Store.str(user, "examine").equals("1")) {
            return Reply.fail("认证正在审核中，请勿重复提交");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("examines", "id"));
        row.addProperty("user_id", Store.str(user, "uid"));
        for (String field : new String[]{"province_id", "city_id", "county_id", "town_id", "village_id",
                "realname", "id_card_num", "village_job_name"}) {
            row.addProperty(field, req.str(field).trim());
        }
        row.addProperty("createtime", Store.now());
        store.table("examines").add(row);
        user.addProperty("examine", "1");
        return Reply.ok("提交成功");
    }

    /** current_uid: the user's latest host application (ApplyLiveBean: id, audit, code, realname, authimg "card,book"). */
    static JsonObject initUserApply(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = store.where("user_applies", "user_id", Store.str(user, "uid"));
        if (rows.isEmpty()) {
            return Reply.fail("暂无申请");
        }
        return Reply.ok("success", rows.get(rows.size() - 1).deepCopy());
    }

    /**
     * current_uid, name, code (ID number), auth_id (the rejected application sent again, else
     * empty) and two pictures (ID card, certificate): a host application under review.
     */
    static JsonObject subUserApply(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.has("name") || !req.has("code")) {
            return Reply.fail("请填写姓名和身份证号");
        }
        if (req.files.size() < 2) {
            return Reply.fail("请上传身份证和资格证书照片");
        }
        JsonObject row = req.has("auth_id") ? store.find("user_applies", "id", req.str("auth_id")) : null;
        if (row != null && !Store.str(row, "user_id").equals(Store.str(user, "uid"))) {
            return Reply.fail("申请不存在");
        }
        if (row == null) {
            for (JsonObject earlier : store.where("user_applies", "user_id", Store.str(user, "uid"))) {
                if (!Store.str(earlier, "audit").equals("1")) {
                    return Reply.fail("您已提交过申请");
                }
            }
            row = new JsonObject();
            row.addProperty("id", store.nextId("user_applies", "id"));
            row.addProperty("user_id", Store.str(user, "uid"));
            store.table("user_applies").add(row);
        }
        row.addProperty("realname", req.str("name").trim());
        row.addProperty("code", req.str("code").trim());
        row.addProperty("authimg", req.files.get(0) + "," + req.files.get(1));
        row.addProperty("audit", "0");
        row.addProperty("createtime", Store.now());
        return Reply.ok("提交成功，请等待审核");
    }

    /** user_id, flag: what the user filled in for that part of his farm profile (the Ext*Bean fields). */
    static JsonObject initUserExtInfo(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject key = new JsonObject();
        key.addProperty("user_id", Store.str(user, "uid"));
        key.addProperty("flag", req.str("flag"));
        for (JsonObject row : store.table("user_ext")) {
            if (Store.str(row, "user_id").equals(Store.str(key, "user_id")) && Store.str(row, "flag").equals(Store.str(key, "flag"))) {
                return Reply.ok("success", row.deepCopy());
            }
        }
        return Reply.fail("暂无信息");
    }

    /** user_id and the fields of one part of the farm profile: kept (replacing the earlier ones) under flag. */
    static JsonObject subExt(Req req, Store store, String flag) {
        JsonObject user = user(req, store);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String uid = Store.str(user, "uid");
        store.table("user_ext").removeIf(row -> Store.str(row, "user_id").equals(uid) && Store.str(row, "flag").equals(flag));
        JsonObject row = new JsonObject();
        for (String field : req.para.keySet()) {
            if (!field.equals("action")) {
                row.addProperty(field, req.str(field));
            }
        }
        row.addProperty("user_id", uid);
        row.addProperty("flag", flag);
        store.table("user_ext").add(row);
        return Reply.ok("保存成功");
    }

    /** user_id (whose posts), current_uid (who looks), pid: circle posts newest first (CircleBean). */
    static JsonObject myRelease(Req req, Store store) {
        JsonObject author = store.user(req.str("user_id"));
        if (author == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>(store.where("circles", "user_id", Store.str(author, "uid")));
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail("暂无动态");
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < page.items.size(); i++) {
            JsonObject row = page.items.get(i).getAsJsonObject();
            String id = Store.str(row, "id");
            row.addProperty("nickname", Store.str(author, "nickname"));
            row.addProperty("realname", Store.str(author, "realname"));
            row.addProperty("headimg", Store.str(author, "headimg"));
            row.addProperty("createtime", dateTime(Store.str(row, "createtime")));
            row.addProperty("support_num", String.valueOf(store.count("circle_supports", "article_id", id)));
            JsonObject key = new JsonObject();
            key.addProperty("user_id", req.str("current_uid"));
            key.addProperty("article_id", id);
            row.addProperty("is_support", store.exists("circle_supports", key) ? "1" : "0");
            data.add(row);
        }
        JsonObject reply = Reply.ok("success", data);
        reply.addProperty("pid", page.next);
        return reply;
    }

    /** user_id, article_id: likes the circle post, or takes the like back. */
    static JsonObject support(Req req, Store store) {
        JsonObject user = user(req, store);
        if (user == null || store.find("circles", "id", req.str("article_id")) == null) {
            return Reply.fail("内容不存在");
        }
        JsonObject key = new JsonObject();
        key.addProperty("user_id", Store.str(user, "uid"));
        key.addProperty("article_id", req.str("article_id"));
        return Reply.ok(store.toggle("circle_supports", key) ? "点赞成功" : "已取消点赞");
    }
}
