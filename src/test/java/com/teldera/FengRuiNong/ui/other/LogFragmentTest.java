/*
 * Tests phone-and-password log-in on RegOrLogActivity, reached either from a home tab that needs
 * log-in or built directly. Before each test the app is reset and the EMClient session is logged
 * out. The static helpers tapTab, agree and logIn drive the views, and agree relies on
 * RegFragmentTest.click. The tests check that a successful log-in stores the log-in flag and user
 * id in MyPreference, that the server's wrong-password message is shown, that an empty password or
 * an unticked agreement stops the request on the client, and that destroying the screen while a
 * request is pending does not crash.
 */
package com.teldera.FengRuiNong.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Logging in with phone and password on LogFragment, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogFragmentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        // Logs the chat SDK out so that a session from an earlier test does not carry over.
        EMClient.getInstance().logout(true);
    }

    /** Taps tab i of the home screen's bottom bar. */
    static void tapTab(HomeActivity home, int i) {
        // The tab view's first child is the row holding one view per tab, so i must be a valid
        // index into that row.
        ViewGroup row = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(0);
        row.getChildAt(i).performClick();
    }

    /** Ticks the agreement box of the log-in form, as a user does before logging in. */
    static void agree(Activity regOrLog) {
        // Uses RegFragmentTest.click, which also idles the main looper so the tick takes effect
        // before the form is submitted.
        RegFragmentTest.click(regOrLog.findViewById(R.id.btn_agree));
    }

    /** Types the phone and password into the log-in form of the screen and taps 登录. */
    static void logIn(Activity regOrLog, String phone, String pwd) {
        ((EditText) regOrLog.findViewById(R.id.ed_log_number)).setText(phone);
        ((EditText) regOrLog.findViewById(R.id.ed_log_pwd)).setText(pwd);
        // Does not wait for the answer; callers await the outcome they expect.
        regOrLog.findViewById(R.id.btn_log_commit).performClick();
    }

    @Test
    public void aTabNeedingLogInOpensTheFormAndThenOpens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Tab 4 needs log-in, so the pager stays on item 0, a toast is shown and the log-in screen
        // opens.
        tapTab(home, 4);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Activity regOrLog = Launcher.next();
        assertTrue(regOrLog instanceof RegOrLogActivity);

        agree(regOrLog);
        logIn(regOrLog, "13800000002", "123456");
        // The log-in screen finishing is what marks success here.
        TestBackend.await(regOrLog::isFinishing);
        MyPreference pref = MyPreference.getInstance(home);
        assertTrue(pref.getIsLog());
        // The backend is expected to hold user id 1002 for this phone.
        assertEquals("1002", pref.getUserId());
        // Once logged in, each of tabs 1 to 4 must switch the pager to the item with the same
        // index.
        for (int i = 1; i < 5; i++) {
            tapTab(home, i);
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void aNewUserLogsInAndAWrongPasswordShowsTheServersMessage() {
        String phone = "13900000077";
        // Requests a code for this phone so that BackendServer.lastCode can hand it to the
        // registration call below.
        TestBackend.call(HttpSend.regCode(phone, "0"));
        JsonObject reg = TestBackend.call(HttpSend.reg("abc123", phone, "赵新苗", BackendServer.lastCode(phone),
                "230000000000", "230100000000", "230102000000", "230102001000", "230102001002", "4"));
        // Reads the new account's uid from data.uid of the registration answer; the successful
        // log-in must store this same id.
        String uid = reg.getAsJsonObject("data").get("uid").getAsString();
        Activity regOrLog = Robolectric.buildActivity(RegOrLogActivity.class).setup().get();

        agree(regOrLog);
        // This password differs from the registered one in its last character, so the toast must
        // carry the server's error text.
        logIn(regOrLog, phone, "abc124");
        TestBackend.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyPreference.getInstance(regOrLog).getIsLog());

        // Retries on the same screen, which shows a failed attempt leaves the form usable.
        logIn(regOrLog, phone, "abc123");
        TestBackend.await(regOrLog::isFinishing);
        assertEquals(uid, MyPreference.getInstance(regOrLog).getUserId());
    }

    @Test
    public void anEmptyPasswordIsNotSent() {
        Activity regOrLog = Robolectric.buildActivity(RegOrLogActivity.class).setup().get();
        // An empty password is refused on the client: a toast appears, no activity starts and the
        // screen stays open.
        logIn(regOrLog, "13800000002", "");
        assertEquals(regOrLog.getString(R.string.please_input_true_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(regOrLog.isFinishing());
    }

    @Test
    public void logInWithoutTheAgreementIsNotSent() {
        Activity regOrLog = Robolectric.buildActivity(RegOrLogActivity.class).setup().get();
        // No agree() call is made here, so the unticked box must block the request.
        logIn(regOrLog, "13800000002", "123456");
        assertEquals(regOrLog.getString(R.string.please_check_private), ShadowToast.getTextOfLatestToast());
        // Lets any outstanding request finish, so a request sent by mistake would have had time to
        // log the user in.
        TestBackend.awaitRequests();
        assertFalse(MyPreference.getInstance(regOrLog).getIsLog());
        assertFalse(regOrLog.isFinishing());
    }

    @Test
    public void leavingTheScreenBeforeTheAnswerDoesNotCrash() throws Exception {
        ActivityController<RegOrLogActivity> c = Robolectric.buildActivity(RegOrLogActivity.class).setup();
        agree(c.get());
        // The stand-in answers only once the user has closed the screen.
        assertNull(TestBackend.crashOnAnswersAfter(() -> {
            logIn(c.get(), "13800000002", "123456");
            c.pause().stop().destroy();
        }));
    }
}
