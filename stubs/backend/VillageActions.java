/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of the Village
 * tab (ui.yicun): circle, service counter, village affairs and points. Tables: "circles",
 * "circle_supports", "circle_comments", "reports". Answers carry the fields of the beans the
 * screens parse: CircleBean (circle), CircleCommentBean (getCommentList).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class VillageActions {

    /** The user's area field that each circle scope (type "1".."5") compares; "0" is all. */
    private static final String[] SCOPE_FIELDS = {"", "province_id", "city_id", "county_id", "town_id", "village_id"};

    private VillageActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("circle", VillageActions::circle);
        r.action("support", VillageActions::support);
        r.action("report", VillageActions::report);
        r.action("delCircle", VillageActions::delCircle);
        r.action("getCommentList", VillageActions::getCommentList);
        r.action("comment", VillageActions::comment);
        r.action("release", VillageActions::release);
        r.action("releaseVideo", VillageActions::release);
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
        row.addProperty("createtime", minuteText(new Date(Long.parseLong(Store.now()) * 1000)));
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
}
