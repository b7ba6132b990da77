/*
 * Covers the job screens under Robolectric against the test backend: the home shortcut into the
 * job list, signing up from a job's detail, search, the industry filter, picking areas, reporting
 * a job and opening its company page, and a job id the server does not know. Each test starts from
 * a reset, logged-in app with fine location already granted. It reuses the HomeListsTest helpers
 * to open screens and wait for rows. The filter and area tests build their picker screens
 * separately and then read the job list that was already open, refilled with the picked values.
 */
package com.teldera.FengRuiNong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.HomeTabTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Jobs from the home tab: the list, search, filter and areas, a job's detail and sign-up. */
@RunWith(RobolectricTestRunner.class)
public class JobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        HomeTabTest.logIn();
        // Granted in setup, so every screen built later finds the location permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Opens the job list and returns it only once rv_job has rows.
     */
    private static JobListActivity list() {
        JobListActivity list = HomeListsTest.open(JobListActivity.class);
        HomeListsTest.awaitRows(list.getWindow().getDecorView(), R.id.rv_job);
        return list;
    }

    @Test
    public void shortcutOpensJobListAndAJobCanBeSignedUpFor() {
        // The location rationale was agreed to once before; the permission is granted.
        com.teldera.FengRuiNong.config.MyPreference.getInstance(RuntimeEnvironment.getApplication())
                .setIsFirstRequestLocationPermission(false);
        HomeActivity home = HomeTabTest.home();
        HomeTabTest.clickText(home.findViewById(R.id.ll_item), "就业招聘");
        Intent next = HomeTabTest.started(home);
        assertTrue(next.getComponent().getClassName().endsWith("JobListActivity"));

        JobListActivity list = list();
        RecyclerView rv = list.findViewById(R.id.rv_job);
        assertTrue(Launcher.texts(rv).toString(), Launcher.texts(rv).contains("农机驾驶员"));
        // A click on row 0 starts the detail screen with id "1".
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent info = HomeTabTest.started(list);
        assertEquals("1", info.getStringExtra("id"));

        JobInfoActivity job = Robolectric.buildActivity(JobInfoActivity.class, info).setup().get();
        TestBackend.await(() -> Launcher.texts(job.getWindow().getDecorView()).contains("青禾农机合作社"));
        // btn_join must be enabled before signing up and disabled once the success toast shows.
        assertTrue(job.findViewById(R.id.btn_join).isEnabled());
        HomeTabTest.click(job.findViewById(R.id.btn_join));
        TestBackend.await(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(job.findViewById(R.id.btn_join).isEnabled());

        // A second detail screen built from the same intent loads its state again and starts with
        // join disabled, so the sign-up was stored and not only shown.
        JobInfoActivity again = Robolectric.buildActivity(JobInfoActivity.class, info).setup().get();
        TestBackend.await(() -> Launcher.texts(again.getWindow().getDecorView()).contains("青禾农机合作社"));
        assertFalse(again.findViewById(R.id.btn_join).isEnabled());
    }

    @Test
    public void jobOpensWithoutALocation() {
        // The property is set empty for this test only and cleared in finally, since system
        // properties outlive a test within the same JVM.
        System.setProperty("baidu.location.lat", "");
        try {
            JobListActivity list = list();
            ((RecyclerView) list.findViewById(R.id.rv_job)).findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("1", HomeTabTest.started(list).getStringExtra("id"));
        } finally {
            System.clearProperty("baidu.location.lat");
        }
    }

    @Test
    public void searchKeepsMatchingJobs() {
        JobListActivity list = list();
        // The search bar is opened and the keyword typed, and tapping tv_cancle then leaves
        // exactly one matching job in the list.
        HomeTabTest.click(list.findViewById(R.id.ll_search_button));
        ((EditText) list.findViewById(R.id.ed_search)).setText("维修");
        HomeTabTest.click(list.findViewById(R.id.tv_cancle));
        RecyclerView rv = list.findViewById(R.id.rv_job);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Launcher.texts(rv).contains("农机维修技师"));
    }

    @Test
    public void filterByIndustrySendsTheChosenCodes() {
        JobListActivity list = list();
        HomeTabTest.click(list.findViewById(R.id.btn_filter));
        Intent intent = HomeTabTest.started(list);
        // The filter screen is built from the intent the list started. After btn_sure, the list
        // that was already open must narrow to the one job in the chosen industry.
        JobFilterActivity filter = Robolectric.buildActivity(JobFilterActivity.class, intent).setup().get();
        TestBackend.await(() -> Launcher.texts(filter.findViewById(R.id.flowlayout_industry)).contains("种植"));
        HomeTabTest.clickText(filter.findViewById(R.id.flowlayout_industry), "种植");
        HomeTabTest.click(filter.findViewById(R.id.btn_sure));
        RecyclerView rv = list.findViewById(R.id.rv_job);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Launcher.texts(rv).contains("果园采摘工"));
    }

    @Test
    public void areasPickedNarrowTheList() {
        JobListActivity list = list();
        // The area picker is opened directly with a city code and name. Picking one district and
        // confirming narrows the open list to two jobs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobAddressActivity.class)
                .putExtra("code", "230100000000").putExtra("name", "白桦市");
        JobAddressActivity address = Robolectric.buildActivity(JobAddressActivity.class, intent).setup().get();
        RecyclerView areas = HomeListsTest.awaitRows(address.getWindow().getDecorView(), R.id.rv_1);
        HomeTabTest.clickText(areas, "松岭区");
        HomeTabTest.click(address.findViewById(R.id.btn_sure));
        RecyclerView rv = list.findViewById(R.id.rv_job);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertFalse(Launcher.texts(rv).contains("果园采摘工"));
    }

    @Test
    public void jobIsReportedAndItsCompanyShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity.class).putExtra("id", "2");
        JobInfoActivity job = Robolectric.buildActivity(JobInfoActivity.class, intent).setup().get();
        TestBackend.await(() -> Launcher.texts(job.getWindow().getDecorView()).contains("金穗果蔬基地"));
        // The company row starts CompanyInfoActivity, which is built from that intent and must
        // show the company's description.
        HomeTabTest.click(job.findViewById(R.id.ll_company));
        CompanyInfoActivity company = Robolectric.buildActivity(CompanyInfoActivity.class, HomeTabTest.started(job)).setup().get();
        assertTrue(Launcher.texts(company.getWindow().getDecorView()).contains("果蔬种植与采摘（虚构）。"));

        android.widget.TextView notice = job.findViewById(R.id.tv_anquan);
        android.text.Spanned text = (android.text.Spanned) notice.getText();
        // The first ClickableSpan in the notice's text is called directly to open the report
        // dialog, whose confirm button sends the report.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(notice);
        HomeTabTest.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestBackend.await(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unknownJobShowsTheServersWord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity.class).putExtra("id", "99");
        JobInfoActivity job = Robolectric.buildActivity(JobInfoActivity.class, intent).setup().get();
        // Both taps are made without waiting for id "99" to load. The expected toast is the
        // server's message for a missing or withdrawn job.
        HomeTabTest.click(job.findViewById(R.id.ll_company));
        HomeTabTest.click(job.findViewById(R.id.btn_join));
        TestBackend.await(() -> "该职位不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }
}
