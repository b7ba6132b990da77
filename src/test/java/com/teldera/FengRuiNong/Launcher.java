package com.teldera.FengRuiNong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.ui.other.GuideActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the app from its launcher the way a user does, for the start test and the start command:
 * each step starts the activity that the previous one asked for.
 */
public final class Launcher {

    private Launcher() {
    }

    /** Starts the activity that the last screen asked for, as the system would. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The protocol popup's agree button, then the guide pages dragged past the last one. */
    public static Activity agreeAndPassGuide() {
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_ok).performClick();
        GuideActivity guide = (GuideActivity) next();
        ViewPager pager = guide.findViewById(R.id.vp_view);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        guide.onPageScrolled(pager.getCurrentItem(), 0, 0);
        guide.onPageScrolled(pager.getCurrentItem(), 0, 0);
        return next();
    }

    /** Lets the main looper run through delayed work such as a splash screen's timer. */
    public static void wait(Duration time) {
        ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The texts that the visible text views of a view tree show, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws a view tree into a PNG file. */
    public static void screenshot(View root, File file) throws IOException {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
