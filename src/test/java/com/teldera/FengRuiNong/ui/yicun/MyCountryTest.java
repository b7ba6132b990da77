package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
        TestBackend.await(() -> Launcher.texts(tab).contains("210"));
        assertTrue(Launcher.texts(tab).contains("625"));
        YiCunTab.text(tab, "工作评价").performClick();
        View work = YiCunTab.text(tab, "春季村道修缮");
        assertTrue(Launcher.texts(tab).toString(), !Launcher.texts(tab).contains("秋收防火巡查"));
        View row = work;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_evaluate).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkImplementInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("button"));
    }

    @Test
    public void villageWithoutIntroductionShowsNoWorkEither() {
        YiCunTab.logIn("1003", "2");
        View tab = YiCunTab.open(R.id.ll_des);
        YiCunTab.text(tab, "工作评价").performClick();
        TestBackend.await(() -> Launcher.texts(tab).contains("暂无数据"));
        assertTrue(!Launcher.texts(tab).contains("210"));
    }
}
