/*
 * Tests identity verification from the Me tab: the ID scan, the manual fields, the home-village
 * picker and the submit. The village picker is a separate screen whose list is tapped level by
 * level, province down to village, through pickArea, which waits for each level's rows before
 * tapping. A confirm dialog writes the joined place name back to the verification form, which then
 * submits and closes. A second test checks that an empty form is refused on the name first.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Verifying my identity: ID card scan, home village, submit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CertificationActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /** Taps the row of the area list that shows name, once the list shows it. */
    private static void pickArea(Activity select, String name) {
        // Each tap loads the next level, so the await waits for the named row before it is
        // clicked.
        RecyclerView list = select.findViewById(R.id.rv_address);
        TestBackend.await(() -> row(list, name) != null);
        MeScreens.click(row(list, name).findViewById(R.id.ll_address));
    }

    private static View row(RecyclerView list, String name) {
        // Only rows attached as children are searched, so a row scrolled out of view gives null;
        // each child is cast to ViewGroup to reach its tv_name.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void scanIsCancelledThenManualEntryAndVillageAreSubmitted() {
        MeScreens.login("1002", "13800000002", "林青山");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "资质认证");
        Activity cert = Launcher.next();
        View root = cert.getWindow().getDecorView();

        MeScreens.grantPictures();
        // With permissions granted the scan starts, and in this environment it comes back
        // cancelled, shown as the user-cancelled toast.
        MeScreens.click(root, "扫描身份证");
        assertEquals("用户取消操作", ShadowToast.getTextOfLatestToast());

        ((EditText) cert.findViewById(R.id.ed_name)).setText("林青山");
        ((EditText) cert.findViewById(R.id.ed_code)).setText("230102199001010011");
        // Name and ID number are filled in but no village, so the submit is refused locally.
        MeScreens.click(root, "提交");
        assertEquals(cert.getString(R.string.please_select_village), ShadowToast.getTextOfLatestToast());

        MeScreens.click(root, "请选择");
        Activity select = Launcher.next();
        // Five levels from province to village, each tapped once its list has loaded.
        for (String area : new String[]{"青禾省", "白桦市", "松岭区", "长林镇", "东坡村"}) {
            pickArea(select, area);
        }
        Dialog confirm = ShadowDialog.getLatestDialog();
        MeScreens.click(confirm.findViewById(R.id.btn_commit));
        // The form shows the five chosen names joined with no separator.
        assertEquals("青禾省白桦市松岭区长林镇东坡村", ((TextView) cert.findViewById(R.id.tv_village)).getText().toString());
        // The picker closes only after a delay, so two seconds pass before it is checked to be
        // finishing.
        Launcher.wait(Duration.ofSeconds(2));
        assertTrue(select.isFinishing());

        MeScreens.click(root, "提交");
        TestBackend.await(cert::isFinishing);
        assertEquals(cert.getString(R.string.submit_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameIsNeededFirst() {
        MeScreens.login("1002", "13800000002", "林青山");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "资质认证");
        Activity cert = Launcher.next();
        // With every field empty, the real-name check comes first and the screen stays open.
        MeScreens.click(cert.getWindow().getDecorView(), "提交");
        assertEquals(cert.getString(R.string.please_input_real_name), ShadowToast.getTextOfLatestToast());
        assertFalse(cert.isFinishing());
    }
}
