/**
 * Stand-in for the app's backend server (the real one can't be had): the answer envelope the app
 * reads (MyUtils.isSuccess and the beans): {"result":"0","msg":...,"data":...} on success,
 * {"result":"1","msg":...} on failure, where msg is what the app shows; and the plain HTML of the
 * pages the app opens by address (html).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Reply {
    public static final String OK = "0";
    public static final String FAIL = "1";

    private Reply() {
    }

    /** Success with a message and no data. */
    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", OK);
        o.addProperty("msg", msg);
        return o;
    }

    /** Success with data. */
    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = ok(msg);
        o.add("data", data);
        return o;
    }

    /** Success with one page of a list: data holds the rows, pid the page to ask for next. */
    public static JsonObject page(Store.Page page) {
        JsonObject o = ok("success", page.items);
        o.addProperty("pid", page.next);
        return o;
    }

    /** A plain HTML page: the title as its heading, then one paragraph a line. */
    public static byte[] html(String title, String... lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
        for (String line : lines) {
            html.append("<p>").append(esc(line)).append("</p>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Success of an upload: data holds the URLs at which its files are now served. */
    public static JsonObject uploaded(List<String> urls) {
        return ok("上传成功", WorkActions.strings(urls));
    }

    /** Failure with the message the app shows. */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", FAIL);
        o.addProperty("msg", msg);
        return o;
    }
}
