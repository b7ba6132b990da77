package com.teldera.FengRuiNong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teldera.FengRuiNong.config.MyPreference;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in on this machine for the tests (the build points the app's base URLs
 * at it through the system property farmapp.domain) and waits for the app's answers, which come
 * back on OkHttp's threads and are then posted to the main looper.
 */
public final class TestBackend {
    public static final int PORT = Integer.getInteger("backend.port", 18080);

    private TestBackend() {
    }

    public static void start() {
        BackendServer.start(PORT);
    }

    /**
     * Forgets what an earlier test left in the app's singletons, which outlive Robolectric's fresh
     * application: the preferences holder (its SharedPreferences belong to the old application),
     * EventBus's subscribers (activities of earlier tests) and ButterKnife's click guard. Runs
     * after the new application was created, so it binds the preferences to it again.
     */
    public static void resetApp() {
        try {
            for (String name : new String[]{"instance", "settings", "editor"}) {
                Field field = MyPreference.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife's click guard is static and re-armed by a task posted to the main
            // looper; a test that ends before that task runs leaves every later click ignored.
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // As MyApplication.onCreate does before any screen reads the preferences.
            MyPreference.getInstance(RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
}
