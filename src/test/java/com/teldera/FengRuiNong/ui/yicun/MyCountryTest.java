/*
 * Robolectric tests of the village tab that R.id.ll_des opens, each run as a user logged in
 * through YiCunTab.logIn with status "2". TestBackend is started once for the class and the app is
 * reset before each test, so a test starts with no state left by another. One test reads the
 * introduction, switches to the 工作评价 list and rates an item through the screen its evaluate button
 * starts. The other two check that the publisher gets no evaluate button, and that uid "1003" sees
 * 暂无数据 with no introduction numbers.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My village: its introduction, and its finished work items open to everyone's evaluation. */
@RunWith(RobolectricTestRunner.class)
public class MyCountryTest {

    /**
     * Runs once before any test of the class; the per-test reset below depends on TestBackend
     * having been started here.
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
    public void introductionThenEvaluatedWorkOpensItsEvaluation() {
        YiCunTab.logIn("1002", "2");
        View tab = YiCunTab.open(R.id.ll_des);
        // The introduction text arrives later, so the test waits for "210" before it checks "625"
        // on the same tab; checking at once could fail before the text is loaded.
        TestBackend.await(() -> Launcher.texts(tab).contains("210"));
        assertTrue(Launcher.texts(tab).contains("625"));
        YiCunTab.text(tab, "工作评价").performClick();
        View row = YiCunTab.row(tab, "整修村卫生室");
        // The tab's texts are the failure message, so a failing run shows what the list held;
        // 修缮村文化室 must not be among the items listed for evaluation.
        assertTrue(Launcher.texts(tab).toString(), !Launcher.texts(tab).contains("修缮村文化室"));
        View evaluate = row.findViewById(R.id.btn_evaluate);
        evaluate.performClick();
        // The click only records the started intent on the shadow application; no screen is built
        // until WorkUser.open is given that same intent below.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkImplementInfoActivity.class.getName(), next.getComponent().getClassName());
        // "2" is the "button" value that WorkItemsTest also passes with TYPE_EVALUATION.
        assertEquals("2", next.getStringExtra("button"));
        WorkImplementInfoActivity info = WorkUser.open(WorkImplementInfoActivity.class, next);
        WorkUser.awaitText(info, "整修村卫生室");
        ((RatingBar) info.findViewById(R.id.rating_quality)).setRating(4);
        WorkUser.tap(info, R.id.btn_commit_evaluate);
        // Both parts must hold: the info screen finishes, and the evaluate button on the row view
        // taken before the click is no longer visible.
        WorkUser.await(() -> info.isFinishing() && evaluate.getVisibility() != View.VISIBLE);
    }

    @Test
    public void publisherIsNotOfferedToRateHisOwnWork() {
        YiCunTab.logIn("1001", "2");
        View tab = YiCunTab.open(R.id.ll_des);
        YiCunTab.text(tab, "工作评价").performClick();
        View row = YiCunTab.row(tab, "整修村卫生室");
        // The row is still listed for uid "1001", but its evaluate button must not be visible.
        assertTrue(row.findViewById(R.id.btn_evaluate).getVisibility() != View.VISIBLE);
    }

    @Test
    public void villageWithoutIntroductionShowsNoWorkEither() {
        YiCunTab.logIn("1003", "2");
        View tab = YiCunTab.open(R.id.ll_des);
        YiCunTab.text(tab, "工作评价").performClick();
        // Waits for the empty-list text before checking that "210" from the introduction is absent
        // as well.
        TestBackend.await(() -> Launcher.texts(tab).contains("暂无数据"));
        assertTrue(!Launcher.texts(tab).contains("210"));
    }
}
