/**
 * Stand-in for the app's backend server (the real one can't be had): one request as the action
 * handlers see it. The fields are those of the JSON in the form field "para" (what
 * config/HttpSend builds), plus the other form fields, plus the URLs of the files sent with a
 * multipart upload.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    /** The "action" entry of para. */
    public final String action;
    /** The para JSON object (empty when none was sent). */
    public final JsonObject para;
    /** The other form (or query, or multipart) fields. */
    public final Map<String, String> form;
    /** URLs at which the files of a multipart upload are now served, in the order sent. */
    public final List<String> files;
    /** The URL path, e.g. /User. */
    public final String path;

    public Req(JsonObject para, Map<String, String> form, List<String> files, String path) {
        this.para = para == null ? new JsonObject() : para;
        this.form = form == null ? new LinkedHashMap<>() : form;
        this.files = files == null ? new ArrayList<>() : files;
        this.path = path;
        this.action = str("action");
    }

    /** A field of para (else of the form) as a string, "" when it was not sent. */
    public String str(String key) {
        JsonElement e = para.get(key);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        String v = form.get(key);
        return v == null ? "" : v;
    }

    /** Whether the field was sent and is not empty. */
    public boolean has(String key) {
        return !str(key).trim().isEmpty();
    }

    /** A field as an int, or def when it is missing or not a number. */
    public int integer(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
