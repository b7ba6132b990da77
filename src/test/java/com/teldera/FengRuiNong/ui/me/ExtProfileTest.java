/*
 * Tests the farm profile forms reached from the Me tab's farm-info entry, which opens a dialog
 * listing the profile parts. choose clicks that entry and then the named part, and returns the
 * activity that was started. Each form first loads the saved profile behind a loading dialog, so
 * the tests wait for the dialog to close before typing, and then check local validation, saving,
 * and reloading the saved values.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My farm profile, reached through the Me tab's ExtPop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ExtProfileTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /**
     * Returns the activity the app launched after the part was clicked in the dialog.
     */
    private static Activity choose(String part) {
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "完善我的农业信息");
        Dialog pop = ShadowDialog.getLatestDialog();
        MeScreens.click(pop.getWindow().getDecorView(), part);
        return Launcher.next();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void plantingIsSavedAndShownNextTime() {
        MeScreens.login("1002", "13800000002", "林青山");
        Activity planting = choose("种植信息");
        assertTrue(planting instanceof ExtPlantingActivity);
        // The screen's first answer (no profile saved yet) comes while its loading dialog covers it.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.await(() -> !loading.isShowing());
        MeScreens.click(planting.getWindow().getDecorView(), "提交");
        // An empty form is refused on land area first, locally and without a request.
        assertEquals("请填写土地面积", ShadowToast.getTextOfLatestToast());

        type(planting, R.id.ed_landarea, "12亩");
        type(planting, R.id.ed_choicetype, "水田");
        type(planting, R.id.ed_nature, "承包");
        type(planting, R.id.ed_planttype, "水稻");
        type(planting, R.id.ed_profit, "2万元");
        type(planting, R.id.ed_seed, "早稻种");
        type(planting, R.id.ed_fertilizer, "复合肥");
        MeScreens.click(planting.getWindow().getDecorView(), "提交");
        TestBackend.await(planting::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new instance of the form loads the saved profile; the first field's await covers the
        // load, then a last field is checked too.
        Activity again = Robolectric.buildActivity(ExtPlantingActivity.class).setup().get();
        EditText area = again.findViewById(R.id.ed_landarea);
        TestBackend.await(() -> "12亩".equals(area.getText().toString()));
        assertEquals("复合肥", ((EditText) again.findViewById(R.id.ed_fertilizer)).getText().toString());
    }

    @Test
    public void assetsNeedTheContractNumber() {
        MeScreens.login("1002", "13800000002", "林青山");
        Activity assets = choose("资产流转");
        assertTrue(assets instanceof ExtAssetsActivity);
        Dialog loading = ShadowDialog.getLatestDialog();
        TestBackend.await(() -> !loading.isShowing());
        // Type and purpose are filled, but without a contract number the form is refused and stays
        // open.
        type(assets, R.id.ed_type, "家庭承包");
        type(assets, R.id.ed_purpose, "种植");
        MeScreens.click(assets.getWindow().getDecorView(), "提交");
        assertEquals("请填写合同编号", ShadowToast.getTextOfLatestToast());
        assertFalse(assets.isFinishing());
    }

    @Test
    public void olderMachineryFormIsSavedWhenSubmittedBeforeItsRecordArrives() {
        MeScreens.login("1002", "13800000002", "林青山");
        // Only created: the main looper has not run, so the record the screen asked for is not in yet.
        Activity machine = Robolectric.buildActivity(com.teldera.FengRuiNong.ui.me.service.MachineActivity.class).create().get();
        type(machine, R.id.ed_machine_type, "拖拉机");
        type(machine, R.id.ed_isrent, "否");
        // performClick is used instead of MeScreens.click, whose looper idle would deliver the
        // pending record before the save.
        machine.findViewById(R.id.btn_top_right).performClick();
        TestBackend.await(machine::isFinishing);
        // The record's own answer (none saved yet) may come after the save's.
        assertTrue(ShadowToast.showedToast("保存成功"));
    }
}
