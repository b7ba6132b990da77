/**
 * Stand-in for the app's backend server (the real one at Config.DOMAN / NewConfig's URLs can't be
 * had). A plain JDK HttpServer on 127.0.0.1 that the app reaches through the system property
 * farmapp.domain (e.g. http://127.0.0.1:18080), so every app URL becomes
 * http://127.0.0.1:PORT/<path>.
 *
 * Requests: POST with a form field "para" holding the JSON that config/HttpSend builds; the server
 * dispatches on its "action" entry (and, for a name that several modules share, on the module word
 * of the URL path, e.g. /Person/setSupport). Multipart uploads keep their files in
 * memory, serve them at /files/<name> and hand their URLs to the action (or, with no para, answer
 * the URLs); /files/ also serves the files kept in backend/files (Store.file). GET /<word>/<name>
 * serves the HTML page that an action class registered for the word (Registry.page: /article/,
 * /knowledge/, /counter/, /contacts/, /Public/); other GET requests without para, and those of a
 * page that has no such name, go by a word of their path (weather, update). Answers are the
 * envelope of Reply. The store (Store) begins from data.json and changes as the app posts;
 * a POST to /reset puts it back to data.json (the tests do so before each test class).
 *
 * To add the actions of another screen: write a class like UserActions with a static
 * register(Registry) and add one line to the static block below.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** System property prefix under which each phone's last SMS code is kept (shared by all class loaders). */
    static final String CODE_PREFIX = "farmapp.backend.sms.";

    private static final Map<String, Action> ACTIONS = new HashMap<>();
    private static final Map<String, Action> ROUTES = new LinkedHashMap<>();
    /** Actions whose name several modules share, by "Module/action" (the last two words of the URL path). */
    private static final Map<String, Action> MODULE_ACTIONS = new HashMap<>();
    /** HTML pages by the first word of their path. */
    private static final Map<String, BiFunction<Store, String, byte[]>> PAGES = new HashMap<>();

    static {
        Registry r = new Registry();
        UserActions.register(r);
        AreaActions.register(r);
        HomeActions.register(r);
        SchoolActions.register(r);
        VillageActions.register(r);
        WorkActions.register(r);
        ChatActions.register(r);
        MeActions.register(r);
        MainActions.register(r);
    }

    private static HttpServer server;
    private static int port;
    private static Store store;
    private static boolean running;
    private static boolean verbose;

    /**
     * Where action classes put their actions (by name, or by URL path such as "/Grid/getGroupList"
     * where two screens send one action name to different paths) and GET routes (by a word of the
     * path).
     */
    public static class Registry {
        public void action(String name, Action action) {
            ACTIONS.put(name, action);
        }

        /** An action for one module's URL only (e.g. "Person", "setSupport"), where another module has one of the same name. */
        public void action(String module, String name, Action action) {
            MODULE_ACTIONS.put(module + "/" + name, action);
        }

        /** Puts an action only when no class registered before has put one of that name. */
        public void fallback(String name, Action action) {
            ACTIONS.putIfAbsent(name, action);
        }

        public void route(String pathWord, Action action) {
            ROUTES.put(pathWord.toLowerCase(Locale.ROOT), action);
        }

        /**
         * An HTML page at GET /pathWord/<name>: the function answers the page of the name (the rest
         * of the path), or null when it has none.
         */
        public void page(String pathWord, BiFunction<Store, String, byte[]> page) {
            PAGES.put(pathWord, page);
        }
    }

    /**
     * Starts the server on 127.0.0.1:port. Calling it again does nothing; when the port is already
     * bound (the server started from another class loader of this JVM) it counts as running.
     */
    public static synchronized void start(int port) {
        if (running) {
            return;
        }
        Store s = new Store(port);
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            running = true;
            return;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
        store = s;
        BackendServer.port = port;
        http.createContext("/", BackendServer::exchange);
        http.setExecutor(null);
        // Started from a daemon thread, so the dispatcher thread is a daemon too and does not keep
        // a test JVM alive.
        Thread starter = new Thread(http::start, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = http;
        running = true;
    }

    /**
     * The last SMS code send_validate_code made for the phone, or null. Kept in a system property
     * too, so a test whose class loader did not start the server still reads it.
     */
    public static String lastCode(String phone) {
        String code = System.getProperty(CODE_PREFIX + phone);
        if (code == null && store != null) {
            synchronized (store) {
                code = store.codes.get(phone);
            }
        }
        return code;
    }

    static void log(String line) {
        if (verbose) {
            System.out.println(line);
        }
    }

    /** Starts the server on the port given (default 18080) and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        verbose = true;
        start(port);
        if (server == null) {
            System.err.println("port " + port + " is already in use");
            System.exit(1);
        }
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    // ---- one exchange ----

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (method.equals("POST") && path.equals("/reset")) {
                // Back to the records of data.json, so that each test class begins from them.
                store = new Store(port);
                send(ex, 200, "text/plain", "reset".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") && path.startsWith("/files/")) {
                serveFile(ex, URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
                return;
            }
            String[] pathWords = path.split("/", 3);
            BiFunction<Store, String, byte[]> page = pathWords.length < 3 ? null : PAGES.get(pathWords[1]);
            if (method.equals("GET") && page != null) {
                byte[] html;
                synchronized (store) {
                    html = page.apply(store, pathWords[2]);
                }
                if (html != null) {
                    send(ex, 200, "text/html; charset=utf-8", html);
                    return;
                }
            }
            Map<String, String> form = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            List<String> files = new ArrayList<>();
            JsonObject reply;
            String sent;
            synchronized (store) {
                if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                    parseMultipart(body, type, form, files);
                } else if (type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
                    form.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
                } else if (new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
                    form.put("para", new String(body, StandardCharsets.UTF_8));
                }
                sent = form + " " + files;
                reply = answer(path, form, files);
            }
            log(method + " " + ex.getRequestURI() + " " + sent + " -> " + reply);
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject fail = Reply.fail("服务器错误：" + e);
            send(ex, 200, "application/json; charset=utf-8", fail.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject answer(String path, Map<String, String> form, List<String> files) {
        String paraText = form.remove("para");
        if (paraText == null) {
            String lower = path.toLowerCase(Locale.ROOT);
            for (Map.Entry<String, Action> e : ROUTES.entrySet()) {
                if (lower.contains(e.getKey())) {
                    return e.getValue().handle(new Req(null, form, files, path), store);
                }
            }
            if (!files.isEmpty()) {
                return Reply.uploaded(files);
            }
            return Reply.fail("缺少参数 para");
        }
        JsonElement para;
        try {
            para = JsonParser.parseString(paraText);
        } catch (RuntimeException e) {
            para = null;
        }
        if (para == null || !para.isJsonObject()) {
            return Reply.fail("参数 para 不是 JSON 对象");
        }
        Req req = new Req(para.getAsJsonObject(), form, files, path);
        String[] words = path.split("/");
        Action action = words.length < 2 ? null : MODULE_ACTIONS.get(words[words.length - 2] + "/" + req.action);
        // An action registered under the URL path ("/Grid/getGroupList") comes before one of the
        // same name that another screen sends to another path.
        if (action == null) {
            action = ACTIONS.get(path);
        }
        if (action == null) {
            action = ACTIONS.get(req.action);
        }
        if (action == null) {
            return Reply.fail("未知的操作：" + req.action);
        }
        return action.handle(req, store);
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.file(name);
        }
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        if (type == null && name.toLowerCase(Locale.ROOT).endsWith(".mp4")) {
            type = "video/mp4";
        }
        send(ex, 200, type == null ? "application/octet-stream" : type, data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    // ---- parsing ----

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** Puts the plain fields of a multipart body in form and keeps its files, adding their URLs. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> form, List<String> files) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return;
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start < body.length && body[start] == '\r') {
                start++;
            }
            if (start < body.length && body[start] == '\n') {
                start++;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end > start && body[end - 1] == '\n') {
                end--;
            }
            if (end > start && body[end - 1] == '\r') {
                end--;
            }
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int skip = 4;
            if (sep < 0 || sep > end) {
                sep = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                skip = 2;
            }
            if (sep >= 0 && sep <= end) {
                String headers = new String(body, start, sep - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, Math.min(sep + skip, end), end);
                String disposition = "";
                for (String line : headers.split("\r?\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                        disposition = line.substring("content-disposition:".length());
                    }
                }
                Matcher file = FILENAME.matcher(disposition);
                Matcher name = NAME.matcher(disposition);
                if (file.find()) {
                    files.add(store.saveFile(file.group(1), content));
                } else if (name.find()) {
                    form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
