package com.teldera.FengRuiNong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Starts the backend stand-in on this machine for the tests (the build points the app's base URLs
 * at it through the system property farmapp.domain) and waits for the app's answers, which come
 * back on OkHttp's threads and are then posted to the main looper.
 */
public final class TestBackend {
    public static final int PORT = Integer.getInteger("backend.port", 18080);

    private TestBackend() {
    }

    /** Starts the stand-in (once a JVM) and puts its store back to data.json for a new test class. */
    public static void start() {
        BackendServer.start(PORT);
        try {
            HttpURLConnection reset = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/reset").openConnection();
            reset.setRequestMethod("POST");
            if (reset.getResponseCode() != 200) {
                throw new AssertionError("the backend stand-in was not reset");
            }
            reset.disconnect();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Forgets what an earlier test left in the app's singletons, which outlive Robolectric's fresh
     * application: the preferences holder (its SharedPreferences belong to the old application)
     * and EventBus's subscribers (activities of earlier tests), and ButterKnife's click lock. Runs
     * after the new application was created, so it binds the preferences to it again.
     */
    public static void resetApp() {
        try {
            settleEarlierRequests();
            for (String name : new String[]{"instance", "settings", "editor"}) {
                Field field = MyPreference.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife ignores clicks until a click's posted re-enable has run; an earlier test
            // whose looper was dropped before that would leave every later click ignored.
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // As MyApplication.onCreate does before any screen reads the preferences.
            MyPreference.getInstance(RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A request of an earlier test may still be on its way; its answer would reach this test's main
     * looper and close that test's dialog there. Waits for the app's HTTP clients to be idle and runs
     * what their answers posted, where a stale dialog of the earlier test may refuse to close.
     */
    private static void settleEarlierRequests() throws ReflectiveOperationException {
        for (Class<?> utils : new Class<?>[]{OkHttpNewUtils.class, OkHttpUtils.class}) {
            Field field = utils.getDeclaredField("CLIENT");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            long end = System.nanoTime() + 10_000_000_000L;
            while (client.dispatcher().runningCallsCount() > 0 && System.nanoTime() < end) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        for (int i = 0; i < 20; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (RuntimeException stale) {
                // the earlier test's window is gone; the next task may run
            }
        }
    }

    /** Waits until the app's requests have answered and runs what their answers posted. */
    public static void awaitRequests() {
        try {
            settleEarlierRequests();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The lock of the running stand-in's store, whichever sandbox's class loader started it:
     * while a test holds it, the app's requests wait for their answers.
     */
    private static Object storeLock() throws ReflectiveOperationException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("HTTP-Dispatcher")) {
                Field field = Class.forName("backend.BackendServer", true, t.getContextClassLoader()).getDeclaredField("store");
                field.setAccessible(true);
                if (field.get(null) != null) {
                    return field.get(null);
                }
            }
        }
        throw new AssertionError("the backend stand-in is not running");
    }

    /**
     * Runs leave (the user closing the screen) while the stand-in holds its answers, then lets them
     * come, and answers what the app threw meanwhile on another thread, such as OkHttp's, or null.
     */
    public static Throwable crashOnAnswersAfter(Runnable leave) throws Exception {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            synchronized (storeLock()) {
                leave.run();
            }
            awaitRequests();
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        return crash[0];
    }

    /** Runs the main looper until done holds, for ten seconds at the most. */
    public static void await(BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("the app's answer did not come within ten seconds");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The rows of a table of the backend stand-in's store, to see what reached it (the store of
     * the server that this class loader started).
     */
    public static java.util.List<JsonObject> table(String name) {
        try {
            Field field = BackendServer.class.getDeclaredField("store");
            field.setAccessible(true);
            backend.Store store = (backend.Store) field.get(null);
            if (store == null) {
                throw new AssertionError("the backend stand-in runs in another class loader");
            }
            synchronized (store) {
                return new java.util.ArrayList<>(store.table(name));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts the JSON that HttpSend builds (the form field para) to the stand-in and answers its reply. */
    public static JsonObject call(String para) {
        Request request = new Request.Builder().url("http://127.0.0.1:" + PORT + "/")
                .post(new FormBody.Builder().add("para", para).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** GETs a page or file of the stand-in and answers its body; fails unless it answers 200 with a content type of the kind given. */
    public static String page(String url, String type) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.code() != 200 || !response.header("Content-Type", "").startsWith(type)) {
                throw new AssertionError(url + " answered " + response.code() + " " + response.header("Content-Type"));
            }
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
