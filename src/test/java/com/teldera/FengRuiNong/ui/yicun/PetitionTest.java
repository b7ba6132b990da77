/*
 * Robolectric tests of the petition, demand and secretary's mailbox screens, each reached through
 * ServiceCounterTest.module, which logs in uid "1001" with status "2" and returns the screen the
 * chosen module starts. A petition is filed and then found under 我的信访 with its waiting status, and
 * a listed petition is rated through a picker dialog. A missing title is refused in both the
 * demand editor and the mailbox. A sent letter is then looked up in EmailsActivity, where its
 * sender name and time are checked.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.utils.MyUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.util.Date;

/** Petitions and demands (public, mine, detail, rating, filing) and the secretary's mailbox. */
@RunWith(RobolectricTestRunner.class)
public class PetitionTest {

    /**
     * Runs once per class; the reset below runs before every test, so a petition filed by one test
     * is not seen by another.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void petitionIsFiledAndFollowedInMyList() {
        Activity petitions = ServiceCounterTest.module("信访");
        assertTrue(petitions instanceof PetitionAndDemandsActivity);
        View root = petitions.getWindow().getDecorView();
        // The seeded petition on the public list is looked up before the editor is opened.
        YiCunTab.text(root, "村东路灯损坏");
        YiCunTab.click(petitions.findViewById(R.id.btn_top_right));
        Activity edit = Launcher.next();
        assertTrue(edit instanceof PetitionOrDemandsEditActivity);
        ((EditText) edit.findViewById(R.id.ed_title)).setText("村西水渠漏水");
        ((EditText) edit.findViewById(R.id.ed_content)).setText("水渠有一处漏水，请派人查看。");
        YiCunTab.click(edit.findViewById(R.id.btn_commit));
        // The editor finishing is what marks the submission as done; the 我的信访 lookups below would
        // race without this wait.
        TestBackend.await(edit::isFinishing);
        YiCunTab.clickText(root, "我的信访");
        YiCunTab.clickText(root, "村西水渠漏水");
        Activity info = Launcher.next();
        assertTrue(info instanceof PetitionAndDemandsInfoActivity);
        YiCunTab.text(info.getWindow().getDecorView(), "水渠有一处漏水，请派人查看。");
        // The expected status is petition_status_wait formatted with the petition string, which is
        // the status a newly filed petition must show.
        YiCunTab.text(info.getWindow().getDecorView(), info.getString(R.string.petition_status_wait, info.getString(R.string.petition)));
    }

    @Test
    public void finishedPetitionIsRated() {
        Activity petitions = ServiceCounterTest.module("信访");
        View root = petitions.getWindow().getDecorView();
        YiCunTab.clickText(root, "我的信访");
        View row = YiCunTab.row(root, "村东路灯损坏");
        row.findViewById(R.id.btn_comment).performClick();
        // The rating picker opens as a dialog, so it is taken as the latest dialog and confirmed
        // with 确定 without changing its value.
        Dialog picker = ShadowDialog.getLatestDialog();
        YiCunTab.text(picker.getWindow().getDecorView(), "确定").performClick();
        TestBackend.await(() -> ShadowToast.showedToast("评价成功"));
    }

    @Test
    public void petitionWithoutTitleIsNotSent() {
        Activity petitions = ServiceCounterTest.module("诉求");
        YiCunTab.text(petitions.getWindow().getDecorView(), "希望增设快递点");
        YiCunTab.click(petitions.findViewById(R.id.btn_top_right));
        Activity edit = Launcher.next();
        ((EditText) edit.findViewById(R.id.ed_content)).setText("内容");
        YiCunTab.click(edit.findViewById(R.id.btn_commit));
        // Checked straight after the click with no wait: the refusal toast must already be shown,
        // and the editor must still be open.
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.please_input_true_title)));
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void letterToTheSecretaryIsSent() {
        Activity mail = ServiceCounterTest.module("书记信箱");
        assertTrue(mail instanceof SecretaryEmailActivity);
        // Committing with both fields empty shows the title toast first; only then are the fields
        // filled and committed again.
        YiCunTab.click(mail.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.showedToast(mail.getString(R.string.please_input_true_title)));
        ((EditText) mail.findViewById(R.id.ed_titlet)).setText("关于修建文化广场的建议");
        ((EditText) mail.findViewById(R.id.ed_content)).setText("建议在村委会旁修建文化广场。");
        YiCunTab.click(mail.findViewById(R.id.btn_commit));
        TestBackend.await(mail::isFinishing);
        assertTrue(ShadowToast.showedToast(mail.getString(R.string.publish_ok)));

        // The mailbox list is opened as a new screen and the row is found by the letter's title.
        View row = YiCunTab.row(WorkUser.root(WorkUser.open(EmailsActivity.class)), "关于修建文化广场的建议");
        assertEquals("田禾苗", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The time the stand-in wrote, read as the app reads it, is now.
        Date written = MyUtils.strToDate(((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // The tolerance is 120,000 ms, two minutes either way; a time that came out shifted by
        // whole hours, such as 8 hours or 28,800,000 ms, would fail.
        assertTrue(written.toString(), Math.abs(written.getTime() - Instant.now().toEpochMilli()) < 120_000);
    }
}
