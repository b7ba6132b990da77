/*
 * Robolectric tests of work items and integrity evaluations, each starting as WorkUser.SECRETARY
 * after the app reset; some switch to WorkUser.VILLAGER. Detail screens are opened by intents that
 * carry "id", "type" and "button" extras. The completion test reuses one intent for the villager
 * and then the publisher, changing only "type". The rating test reads the stored "work_comments"
 * row to check the weighted scores, then reopens the screen to check that a second rating is not
 * offered. The evaluation test scores a villager and then checks the appraisal history.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publishing and following work items, integrity evaluations. */
@RunWith(RobolectricTestRunner.class)
public class WorkItemsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        // The secretary is logged in for every test; tests that need another user log in again in
        // their own body.
        WorkUser.login(WorkUser.SECRETARY);
    }

    @Test
    public void workItemIsPublishedToThePersonInCharge() {
        WorkImplementActivity items = WorkUser.open(WorkImplementActivity.class);
        WorkUser.tap(items, R.id.btn_top_right);
        WorkImplementPublishActivity publish = WorkUser.next(WorkImplementPublishActivity.class);
        WorkUser.type(publish, R.id.ed_title, "清理排水沟");
        WorkUser.type(publish, R.id.ed_content, "雨季前清理村内排水沟。");
        WorkUser.type(publish, R.id.ed_phase, "清淤");
        WorkUser.type(publish, R.id.ed_tips, "注意安全");
        // The person in charge is picked through R.id.ll_charge; the refusal test below leaves
        // this out.
        WorkUser.chooseVillage(publish, R.id.ll_charge);
        WorkUser.tap(publish, R.id.ll_finish_time);
        WorkUser.confirmDialog();
        WorkUser.tap(publish, R.id.btn_submit);
        WorkUser.awaitToast("发布成功");
        WorkUser.awaitText(items, "清理排水沟");
    }

    @Test
    public void workItemWithoutPersonInChargeIsRefused() {
        WorkImplementPublishActivity publish = WorkUser.open(WorkImplementPublishActivity.class);
        WorkUser.type(publish, R.id.ed_title, "清理排水沟");
        WorkUser.type(publish, R.id.ed_content, "雨季前清理村内排水沟。");
        WorkUser.tap(publish, R.id.btn_submit);
        // Checked at once after the submit, with no wait.
        assertTrue(ShadowToast.showedToast("请选择责任人"));
    }

    @Test
    public void receivedWorkItemIsCompletedAndItsSummaryShownToThePublisher() {
        // This login replaces the secretary from reset for the first half of the test.
        WorkUser.login(WorkUser.VILLAGER);
        WorkImplementActivity items = WorkUser.open(WorkImplementActivity.class);
        WorkUser.click(items, "我收到的");
        WorkUser.awaitText(items, "修缮村文化室");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkImplementInfoActivity.class);
        intent.putExtra("id", "1");
        intent.putExtra("type", WorkImplementInfoActivity.TYPE_MY_RECEIVE);
        // Opened as received item "1" with button "1", the same item the list shows under 我收到的.
        intent.putExtra("button", "1");
        WorkImplementInfoActivity info = WorkUser.open(WorkImplementInfoActivity.class, intent);
        WorkUser.awaitText(info, "更换文化室门窗。");
        WorkUser.type(info, R.id.ed_sum, "门窗已全部更换");
        WorkUser.type(info, R.id.ed_record, "共更换门窗六扇");
        WorkUser.tap(info, R.id.btn_commit);
        WorkUser.await(info::isFinishing);

        WorkUser.login(WorkUser.SECRETARY);
        // The same intent is reused with only "type" changed, so the secretary opens item "1" and
        // must see the villager's summary.
        intent.putExtra("type", WorkImplementInfoActivity.TYPE_MY_PUBLISH);
        WorkImplementInfoActivity published = WorkUser.open(WorkImplementInfoActivity.class, intent);
        WorkUser.awaitText(published, "门窗已全部更换");
    }

    @Test
    public void peerRatesAFinishedWorkItemOnce() {
        WorkUser.login(WorkUser.VILLAGER);
        WorkImplementActivity items = WorkUser.open(WorkImplementActivity.class);
        WorkUser.click(items, "工作评价");
        WorkUser.awaitText(items, "整修村卫生室");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkImplementInfoActivity.class);
        intent.putExtra("id", "2");
        intent.putExtra("type", WorkImplementInfoActivity.TYPE_EVALUATION);
        intent.putExtra("button", "2");
        WorkImplementInfoActivity info = WorkUser.open(WorkImplementInfoActivity.class, intent);
        WorkUser.awaitText(info, "墙面已粉刷");
        ((android.widget.RatingBar) info.findViewById(R.id.rating_quality)).setRating(4);
        ((android.widget.RatingBar) info.findViewById(R.id.rating_completion)).setRating(4);
        WorkUser.tap(info, R.id.btn_commit_evaluate);
        WorkUser.await(info::isFinishing);
        // A peer's stars weigh 3 on each bar.
        com.google.gson.JsonObject rated = null;
        // The last row written by the villager wins if there are several.
        for (com.google.gson.JsonObject c : TestBackend.table("work_comments")) {
            if (backend.Store.str(c, "user_id").equals(WorkUser.VILLAGER)) {
                rated = c;
            }
        }
        // The 4 stars set on each bar are stored as 4 × 3 = 12, in both "quality" and "degree".
        assertEquals("12", backend.Store.str(rated, "quality"));
        assertEquals("12", backend.Store.str(rated, "degree"));

        WorkImplementInfoActivity again = WorkUser.open(WorkImplementInfoActivity.class, intent);
        WorkUser.awaitText(again, "墙面已粉刷");
        // Reopening with the same intent must hide the commit button, so the item can be rated
        // only once.
        assertTrue(again.findViewById(R.id.btn_commit_evaluate).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void evaluationIsGivenAndShowsInTheHistory() {
        IntegralEvaluationActivity evaluation = WorkUser.open(IntegralEvaluationActivity.class);
        WorkUser.awaitText(evaluation, "遵纪守法");
        WorkUser.tap(evaluation, R.id.ll_member);
        IntegralUserActivity users = WorkUser.next(IntegralUserActivity.class);
        WorkUser.awaitText(users, "林青山");
        WorkUser.click(users, "林青山");
        WorkUser.awaitText(evaluation, "林青山");
        WorkUser.click(evaluation, "10");
        // Picking the "10" score must make the total read 总积分：10.
        WorkUser.awaitText(evaluation, "总积分：10");
        WorkUser.tap(evaluation, R.id.ll_date);
        WorkUser.confirmDialog();
        WorkUser.tap(evaluation, R.id.btn_commit);
        WorkUser.awaitToast("提交成功");
        AppraisalHistoryActivity history = WorkUser.open(AppraisalHistoryActivity.class);
        // After this submit the history must report 2 records and list a score of 10.
        WorkUser.awaitText(history, "共 2 条");
        WorkUser.awaitText(history, "分值：10");
        WorkUser.click(history, "信息");
        // 信息 opens the record's detail, which must show the category 遵纪守法 chosen above.
        WorkUser.awaitText(WorkUser.next(IntegralInfoActivity.class), "遵纪守法");
    }
}
