/**
 * Stand-in for the app's backend server (the real one can't be had): the screens reached from the
 * home tab besides the feed itself. Market prices (tables "market_categories", "market_prices"),
 * recommended videos ("videos"), experts ("experts", "expert_categories"), follows of experts and
 * hosts, for the home tab and the Me tab ("attentions": user_id, attention_id a user's uid or an
 * account-less expert's id), benefit services ("service_categories"). Answers carry
 * the fields of FarmPriceBean, FilterTypeBean, VideoListBean, ExpertIndexBean, ExpertListBean,
 * ExpertInfoBean, UserListBean and ServiceBean. Jobs ("jobs", "companies", "job_types",
 * sign-ups in "job_signups") as JobListBean, JobFilterBean and JobInfoBean; reports ("reports"). Supply and demand offers
 * ("rent_categories", "rents": type "0" supply, "1" demand) as RentTypeBean, RentListBean and
 * RentInitBean. Posts
 * to and by experts ("stories": user_id, relate_uid, content, imgs; likes in "story_supports",
 * comments in "story_comments") as CircleBean and StoryCommentBean, for the expert's pages and
 * the Me tab's Q&A lists. Points auctions ("auctions": start_time and end_time "yyyy-MM-dd
 * HH:mm:ss"; bids in "auction_records": auction_id, user_id, integrate, put_time) as PaiMaiBean,
 * PaiMaiInfoBean and PaiMaiScrollBean; a bid is of the user's points ("integrate" of "users").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MainActions {

    private MainActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("getMarketCategory", MainActions::getMarketCategory);
        r.action("getMarketInfo", MainActions::getMarketInfo);
        r.action("getRecVideoList", MainActions::getRecVideoList);
        r.action("getExpertIndex", MainActions::getExpertIndex);
        r.action("getNewExpert", (req, store) -> expertsBy(store, "id"));
        r.action("getHotExpert", (req, store) -> expertsBy(store, "attention_num"));
        r.action("getExpertList", MainActions::getExpertList);
        r.action("getExpertInfo", MainActions::getExpertInfo);
        r.action("setAttention", MainActions::setAttention);
        r.action("getFansList", MainActions::getFansList);
        r.action("getMyAttention", MainActions::getMyAttention);
        r.action("getServiceList", MainActions::getServiceList);
        r.action("getAuctionList", MainActions::getAuctionList);
        r.action("getAuctionInfo", MainActions::getAuctionInfo);
        r.action("putAuctionInfo", MainActions::putAuctionInfo);
        r.action("getAuctionResult", MainActions::getAuctionResult);
        r.action("getLaborDetail", MainActions::getLaborDetail);
        r.action("getNearList", MainActions::getNearList);
        r.action("getSearchList", MainActions::getSearchList);
        r.action("getJobInfo", MainActions::getJobInfo);
        r.action("signUp", MainActions::signUp);
        r.action("report", MainActions::report);
        r.action("getRentCategory", MainActions::getRentCategory);
        r.action("getRentInfo", MainActions::getRentInfo);
        r.action("initRentInfo", MainActions::initRentInfo);
        r.action("getRentDetails", MainActions::getRentDetails);
        r.action("putRentInfo", MainActions::putRentInfo);
        r.action("getStoryList", MainActions::getStoryList);
        r.action("putStory", MainActions::putStory);
        r.action("setSupport", MainActions::setSupport);
        r.action("delCircle", MainActions::delCircle);
        r.action("comment", MainActions::comment);
        r.action("getCommentList", MainActions::getCommentList);
    }

    // ---- market prices ----

    /** The market categories (codeid, codename). */
    static JsonObject getMarketCategory(Req req, Store store) {
        return Reply.ok("success", HomeActions.copies(store.table("market_categories"), Integer.MAX_VALUE));
    }

    /** city_id, area_id (county), cate_id (codeid), each may be empty; pid: price records newest first. */
    static JsonObject getMarketInfo(Req req, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.table("market_prices")) {
            if (matches(req, "city_id", p, "city_id") && matches(req, "area_id", p, "county_id")
                    && matches(req, "cate_id", p, "codeid")) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "instime")).reversed());
        return pageOr(rows, req, "暂无行情数据");
    }

    /** Whether the request's field is empty or equals the row's field. */
    static boolean matches(Req req, String field, JsonObject row, String rowField) {
        String want = req.str(field).trim();
        return want.isEmpty() || want.equals(Store.str(row, rowField));
    }

    /** A page of rows by pid, or a failure: msg when there are none at all, "没有更多了" past the end. */
    static JsonObject pageOr(List<JsonObject> rows, Req req, String msg) {
        return pageOr(rows, req, msg, Store.PAGE_SIZE);
    }

    /** The same with size rows a page. */
    static JsonObject pageOr(List<JsonObject> rows, Req req, String msg, int size) {
        Store.Page page = Store.page(rows, req.str("pid"), size);
        if (page.items.size() == 0) {
            return Reply.fail(rows.isEmpty() ? msg : "没有更多了");
        }
        return Reply.page(page);
    }

    // ---- videos ----

    /** video_name (may be empty), pid: the picked videos ("winnow" 1) first, then by hot. */
    static JsonObject getRecVideoList(Req req, Store store) {
        String word = req.str("video_name").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.table("videos")) {
            if (word.isEmpty() || Store.str(v, "video_name").contains(word)) {
                rows.add(v);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject v) -> Store.num(v, "winnow"))
                .thenComparingLong(v -> Store.num(v, "hot")).reversed());
        return pageOr(rows, req, "暂无推荐视频");
    }

    // ---- experts ----

    /**
     * The expert index: recommend_list (the most followed), expert_list (two groups: codeid "1"
     * newest, "2" most followed) and cate_list (the categories).
     */
    static JsonObject getExpertIndex(Req req, Store store) {
        JsonObject data = new JsonObject();
        data.add("recommend_list", HomeActions.copies(sorted(store, "attention_num"), HomeActions.MAIN_EXPERTS));
        JsonArray groups = new JsonArray();
        groups.add(group("1", "最新专家", sorted(store, "id")));
        groups.add(group("2", "热门专家", sorted(store, "attention_num")));
        data.add("expert_list", groups);
        data.add("cate_list", HomeActions.copies(store.table("expert_categories"), Integer.MAX_VALUE));
        return Reply.ok("success", data);
    }

    private static JsonObject group(String codeid, String codename, List<JsonObject> experts) {
        JsonObject g = new JsonObject();
        g.addProperty("codeid", codeid);
        g.addProperty("codename", codename);
        g.add("expert_list", HomeActions.copies(experts, 4));
        return g;
    }

    /** The experts, the largest value of the numeric field first. */
    static List<JsonObject> sorted(Store store, String field) {
        List<JsonObject> rows = new ArrayList<>(store.table("experts"));
        rows.sort(Comparator.comparingLong((JsonObject e) -> Store.num(e, field)).reversed());
        return rows;
    }

    static JsonObject expertsBy(Store store, String field) {
        return Reply.ok("success", HomeActions.copies(sorted(store, field), Integer.MAX_VALUE));
    }

    /** type: a category id (empty for all), expert_name (may be empty), pid. */
    static JsonObject getExpertList(Req req, Store store) {
        String word = req.str("expert_name").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : store.table("experts")) {
            if (matches(req, "type", e, "cate_id") && (word.isEmpty() || Store.str(e, "realname").contains(word))) {
                rows.add(e);
            }
        }
        return pageOr(rows, req, "该分类暂无专家");
    }

    /** current_uid, expert_id: the expert with isattention, isfriend, user_id and his videos. */
    static JsonObject getExpertInfo(Req req, Store store) {
        // The Me tab's followed-experts list opens the profile by the expert's uid.
        JsonObject expert = store.find("experts", "id", req.str("expert_id"));
        if (expert == null && !req.str("expert_id").isEmpty()) {
            expert = store.find("experts", "uid", req.str("expert_id"));
        }
        if (expert == null) {
            return Reply.fail("专家不存在");
        }
        JsonObject data = expert.deepCopy();
        String uid = Store.str(expert, "uid");
        String me = req.str("current_uid");
        data.addProperty("user_id", uid);
        data.addProperty("profile", Store.str(expert, "job"));
        if (!data.has("flag")) {
            data.addProperty("flag", "1");
        }
        data.addProperty("isattention", store.exists("attentions", attention(me, followKey(expert))) ? "1" : "0");
        data.addProperty("isfriend", friends(store, me, uid) ? "1" : "0");
        data.add("video_list", uid.isEmpty() ? new JsonArray()
                : HomeActions.copies(store.where("videos", "user_id", uid), Integer.MAX_VALUE));
        return Reply.ok("success", data);
    }

    static boolean friends(Store store, String a, String b) {
        for (JsonObject row : store.table("friends")) {
            String x = Store.str(row, "uid");
            String y = Store.str(row, "friend_id");
            if ((x.equals(a) && y.equals(b)) || (x.equals(b) && y.equals(a))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject attention(String user, String target) {
        JsonObject key = new JsonObject();
        key.addProperty("user_id", user);
        key.addProperty("attention_id", target);
        return key;
    }

    /** What attentions.attention_id holds for an expert: his uid, or his id when he has no account. */
    static String followKey(JsonObject expert) {
        String uid = Store.str(expert, "uid");
        return uid.isEmpty() ? Store.str(expert, "id") : uid;
    }

    /** The attention_id for a target sent as a user's uid or as an expert's id. */
    static String followKey(Store store, String target) {
        if (store.user(target) != null) {
            return target;
        }
        JsonObject expert = store.find("experts", "id", target);
        return expert == null ? target : followKey(expert);
    }

    /** The expert whose attention_id is key, or null. */
    static JsonObject expertByKey(Store store, String key) {
        for (JsonObject e : store.table("experts")) {
            if (!key.isEmpty() && followKey(e).equals(key)) {
                return e;
            }
        }
        return null;
    }

    /**
     * user_id follows or stops following attention_id (a host's uid, or an expert's uid or id: the
     * home tab sends the id, the Me tab the uid; kept as followKey); an expert's attention_num
     * follows the count.
     */
    static JsonObject setAttention(Req req, Store store) {
        String user = req.str("user_id");
        String target = followKey(store, req.str("attention_id"));
        if (store.user(user) == null) {
            return Reply.fail("请先登录");
        }
        if (target.isEmpty() || (store.user(target) == null && expertByKey(store, target) == null)) {
            return Reply.fail("关注对象不存在");
        }
        boolean now = store.toggle("attentions", attention(user, target));
        JsonObject expert = expertByKey(store, target);
        if (expert != null) {
            Store.add(expert, "attention_num", now ? 1 : -1);
        }
        return Reply.ok(now ? "关注成功" : "已取消关注");
    }

    /** expert_id (an expert's fans) or user_id (a host's fans), pid: the followers' nickname and headimg. */
    static JsonObject getFansList(Req req, Store store) {
        String target = req.has("expert_id") ? followKey(store, req.str("expert_id")) : req.str("user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("attentions", "attention_id", target)) {
            JsonObject u = store.user(Store.str(a, "user_id"));
            if (u != null) {
                rows.add(person(Store.str(u, "uid"), Store.str(u, "nickname"), Store.str(u, "headimg")));
            }
        }
        return pageOr(rows, req, "暂无粉丝");
    }

    /**
     * user_id, pid: the hosts the user follows, i.e. the followed users who are not experts (the
     * experts are getFollowExpertList's), as UserListBean and MyFlowLiverBean rows.
     */
    static JsonObject getMyAttention(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("attentions", "user_id", req.str("user_id"))) {
            String target = Store.str(a, "attention_id");
            JsonObject u = store.user(target);
            if (u != null && expertByKey(store, target) == null) {
                JsonObject row = person(target, Store.str(u, "nickname"), Store.str(u, "headimg"));
                row.addProperty("realname", Store.str(u, "nickname"));
                row.addProperty("flag", "主播");
                row.addProperty("uid", target);
                rows.add(row);
            }
        }
        return pageOr(rows, req, "暂无关注的主播");
    }

    static JsonObject person(String id, String nickname, String headimg) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("user_id", id);
        p.addProperty("nickname", nickname);
        p.addProperty("headimg", headimg);
        return p;
    }

    // ---- services ----

    /** The benefit services by category (codename, icon, service_info: name, imgurl, flag, linkurl). */
    static JsonObject getServiceList(Req req, Store store) {
        return Reply.ok("success", HomeActions.copies(store.table("service_categories"), Integer.MAX_VALUE));
    }

    // ---- points auctions ----

    /** Rows a page of the auction lists, which take a shorter page as the last. */
    static final int AUCTION_PAGE = 20;
    /** A refused bid: PaiMaiInfoActivity reads result "1" as "no address set" and shows msg for the others. */
    static final String BID_REFUSED = "2";

    /** Now as the auction times are written, in the machine's time zone as the app reads them. */
    static String auctionNow() {
        return WorkActions.fmt(Store.now(), "yyyy-MM-dd HH:mm:ss");
    }

    /** The auctions not ended yet, the soonest ending first, or the ended ones, the last ended first. */
    static List<JsonObject> auctions(Store store, boolean ended) {
        String now = auctionNow();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("auctions")) {
            if ((Store.str(a, "end_time").compareTo(now) <= 0) == ended) {
                rows.add(a);
            }
        }
        Comparator<JsonObject> byEnd = Comparator.comparing((JsonObject a) -> Store.str(a, "end_time"));
        rows.sort(ended ? byEnd.reversed() : byEnd);
        return rows;
    }

    /** The highest bid on the auction (the first of equal ones), or null. */
    static JsonObject highestBid(Store store, String auctionId) {
        JsonObject top = null;
        for (JsonObject bid : store.where("auction_records", "auction_id", auctionId)) {
            if (top == null || Store.num(bid, "integrate") > Store.num(top, "integrate")) {
                top = bid;
            }
        }
        return top;
    }

    /** flag ("0" running and coming, "1" ended), pid: the auctions with cur_integrate, the highest bid ("0" none). */
    static JsonObject getAuctionList(Req req, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : auctions(store, req.str("flag").equals("1"))) {
            JsonObject row = a.deepCopy();
            JsonObject top = highestBid(store, Store.str(a, "id"));
            row.addProperty("cur_integrate", top == null ? "0" : Store.str(top, "integrate"));
            rows.add(row);
        }
        return pageOr(rows, req, "暂无拍卖", AUCTION_PAGE);
    }

    /**
     * current_uid, auction_id: the auction with counts (its bids), my_integrate (the user's points)
     * and auction_record, the highest bid with its bidder (id "" when there is none).
     */
    static JsonObject getAuctionInfo(Req req, Store store) {
        JsonObject auction = store.find("auctions", "id", req.str("auction_id"));
        if (auction == null) {
            return Reply.fail("拍卖不存在");
        }
        JsonObject data = auction.deepCopy();
        JsonObject me = store.user(req.str("current_uid"));
        data.addProperty("counts", String.valueOf(store.count("auction_records", "auction_id", Store.str(auction, "id"))));
        data.addProperty("my_integrate", String.valueOf(me == null ? 0 : Store.num(me, "integrate")));
        JsonObject top = highestBid(store, Store.str(auction, "id"));
        JsonObject bidder = top == null ? null : store.user(Store.str(top, "user_id"));
        JsonObject record = new JsonObject();
        record.addProperty("id", top == null ? "" : Store.str(top, "id"));
        record.addProperty("integrate", top == null ? "0" : Store.str(top, "integrate"));
        record.addProperty("put_time", top == null ? "" : Store.str(top, "put_time"));
        record.addProperty("nickname", bidder == null ? "" : Store.str(bidder, "nickname"));
        record.addProperty("headimg", bidder == null ? "" : Store.str(bidder, "headimg"));
        data.add("auction_record", record);
        return Reply.ok("success", data);
    }

    /**
     * current_uid, auction_id, integrate: a bid while the auction runs, kept when it is above the
     * highest bid and within the user's points.
     */
    static JsonObject putAuctionInfo(Req req, Store store) {
        JsonObject auction = store.find("auctions", "id", req.str("auction_id"));
        JsonObject user = store.user(req.str("current_uid"));
        String now = auctionNow();
        String refused = null;
        int bid = req.integer("integrate", 0);
        JsonObject top = auction == null ? null : highestBid(store, Store.str(auction, "id"));
        if (auction == null || user == null) {
            refused = auction == null ? "拍卖不存在" : "用户不存在";
        } else if (now.compareTo(Store.str(auction, "start_time")) < 0) {
            refused = "拍卖未开始";
        } else if (now.compareTo(Store.str(auction, "end_time")) >= 0) {
            refused = "拍卖已结束";
        } else if (bid <= (top == null ? 0 : Store.num(top, "integrate"))) {
            refused = "出价须高于当前最高价";
        } else if (bid > Store.num(user, "integrate")) {
            refused = "您的积分不足";
        }
        if (refused != null) {
            JsonObject fail = Reply.fail(refused);
            fail.addProperty("result", BID_REFUSED);
            return fail;
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("auction_records", "id"));
        row.addProperty("auction_id", Store.str(auction, "id"));
        row.addProperty("user_id", Store.str(user, "uid"));
        row.addProperty("integrate", String.valueOf(bid));
        row.addProperty("put_time", now);
        store.table("auction_records").add(row);
        return Reply.ok("竞拍成功");
    }

    /** The results banner: who won each ended auction that had bids, and for how many points. */
    static JsonObject getAuctionResult(Req req, Store store) {
        JsonArray lines = new JsonArray();
        for (JsonObject a : auctions(store, true)) {
            JsonObject top = highestBid(store, Store.str(a, "id"));
            JsonObject winner = top == null ? null : store.user(Store.str(top, "user_id"));
            if (winner != null) {
                lines.add(Store.str(winner, "nickname") + "以" + Store.str(top, "integrate") + "积分拍得" + Store.str(a, "title"));
            }
        }
        if (lines.size() == 0) {
            return Reply.fail("暂无拍卖结果");
        }
        return Reply.ok("success", lines);
    }

    // ---- jobs ----

    /** Whether a filter value (comma-separated codeids; "" or "1" for any) lets the row's field pass. */
    static boolean picked(String filter, JsonObject row, String field) {
        String f = filter.trim();
        if (f.isEmpty() || f.equals("1")) {
            return true;
        }
        for (String id : f.split(",")) {
            if (id.trim().equals(Store.str(row, field))) {
                return true;
            }
        }
        return false;
    }

    /** A job as a row of the job list (JobListBean.DataBean). */
    static JsonObject jobRow(JsonObject job) {
        JsonObject row = job.deepCopy();
        row.addProperty("id", Store.str(job, "id"));
        return row;
    }

    /**
     * job (keyword in the job or company name), county_id (comma-separated, may be empty),
     * education, pay, jy, company_hy (filter codeids), type ("1" newest first), pid.
     */
    static JsonObject getLaborDetail(Req req, Store store) {
        String word = req.str("job").trim();
        String counties = req.str("county_id").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : store.table("jobs")) {
            if (!word.isEmpty() && !Store.str(j, "job").contains(word) && !Store.str(j, "name").contains(word)) {
                continue;
            }
            if (!counties.isEmpty() && !picked(counties, j, "county_id")) {
                continue;
            }
            if (picked(req.str("education"), j, "xl_id") && picked(req.str("pay"), j, "xz_id")
                    && picked(req.str("jy"), j, "jy_id") && picked(req.str("company_hy"), j, "hy_id")) {
                rows.add(jobRow(j));
            }
        }
        if (req.str("type").equals("1")) {
            Store.newestFirst(rows, "createtime");
        }
        return pageOr(rows, req, word.isEmpty() ? "暂无招聘信息" : "没有找到相关职位");
    }

    /** locationX (longitude), locationY (latitude), pid: jobs nearest first. */
    static JsonObject getNearList(Req req, Store store) {
        double x;
        double y;
        try {
            x = Double.parseDouble(req.str("locationX"));
            y = Double.parseDouble(req.str("locationY"));
        } catch (NumberFormatException e) {
            return Reply.fail("定位失败，无法获取附近职位");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : store.table("jobs")) {
            rows.add(jobRow(j));
        }
        rows.sort(Comparator.comparingDouble(j -> {
            double dx = number(j, "longitude") - x;
            double dy = number(j, "latitude") - y;
            return dx * dx + dy * dy;
        }));
        return pageOr(rows, req, "附近暂无职位");
    }

    static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(Store.str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The filter choices (JobFilterBean.DataBean: xlType, xzType, jyType, hyType of codeid, codename). */
    static JsonObject getSearchList(Req req, Store store) {
        JsonObject data = new JsonObject();
        for (String group : new String[]{"xlType", "xzType", "jyType", "hyType"}) {
            JsonArray items = new JsonArray();
            for (JsonObject t : store.where("job_types", "group", group)) {
                JsonObject item = new JsonObject();
                item.addProperty("codeid", Store.str(t, "codeid"));
                item.addProperty("codename", Store.str(t, "codename"));
                items.add(item);
            }
            data.add(group, items);
        }
        return Reply.ok("success", data);
    }

    /** id (the job), user_id: jobArr (with baoming "1" when the user signed up) and company. */
    static JsonObject getJobInfo(Req req, Store store) {
        JsonObject job = store.find("jobs", "id", req.str("id"));
        if (job == null) {
            return Reply.fail("该职位不存在或已下架");
        }
        JsonObject jobArr = job.deepCopy();
        jobArr.addProperty("baoming", store.exists("job_signups", signUpKey(req.str("id"), req.str("user_id"))) ? "1" : "0");
        JsonObject company = store.find("companies", "id", Store.str(job, "company_id"));
        JsonObject data = new JsonObject();
        data.add("jobArr", jobArr);
        data.add("company", company == null ? new JsonObject() : company.deepCopy());
        return Reply.ok("success", data);
    }

    static JsonObject signUpKey(String labor, String user) {
        JsonObject key = new JsonObject();
        key.addProperty("labor_id", labor);
        key.addProperty("user_id", user);
        return key;
    }

    /** labor_id, user_id: signs the user up for the job once. */
    static JsonObject signUp(Req req, Store store) {
        if (store.find("jobs", "id", req.str("labor_id")) == null) {
            return Reply.fail("该职位不存在或已下架");
        }
        if (store.user(req.str("user_id")) == null) {
            return Reply.fail("请先登录");
        }
        JsonObject key = signUpKey(req.str("labor_id"), req.str("user_id"));
        if (store.exists("job_signups", key)) {
            return Reply.fail("您已报名该职位");
        }
        store.toggle("job_signups", key);
        return Reply.ok("报名成功");
    }

    /**
     * user_id and what is reported: article_id with type (the reason) and source (what kind of
     * item), or topic_id (a post) with content (the reason). Kept in "reports".
     */
    static JsonObject report(Req req, Store store) {
        boolean post = req.has("topic_id");
        if (post ? !req.has("content") : (!req.has("article_id") || !req.has("type"))) {
            return Reply.fail("举报内容不完整");
        }
        if (post && store.find("stories", "id", req.str("topic_id")) == null) {
            return Reply.fail("该内容不存在或已删除");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("reports", "id"));
        for (String f : new String[]{"user_id", "article_id", "type", "source", "topic_id", "content"}) {
            row.addProperty(f, req.str(f));
        }
        row.addProperty("createtime", Store.now());
        store.table("reports").add(row);
        return Reply.ok("举报成功，我们会尽快处理");
    }

    // ---- supply and demand ----

    /** The offer categories (id, category_name). */
    static JsonObject getRentCategory(Req req, Store store) {
        return Reply.ok("success", HomeActions.copies(store.table("rent_categories"), Integer.MAX_VALUE));
    }

    /** An offer as RentListBean.DataBean: with the publisher's nickname and headimg and a readable time. */
    static JsonObject rentRow(Store store, JsonObject rent) {
        JsonObject row = rent.deepCopy();
        JsonObject user = store.user(Store.str(rent, "user_id"));
        row.addProperty("nickname", user == null ? "" : Store.str(user, "nickname"));
        row.addProperty("headimg", user == null ? "" : Store.str(user, "headimg"));
        row.addProperty("createtime", readable(rent));
        return row;
    }

    /** Offers sorted nearest first to locationX (longitude), locationY (latitude), when they are numbers. */
    static List<JsonObject> nearest(Req req, List<JsonObject> rows) {
        try {
            double x = Double.parseDouble(req.str("locationX"));
            double y = Double.parseDouble(req.str("locationY"));
            rows.sort(Comparator.comparingDouble(r -> {
                double dx = number(r, "longitude") - x;
                double dy = number(r, "latitude") - y;
                return dx * dx + dy * dy;
            }));
        } catch (NumberFormatException ignored) {
            // no location: table order
        }
        return rows;
    }

    /** type ("0" supply, "1" demand), cate (category id), locationX/Y, pid: offers nearest first. */
    static JsonObject getRentInfo(Req req, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("rents")) {
            if (matches(req, "type", r, "type") && matches(req, "cate", r, "cate")) {
                rows.add(r);
            }
        }
        nearest(req, rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(rentRow(store, r));
        }
        return pageOr(out, req, "暂无供求信息");
    }

    /** locationX/Y: every offer's marker (id, type, cate, latitude, longitude, title), nearest first. */
    static JsonObject initRentInfo(Req req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject r : nearest(req, new ArrayList<>(store.table("rents")))) {
            JsonObject m = new JsonObject();
            for (String f : new String[]{"id", "type", "cate", "latitude", "longitude", "title"}) {
                m.addProperty(f, Store.str(r, f));
            }
            data.add(m);
        }
        return Reply.ok("success", data);
    }

    /** rentid: one offer. */
    static JsonObject getRentDetails(Req req, Store store) {
        JsonObject rent = store.find("rents", "id", req.str("rentid"));
        if (rent == null) {
            return Reply.fail("该供求信息不存在或已删除");
        }
        return Reply.ok("success", rentRow(store, rent));
    }

    /**
     * user_id, title, content, linkman, linktel, locationX/Y, cate, type and one image (the file
     * sent, if any): a new offer.
     */
    static JsonObject putRentInfo(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return Reply.fail("请先登录");
        }
        if (store.find("rent_categories", "id", req.str("cate")) == null) {
            return Reply.fail("请选择分类");
        }
        if (!req.has("title") || !req.has("content") || !req.has("linktel")) {
            return Reply.fail("请填写完整的供求信息");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("rents", "id"));
        row.addProperty("user_id", req.str("user_id"));
        row.addProperty("title", req.str("title"));
        row.addProperty("des", req.str("content"));
        row.addProperty("linkman", req.str("linkman"));
        row.addProperty("linktel", req.str("linktel"));
        row.addProperty("imgurl", req.files.isEmpty() ? "" : req.files.get(0));
        row.addProperty("type", req.str("type"));
        row.addProperty("cate", req.str("cate"));
        row.addProperty("latitude", req.str("locationY"));
        row.addProperty("longitude", req.str("locationX"));
        row.addProperty("createtime", Store.now());
        store.table("rents").add(row);
        return Reply.ok("发布成功");
    }

    // ---- posts to and by experts ----

    static String readable(JsonObject row) {
        return WorkActions.time(row, "createtime");
    }

    static JsonObject supportKey(String user, String topic) {
        JsonObject key = new JsonObject();
        key.addProperty("user_id", user);
        key.addProperty("topic_id", topic);
        return key;
    }

    /** A post as CircleBean.DataBean, seen by user me. */
    static JsonObject storyRow(Store store, JsonObject story, String me) {
        JsonObject row = story.deepCopy();
        JsonObject user = store.user(Store.str(story, "user_id"));
        row.addProperty("nickname", user == null ? "" : Store.str(user, "nickname"));
        row.addProperty("realname", user == null ? "" : Store.str(user, "realname"));
        row.addProperty("headimg", user == null ? "" : Store.str(user, "headimg"));
        row.addProperty("createtime", readable(story));
        String id = Store.str(story, "id");
        String liked = store.exists("story_supports", supportKey(me, id)) ? "1" : "0";
        row.addProperty("issupport", liked);
        row.addProperty("is_support", liked);
        row.addProperty("support_num", String.valueOf(store.count("story_supports", "topic_id", id)));
        row.addProperty("comment_num", String.valueOf(store.count("story_comments", "topic_id", id)));
        row.addProperty("media", "0");
        row.addProperty("flag", store.find("experts", "uid", Store.str(story, "user_id")) == null ? "0" : "1");
        JsonArray images = new JsonArray();
        if (story.has("imgs")) {
            for (com.google.gson.JsonElement url : story.getAsJsonArray("imgs")) {
                JsonObject img = new JsonObject();
                img.add("imgurl", url);
                images.add(img);
            }
        } else {
            row.add("imgs", new JsonArray());
        }
        row.add("images", images);
        return row;
    }

    /**
     * user_id (who looks), relate_uid (an expert's uid), flag, pid: posts newest first. flag "3":
     * the expert's own posts; "4": posts addressed to him; the Me tab's "1": the user's own, "2":
     * others' posts he answered, "5": posts addressed to him; any other flag: all posts.
     */
    static JsonObject getStoryList(Req req, Store store) {
        String expert = req.str("relate_uid");
        String me = req.str("user_id");
        String flag = req.str("flag");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : store.table("stories")) {
            String author = Store.str(st, "user_id");
            String asked = Store.str(st, "relate_uid");
            boolean in;
            switch (flag) {
                case "1":
                    in = author.equals(me);
                    break;
                case "2":
                    JsonObject answer = new JsonObject();
                    answer.addProperty("topic_id", Store.str(st, "id"));
                    answer.addProperty("user_id", me);
                    in = !author.equals(me) && store.exists("story_comments", answer);
                    break;
                case "5":
                    in = asked.equals(me);
                    break;
                case "3":
                    in = author.equals(expert);
                    break;
                case "4":
                    in = asked.equals(expert);
                    break;
                default:
                    in = true;
            }
            if (in) {
                rows.add(st);
            }
        }
        Store.newestFirst(rows, "createtime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : rows) {
            out.add(storyRow(store, st, req.str("user_id")));
        }
        return pageOr(out, req, "暂无内容");
    }

    /** user_id, relate_uid (the expert asked, may be empty), content and the images sent: a new post. */
    static JsonObject putStory(Req req, Store store) {
        if (store.user(req.str("user_id")) == null) {
            return Reply.fail("请先登录");
        }
        if (!req.has("content")) {
            return Reply.fail("请输入内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("stories", "id"));
        row.addProperty("user_id", req.str("user_id"));
        row.addProperty("relate_uid", req.str("relate_uid"));
        row.addProperty("content", req.str("content"));
        JsonArray imgs = new JsonArray();
        for (String url : req.files) {
            imgs.add(url);
        }
        row.add("imgs", imgs);
        row.addProperty("createtime", Store.now());
        store.table("stories").add(row);
        return Reply.ok("发布成功");
    }

    /** user_id, topic_id: likes the post or takes the like back. */
    static JsonObject setSupport(Req req, Store store) {
        if (store.find("stories", "id", req.str("topic_id")) == null) {
            return Reply.fail("该内容不存在或已删除");
        }
        boolean now = store.toggle("story_supports", supportKey(req.str("user_id"), req.str("topic_id")));
        return Reply.ok(now ? "点赞成功" : "已取消点赞");
    }

    /** user_id, topic_id: the author deletes his post (with its likes and comments). */
    static JsonObject delCircle(Req req, Store store) {
        JsonObject story = store.find("stories", "id", req.str("topic_id"));
        if (story == null) {
            return Reply.fail("该内容不存在或已删除");
        }
        if (!Store.str(story, "user_id").equals(req.str("user_id"))) {
            return Reply.fail("只能删除自己发布的内容");
        }
        store.delete("stories", "id", req.str("topic_id"));
        store.delete("story_supports", "topic_id", req.str("topic_id"));
        store.delete("story_comments", "topic_id", req.str("topic_id"));
        return Reply.ok("删除成功");
    }

    /** user_id, topic_id, content: a comment on a post. */
    static JsonObject comment(Req req, Store store) {
        if (store.find("stories", "id", req.str("topic_id")) == null) {
            return Reply.fail("该内容不存在或已删除");
        }
        if (store.user(req.str("user_id")) == null) {
            return Reply.fail("请先登录");
        }
        if (!req.has("content")) {
            return Reply.fail("请输入评论内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("story_comments", "id"));
        row.addProperty("topic_id", req.str("topic_id"));
        row.addProperty("user_id", req.str("user_id"));
        row.addProperty("content", req.str("content"));
        row.addProperty("createtime", Store.now());
        store.table("story_comments").add(row);
        return Reply.ok("评论成功");
    }

    /** topic_id, pid: the post's comments newest first (StoryCommentBean: data.comment_num, comment_info, pid). */
    static JsonObject getCommentList(Req req, Store store) {
        if (store.find("stories", "id", req.str("topic_id")) == null) {
            return Reply.fail("该内容不存在或已删除");
        }
        List<JsonObject> rows = new ArrayList<>(store.where("story_comments", "topic_id", req.str("topic_id")));
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail(rows.isEmpty() ? "暂无评论" : "没有更多了");
        }
        JsonArray info = new JsonArray();
        for (com.google.gson.JsonElement e : page.items) {
            JsonObject c = e.getAsJsonObject();
            JsonObject user = store.user(Store.str(c, "user_id"));
            c.addProperty("nickname", user == null ? "" : Store.str(user, "nickname"));
            c.addProperty("headimg", user == null ? "" : Store.str(user, "headimg"));
            c.addProperty("createtime", readable(c));
            info.add(c);
        }
        JsonObject data = new JsonObject();
        data.addProperty("comment_num", String.valueOf(rows.size()));
        data.add("comment_info", info);
        data.addProperty("pid", page.next);
        return Reply.ok("success", data);
    }
}
