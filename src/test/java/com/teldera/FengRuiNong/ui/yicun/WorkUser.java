package com.teldera.FengRuiNong.ui.yicun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.config.MyPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Logs a user of data.json in as LogFragment does, opens the village work screens as their
 * callers do, and waits for and taps what they show.
 */
public final class WorkUser {
    /** The village secretary of data.json (module_status "1", certified). */
    public static final String SECRETARY = "1001";
    /** A villager of the same village who receives the secretary's tasks. */
    public static final String VILLAGER = "1002";

    private WorkUser() {
    }

    public static void login(String uid) {
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setIsLog(true);
        pref.setUserId(uid);
        pref.setToken("t" + uid);
        pref.setUserName("user" + uid);
        pref.setRenzhengStatus("2");
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, value);
        return open(type, intent);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper (and its frames) until done holds, ten seconds at the most. */
    public static void await(BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("not within ten seconds");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen shows a text containing text, and answers all it shows. */
    public static List<String> awaitText(Activity activity, String text) {
        return awaitText(root(activity), text);
    }

    public static List<String> awaitText(View root, String text) {
        try {
            await(() -> Launcher.texts(root).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + Launcher.texts(root));
        }
        return Launcher.texts(root);
    }

    /** Waits until a toast with the text was shown. */
    public static void awaitToast(String text) {
        try {
            await(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps the first visible text view showing exactly text, or its nearest clickable parent. */
    public static void click(Activity activity, String text) {
        click(root(activity), text);
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + Launcher.texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Clicks the view. ButterKnife's click listeners ignore clicks until a runnable they post on
     * the clicked view runs, which never happens once that view's screen is gone; so each tap
     * lets them take clicks again first, as a new frame would.
     */
    public static void tap(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the edit text of that id, or the one inside it (multi-line inputs). */
    public static void type(Activity activity, int id, String text) {
        editOf(activity.findViewById(id)).setText(text);
    }

    private static EditText editOf(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a publish screen's receiver row and chooses the whole village 东坡村 as the receivers. */
    public static void chooseVillage(Activity publish, int row) {
        tap(publish, row);
        SelectReceiveActivity receivers = next(SelectReceiveActivity.class);
        awaitText(receivers, "东坡村");
        click(receivers, "东坡村");
        click(receivers, "确定");
    }

    /** Taps the confirm button ("确定") of the dialog shown last (pickers, confirmations). */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "确定");
    }

    /** Moves the first wheel (the year) of the picker shown last by years, then confirms it. */
    public static void pickYearsLater(int years) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker year = firstWheel(dialog.getWindow().getDecorView());
        year.setValue(year.getValue() + years);
        click(dialog.getWindow().getDecorView(), "确定");
    }

    private static android.widget.NumberPicker firstWheel(View view) {
        if (view instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the last screen started, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        Activity next = Launcher.next();
        if (!type.isInstance(next)) {
            throw new AssertionError("started " + next.getClass().getSimpleName());
        }
        return (T) next;
    }
}
