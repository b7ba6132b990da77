/*
 * Checks the Me tab through the MeScreens helpers. Each test logs a user in, opens the tab, then
 * reads its texts or clicks a labelled entry and inspects what follows: the next intent, a toast,
 * the share dialog or the log. The screen qualifier sets a 360 by 1400 dp display for every test.
 * The backend starts once for the class and app state resets before each test.
 */
package com.teldera.FengRuiNong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.me.MeScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Me tab and what its own buttons do: sign-in, training, share, hotline, rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MeFragmentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void showsHeaderPointsAndModules() {
        // In the backend data, user 1001 has 120 points and work modules, so the header and the
        // work group both appear.
        MeScreens.login("1001", "13800000001", "田禾苗");
        View tab = MeScreens.meTab(MeScreens.openMeTab());
        List<String> texts = Launcher.texts(tab);
        assertEquals("田禾苗", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(texts.toString(), texts.contains("积分：120"));
        assertTrue(texts.toString(), texts.contains("网格作业"));
        assertTrue(texts.toString(), texts.contains("切换身份"));
    }

    @Test
    public void userWithoutWorkModulesSeesNoWorkGroup() {
        // User 1002 has no work modules, so only the personal group shows and no work group header
        // appears.
        MeScreens.login("1002", "13800000002", "林青山");
        List<String> texts = Launcher.texts(MeScreens.meTab(MeScreens.openMeTab()));
        assertTrue(texts.toString(), texts.contains("我的"));
        assertTrue(texts.toString(), !texts.contains("工作"));
    }

    @Test
    public void signInOnceADayAddsPoints() {
        // User 1202 starts with no points, so the first sign-in should show exactly 5.
        MeScreens.login("1202", "13800001202", "柳小满");
        View tab = MeScreens.meTab(MeScreens.openMeTab());
        MeScreens.click(tab, "签到");
        // The label changes only after the backend answers, so the test waits on it before
        // checking the toast.
        TestBackend.await(() -> "积分：5".equals(((TextView) tab.findViewById(R.id.tv_jifen_count)).getText().toString()));
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());

        // A second sign-in on the same day is refused, and the points stay at 5.
        MeScreens.click(tab, "签到");
        TestBackend.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("积分：5", ((TextView) tab.findViewById(R.id.tv_jifen_count)).getText().toString());
    }

    @Test
    public void trainingSignUpOpensTheWebFormOfTheUser() {
        MeScreens.login("1001", "13800000001", "田禾苗");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "培训报名");
        Intent web = MeScreens.nextIntent();
        assertTrue(web.getComponent().getClassName().endsWith("ArticleWebActivity"));
        // The form address is built from the signed-in user's id, 1001 here.
        assertTrue(web.getStringExtra("url").endsWith("/sign_up/user_id/1001"));
        assertEquals("培训报名", web.getStringExtra("title"));
    }

    @Test
    public void rulesOpenTheRulePage() {
        MeScreens.login("1001", "13800000001", "田禾苗");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "积分规则");
        Intent web = MeScreens.nextIntent();
        assertEquals(NewConfig.ruleUrl, web.getStringExtra("url"));
        assertEquals("积分规则", web.getStringExtra("title"));
        // Fetches the rule page from the backend as HTML and checks that it really carries the
        // rules title.
        assertTrue(TestBackend.page(NewConfig.ruleUrl, "text/html").contains("积分规则"));
    }

    @Test
    public void hotlineDialsTheServiceNumber() {
        MeScreens.login("1001", "13800000001", "田禾苗");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "联系电话");
        Intent dial = MeScreens.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The intent uses ACTION_DIAL, which only opens the dialer and needs no call permission;
        // the data is tel: followed by the configured number.
        assertEquals("tel:" + NewConfig.CONTACT, dial.getDataString());
    }

    @Test
    public void shareToWeChatWithoutWeChatInstalled() {
        MeScreens.login("1001", "13800000001", "田禾苗");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "分享应用");
        Dialog pop = ShadowDialog.getLatestDialog();
        // Picks the chat share option inside the popup that the share entry opened.
        pop.findViewById(R.id.ll_shair_wx).performClick();
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        // The share type is written to preferences on the way to the share SDK call, so the test
        // waits for it before checking the outcome.
        TestBackend.await(() -> "SHAIR_APP".equals(pref.getShareType()));
        // The popup closes once an option is chosen, whatever the SDK call does next.
        assertTrue(!pop.isShowing());
        // The served WeChat SDK finds no WeChat app on the device and says so in the log.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.tag.startsWith("MicroMsg")
                && item.msg.startsWith("sendReq failed")));
    }
}
