/*
 * Robolectric tests of the points tab and the screens reached from it, against a backend started
 * once for the class and reset before each test. Most tests log in with points, which opens the
 * tab at ll_integral. They then follow taps into detail, ranking, exchange, record and rule
 * screens through Launcher.next. Two tests tap while the backend's answers are still pending and
 * pass only when TestBackend.crashOnAnswersAfter returns null. pickDate and collect work the
 * date-picker dialog by finding its NumberPicker wheels.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points: the total, chart and latest record; the ranking; exchanging goods and the records. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class, before any test method, so every test talks to the same
        // backend.
        TestBackend.start();
    }

    @Before
    public void reset() {
        // Runs before every test. The exchange test derives its expected count from the value
        // shown at its own start.
        TestBackend.resetApp();
    }

    /**
     * Logs in with the given uid and examine value, then opens the tab at the ll_integral view and
     * returns that view.
     */
    static View points(String uid, String examine) {
        YiCunTab.logIn(uid, examine);
        return YiCunTab.open(R.id.ll_integral);
    }

    @Test
    public void totalAndLatestRecordOpenItsEvaluation() {
        View tab = points("1001", "2");
        TestBackend.await(() -> tab.findViewById(R.id.ll_root).isShown()
                && ((TextView) tab.findViewById(R.id.tv_all)).getText().length() > 0);
        YiCunTab.text(tab, "总积分");
        YiCunTab.click(tab.findViewById(R.id.btn_look));
        Activity info = Launcher.next();
        assertTrue(info instanceof IntegralInfoActivity);
        assertEquals("102", info.getIntent().getStringExtra("id"));
        View root = info.getWindow().getDecorView();
        YiCunTab.text(root, "30");
        YiCunTab.text(root, "环境卫生");
        YiCunTab.text(root, "村务参与");
    }

    @Test
    public void userWithoutRecordsSeesNoData() {
        // User 1003 must see the no_data view, and the root with the points must stay hidden.
        View tab = points("1003", "2");
        TestBackend.await(() -> tab.findViewById(R.id.no_data).isShown());
        assertTrue(!tab.findViewById(R.id.ll_root).isShown());
    }

    @Test
    public void leavingThePointsBeforeTheAnswerDoesNotCrash() throws Exception {
        YiCunTab.logIn("1001", "2");
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        ((ViewPager) c.get().findViewById(R.id.viewPager)).setCurrentItem(HomeActivity.PAGE_ECUN);
        // Lets the requests started by opening the home screen finish first, so only the points
        // request is still open inside the lambda.
        TestBackend.awaitRequests();
        // The stand-in answers only once the user has closed the screen.
        assertNull(TestBackend.crashOnAnswersAfter(() -> {
            YiCunTab.click(c.get().findViewById(R.id.ll_integral));
            shadowOf(Looper.getMainLooper()).idle();
            c.pause().stop().destroy();
        }));
    }

    @Test
    public void exchangeAndLookTappedBeforeThePointsArriveDoNotCrash() throws Exception {
        YiCunTab.logIn("1001", "2");
        View tab = YiCunTab.open();
        TestBackend.awaitRequests();
        assertNull(TestBackend.crashOnAnswersAfter(() -> {
            YiCunTab.click(tab.findViewById(R.id.ll_integral));
            shadowOf(Looper.getMainLooper()).idle();
            YiCunTab.click(tab.findViewById(R.id.btn_goods));
            YiCunTab.click(tab.findViewById(R.id.btn_look));
        }));
    }

    /** Picks a date on the date picker that the screen shows last. */
    private static void pickDate(int year, int month, int day) {
        // Fills the wheels of the latest dialog, which must be the date picker. The first three
        // wheels are set in that order as year, month and day, so pickDate(2024, 6, 30) sets 2024,
        // 6 and 30. The picker is then closed with its 确定 text.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        YiCunTab.text(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Collects wheels depth-first in child order, which gives pickDate its year, month and day
     * order. The search does not go inside a NumberPicker once it is found, so each wheel is added
     * only once.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void rankingForAChosenPeriod() {
        View tab = points("1001", "2");
        YiCunTab.clickText(tab, "积分排行");
        Activity rank = Launcher.next();
        assertTrue(rank instanceof IntegralListActivity);
        View root = rank.getWindow().getDecorView();
        YiCunTab.click(rank.findViewById(R.id.btn_top_right));
        YiCunTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_start_time));
        pickDate(2024, 6, 1);
        YiCunTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_end_time));
        pickDate(2024, 6, 30);
        YiCunTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        YiCunTab.text(root, "林青山");
        YiCunTab.text(root, "35积分");
        YiCunTab.text(root, "30积分");
    }

    @Test
    public void goodsAreExchangedAndRecorded() {
        View tab = points("1002", "2");
        TestBackend.await(() -> ((TextView) tab.findViewById(R.id.tv_all)).getText().length() > 0);
        YiCunTab.clickText(tab, "积分兑换");
        Activity goods = Launcher.next();
        assertTrue(goods instanceof IntegralExchangeGoodsActivity);
        View root = goods.getWindow().getDecorView();
        TextView count = goods.findViewById(R.id.tv_count);
        // Integer.parseInt throws unless tv_count already shows a plain integer, so the count must
        // be loaded before this line.
        int before = Integer.parseInt(count.getText().toString());
        View row = YiCunTab.row(root, "洗衣粉一袋");
        row.findViewById(R.id.btn_exchange).performClick();
        YiCunTab.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestBackend.await(() -> count.getText().toString().equals(String.valueOf(before - 20)));
        YiCunTab.click(goods.findViewById(R.id.btn_history));
        Activity records = Launcher.next();
        assertTrue(records instanceof GoodsExchangeRecordActivity);
        TestBackend.await(() -> records.findViewById(R.id.tv_exchange_time) != null);
        // The record screen is laid out before tv_exchange_time is read, so the text comes from a
        // bound row.
        YiCunTab.layOut(records.getWindow().getDecorView());
        TextView line = records.findViewById(R.id.tv_exchange_time);
        assertTrue(line.getText().toString(), line.getText().toString().endsWith("兑换洗衣粉一袋一份"));
    }

    @Test
    public void tooFewPointsRefuseTheExchange() {
        View tab = points("1002", "2");
        TestBackend.await(() -> ((TextView) tab.findViewById(R.id.tv_all)).getText().length() > 0);
        YiCunTab.clickText(tab, "积分兑换");
        Activity goods = Launcher.next();
        View row = YiCunTab.row(goods.getWindow().getDecorView(), "大米十斤");
        row.findViewById(R.id.btn_exchange).performClick();
        YiCunTab.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestBackend.await(() -> ShadowToast.showedToast("积分不足"));
    }

    @Test
    public void exchangeRulesOpenTheirPage() {
        View tab = points("1001", "2");
        TestBackend.await(() -> ((TextView) tab.findViewById(R.id.tv_all)).getText().length() > 0);
        YiCunTab.clickText(tab, "积分兑换");
        YiCunTab.click(Launcher.next().findViewById(R.id.btn_rule));
        String url = Launcher.next().getIntent().getStringExtra("url");
        assertTrue(TestBackend.page(url, "text/html").contains("积分兑换规则"));
    }

    @Test
    public void pointsDetailListsMyRecords() {
        View tab = points("1001", "2");
        TestBackend.await(() -> ((TextView) tab.findViewById(R.id.tv_all)).getText().length() > 0);
        YiCunTab.clickText(tab, "积分兑换");
        Activity goods = Launcher.next();
        YiCunTab.click(goods.findViewById(R.id.btn_info));
        Activity detail = Launcher.next();
        assertTrue(detail instanceof IntegralDetailActivity);
        YiCunTab.text(detail.getWindow().getDecorView(), "40积分");
        YiCunTab.text(detail.getWindow().getDecorView(), "30积分");
    }
}
