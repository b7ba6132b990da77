/*
 * Takes a logged-in user from the Me tab through the apply entry to the host application form, on
 * a tall 360×1400dp screen. The form first refuses a submit without pictures, then accepts one
 * after an ID card picture and a certificate picture are picked. A fresh instance of the form then
 * shows the pending application with its name and ID number.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Applying to be a host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ApplyLiverActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void applyWithIdCardAndCertificateThenSeeItUnderReview() throws Exception {
        MeScreens.login("1003", "13800000003", "苏稻香");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), "申请");
        Activity apply = Launcher.next();
        MeScreens.click(apply.getWindow().getDecorView(), "申请成为主播");
        Activity form = Launcher.next();
        View root = form.getWindow().getDecorView();
        // The commit area becomes visible only after the form's first backend answer; typing
        // earlier could race with it.
        TestBackend.await(() -> form.findViewById(R.id.ll_commit).getVisibility() == View.VISIBLE);

        ((EditText) form.findViewById(R.id.ed_name)).setText("苏稻香");
        ((EditText) form.findViewById(R.id.ed_idcard)).setText("230102198805120022");
        // No pictures have been picked yet, so the submit is refused locally with the
        // upload-ID-card message.
        MeScreens.click(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.please_update_idcard), ShadowToast.getTextOfLatestToast());

        // Without these grants and flags, the picture buttons would prompt for permissions instead
        // of opening the picker.
        MeScreens.grantPictures();
        MeScreens.pickPicture(form, form.findViewById(R.id.ll_card_add), "card");
        MeScreens.pickPicture(form, form.findViewById(R.id.ll_book_add), "book");
        // Picking the certificate shows its preview image.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_book_pic).getVisibility());
        MeScreens.click(form.findViewById(R.id.btn_commit));
        TestBackend.await(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // Opened again, the screen shows the application under review.
        Activity again = Robolectric.buildActivity(ApplyLiverActivity.class).setup().get();
        // The reopened form shows ll_commit_info instead of the input fields; the texts carry
        // labels, hence the labelled strings compared below.
        TestBackend.await(() -> again.findViewById(R.id.ll_commit_info).getVisibility() == View.VISIBLE);
        List<String> texts = Launcher.texts(again.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("姓名：苏稻香"));
        assertTrue(texts.toString(), texts.contains("身份证号：230102198805120022"));
    }
}
