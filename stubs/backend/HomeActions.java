/**
 * Stand-in for the app's backend server (the real one can't be had): the splash and home tab
 * (tables "start_adverts", "banners", "modules", "article_categories", "articles", "videos",
 * "experts", "market_categories", "market_prices"; settings "gray", "game_url", "update",
 * "weather"). Answers carry the fields of AdBean, MainBean (ad_list, item_list, cate_list with
 * article_list, videos_list, expert_list, market_list), ArticleBean/ArticleListBean (paged by pid),
 * WeatherBean and UpDataBean; the gray flags are one string per tab (index 0 home .. 4 me). An
 * article's page is served at /article/<id>.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class HomeActions {

    /** How many rows of each kind the home page shows. */
    static final int MAIN_ARTICLES = 5;
    static final int MAIN_VIDEOS = 6;
    static final int MAIN_EXPERTS = 3;
    static final int MAIN_PRICES = 5;
    static final int CHART_DAYS = 7;

    private HomeActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("getStartAdvert", HomeActions::getStartAdvert);
        r.action("getColor", HomeActions::getColor);
        r.action("getMainPage", HomeActions::getMainPage);
        r.action("getArticleList", HomeActions::getArticleList);
        r.page("article", (store, id) -> articlePage(store, "articles", id));
        r.route("weather", HomeActions::weather);
        r.route("update", HomeActions::update);
    }

    /** pid: the newest splash ad of that position (AdBean: data.ad_image). */
    static JsonObject getStartAdvert(Req req, Store store) {
        String pid = req.has("pid") ? req.str("pid") : "0";
        JsonObject newest = null;
        for (JsonObject ad : store.where("start_adverts", "pid", pid)) {
            if (newest == null || Store.num(ad, "id") > Store.num(newest, "id")) {
                newest = ad;
            }
        }
        if (newest == null) {
            return Reply.fail("暂无广告");
        }
        return Reply.ok("success", newest.deepCopy());
    }

    /** The gray-theme flags, one per tab: "0" normal, "1" all gray, "2" first screen gray. */
    static JsonObject getColor(Req req, Store store) {
        JsonElement gray = store.settings().get("gray");
        return Reply.ok("success", gray == null ? new JsonArray() : gray.deepCopy());
    }

    /** The home feed (MainBean.DataBean). */
    static JsonObject getMainPage(Req req, Store store) {
        JsonObject data = new JsonObject();
        data.add("ad_list", copies(store.table("banners"), Integer.MAX_VALUE));
        data.add("item_list", copies(store.table("modules"), Integer.MAX_VALUE));

        JsonArray cates = new JsonArray();
        for (JsonObject cate : store.table("article_categories")) {
            JsonObject c = cate.deepCopy();
            List<JsonObject> articles = store.where("articles", "cate_id", Store.str(cate, "id"));
            Store.newestFirst(articles, "createtime");
            c.add("article_list", copies(articles, MAIN_ARTICLES));
            cates.add(c);
        }
        data.add("cate_list", cates);

        List<JsonObject> videos = new ArrayList<>(store.table("videos"));
        videos.sort(Comparator.comparingLong((JsonObject v) -> Store.num(v, "winnow"))
                .thenComparingLong(v -> Store.num(v, "hot")).reversed());
        data.add("videos_list", copies(videos, MAIN_VIDEOS));

        List<JsonObject> experts = new ArrayList<>(store.table("experts"));
        experts.sort(Comparator.comparingLong((JsonObject e) -> Store.num(e, "attention_num")).reversed());
        data.add("expert_list", copies(experts, MAIN_EXPERTS));

        JsonArray markets = new JsonArray();
        for (JsonObject cate : store.table("market_categories")) {
            markets.add(market(store, cate));
        }
        data.add("market_list", markets);
        data.addProperty("game_url", Store.str(store.settings(), "game_url"));
        return Reply.ok("success", data);
    }

    /**
     * One market category: codename, its latest price records (market_record) and the daily
     * average price of its last CHART_DAYS days with records (keys "MM-dd", values).
     */
    static JsonObject market(Store store, JsonObject cate) {
        JsonObject m = cate.deepCopy();
        List<JsonObject> prices = store.where("market_prices", "codeid", Store.str(cate, "codeid"));
        prices.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "instime")).reversed());
        m.add("market_record", copies(prices, MAIN_PRICES));
        TreeMap<String, double[]> days = new TreeMap<>();
        for (JsonObject p : prices) {
            String time = Store.str(p, "instime");
            if (time.length() < 10) {
                continue;
            }
            double[] sum = days.computeIfAbsent(time.substring(0, 10), k -> new double[2]);
            try {
                sum[0] += Double.parseDouble(Store.str(p, "price"));
                sum[1]++;
            } catch (NumberFormatException ignored) {
                // a price that is no number stays out of the chart
            }
        }
        while (days.size() > CHART_DAYS) {
            days.pollFirstEntry();
        }
        JsonArray keys = new JsonArray();
        JsonArray values = new JsonArray();
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            if (day.getValue()[1] == 0) {
                continue;
            }
            keys.add(day.getKey().substring(5));
            values.add(String.format(Locale.ROOT, "%.2f", day.getValue()[0] / day.getValue()[1]));
        }
        m.add("keys", keys);
        m.add("values", values);
        return m;
    }

    /** title (keyword, may be empty), cate_id (may be empty), pid: articles newest first, a page at a time. */
    static JsonObject getArticleList(Req req, Store store) {
        String cate = req.str("cate_id").trim();
        String word = req.str("title").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("articles")) {
            if (!cate.isEmpty() && !cate.equals(Store.str(a, "cate_id"))) {
                continue;
            }
            if (!word.isEmpty() && !Store.str(a, "title").contains(word) && !Store.str(a, "shortdes").contains(word)) {
                continue;
            }
            rows.add(a);
        }
        Store.newestFirst(rows, "createtime");
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail(rows.isEmpty() ? (word.isEmpty() ? "暂无文章" : "没有找到相关文章") : "没有更多了");
        }
        return Reply.page(page);
    }

    /** GET weather (WeatherBean: code, now.temp, now.text), from settings.weather. */
    static JsonObject weather(Req req, Store store) {
        JsonElement w = store.settings().get("weather");
        JsonObject answer = w == null ? new JsonObject() : w.getAsJsonObject().deepCopy();
        if (!answer.has("code")) {
            answer.addProperty("code", "404");
        }
        answer.addProperty("updateTime", Store.now());
        return answer;
    }

    /**
     * GET update?versonname=x.y.z (UpDataBean: update "Yes"/"No", new_version, plus the fields the
     * update dialog reads), from settings.update.
     */
    static JsonObject update(Req req, Store store) {
        JsonElement u = store.settings().get("update");
        JsonObject answer = u == null ? new JsonObject() : u.getAsJsonObject().deepCopy();
        String latest = Store.str(answer, "new_version");
        String installed = req.has("versonname") ? req.str("versonname") : req.str("versionname");
        answer.addProperty("update", newer(latest, installed) ? "Yes" : "No");
        return answer;
    }

    /** Whether dotted version a is above b (missing parts count as 0). */
    static boolean newer(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i]) : 0;
            int q = i < y.length ? toInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The page of an article of the table (articles, knowledge_articles, counter_articles) that its
     * info_url ({base}/article/<id>, /knowledge/<id>, /counter/<id>) opens, or null when there is none.
     */
    static byte[] articlePage(Store store, String table, String id) {
        JsonObject a = store.find(table, "id", id);
        return a == null ? null : Reply.html(Store.str(a, "title"), Store.str(a, "source"), Store.str(a, "content"));
    }

    /** Copies of the first max rows. */
    static JsonArray copies(List<JsonObject> rows, int max) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size() && i < max; i++) {
            out.add(rows.get(i).deepCopy());
        }
        return out;
    }
}
