/*
 * Robolectric tests for the forgotten-password screen, opened from the log-in screen's link. The
 * success test first registers a new phone with direct HttpSend calls, reading each issued code
 * through BackendServer.lastCode. It then requests a code through the screen, fills the form and
 * submits. Finally it confirms the new password by logging in with it directly. The failure test
 * submits a code that was never issued and expects the server's message while the screen stays
 * open.
 */
package com.teldera.FengRuiNong.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.HttpSend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Resetting a forgotten password by SMS code (BackPwdActivity, from the log-in form). */
@RunWith(RobolectricTestRunner.class)
public class BackPwdActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /**
     * Builds the log-in screen, taps its forgotten-password link and returns the screen this
     * starts.
     */
    private static Activity openFromLogIn() {
        Activity regOrLog = Robolectric.buildActivity(RegOrLogActivity.class).setup().get();
        RegFragmentTest.click(regOrLog.findViewById(R.id.tv_forpwd));
        return Launcher.next();
    }

    /**
     * Fills phone, code and new password; submitting reads all three.
     */
    private static void fill(Activity screen, String phone, String code, String pwd) {
        ((EditText) screen.findViewById(R.id.ed_number)).setText(phone);
        ((EditText) screen.findViewById(R.id.ed_code)).setText(code);
        ((EditText) screen.findViewById(R.id.ed_pwd)).setText(pwd);
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        String phone = "13900000041";
        TestBackend.call(HttpSend.regCode(phone, "0"));
        // Registration goes straight to the backend, using the code it issued for the earlier
        // regCode request.
        TestBackend.call(HttpSend.reg("old123", phone, "孙春雨", BackendServer.lastCode(phone), "", "", "", "", "", "0"));
        Activity screen = openFromLogIn();
        // The second text in the window is the screen title.
        assertEquals("找回密码", Launcher.texts(screen.getWindow().getDecorView()).get(1));

        ((EditText) screen.findViewById(R.id.ed_number)).setText(phone);
        RegFragmentTest.click(screen.findViewById(R.id.bt_getcode));
        // lastCode is already set by the registration, so this await passes at once. awaitRequests
        // is what makes sure the button's code request has been answered before lastCode is read
        // again for the form.
        TestBackend.await(() -> BackendServer.lastCode(phone) != null);
        TestBackend.awaitRequests();
        fill(screen, phone, BackendServer.lastCode(phone), "new456");
        RegFragmentTest.click(screen.findViewById(R.id.btn_commit));

        TestBackend.await(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A result of "0" when logging in with the new password shows that the change took effect.
        assertEquals("0", TestBackend.call(HttpSend.logIn(phone, "new456")).get("result").getAsString());
    }

    @Test
    public void aWrongCodeKeepsTheScreenWithTheServersMessage() {
        Activity screen = openFromLogIn();
        // The code 000000 was never issued for this phone, so the server rejects it.
        fill(screen, "13800000001", "000000", "new456");
        RegFragmentTest.click(screen.findViewById(R.id.btn_commit));
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
