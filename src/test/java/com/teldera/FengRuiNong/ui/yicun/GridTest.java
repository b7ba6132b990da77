/*
 * Robolectric tests of the grid-work screens, run on a 360dp by 780dp screen against a backend
 * started once for the class. Before each test the app is reset and the secretary user is logged
 * in. Screens are opened with WorkUser.open, or followed with WorkUser.next after a tap, and
 * checked through toasts, shown text, started intents and activity state. One test also reads the
 * backend's stored image list directly and fetches the image URL over HTTP.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Epidemic reports, contacts, grid statistics, grid checks, patrols and logs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GridTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class, before any test method, so every test talks to the same
        // backend.
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        // Every test runs as WorkUser.SECRETARY. The same id is passed to HttpSend.getImageList
        // further down, so the uploaded photo is looked up for this user.
        WorkUser.login(WorkUser.SECRETARY);
    }

    @Test
    public void epidemicReportIsSubmittedAndShownInTheHistory() {
        EpidemicReportingActivity report = WorkUser.open(EpidemicReportingActivity.class);
        WorkUser.tap(report, R.id.btn_report_date);
        WorkUser.confirmDialog();
        WorkUser.type(report, R.id.ed_temperature, "36.6");
        WorkUser.tap(report, R.id.btn_commit);
        WorkUser.awaitToast("提交成功");
        ReportHistoryActivity history = WorkUser.open(ReportHistoryActivity.class);
        WorkUser.awaitText(history, "上报体温:36.6");
    }

    @Test
    public void epidemicReportWithoutDateIsRefused() {
        EpidemicReportingActivity report = WorkUser.open(EpidemicReportingActivity.class);
        WorkUser.type(report, R.id.ed_temperature, "36.6");
        WorkUser.tap(report, R.id.btn_commit);
        assertTrue(ShadowToast.showedToast("请选择上报日期"));
        assertTrue(!report.isFinishing());
    }

    @Test
    public void regulatoryContactIsCalledByTapping() {
        RegulatoryContactListActivity contacts = WorkUser.open(RegulatoryContactListActivity.class);
        WorkUser.awaitText(contacts, "联络员甲");
        WorkUser.click(contacts, "联络员甲");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13900000011", String.valueOf(call.getData()));
    }

    @Test
    public void regulatoryContactsStayListedUntilTheOtherJobsListArrives() {
        RegulatoryContactListActivity contacts = WorkUser.open(RegulatoryContactListActivity.class);
        WorkUser.awaitText(contacts, "联络员甲");
        RecyclerView rows = contacts.findViewById(R.id.rv_list);
        YiCunTab.text(WorkUser.root(contacts), "职位").performClick();
        assertEquals(2, rows.getAdapter().getItemCount());
        WorkUser.await(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void gridStatisticsShowTheTownAndItsOrganisation() {
        GridStatisticalActivity statistics = WorkUser.open(GridStatisticalActivity.class);
        WorkUser.awaitText(statistics, "长林镇");
        WorkUser.tap(statistics, R.id.ll_look_member);
        GridOrganizStructureActivity organisation = WorkUser.next(GridOrganizStructureActivity.class);
        WorkUser.awaitText(organisation, "长林镇");
        WorkUser.click(organisation, "长林镇");
        WorkUser.awaitText(organisation, "西河村");
        WorkUser.click(organisation, "西河村");
        WorkUser.awaitText(organisation, "苏稻香");
        WorkUser.tap(organisation, R.id.tv_county);
        WorkUser.await(() -> organisation.findViewById(R.id.tv_town).getVisibility() != android.view.View.VISIBLE
                && com.teldera.FengRuiNong.Launcher.texts(WorkUser.root(organisation)).contains("长林镇"));
    }

    @Test
    public void gridWorkAndLogStatisticsListTheChecksAndLogs() {
        GridStatisticalActivity statistics = WorkUser.open(GridStatisticalActivity.class);
        WorkUser.awaitText(statistics, "长林镇");
        WorkUser.tap(statistics, R.id.ll_look_log);
        WorkUser.awaitText(WorkUser.next(GridStatisticalLogActivity.class), "田禾苗的月份纪实");
        WorkUser.tap(statistics, R.id.ll_look_grid_work);
        GridStatisticalGridWorkActivity checks = WorkUser.next(GridStatisticalGridWorkActivity.class);
        WorkUser.awaitText(checks, "田禾苗");
        WorkUser.click(checks, "田禾苗");
        WorkUser.awaitText(WorkUser.next(GridWorkCheckActivity.class), "安全隐患");
    }

    @Test
    public void logStatisticsAreFilteredByVillage() {
        GridStatisticalLogActivity logs = WorkUser.open(GridStatisticalLogActivity.class);
        WorkUser.awaitText(logs, "田禾苗的月份纪实");
        WorkUser.tap(logs, R.id.btn_filter);
        GridStatisticalUserFilterActivity filter = WorkUser.next(GridStatisticalUserFilterActivity.class);
        WorkUser.awaitText(filter, "长林镇");
        WorkUser.click(filter, "长林镇");
        WorkUser.awaitText(filter, "西河村");
        WorkUser.click(filter, "西河村");
        WorkUser.await(() -> !String.join(",", com.teldera.FengRuiNong.Launcher.texts(WorkUser.root(logs))).contains("田禾苗的月份纪实"));
    }

    @Test
    public void patrolStatisticsOpenARouteAndItsPhotos() {
        GridWorkStatisticalPatrolActivity patrols = WorkUser.open(GridWorkStatisticalPatrolActivity.class);
        WorkUser.awaitText(patrols, "田禾苗");
        WorkUser.click(patrols, "田禾苗");
        PatrolTrackActivity track = WorkUser.next(PatrolTrackActivity.class);
        WorkUser.awaitText(track, "2.5");
        WorkUser.await(() -> !track.picBeans.isEmpty());
        WorkUser.tap(track, R.id.btn_top_right);
        WorkUser.awaitText(WorkUser.next(PatrolTrackPictureActivity.class), "河堤巡查");
    }

    @Test
    public void myPatrolsOfTheMonthAreListed() {
        GridWorkActivity grid = WorkUser.open(GridWorkActivity.class);
        WorkUser.tap(grid, R.id.ll_my_patrol);
        GridWorkMyPatrolActivity mine = WorkUser.next(GridWorkMyPatrolActivity.class);
        WorkUser.awaitText(mine, "路线全长2.5公里");
    }

    @Test
    public void photoPointNeedsARunningPatrol() {
        StartPatrolActivity patrol = WorkUser.open(StartPatrolActivity.class);
        WorkUser.tap(patrol, R.id.btn_img);
        assertTrue(ShadowToast.showedToast("请先点击开始巡查按钮"));
    }

    @Test
    public void photoPointOfARunningPatrolIsUploadedAndListed() throws Exception {
        GridWorkActivity grid = WorkUser.open(GridWorkActivity.class);
        WorkUser.tap(grid, R.id.ll_start_patrol);
        StartPatrolActivity patrol = WorkUser.next(StartPatrolActivity.class);
        WorkUser.tap(patrol, R.id.btn_start_end);
        WorkUser.confirmDialog();
        WorkUser.await(() -> patrol.isStart);
        WorkUser.tap(patrol, R.id.btn_img);
        PointPictureActivity point = WorkUser.next(PointPictureActivity.class);
        // The patrol id passed to the photo-point screen is kept so the backend can be asked for
        // that patrol's images at the end.
        String patrolId = point.getIntent().getStringExtra("id");
        // The two preference flags and the grants below mark the camera and file permissions as
        // already handled, so tapping the picture tile goes on to start the pick.
        MyPreference.getInstance(point).setIsFirstRequestCameraPermission(false);
        MyPreference.getInstance(point).setIsFirstRequestFilePermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView tiles = point.findViewById(R.id.rv_add);
        // The tile list must lay out at least one child before getChildAt(0) can be tapped.
        WorkUser.await(() -> tiles.getChildCount() > 0);
        WorkUser.tap(tiles.getChildAt(0).findViewById(R.id.iv_select_pic));
        ShadowActivity.IntentForResult pick = shadowOf(point).getNextStartedActivityForResult();
        File png = new File(point.getCacheDir(), "dike.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(point).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        WorkUser.type(point, R.id.ed_content, "堤坝裂缝");
        WorkUser.tap(point, R.id.btn_commit);
        WorkUser.awaitToast(point.getString(R.string.submit_ok));
        WorkUser.awaitText(point, "堤坝裂缝");
        RecyclerView rows = point.findViewById(R.id.rv_list);
        WorkUser.await(() -> ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_pic)).getChildCount() == 1);
        // Takes the first entry of the data array, and then the first URL in its img array. An
        // empty array here fails the test with an exception rather than an assertion.
        JsonObject image = TestBackend.call(HttpSend.getImageList(WorkUser.SECRETARY, patrolId))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        String url = image.getAsJsonArray("img").get(0).getAsString();
        assertTrue(url.contains("/files/"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void workDocumentaryIsWrittenAndShownInTheHistory() {
        WorkDocumentaryActivity documentary = WorkUser.open(WorkDocumentaryActivity.class);
        WorkUser.type(documentary, R.id.ed_superior, "长林镇");
        WorkUser.type(documentary, R.id.ed_responsible, "田禾苗");
        WorkUser.tap(documentary, R.id.ll_one_finish_time);
        WorkUser.pickYearsLater(1);
        WorkUser.tap(documentary, R.id.ll_two_finish_time);
        WorkUser.pickYearsLater(2);
        WorkUser.tap(documentary, R.id.ll_finish_time);
        WorkUser.pickYearsLater(3);
        WorkUser.type(documentary, R.id.ed_job_requirements, "检修灌溉水泵");
        WorkUser.type(documentary, R.id.ed_work_measures, "请技术员上门");
        WorkUser.tap(documentary, R.id.btn_commit);
        WorkUser.awaitToast("提交成功");
        WorkDocumentaryHistoryActivity history = WorkUser.open(WorkDocumentaryHistoryActivity.class);
        WorkUser.awaitText(history, "检修灌溉水泵");
    }

    @Test
    public void workDocumentaryThatIsNotFoundLeavesItsDetailOpen() {
        // The screen is opened with id 999. After the backend has answered every request, the
        // screen must still be open rather than finishing.
        WorkDocumentaryInfoActivity info = WorkUser.open(WorkDocumentaryInfoActivity.class, "id", "999");
        TestBackend.awaitRequests();
        assertTrue(!info.isFinishing());
    }

    @Test
    public void gridWorkCategoryIsFilledAndShownInTheHistory() {
        GridWorkActivity grid = WorkUser.open(GridWorkActivity.class);
        WorkUser.awaitText(grid, "安全隐患");
        WorkUser.click(grid, "安全隐患");
        GridWorkItemActivity item = WorkUser.next(GridWorkItemActivity.class);
        WorkUser.awaitText(item, "消防通道畅通");
        WorkUser.type(item, R.id.ed_content, "路灯已修好");
        WorkUser.tap(item, R.id.btn_commit);
        WorkUser.await(item::isFinishing);
        WorkUser.tap(grid, R.id.ll_history);
        GridWorkHistoryActivity history = WorkUser.next(GridWorkHistoryActivity.class);
        WorkUser.awaitText(history, "网格工作检查表");
    }

    @Test
    public void patrolIsStartedEndedAndListed() {
        StartPatrolActivity patrol = WorkUser.open(StartPatrolActivity.class);
        WorkUser.tap(patrol, R.id.btn_start_end);
        WorkUser.confirmDialog();
        WorkUser.await(() -> patrol.isStart);
        WorkUser.tap(patrol, R.id.btn_start_end);
        WorkUser.confirmDialog();
        WorkUser.await(patrol::isFinishing);
        PatrolTrackListActivity list = WorkUser.open(PatrolTrackListActivity.class, "type", PatrolTrackListActivity.TYPE_ALL);
        WorkUser.awaitText(list, "2");
        WorkUser.awaitText(list, "本月次数：");
    }

    @Test
    public void gridLogIsSubmittedAndShownInMyLogs() {
        WorkLogActivity log = WorkUser.open(WorkLogActivity.class);
        WorkUser.tap(log, R.id.ll_type);
        WorkUser.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_1));
        WorkUser.type(log, R.id.ed_month_work_content, "完成秋收巡查");
        WorkUser.tap(log, R.id.btn_commit);
        WorkUser.awaitToast("提交成功");
        MyGridLogActivity mine = WorkUser.open(MyGridLogActivity.class);
        WorkUser.awaitText(mine, "完成秋收巡查");
    }

    @Test
    public void gridLogThatIsRefusedLeavesItsScreenOpen() {
        WorkLogActivity log = WorkUser.open(WorkLogActivity.class);
        WorkUser.tap(log, R.id.btn_commit);
        WorkUser.awaitToast("请填写日志内容");
        assertTrue(!log.isFinishing());
    }

    @Test
    public void recreatedGridLogHistoryStillListsTheMonthLogs() {
        ActivityController<MyGridLogActivity> screen = Robolectric.buildActivity(MyGridLogActivity.class).setup();
        WorkUser.awaitText(screen.get(), "完成春耕巡查");
        WorkUser.awaitText(screen.recreate().get(), "完成春耕巡查");
    }
}
