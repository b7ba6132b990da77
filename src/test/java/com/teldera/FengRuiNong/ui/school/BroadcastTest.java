/*
 * Tests creating a live room in CreateLiveActivity, opened either from the live tab or built
 * directly, using the School helpers to log in, pick a cover, read backend rows and see the
 * started intent. For a certified user, submitting finishes with a toast, stores the channel's
 * name and uploaded cover in live_channels, and opens LiveActivity, whose member count and start
 * button are then checked. An uncertified user is sent to ApplyLiverActivity and the stored
 * channel stays unchanged. The last test checks that a name and then a cover are required before
 * anything is sent.
 */
package com.teldera.FengRuiNong.ui.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.SchoolFragment;
import com.teldera.FengRuiNong.ui.me.ApplyLiverActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Opening a live room from the live tab and broadcasting. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /**
     * Taps ll_start_live in the SchoolFragment's view and returns the next opened screen as
     * CreateLiveActivity.
     */
    private static CreateLiveActivity createFromLiveTab() {
        SchoolFragment school = School.open(new HomeActivity[1]);
        school.getView().findViewById(R.id.ll_start_live).performClick();
        return (CreateLiveActivity) Launcher.next();
    }

    @Test
    public void certifiedUserOpensARoomAndPushes() {
        School.logIn("1001", "田禾苗");
        CreateLiveActivity create = createFromLiveTab();
        ((EditText) create.findViewById(R.id.ed_name)).setText("玉米追肥现场");
        // Choosing a picture for ll_live_add must make the cover preview iv_live_pic visible.
        School.pickPicture(create, R.id.ll_live_add);
        assertEquals(View.VISIBLE, create.findViewById(R.id.iv_live_pic).getVisibility());
        create.findViewById(R.id.btn_commit).performClick();
        TestBackend.await(create::isFinishing);
        assertEquals(create.getString(R.string.submit_ok), ShadowToast.getTextOfLatestToast());

        // The channel row is keyed by the user's id; its imgurl containing /files/ shows the cover
        // went through the upload.
        JsonObject channel = School.row("live_channels", "channel_id", "1001");
        assertEquals("玉米追肥现场", channel.get("chat_name").getAsString());
        assertTrue(channel.get("imgurl").getAsString().contains("/files/"));

        // After the create screen finishes, the live room is the next screen opened.
        LiveActivity live = (LiveActivity) Launcher.next();
        // Waits until the member count text is filled, then expects it to read as one member.
        TestBackend.await(() -> ((TextView) live.findViewById(R.id.tv_members)).length() > 0);
        assertEquals(String.format(live.getString(R.string.live_room_member_count), 1),
                ((TextView) live.findViewById(R.id.tv_members)).getText().toString());
        // Starting the broadcast hides the background image and shows the seek bar.
        live.findViewById(R.id.btn_startorstop).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.iv_bg).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.seek_bar).getVisibility());
    }

    @Test
    public void uncertifiedUserIsSentToApply() {
        School.logIn("1002", "林青山");
        CreateLiveActivity create = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.ed_name)).setText("我的直播");
        School.pickPicture(create, R.id.ll_live_add);
        create.findViewById(R.id.btn_commit).performClick();
        TestBackend.await(create::isFinishing);
        assertEquals(create.getString(R.string.you_not_certification_cant_live), ShadowToast.getTextOfLatestToast());
        assertEquals(ApplyLiverActivity.class.getName(), School.started().getComponent().getClassName());
        // The channel's earlier name is still stored, so the refused submission saved nothing.
        assertEquals("合作社记账培训", School.row("live_channels", "channel_id", "1002").get("chat_name").getAsString());
    }

    @Test
    public void nameAndCoverAreRequired() {
        School.logIn("1001", "田禾苗");
        CreateLiveActivity create = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        // With nothing filled in, the name check fires first.
        create.findViewById(R.id.btn_commit).performClick();
        assertEquals(create.getString(R.string.please_input_live_name), ShadowToast.getTextOfLatestToast());
        TestBackend.await(() -> true);
        ((EditText) create.findViewById(R.id.ed_name)).setText("直播");
        create.findViewById(R.id.btn_commit).performClick();
        // Once a name is given, the missing cover is the next thing reported.
        assertEquals(create.getString(R.string.please_upload_live_img), ShadowToast.getTextOfLatestToast());
    }
}
