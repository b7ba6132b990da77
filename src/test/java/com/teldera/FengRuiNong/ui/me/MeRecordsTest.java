/*
 * Tests three Me-tab screens against the backend: the points record, the referrer entry and the
 * system messages. Each test logs in a user, opens the Me tab and clicks an entry by its label,
 * then reads the screen that was started. The referrer test runs its submits in order, because a
 * successful entry changes what the next submit gets back.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My points record, my referrer and the system messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MeRecordsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void pointsRecordListsEarnedAndSpentPoints() {
        MeScreens.login("1001", "13800000001", "田禾苗");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "积分记录");
        Activity record = Launcher.next();
        // Waits for one entry's text, then checks that an earned amount appears with a plus sign
        // and a spent amount without one.
        TestBackend.await(() -> Launcher.texts(record.getWindow().getDecorView()).contains("兑换农资优惠券"));
        List<String> texts = Launcher.texts(record.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("+20"));
        assertTrue(texts.toString(), texts.contains("10"));
    }

    @Test
    public void pointsRecordOfAUserWithNoneShowsEmpty() {
        MeScreens.login("1003", "13800000003", "苏稻香");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "积分记录");
        Activity record = Launcher.next();
        // A user with no points records sees the no-data text.
        TestBackend.await(() -> Launcher.texts(record.getWindow().getDecorView()).contains("暂无相关数据"));
    }

    @Test
    public void referrerIsEnteredByPhone() {
        MeScreens.login("1003", "13800000003", "苏稻香");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "邀请好友");
        Activity invite = Launcher.next();
        EditText number = invite.findViewById(R.id.ed_number);
        number.setText("12345");
        MeScreens.click(invite.getWindow().getDecorView(), "提交");
        // A five-digit number fails the phone check locally, so no await is needed.
        assertEquals(invite.getString(R.string.please_input_true_phone), ShadowToast.getTextOfLatestToast());

        number.setText("13900000009");
        MeScreens.click(invite.getWindow().getDecorView(), "提交");
        // A well-formed but unregistered number is refused by the server.
        TestBackend.await(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));

        number.setText("13800000001");
        MeScreens.click(invite.getWindow().getDecorView(), "提交");
        // A registered number is accepted; submitting again is refused because a referrer is now
        // stored for this user.
        TestBackend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        MeScreens.click(invite.getWindow().getDecorView(), "提交");
        TestBackend.await(() -> "您已填写过邀请人".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void systemMessagesShowNoticesToAllAndToMe() {
        MeScreens.login("1001", "13800000001", "田禾苗");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "消息");
        Activity messages = Launcher.next();
        TestBackend.await(() -> Launcher.texts(messages.getWindow().getDecorView()).contains("认证审核通过"));
        List<String> texts = Launcher.texts(messages.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("系统维护通知"));
        // Both notices are listed, with the one about this user's verification listed above the
        // maintenance notice.
        assertTrue(texts.toString(), texts.indexOf("认证审核通过") < texts.indexOf("系统维护通知"));
    }
}
