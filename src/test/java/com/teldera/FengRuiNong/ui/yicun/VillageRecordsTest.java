/*
 * Robolectric tests of the village records screens, each run as WorkUser.SECRETARY after the app
 * reset: the village sheet, diary, help records, mailbox, visits and the villages in charge. Add
 * flows open a list, start its add screen from btn_top_right, fill it and expect the new entry in
 * the same list screen. Pickers such as the member and project lists are opened from the add
 * screen and return to it on click. Refusals are checked with toasts at once, with no wait. The
 * last test rebuilds VillageInfoActivity to check that its publicity list still loads.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The village sheet, diary, help records, mailbox, visits and villages in charge. */
@RunWith(RobolectricTestRunner.class)
public class VillageRecordsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        // Logging in after the reset makes every test here act as the secretary.
        WorkUser.login(WorkUser.SECRETARY);
    }

    @Test
    public void villageSheetShowsItsRows() {
        VillageFormActivity form = WorkUser.open(VillageFormActivity.class);
        WorkUser.awaitText(form, "户籍人口");
        // The row label and its value are checked separately, both as texts on the sheet.
        WorkUser.awaitText(form, "320人");
    }

    @Test
    public void diaryIsAddedAndListed() {
        DiaryListActivity list = WorkUser.open(DiaryListActivity.class);
        WorkUser.awaitText(list, "学习会记录");
        WorkUser.tap(list, R.id.btn_top_right);
        DiaryAddActivity add = WorkUser.next(DiaryAddActivity.class);
        WorkUser.type(add, R.id.ed_title, "田间走访");
        WorkUser.type(add, R.id.ed_content, "走访了三户种植户。");
        WorkUser.tap(add, R.id.btn_top_right);
        WorkUser.awaitToast("添加成功");
        WorkUser.awaitText(list, "田间走访");
    }

    @Test
    public void diaryIsReadAndDeleted() {
        DiaryListActivity list = WorkUser.open(DiaryListActivity.class);
        WorkUser.awaitText(list, "学习会记录");
        WorkUser.tap(list, R.id.btn_top_right);
        DiaryAddActivity add = WorkUser.next(DiaryAddActivity.class);
        WorkUser.type(add, R.id.ed_title, "待删日志");
        WorkUser.type(add, R.id.ed_content, "稍后删除。");
        WorkUser.tap(add, R.id.btn_top_right);
        // No toast is awaited here; the new title showing in the list is enough before it is
        // opened.
        WorkUser.awaitText(list, "待删日志");
        WorkUser.click(list, "待删日志");
        DiaryInfoActivity info = WorkUser.next(DiaryInfoActivity.class);
        WorkUser.awaitText(info, "稍后删除。");
        WorkUser.tap(info, R.id.btn_delete);
        // Deleting asks for confirmation, and the screen must finish once it is accepted.
        WorkUser.confirmDialog();
        WorkUser.await(info::isFinishing);
        // The list screen opened at the start must drop the deleted title.
        WorkUser.await(() -> !com.teldera.FengRuiNong.Launcher.texts(WorkUser.root(list)).contains("待删日志"));
    }

    @Test
    public void helpRecordShowsItsProjectAndHousehold() {
        HelpListActivity list = WorkUser.open(HelpListActivity.class);
        WorkUser.awaitText(list, "发放玉米种苗");
        WorkUser.click(list, "发放玉米种苗");
        HelpInfoActivity info = WorkUser.next(HelpInfoActivity.class);
        WorkUser.awaitText(info, "种苗帮扶");
        // The detail must show both the project name and the household.
        WorkUser.awaitText(info, "村民甲");
    }

    @Test
    public void helpRecordIsAddedForAPoorHousehold() {
        HelpListActivity list = WorkUser.open(HelpListActivity.class);
        WorkUser.awaitText(list, "发放玉米种苗");
        WorkUser.tap(list, R.id.btn_top_right);
        HelpAddActivity add = WorkUser.next(HelpAddActivity.class);
        WorkUser.type(add, R.id.ed_des, "技能培训一次");
        WorkUser.tap(add, R.id.ll_name);
        HelpMemberListActivity members = WorkUser.next(HelpMemberListActivity.class);
        WorkUser.awaitText(members, "村民乙");
        // Picking a member returns to the add screen, so the next tap goes to add again.
        WorkUser.click(members, "村民乙");
        WorkUser.tap(add, R.id.ll_project);
        HelpProjectListActivity projects = WorkUser.next(HelpProjectListActivity.class);
        WorkUser.awaitText(projects, "技能培训");
        WorkUser.click(projects, "技能培训");
        WorkUser.type(add, R.id.ed_products_name, "电工课");
        WorkUser.type(add, R.id.ed_count, "1");
        WorkUser.tap(add, R.id.ll_time);
        // The date dialog is accepted with its preset value.
        WorkUser.confirmDialog();
        WorkUser.tap(add, R.id.btn_top_right);
        WorkUser.awaitToast("添加成功");
        WorkUser.awaitText(list, "技能培训一次");
    }

    @Test
    public void mailboxShowsTheVillagersLetters() {
        EmailsActivity mail = WorkUser.open(EmailsActivity.class);
        WorkUser.awaitText(mail, "村口路灯坏了，请派人修理。");
        WorkUser.awaitText(mail, "林青山");
    }

    @Test
    public void visitIsLoggedAndListed() {
        VisitListActivity list = WorkUser.open(VisitListActivity.class);
        WorkUser.awaitText(list, "镇领导调研");
        WorkUser.tap(list, R.id.btn_top_right);
        VisitAddActivity add = WorkUser.next(VisitAddActivity.class);
        WorkUser.type(add, R.id.ed_des, "县农业局回访");
        WorkUser.type(add, R.id.ed_name, "访客乙");
        WorkUser.type(add, R.id.ed_job, "科长");
        WorkUser.type(add, R.id.ed_danwei, "县农业局");
        WorkUser.tap(add, R.id.ll_time);
        WorkUser.confirmDialog();
        WorkUser.tap(add, R.id.btn_top_right);
        // No toast is awaited; the new description showing in the list is the check.
        WorkUser.awaitText(list, "县农业局回访");
    }

    @Test
    public void visitWithoutLeaderNameIsRefused() {
        VisitAddActivity add = WorkUser.open(VisitAddActivity.class);
        WorkUser.type(add, R.id.ed_des, "县农业局回访");
        WorkUser.tap(add, R.id.btn_top_right);
        // Only the description is typed, so the leader name is empty when the add is refused.
        assertTrue(ShadowToast.showedToast(add.getString(R.string.please_input_leader_name)));
    }

    @Test
    public void villageInChargeShowsItsIntroduction() {
        VillageListActivity list = WorkUser.open(VillageListActivity.class);
        WorkUser.awaitText(list, "东坡村");
        WorkUser.click(list, "东坡村");
        VillageInfoActivity info = WorkUser.next(VillageInfoActivity.class);
        WorkUser.awaitText(info, "东坡村位于长林镇东部");
        WorkUser.click(info, "公示");
        // The publicity entry loads only after 公示 is picked on the info screen.
        WorkUser.awaitText(info, "村务公开：五月收支");
    }

    @Test
    public void recreatedVillageInfoStillListsItsPublicity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageInfoActivity.class)
                .putExtra("id", "230102001001");
        // The screen is built with Robolectric's controller and not WorkUser.open, so the test
        // keeps the controller it needs to recreate it.
        ActivityController<VillageInfoActivity> screen = Robolectric.buildActivity(VillageInfoActivity.class, intent).setup();
        WorkUser.awaitText(screen.get(), "东坡村位于长林镇东部");
        // recreate() destroys the activity and builds a new one, as a configuration change does;
        // 公示 must still load its list in the rebuilt screen.
        VillageInfoActivity info = screen.recreate().get();
        WorkUser.click(info, "公示");
        WorkUser.awaitText(info, "村务公开：五月收支");
    }
}
