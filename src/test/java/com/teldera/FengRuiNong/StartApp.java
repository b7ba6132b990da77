package com.teldera.FengRuiNong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.ui.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command (README): runs the app in Robolectric from its launcher with the backend
 * stand-in on 127.0.0.1, prints the texts of each screen and writes a screenshot of each to
 * target/screens/. After Home it taps a tab that needs log-in, logs in on the screen that opens
 * and shows each of the five tabs. Left out of the test run; `mvn -Pstart test` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File folder = new File(System.getProperty("screens.dir", "target/screens"));
    private int count;

    @Test
    public void start() throws IOException {
        TestBackend.start();
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(launcher);
        Dialog popup = ShadowDialog.getLatestDialog();
        show("ProtocolPop", popup.getWindow().getDecorView());
        Activity start = Launcher.agreeAndPassGuide();
        show(start);
        Launcher.wait(Duration.ofSeconds(3));
        Activity home = Launcher.next();
        TestBackend.await(() -> true);
        Launcher.wait(Duration.ofSeconds(2));
        show(home);
        // A tab that needs log-in opens the log-in screen; log in there as a user of data.json.
        tab(home, 1);
        Activity logIn = Launcher.next();
        show(logIn);
        ((EditText) logIn.findViewById(R.id.ed_log_number)).setText("13800000001");
        ((EditText) logIn.findViewById(R.id.ed_log_pwd)).setText("123456");
        logIn.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        logIn.findViewById(R.id.btn_log_commit).performClick();
        TestBackend.await(logIn::isFinishing);
        String[] names = {"Tab1-Home", "Tab2-School", "Tab3-Village", "Tab4-Chat", "Tab5-Me"};
        for (int i = 0; i < names.length; i++) {
            tab(home, i);
            long end = System.nanoTime() + 2_000_000_000L;
            TestBackend.await(() -> System.nanoTime() > end);
            // The texts of the tab's own page (the pager keeps its neighbours too), a picture of all.
            View page = ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter()).getItem(i).getView();
            show(names[i], page, home.getWindow().getDecorView());
        }
    }

    /** Taps tab i of the home screen's bottom bar. */
    private static void tab(Activity home, int i) {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(0)).getChildAt(i).performClick();
    }

    private void show(Activity activity) throws IOException {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        show(name, root, root);
    }

    private void show(String name, View textRoot, View pictureRoot) throws IOException {
        count++;
        System.out.println("== " + name);
        for (String text : Launcher.texts(textRoot)) {
            System.out.println("   " + text);
        }
        Launcher.screenshot(pictureRoot, new File(folder, String.format("%02d-%s.png", count, name)));
    }
}
