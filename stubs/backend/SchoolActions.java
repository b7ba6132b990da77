/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of the School tab
 * (ui.school): knowledge, videos, comments, lives and training. Tables "knowledge_categories",
 * "knowledge_articles", "video_categories", "videos" (a video's "integrate" is the points a fine
 * video, winnow "1", costs), "video_comments", "video_supports", "video_collections",
 * "video_browses" (who paid to watch), "video_records", "live_channels" (one per host: channel_id
 * is the host's uid, type "0" live / "1" training, status "1" while on air), "live_supports",
 * "live_attentions", "live_views", "trainings" (the training sessions a teacher may start),
 * "live_videos" (a host's recorded videos). Answers carry the fields of KnowledgeBean,
 * ArticleBean, VideoCateBean, VideoListBean, VideoBean, VideoCommentBean, LiveListBean, TrainBean,
 * LiverInfoBean and MsgBean. A knowledge article's page is served at /knowledge/<id>.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class SchoolActions {

    /** Rows per page of the video lists (the training tab takes a shorter page as the last). */
    static final int VIDEO_PAGE = 20;
    /** How many videos of the same category a video's page recommends. */
    static final int RECOMMEND = 4;
    /** Result of buildChatRoom for a user who is not certified (the app then opens the apply page). */
    static final String NOT_CERTIFIED = "2";

    private SchoolActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("getKnowledgeCate", SchoolActions::getKnowledgeCate);
        r.action("getKnowledgeList", SchoolActions::getKnowledgeList);
        r.page("knowledge", (store, id) -> HomeActions.articlePage(store, "knowledge_articles", id));
        r.action("getVideoCategory", SchoolActions::getVideoCategory);
        r.action("getVideoList", SchoolActions::getVideoList);
        r.action("getVideoInfo", SchoolActions::getVideoInfo);
        r.action("deductIntegrate", SchoolActions::deductIntegrate);
        r.action("recordedRecord", SchoolActions::recordedRecord);
        r.action("setCollection", SchoolActions::setCollection);
        r.action("videoSupport", SchoolActions::videoSupport);
        r.action("Video", "getCommentList", SchoolActions::getVideoComments);
        r.action("postComment", SchoolActions::postComment);
        r.action("getChannelList", SchoolActions::getChannelList);
        r.action("Person", "setSupport", SchoolActions::setLiveSupport);
        r.action("Person", "setAttention", SchoolActions::setLiveAttention);
        r.action("viewRecord", SchoolActions::viewRecord);
        r.action("getChatInfo", SchoolActions::getChatInfo);
        r.action("buildChatRoom", SchoolActions::buildChatRoom);
        r.action("start_train", SchoolActions::startTrain);
        r.action("getLiveUserInfo", SchoolActions::getLiveUserInfo);
    }

    // ---- knowledge ----

    /** The knowledge categories (KnowledgeBean). */
    static JsonObject getKnowledgeCate(Req req, Store store) {
        return Reply.ok("success", HomeActions.copies(store.table("knowledge_categories"), Integer.MAX_VALUE));
    }

    /** title (keyword, may be empty), cate_id (may be empty), pid: a category's articles, newest first. */
    static JsonObject getKnowledgeList(Req req, Store store) {
        String cate = req.str("cate_id").trim();
        String word = req.str("title").trim();
        if (!cate.isEmpty() && store.find("knowledge_categories", "id", cate) == null) {
            return Reply.fail("分类不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("knowledge_articles")) {
            if ((cate.isEmpty() || cate.equals(Store.str(a, "cate_id")))
                    && (word.isEmpty() || Store.str(a, "title").contains(word))) {
                rows.add(a);
            }
        }
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail(rows.isEmpty() ? "暂无文章" : "没有更多了");
        }
        return Reply.page(page);
    }

    // ---- videos ----

    /** The video categories (VideoCateBean). */
    static JsonObject getVideoCategory(Req req, Store store) {
        return Reply.ok("success", HomeActions.copies(store.table("video_categories"), Integer.MAX_VALUE));
    }

    /** video_name (keyword, may be empty), cate_id (may be empty), pid: videos newest first, 20 a page. */
    static JsonObject getVideoList(Req req, Store store) {
        String cate = req.str("cate_id").trim();
        String word = req.str("video_name").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.table("videos")) {
            if ((cate.isEmpty() || cate.equals(Store.str(v, "cate_id")))
                    && (word.isEmpty() || Store.str(v, "video_name").contains(word))) {
                rows.add(listRow(store, v));
            }
        }
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.page(rows, req.str("pid"), VIDEO_PAGE);
        if (page.items.size() == 0) {
            return Reply.fail(!rows.isEmpty() ? "没有更多了" : word.isEmpty() ? "暂无视频" : "没有找到相关视频");
        }
        return Reply.page(page);
    }

    /** A video as the lists show it, with its comment and like counts. */
    static JsonObject listRow(Store store, JsonObject video) {
        JsonObject row = video.deepCopy();
        String id = Store.str(video, "id");
        row.addProperty("comment_num", String.valueOf(store.count("video_comments", "video_id", id)));
        row.addProperty("support_num", String.valueOf(store.count("video_supports", "video_id", id)));
        row.addProperty("source", uploader(store, video));
        return row;
    }

    /** The name of who published the video. */
    private static String uploader(Store store, JsonObject video) {
        JsonObject user = store.user(Store.str(video, "user_id"));
        return user == null ? "" : Store.str(user, "nickname");
    }

    /**
     * video_id, user_id: one video (VideoBean) with the user's like, collection and watch state and
     * points; counts one more view.
     */
    static JsonObject getVideoInfo(Req req, Store store) {
        JsonObject video = store.find("videos", "id", req.str("video_id"));
        if (video == null) {
            return Reply.fail("视频不存在");
        }
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Store.add(video, "hot", 1);
        String id = Store.str(video, "id");
        String uid = Store.str(user, "uid");
        JsonObject data = listRow(store, video);
        data.addProperty("video_des", Store.str(video, "des"));
        data.addProperty("createtime", date(Store.str(video, "createtime"), "yyyy-MM-dd"));
        JsonObject expert = store.find("experts", "uid", Store.str(video, "user_id"));
        data.addProperty("expert_name", expert == null ? "" : Store.str(expert, "realname"));
        data.addProperty("collection_num", String.valueOf(store.count("video_collections", "video_id", id)));
        data.addProperty("is_collection", store.exists("video_collections", key("video_id", id, "user_id", uid)) ? "1" : "0");
        data.addProperty("is_support", store.exists("video_supports", key("video_id", id, "user_id", uid)) ? "1" : "0");
        boolean paid = store.exists("video_browses", key("video_id", id, "user_id", uid));
        boolean costs = Store.str(video, "winnow").equals("1") && Store.num(video, "integrate") > 0;
        data.addProperty("is_browse", costs && !paid ? "1" : "0");
        data.addProperty("current_integrate", String.valueOf(Store.num(user, "integrate")));
        data.addProperty("deduct_integrate", String.valueOf(Store.num(video, "integrate")));
        JsonArray recommend = new JsonArray();
        for (JsonObject other : store.where("videos", "cate_id", Store.str(video, "cate_id"))) {
            if (recommend.size() < RECOMMEND && !Store.str(other, "id").equals(id)) {
                recommend.add(listRow(store, other));
            }
        }
        data.add("recommend", recommend);
        return Reply.ok("success", data);
    }

    /** uid, video_id: takes the fine video's points from the user once; refused when he has too few. */
    static JsonObject deductIntegrate(Req req, Store store) {
        JsonObject video = store.find("videos", "id", req.str("video_id"));
        JsonObject user = store.user(req.str("uid"));
        if (video == null || user == null) {
            return Reply.fail(video == null ? "视频不存在" : "用户不存在");
        }
        JsonObject paid = key("video_id", Store.str(video, "id"), "user_id", Store.str(user, "uid"));
        if (store.exists("video_browses", paid)) {
            return Reply.ok("已兑换过该视频");
        }
        long cost = Store.num(video, "integrate");
        if (Store.num(user, "integrate") < cost) {
            return Reply.fail("积分不足");
        }
        Store.add(user, "integrate", -cost);
        store.toggle("video_browses", paid);
        return Reply.ok("积分扣除成功");
    }

    /** user_id, flag ("1" play starts, "0" ends), id: keeps the watch record. */
    static JsonObject recordedRecord(Req req, Store store) {
        if (store.find("videos", "id", req.str("id")) == null) {
            return Reply.fail("视频不存在");
        }
        JsonObject row = key("video_id", req.str("id"), "user_id", req.str("user_id"));
        row.addProperty("flag", req.str("flag"));
        row.addProperty("createtime", Store.now());
        store.table("video_records").add(row);
        return Reply.ok("success");
    }

    /** user_id, video_id: collects or uncollects. */
    static JsonObject setCollection(Req req, Store store) {
        return toggleVideo(req, store, "video_collections", "收藏成功", "已取消收藏");
    }

    /** user_id, video_id: likes or unlikes. */
    static JsonObject videoSupport(Req req, Store store) {
        return toggleVideo(req, store, "video_supports", "点赞成功", "已取消点赞");
    }

    private static JsonObject toggleVideo(Req req, Store store, String table, String on, String off) {
        if (store.find("videos", "id", req.str("video_id")) == null) {
            return Reply.fail("视频不存在");
        }
        if (store.user(req.str("user_id")) == null) {
            return Reply.fail("用户不存在");
        }
        boolean now = store.toggle(table, key("video_id", req.str("video_id"), "user_id", req.str("user_id")));
        return Reply.ok(now ? on : off);
    }

    /** user_id, video_id, pid: a video's comments newest first (VideoCommentBean: data.count, list, pid). */
    static JsonObject getVideoComments(Req req, Store store) {
        String id = req.str("video_id");
        if (store.find("videos", "id", id) == null) {
            return Reply.fail("视频不存在");
        }
        List<JsonObject> rows = store.where("video_comments", "video_id", id);
        Store.newestFirst(rows, "create_time");
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail(rows.isEmpty() ? "暂无评论" : "没有更多了");
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(rows.size()));
        data.add("list", page.items);
        data.addProperty("pid", page.next);
        return Reply.ok("success", data);
    }

    /** user_id, video_id, content. */
    static JsonObject postComment(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (store.find("videos", "id", req.str("video_id")) == null || user == null) {
            return Reply.fail(user == null ? "用户不存在" : "视频不存在");
        }
        if (!req.has("content")) {
            return Reply.fail("评论内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("video_comments", "id"));
        row.addProperty("video_id", req.str("video_id"));
        row.addProperty("user_id", Store.str(user, "uid"));
        row.addProperty("user_name", Store.str(user, "nickname"));
        row.addProperty("user_headimg", Store.str(user, "headimg"));
        row.addProperty("content", req.str("content").trim());
        row.addProperty("create_time", Store.now());
        store.table("video_comments").add(row);
        return Reply.ok("评论成功");
    }

    // ---- lives ----

    /**
     * type ("0" lives, "1" trainings), pageno, pagesize, user_id: the channels on air, newest first,
     * with the user's like and follow state (LiveListBean: data.all_count, data.channel_list).
     */
    static JsonObject getChannelList(Req req, Store store) {
        String uid = req.str("user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("live_channels")) {
            if (Store.str(c, "status").equals("1") && Store.str(c, "type").equals(req.str("type"))) {
                rows.add(c);
            }
        }
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.pageNo(rows, req.integer("pageno", 1), req.integer("pagesize", Store.PAGE_SIZE));
        JsonArray list = new JsonArray();
        for (int i = 0; i < page.items.size(); i++) {
            list.add(channelView(store, page.items.get(i).getAsJsonObject(), uid));
        }
        JsonObject data = new JsonObject();
        data.addProperty("all_count", String.valueOf(rows.size()));
        data.add("channel_list", list);
        return Reply.ok("success", data);
    }

    /** A channel as a viewer sees it (LiveListBean.DataBean.ChannelListBean). */
    static JsonObject channelView(Store store, JsonObject channel, String viewer) {
        JsonObject c = channel.deepCopy();
        String host = Store.str(channel, "channel_id");
        JsonObject user = store.user(host);
        c.remove("push_url");
        c.addProperty("channel_name", user == null ? "" : Store.str(user, "nickname"));
        c.addProperty("headimg", user == null ? "" : Store.str(user, "headimg"));
        c.addProperty("phone", user == null ? "" : Store.str(user, "phone"));
        c.addProperty("attention_num", String.valueOf(store.count("live_attentions", "attention_id", host)));
        c.addProperty("support_num", String.valueOf(store.count("live_supports", "channel_id", host)));
        c.addProperty("isattention", store.exists("live_attentions", key("user_id", viewer, "attention_id", host)) ? "1" : "0");
        c.addProperty("issupport", store.exists("live_supports", key("channel_id", host, "user_id", viewer)) ? "1" : "0");
        c.addProperty("create_time", date(Store.str(channel, "createtime"), "yyyy-MM-dd HH:mm"));
        return c;
    }

    /** user_id (the channel, i.e. the host), current_uid (the viewer): likes or unlikes the live. */
    static JsonObject setLiveSupport(Req req, Store store) {
        if (store.find("live_channels", "channel_id", req.str("user_id")) == null) {
            return Reply.fail("直播间不存在");
        }
        if (store.user(req.str("current_uid")) == null) {
            return Reply.fail("用户不存在");
        }
        boolean now = store.toggle("live_supports", key("channel_id", req.str("user_id"), "user_id", req.str("current_uid")));
        return Reply.ok(now ? "点赞成功" : "已取消点赞");
    }

    /** user_id (the follower), attention_id (the host): follows or unfollows the host. */
    static JsonObject setLiveAttention(Req req, Store store) {
        String host = req.str("attention_id");
        if (store.user(host) == null || store.user(req.str("user_id")) == null) {
            return Reply.fail("用户不存在");
        }
        if (host.equals(req.str("user_id"))) {
            return Reply.fail("不能关注自己");
        }
        boolean now = store.toggle("live_attentions", key("user_id", req.str("user_id"), "attention_id", host));
        return Reply.ok(now ? "关注成功" : "已取消关注");
    }

    /** channel_id, user_id, flag ("1" comes in, "0" leaves) and the channel's other fields: keeps the view record. */
    static JsonObject viewRecord(Req req, Store store) {
        if (store.find("live_channels", "channel_id", req.str("channel_id")) == null) {
            return Reply.fail("直播间不存在");
        }
        JsonObject row = key("channel_id", req.str("channel_id"), "user_id", req.str("user_id"));
        row.addProperty("flag", req.str("flag"));
        row.addProperty("createtime", Store.now());
        store.table("live_views").add(row);
        return Reply.ok("success");
    }

    /** chat_id, channel_id: the room and the viewers now in it (by their last view record). */
    static JsonObject getChatInfo(Req req, Store store) {
        JsonObject channel = store.find("live_channels", "chat_id", req.str("chat_id"));
        if (channel == null) {
            return Reply.fail("直播间不存在");
        }
        List<String> inside = new ArrayList<>();
        for (JsonObject v : store.where("live_views", "channel_id", Store.str(channel, "channel_id"))) {
            String uid = Store.str(v, "user_id");
            inside.remove(uid);
            if (Store.str(v, "flag").equals("1")) {
                inside.add(uid);
            }
        }
        JsonArray list = new JsonArray();
        for (String uid : inside) {
            JsonObject user = store.user(uid);
            if (user != null) {
                list.add(key("user_id", uid, "nickname", Store.str(user, "nickname")));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("chat_id", Store.str(channel, "chat_id"));
        data.addProperty("count", String.valueOf(list.size()));
        data.add("list", list);
        return Reply.ok("success", data);
    }

    /**
     * chat_name, user_id or owner, type ("0" live, "1" training with periods_id and subject_id),
     * the cover as an uploaded file: opens the host's room (a certified user only, examine "2")
     * and puts it on air. msg holds "push url|viewers to add|chat room id".
     */
    static JsonObject buildChatRoom(Req req, Store store) {
        String uid = req.has("user_id") ? req.str("user_id") : req.str("owner");
        JsonObject user = store.user(uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!Store.str(user, "examine").equals("2")) {
            JsonObject fail = Reply.fail("您还未认证，无法直播");
            fail.addProperty("result", NOT_CERTIFIED);
            return fail;
        }
        if (!req.has("chat_name")) {
            return Reply.fail("请输入直播间名称");
        }
        String type = req.str("type").equals("1") ? "1" : "0";
        if (type.equals("1") && trainingOf(store, uid, req.str("periods_id"), req.str("subject_id")) == null) {
            return Reply.fail("请选择培训");
        }
        store.delete("live_channels", "channel_id", uid);
        JsonObject c = new JsonObject();
        String now = Store.now();
        c.addProperty("channel_id", uid);
        c.addProperty("chat_id", "room" + uid + now);
        c.addProperty("chat_name", req.str("chat_name").trim());
        c.addProperty("des", req.str("desc"));
        c.addProperty("imgurl", req.files.isEmpty() ? "" : req.files.get(0));
        c.addProperty("init_num", "0");
        c.addProperty("img_width", "720");
        c.addProperty("img_height", "1280");
        c.addProperty("push_url", store.base().replace("http://", "rtmp://") + "/live/" + uid);
        c.addProperty("playurl", store.base() + "/live/" + uid + ".flv");
        c.addProperty("type", type);
        c.addProperty("periods_id", req.str("periods_id"));
        c.addProperty("subject_id", req.str("subject_id"));
        c.addProperty("live_num", now);
        c.addProperty("status", "1");
        c.addProperty("createtime", now);
        store.table("live_channels").add(c);
        return Reply.ok(Store.str(c, "push_url") + "|" + Store.str(c, "init_num") + "|" + Store.str(c, "chat_id"));
    }

    private static JsonObject trainingOf(Store store, String uid, String periods, String subject) {
        for (JsonObject t : store.where("trainings", "user_id", uid)) {
            if (Store.str(t, "periods_id").equals(periods) && Store.str(t, "subject_id").equals(subject)) {
                return t;
            }
        }
        return null;
    }

    /** user_id: the trainings the user may start (TrainBean). */
    static JsonObject startTrain(Req req, Store store) {
        List<JsonObject> rows = store.where("trainings", "user_id", req.str("user_id"));
        if (rows.isEmpty()) {
            return Reply.fail("暂无可开始的培训");
        }
        return Reply.ok("success", HomeActions.copies(rows, Integer.MAX_VALUE));
    }

    /** current_uid (the viewer), liveuser_id (the host): the host's page (LiverInfoBean). */
    static JsonObject getLiveUserInfo(Req req, Store store) {
        String host = req.str("liveuser_id");
        JsonObject user = store.user(host);
        if (user == null) {
            return Reply.fail("主播不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("realname", Store.str(user, "nickname"));
        data.addProperty("imgurl", Store.str(user, "headimg"));
        data.addProperty("attention_num", String.valueOf(store.count("live_attentions", "attention_id", host)));
        data.addProperty("isattention", store.exists("live_attentions", key("user_id", req.str("current_uid"), "attention_id", host)) ? "1" : "0");
        data.add("video_info", HomeActions.copies(store.where("live_videos", "user_id", host), Integer.MAX_VALUE));
        return Reply.ok("success", data);
    }

    // ---- helpers ----

    private static JsonObject key(String k1, String v1, String k2, String v2) {
        JsonObject key = new JsonObject();
        key.addProperty(k1, v1);
        key.addProperty(k2, v2);
        return key;
    }

    /** Unix seconds as a date text in the given pattern ("" when not a number). */
    static String date(String seconds, String pattern) {
        try {
            return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
                    .format(Instant.ofEpochSecond(Long.parseLong(seconds.trim())));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
