/*
 * Robolectric tests that drive the Me tab's settings screen against the local test backend. Each
 * test logs a user in, opens the screen with openSettings, and acts on it through MeScreens.
 * Network work finishes later, so every check on server-driven text, toasts or backend tables is
 * wrapped in TestBackend.await, which polls until the condition holds. The backend is started once
 * for the class, and resetApp runs before every test. Only after that reset is the MyPreference
 * singleton looked up, so the assertions read the preferences the screens write.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Settings, deleting the account, feedback, switching accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MeSettingsTest {

    /**
     * Looked up again in every reset, after resetApp, and read by the assertions to see what the
     * screens stored.
     */
    private MyPreference pref;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Logs the user in, opens the Me tab, taps the row labelled with the settings text and returns
     * the activity that Launcher reports as started next, which is the settings screen.
     */
    private Activity openSettings(String uid, String phone, String name) {
        MeScreens.login(uid, phone, name);
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "设置");
        return Launcher.next();
    }

    @Test
    public void settingsSwitchesVersionAndLogOut() {
        Activity settings = openSettings("1002", "13800000002", "林青山");
        TextView version = settings.findViewById(R.id.tv_app_code);
        // The version check answers asynchronously, so this polls until the label shows the
        // up-to-date text rather than reading it once.
        TestBackend.await(() -> version.getText().toString().contains("已是最新版"));
        SwitchButton notice = settings.findViewById(R.id.sb_notice);
        // The notice switch starts on; turning it off is written to the preference at once, which
        // is why the next assertion needs no await.
        assertTrue(notice.isChecked());
        notice.setChecked(false);
        assertFalse(pref.getMessageNotice());

        MeScreens.click(settings.getWindow().getDecorView(), "上传日志");
        TestBackend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row in the backend's bug_files table shows that the tap sent one log upload.
        assertEquals(1, TestBackend.table("bug_files").size());

        MeScreens.click(settings.getWindow().getDecorView(), "退出登录");
        // Logging out finishes the settings screen; after that the login flag is false and the
        // stored user id is the empty string.
        TestBackend.await(settings::isFinishing);
        assertFalse(pref.getIsLog());
        assertEquals("", pref.getUserId());
    }

    @Test
    public void protocolPrivacyAndAboutOpenTheirPages() {
        Activity settings = openSettings("1002", "13800000002", "林青山");
        MeScreens.click(settings.getWindow().getDecorView(), "隐私政策");
        // The privacy entry starts a screen whose url extra ends with the privacy-policy path.
        assertTrue(MeScreens.nextIntent().getStringExtra("url").endsWith("/Public/privacyPolicy"));
        MeScreens.click(settings.getWindow().getDecorView(), "关于我们");
        String about = Launcher.next().getIntent().getStringExtra("url");
        // The about entry's url is fetched from the backend as HTML, and the page must contain its
        // own heading text.
        assertTrue(TestBackend.page(about, "text/html").contains("关于我们"));
    }

    @Test
    public void deleteAccountAfterConfirming() {
        Activity settings = openSettings("1203", "13800001203", "柳小禾");
        MeScreens.click(settings.getWindow().getDecorView(), "注销账户");
        // The confirmation is the most recent dialog shown; its positive button is what starts the
        // account deletion.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(settings::isFinishing);
        assertEquals("账户已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(pref.getIsLog());
    }

    @Test
    public void feedbackIsSentAndClosesTheScreen() {
        Activity settings = openSettings("1002", "13800000002", "林青山");
        MeScreens.click(settings.getWindow().getDecorView(), "意见反馈");
        Activity feedback = Launcher.next();
        MeScreens.click(feedback.getWindow().getDecorView(), "提交");
        // With the box empty, submitting only shows the validation toast, synchronously, and the
        // screen stays open.
        assertEquals(feedback.getString(R.string.please_input_true_content), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.ed_feed_back)).setText("希望增加农资价格提醒");
        MeScreens.click(feedback.getWindow().getDecorView(), "提交");
        TestBackend.await(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchToMyOtherAccount() {
        MeScreens.login("1001", "13800000001", "田禾苗");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "切换身份");
        Activity switcher = Launcher.next();
        // The identity list loads asynchronously; the label carrying the role twice is the exact
        // text of the row that has to be tapped.
        TestBackend.await(() -> Launcher.texts(switcher.getWindow().getDecorView()).contains("田禾苗(网格员)(网格员)"));
        List<String> texts = Launcher.texts(switcher.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("白桦市 松岭区 长林镇 西河村"));

        MeScreens.click(switcher.getWindow().getDecorView(), "田禾苗(网格员)(网格员)");
        TestBackend.await(switcher::isFinishing);
        // Picking that identity makes 1201 the stored user, which differs from the 1001 that
        // logged in, and keeps the user logged in.
        assertEquals("1201", pref.getUserId());
        assertTrue(pref.getIsLog());
    }
}
