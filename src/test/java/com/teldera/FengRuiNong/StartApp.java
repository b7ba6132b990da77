package com.teldera.FengRuiNong;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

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
 * target/screens/. Left out of the test run; `mvn -Pstart test` runs it.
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
    }

    private void show(Activity activity) throws IOException {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        count++;
        System.out.println("== " + name);
        for (String text : Launcher.texts(root)) {
            System.out.println("   " + text);
        }
        Launcher.screenshot(root, new File(folder, String.format("%02d-%s.png", count, name)));
    }
}
