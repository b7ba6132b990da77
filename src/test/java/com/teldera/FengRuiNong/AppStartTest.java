package com.teldera.FengRuiNong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.other.AdActivity;
import com.teldera.FengRuiNong.ui.other.MainActivity;
import com.teldera.FengRuiNong.ui.other.StartActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        // Clears singletons that an earlier test left behind before each test.
        TestBackend.resetApp();
    }

    @Test
    public void firstRunAgreesThenGuideAndStartLeadHome() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity start = Launcher.agreeAndPassGuide();
        assertTrue(start instanceof StartActivity);
        assertTrue(MyPreference.getInstance(launcher).getIsAgreeProtocol());
        // Runs the main looper's delayed work for three seconds so the start screen asks for Home.
        Launcher.wait(Duration.ofSeconds(3));
        HomeActivity home = (HomeActivity) Launcher.next();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void laterRunGoesStraightOn() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyPreference.getInstance(first).setIsFirst(false);
        MyPreference.getInstance(first).setIsAgreeProtocol(true);
        // A second launcher reads the stored flags; the screen it asks for is what next() opens.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Launcher.next() instanceof AdActivity);
    }
}
