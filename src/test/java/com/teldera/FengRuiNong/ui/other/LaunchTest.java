/*
 * Drives the app's launch screens under Robolectric against a backend that is started once per
 * class and reset before each test. The tests cover four cases: the first-run consent dialog opens
 * the protocol and privacy pages in WebViewActivity and stays shown, declining finishes
 * MainActivity without storing consent, a later run with consent stored downloads an advert
 * picture to NewConfig.AD_PATH and shows it on the next launch before HomeActivity, and backing
 * out of AdActivity during its countdown starts nothing. Each Launcher.next() result is cast to
 * the screen expected to open next, so those calls must follow the order in which screens open.
 */
package com.teldera.FengRuiNong.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The first launch's consent popup and its pages; the splash ad of later launches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Runs before every test, because tests such as the advert one write preferences like the
     * first-run and consent flags.
     */
    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void consentPopupExplainsItselfAndOpensBothPages() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Joins the texts found under the dialog's decor view into one string, so contains()
        // searches all of them at once.
        assertTrue(String.join(" ", Launcher.texts(popup.getWindow().getDecorView())).contains("用户协议和隐私政策"));

        // tv_1 is expected to open the protocol page; its title and the URL its WebView last
        // loaded are both checked.
        popup.findViewById(R.id.tv_1).performClick();
        WebViewActivity protocol = (WebViewActivity) Launcher.next();
        assertEquals("使用协议", ((android.widget.TextView) protocol.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(NewConfig.protocol, shadowOf((WebView) protocol.findViewById(R.id.web_view)).getLastLoadedUrl());

        popup.findViewById(R.id.tv_2).performClick();
        WebViewActivity privacy = (WebViewActivity) Launcher.next();
        assertEquals(NewConfig.PRIVACY, shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        // After both pages have been opened, the consent dialog must still be showing so the user
        // can still answer it.
        assertTrue(popup.isShowing());
    }

    @Test
    public void decliningClosesTheAppWithoutConsent() {
        // setup() takes the activity through create, start and resume, which is when the consent
        // dialog appears.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        assertTrue(launcher.isFinishing());
        // Declining must leave the consent flag false, so the next launch asks again.
        assertFalse(MyPreference.getInstance(launcher).getIsAgreeProtocol());
    }

    @Test
    public void laterRunShowsTheBackendsAdvertThenHome() {
        // Granted up front because this run saves the advert picture as a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Removes any leftover picture so that the length check below can only pass on this run's
        // download.
        new File(NewConfig.AD_PATH).delete();
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        // First-run false and consent true make this a later launch, so no consent dialog comes
        // up.
        pref.setIsFirst(false);
        pref.setIsAgreeProtocol(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Consumes whatever screen the first splash opens; only the file it leaves behind matters
        // here.
        Launcher.next();
        // The first splash fetches the advert and keeps its picture for the next launch.
        TestBackend.await(() -> new File(NewConfig.AD_PATH).length() > 0);

        // The second launch finds the stored picture and is expected to open AdActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
        AdActivity ad = (AdActivity) Launcher.next();
        ImageView image = ad.findViewById(R.id.iv_ad);
        assertNotNull(image.getDrawable());
        // The decoded bitmap must be 64 pixels wide, the width of the backend's advert picture,
        // which shows the downloaded file is what gets displayed.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // rl_go skips the advert and must lead straight to HomeActivity.
        ad.findViewById(R.id.rl_go).performClick();
        assertTrue(Launcher.next() instanceof HomeActivity);
    }

    @Test
    public void backDuringTheAdsCountdownOpensNoHome() {
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class).setup();
        ad.get().onBackPressed();
        // Fully destroys the advert screen, so any activity start seen later could only come from
        // the countdown firing after destruction.
        ad.pause().stop().destroy();
        // The countdown of 3 ticks a second would have ended after 4 seconds.
        long end = System.nanoTime() + 5_000_000_000L;
        // The condition only turns true by the clock, so this is a plain wait of five seconds,
        // past the point where the countdown would end.
        TestBackend.await(() -> System.nanoTime() > end);
        // A null next-started intent means no screen, including home, was opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
