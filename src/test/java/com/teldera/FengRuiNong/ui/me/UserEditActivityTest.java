/*
 * One Robolectric test that edits the personal-info screen end to end. The form loads the stored
 * profile, an avatar is chosen through a faked picker result, and the name and sex are changed and
 * submitted. The test then checks the preferences and the Me tab view that was opened before the
 * editor. The picker flags and permissions have to be set before the avatar tap, because the
 * captured result request comes from that tap.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Editing my personal info and avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class UserEditActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void editNameSexAndAvatarShowsOnTheMeTab() throws Exception {
        MeScreens.login("1202", "13800001202", "柳小满");
        HomeActivity home = MeScreens.openMeTab();
        View tab = MeScreens.meTab(home);
        MeScreens.click(tab, "个人信息");
        Activity edit = Launcher.next();
        EditText nick = edit.findViewById(R.id.ed_nick_name);
        // The form fills asynchronously, so the nickname box is polled before the sex and birthday
        // fields are read.
        TestBackend.await(() -> "柳小满".equals(nick.getText().toString()));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_sex_woman)).isChecked());
        assertEquals("1990-03-08", ((TextView) edit.findViewById(R.id.tv_birthday)).getText().toString());

        // The avatar: the picture permission is there, the system picker hands back a file.
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        // Both first-request flags are cleared and the permissions granted, so that tapping the
        // avatar starts the picker for a result instead of asking first.
        pref.setIsFirstRequestFilePermission(false);
        pref.setIsFirstRequestCameraPermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES");
        MeScreens.click(edit.findViewById(R.id.iv_head));
        // The picker launch is captured as the activity started for a result, and its intent is
        // reused below when the result is delivered.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 ARGB bitmap is written as a PNG into the cache directory, so the returned URI
            // points at a real, decodable image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK, with the file URI as data, to the original picker request, as the
        // system picker would.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        nick.setText("柳满仓");
        ((RadioButton) edit.findViewById(R.id.rb_sex_man)).setChecked(true);
        MeScreens.click(edit.getWindow().getDecorView(), "提交");
        TestBackend.await(edit::isFinishing);
        assertEquals("柳满仓", pref.getUserName());
        // The stored avatar URL now lies under the backend's /files/ path, so the chosen image was
        // uploaded on submit.
        assertTrue(pref.getHeadUrl().contains("/files/"));
        // The Me tab view obtained before opening the editor refreshes to the new name without
        // being reopened.
        TestBackend.await(() -> "柳满仓".equals(((TextView) tab.findViewById(R.id.tv_name)).getText().toString()));
    }
}
