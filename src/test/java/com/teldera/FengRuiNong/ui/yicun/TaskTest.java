/*
 * Robolectric tests of task publishing and to-dos, each run with WorkUser.SECRETARY logged in
 * after the app reset. Publishing tests fill TaskPublishActivity, pick receivers and an end time,
 * and wait for 发布成功. Where the stored result matters, they read the "missions" table through
 * mission and Store.str. Other tests open to-do and published-task details, directly by intent
 * extras or from BackLogActivity, and follow them into the finisher, reply, cc and receiver
 * screens. villagersBesideSecretary derives the expected receiver count from the seed data, so it
 * is not hard-coded.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.me.TaskReplyActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

/** Publishing a task, my to-dos, replying, a published task's detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        // Each test starts as the secretary; the reset just before clears any earlier login.
        WorkUser.login(WorkUser.SECRETARY);
    }

    @Test
    public void publishedTaskGoesToTheChosenVillagersAndShowsUnderMyCreated() {
        BackLogActivity backlog = WorkUser.open(BackLogActivity.class);
        WorkUser.click(backlog, "发布");
        TaskPublishActivity publish = WorkUser.next(TaskPublishActivity.class);
        WorkUser.type(publish, R.id.ed_titlet, "修补村口水渠");
        WorkUser.type(publish, R.id.ed_content, "本周内修好村口水渠。");
        WorkUser.chooseVillage(publish, R.id.ll_select_receive);
        // The count shown after picking the village is computed from the seed: with, say, 4 users
        // in the secretary's village, the secretary is left out and the text must read "3人".
        WorkUser.awaitText(publish, villagersBesideSecretary() + "人");
        WorkUser.tap(publish, R.id.ll_end_time);
        // Accepting the date dialog without changes keeps its preset end time.
        WorkUser.confirmDialog();
        WorkUser.tap(publish, R.id.btn_top_right);
        WorkUser.awaitToast("发布成功");

        WorkUser.click(backlog, "我创建的");
        WorkUser.awaitText(backlog, "修补村口水渠");
    }

    @Test
    public void pickedVideoThatIsNotMp4IsPublishedAsTheTaskVideo() throws Exception {
        TaskPublishActivity publish = WorkUser.open(TaskPublishActivity.class);
        WorkUser.type(publish, R.id.ed_titlet, "水渠录像");
        WorkUser.type(publish, R.id.ed_content, "村口水渠的录像。");
        publish.findViewById(R.id.iv_select_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        // The picked file's name ends in .3gp, so the test covers a video that is not an MP4, as
        // its name says.
        File video = new File(publish.getCacheDir(), "canal.3gp");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The result is delivered to the pending pick request with the file's URI as data, as a
        // picker would return it.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        WorkUser.chooseVillage(publish, R.id.ll_select_receive);
        WorkUser.tap(publish, R.id.ll_end_time);
        WorkUser.confirmDialog();
        WorkUser.tap(publish, R.id.btn_top_right);
        WorkUser.awaitToast("发布成功");
        // The stored "media" field of the published task must read "1".
        assertEquals("1", Store.str(mission("水渠录像"), "media"));
    }

    /** The last task with this title that reached the stand-in. */
    private static JsonObject mission(String title) {
        JsonObject task = null;
        for (JsonObject m : TestBackend.table("missions")) {
            if (Store.str(m, "title").equals(title)) {
                task = m;
            }
        }
        return task;
    }

    /** The seeded users of the secretary's village other than the secretary: the village's receivers. */
    private static int villagersBesideSecretary() {
        Store seed = new Store(0);
        String village = Store.str(seed.user(WorkUser.SECRETARY), "village_id");
        int n = 0;
        for (JsonObject u : seed.where("users", "village_id", village)) {
            if (!Store.str(u, "uid").equals(WorkUser.SECRETARY)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void scheduledTaskIsWithdrawnBeforeItIsSent() {
        BackLogActivity backlog = WorkUser.open(BackLogActivity.class);
        WorkUser.click(backlog, "发布");
        TaskPublishActivity publish = WorkUser.next(TaskPublishActivity.class);
        WorkUser.type(publish, R.id.ed_titlet, "明年春耕动员");
        WorkUser.type(publish, R.id.ed_content, "明年开春召开春耕动员会。");
        WorkUser.chooseVillage(publish, R.id.ll_select_receive);
        WorkUser.tap(publish, R.id.ll_end_time);
        // The end time is two years ahead, and the scheduled send below is one year ahead, so the
        // task is still waiting to be sent when it is withdrawn.
        WorkUser.pickYearsLater(2);
        WorkUser.tap(publish, R.id.ll_regularly_send);
        WorkUser.pickYearsLater(1);
        WorkUser.tap(publish, R.id.btn_top_right);
        WorkUser.awaitToast("发布成功");

        WorkUser.click(backlog, "我创建的");
        WorkUser.awaitText(backlog, "明年春耕动员");
        WorkUser.click(backlog, "撤回");
        // Success is the title no longer appearing in the backlog's texts after 撤回.
        WorkUser.await(() -> !com.teldera.FengRuiNong.Launcher.texts(WorkUser.root(backlog)).contains("明年春耕动员"));
    }

    @Test
    public void ccUsersAreChosenForATaskAndSentWithIt() {
        TaskPublishActivity publish = WorkUser.open(TaskPublishActivity.class);
        WorkUser.tap(publish, R.id.ll_select_chaosong);
        TaskSelectCcActivity cc = WorkUser.next(TaskSelectCcActivity.class);
        WorkUser.awaitText(cc, "苏稻香");
        WorkUser.click(cc, "苏稻香");
        WorkUser.click(cc, "确定");
        // Choosing one user must show the count as 抄送（1） on the publish screen.
        WorkUser.awaitText(publish, "抄送（1）");

        WorkUser.type(publish, R.id.ed_titlet, "清理村口垃圾");
        WorkUser.type(publish, R.id.ed_content, "周末前清理村口垃圾。");
        WorkUser.chooseVillage(publish, R.id.ll_select_receive);
        WorkUser.tap(publish, R.id.ll_end_time);
        WorkUser.confirmDialog();
        WorkUser.tap(publish, R.id.btn_top_right);
        WorkUser.awaitToast("发布成功");
        // The stored cc_user must be "1003", the uid the seed gives to 苏稻香 picked above.
        assertEquals("1003", Store.str(mission("清理村口垃圾"), "cc_user"));
    }

    @Test
    public void publishingWithoutReceiversIsRefused() {
        TaskPublishActivity publish = WorkUser.open(TaskPublishActivity.class);
        WorkUser.type(publish, R.id.ed_titlet, "修补村口水渠");
        WorkUser.type(publish, R.id.ed_content, "本周内修好村口水渠。");
        WorkUser.tap(publish, R.id.btn_top_right);
        // Checked right after the tap with no wait; the screen must also stay open.
        assertTrue(ShadowToast.showedToast("请选择接收人"));
        assertTrue(!publish.isFinishing());
    }

    @Test
    public void myToDoIsCompletedAndShowsWhoFinished() {
        BackLogActivity backlog = WorkUser.open(BackLogActivity.class);
        WorkUser.awaitText(backlog, "核对低保名单");
        WorkUser.click(backlog, "核对低保名单");
        BackLognfoActivity info = WorkUser.next(BackLognfoActivity.class);
        WorkUser.awaitText(info, "请核对本村低保户名单并回复。");
        WorkUser.tap(info, R.id.btn_finish);
        WorkUser.awaitToast("操作成功");
        // A "1" must show on the detail after 操作成功, before the list of finishers is opened.
        WorkUser.awaitText(info, "1");
        WorkUser.tap(info, R.id.ll_finish_user);
        BackLogUserListActivity done = WorkUser.next(BackLogUserListActivity.class);
        WorkUser.awaitText(done, "田禾苗");
    }

    @Test
    public void replyToATaskShowsUnderItsComments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackLognfoActivity.class);
        intent.putExtra("id", "3");
        // The detail is opened straight by extras, id "3" and type "2", without going through the
        // list.
        intent.putExtra("type", "2");
        BackLognfoActivity info = WorkUser.open(BackLognfoActivity.class, intent);
        WorkUser.awaitText(info, "核对低保名单");
        WorkUser.tap(info, R.id.btn_comment);
        TaskReplyActivity reply = WorkUser.next(TaskReplyActivity.class);
        WorkUser.type(reply, R.id.ed_content, "名单已核对无误。");
        WorkUser.tap(reply, R.id.btn_top_right);
        WorkUser.awaitToast("回复成功");
        // The reply must show on the same detail screen once the reply screen has sent it.
        WorkUser.awaitText(info, "名单已核对无误。");
    }

    @Test
    public void publishedTaskShowsRepliesPerVillageAndCcUsers() {
        TaskPublishInfoActivity info = WorkUser.open(TaskPublishInfoActivity.class, "id", "1");
        WorkUser.awaitText(info, "清理村道积雪");
        WorkUser.awaitText(info, "一组已清理完毕。");
        WorkUser.tap(info, R.id.ll_select_cc);
        TaskCcUserActivity cc = WorkUser.next(TaskCcUserActivity.class);
        WorkUser.awaitText(cc, "苏稻香");
        // The detail screen is tapped again while the cc screen is open; WorkUser.next then
        // returns the receiver screen this tap started.
        WorkUser.tap(info, R.id.ll_select_receive);
        TaskReceiveUserActivity receivers = WorkUser.next(TaskReceiveUserActivity.class);
        WorkUser.awaitText(receivers, "林青山");
    }
}
