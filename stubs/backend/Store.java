/**
 * Stand-in for the app's backend server (the real one can't be had): the in-memory store that
 * every action class reads and changes. It begins from the made-up records of data.json (class
 * path /backend/data.json, else the file stubs/backend/data.json). Each top-level array of that
 * file is a table of JSON objects, "settings" holds single values, and "images" names the seeded
 * pictures served under /files/, where the files of backend/files (a placeholder video) are served
 * too. The text "{base}" in any string of the file becomes the server's own address
 * (http://127.0.0.1:PORT), and "{now}" the time the store began, in unix seconds (for records that
 * screens count by the current month).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class Store {

    /** Rows per page when a list is paged by "pid" (the page index the app sends back). */
    public static final int PAGE_SIZE = 10;

    private final String base;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private JsonObject settings = new JsonObject();
    private final Map<String, byte[]> files = new HashMap<>();
    /** SMS codes by phone, made by send_validate_code. */
    final Map<String, String> codes = new HashMap<>();
    final Random random = new Random();
    private int fileCount;

    public Store(int port) {
        this.base = "http://127.0.0.1:" + port;
        load();
    }

    /** http://127.0.0.1:PORT, the address the app reaches this server at. */
    public String base() {
        return base;
    }

    private void load() {
        String text = readData();
        JsonObject root = JsonParser.parseString(text.replace("{base}", base).replace("{now}", now())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("settings")) {
                settings = e.getValue().getAsJsonObject();
            } else if (e.getKey().equals("images")) {
                for (JsonElement name : e.getValue().getAsJsonArray()) {
                    files.put(name.getAsString(), picture(name.getAsString()));
                }
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    private static String readData() {
        byte[] data = bundled("data.json");
        if (data == null) {
            throw new IllegalStateException("no /backend/data.json on the class path and no stubs/backend/data.json");
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /** A file of this folder: class path /backend/<name>, else the file stubs/backend/<name>; null when neither is there. */
    private static byte[] bundled(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) {
                return in.readAllBytes();
            }
            Path file = Paths.get("stubs", "backend", name);
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend/" + name, e);
        }
    }

    /** A small PNG for a seeded image name: a square in a colour taken from the name. */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- tables ----

    /** The rows of a table, created empty when the data file has none. Changes are kept. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The settings object of the data file (single values such as the gray flags). */
    public JsonObject settings() {
        return settings;
    }

    /** First row of the table whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Rows of the table whose field equals value, in table order. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Removes the rows whose field equals value; answers how many went. */
    public int delete(String table, String field, String value) {
        int n = 0;
        for (Iterator<JsonObject> it = table(table).iterator(); it.hasNext(); ) {
            if (value != null && value.equals(str(it.next(), field))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** One more than the largest numeric value of idField in the table (1 for an empty table). */
    public String nextId(String table, String idField) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, idField)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not take part
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * Adds the row built from the key fields when no row of the table has all of them, or removes
     * that row when one has. Answers true when the row is now there (liked, followed, collected).
     */
    public boolean toggle(String table, JsonObject key) {
        for (Iterator<JsonObject> it = table(table).iterator(); it.hasNext(); ) {
            if (matches(it.next(), key)) {
                it.remove();
                return false;
            }
        }
        JsonObject row = key.deepCopy();
        row.addProperty("createtime", now());
        table(table).add(row);
        return true;
    }

    /** Whether a row of the table has all the key fields. */
    public boolean exists(String table, JsonObject key) {
        for (JsonObject row : table(table)) {
            if (matches(row, key)) {
                return true;
            }
        }
        return false;
    }

    /** How many rows of the table have field equal to value. */
    public int count(String table, String field, String value) {
        return where(table, field, value).size();
    }

    private static boolean matches(JsonObject row, JsonObject key) {
        for (Map.Entry<String, JsonElement> e : key.entrySet()) {
            if (!str(key, e.getKey()).equals(str(row, e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    // ---- users ----

    /** The user whose uid is given, or null. */
    public JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    /**
     * A user as the app may be shown him: no password, token or menu modules, with "id" set to
     * the uid.
     */
    public static JsonObject publicView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("token");
        view.remove("module");
        view.remove("module_status");
        view.addProperty("id", str(user, "uid"));
        return view;
    }

    // ---- paging ----

    /**
     * One page of rows. pid is the page index the app sends ("" or "0" for the first page); the
     * answer's pid is the index of the following page, which the app sends back for more.
     */
    public static Page page(List<JsonObject> rows, String pid, int size) {
        int index = 0;
        try {
            index = Math.max(0, Integer.parseInt(pid.trim()));
        } catch (NumberFormatException ignored) {
            // an empty pid means the first page
        }
        return slice(rows, index, size, String.valueOf(index + 1));
    }

    /** One page of rows by a 1-based page number (the pageno/pagesize form some screens send). */
    public static Page pageNo(List<JsonObject> rows, int pageno, int size) {
        int page = Math.max(1, pageno);
        return slice(rows, page - 1, size, String.valueOf(page + 1));
    }

    private static Page slice(List<JsonObject> rows, int index, int size, String next) {
        if (size <= 0) {
            size = PAGE_SIZE;
        }
        int from = index * size;
        JsonArray items = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            items.add(rows.get(i).deepCopy());
        }
        return new Page(items, next, rows.size());
    }

    /** A page of rows: the items and the pid to send for the next page. */
    public static class Page {
        public final JsonArray items;
        public final String next;
        public final int total;

        Page(JsonArray items, String next, int total) {
            this.items = items;
            this.next = next;
            this.total = total;
        }
    }

    /** Sorts rows newest first by a unix-seconds field. */
    public static void newestFirst(List<JsonObject> rows, String timeField) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, timeField)).reversed());
    }

    // ---- files ----

    /** Keeps an uploaded file and answers the URL it is served at. */
    public String saveFile(String originalName, byte[] data) {
        String clean = originalName == null ? "" : originalName.replaceAll("[^A-Za-z0-9._-]", "_");
        if (clean.isEmpty()) {
            clean = "file";
        }
        String name = (++fileCount) + "_" + clean;
        files.put(name, data);
        return base + "/files/" + name;
    }

    /** The bytes of a kept or seeded file, or of a file of backend/files, or null. */
    public byte[] file(String name) {
        byte[] data = files.get(name);
        return data != null ? data : bundled("files/" + name);
    }

    // ---- values ----

    /**
     * Now in unix seconds, as the app's time fields hold it. Read through Instant, because
     * Robolectric turns System.currentTimeMillis in the classes it loads into its own paused clock.
     */
    public static String now() {
        return String.valueOf(Instant.now().getEpochSecond());
    }

    /** A field as a string: "" when missing or null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number: 0 when missing or not a number. */
    public static long num(JsonObject row, String field) {
        try {
            return Long.parseLong(str(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Adds n to a numeric field kept as a string and answers the new value. */
    public static String add(JsonObject row, String field, long n) {
        String v = String.valueOf(num(row, field) + n);
        row.add(field, new JsonPrimitive(v));
        return v;
    }
}
