/*
 * Covers watching a video in VideoPalyActivity. play builds the screen with the id and type extras
 * and waits until the details have filled the title. The other tests use it for details, like,
 * collect and share, rebuilding the screen, the points charged for a fine video and the records of
 * a training playback. Each test resets the app and logs in its own user, because the points cases
 * need one user with enough points and one without. Results are checked both on screen and in the
 * backend's tables.
 */
package com.teldera.FengRuiNong.ui.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Watching a video: details, like, collect, share, the points gate of fine videos, the watch record. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /** The player as PageUtils.goVideoPlay opens it, once the video's details are shown. */
    static ActivityController<VideoPalyActivity> play(String id, int type) {
        Intent intent = new Intent().putExtra("id", id).putExtra("type", type);
        ActivityController<VideoPalyActivity> c = Robolectric.buildActivity(VideoPalyActivity.class, intent).setup();
        // A non-empty title is the sign that the details request has answered.
        TestBackend.await(() -> c.get().findViewById(R.id.tv_video_title) != null
                && ((TextView) c.get().findViewById(R.id.tv_video_title)).length() > 0);
        return c;
    }

    private static String text(VideoPalyActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsLikeCollectAndShare() {
        School.logIn("1001", "田禾苗");
        VideoPalyActivity a = play("2", VideoPalyActivity.TYPE_PUBLIC).get();
        assertEquals("葡萄套袋要点", text(a, R.id.tv_video_title));
        assertEquals("葡萄套袋要点（示例视频）", text(a, R.id.tv_video_info));
        assertEquals("来源：苏稻香", text(a, R.id.tv_video_from));
        assertEquals("指导专家：苏稻香", text(a, R.id.tv_video_expert));
        assertEquals(View.GONE, a.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem() + 1);

        a.findViewById(R.id.ll_video_zan).performClick();
        TestBackend.await(() -> text(a, R.id.tv_video_zan).equals("1"));
        a.findViewById(R.id.ll_video_collect).performClick();
        TestBackend.await(() -> text(a, R.id.tv_video_collect).equals("1"));
        // The collection is stored as a video_collections row of user 1001.
        assertNotNull(School.row("video_collections", "user_id", "1001"));

        // The dialog shown before the share tap is kept, so the assert can tell that the share
        // dialog is a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.ll_share).performClick();
        TestBackend.await(() -> true);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Opened again, the like and the collection are still there; a second tap takes the like back.
        VideoPalyActivity again = play("2", VideoPalyActivity.TYPE_PUBLIC).get();
        assertEquals("1", text(again, R.id.tv_video_collect));
        again.findViewById(R.id.ll_video_zan).performClick();
        // The count falls from 1 to 0 on a new screen, so that screen read the earlier like back
        // from the backend.
        TestBackend.await(() -> text(again, R.id.tv_video_zan).equals("0"));
    }

    @Test
    public void detailsStayWhenThePlayerIsRecreated() {
        School.logIn("1001", "田禾苗");
        // get() after recreate answers the rebuilt screen, which must show the title again on its
        // own.
        VideoPalyActivity a = play("2", VideoPalyActivity.TYPE_PUBLIC).recreate().get();
        TestBackend.await(() -> a.findViewById(R.id.tv_video_title) != null
                && text(a, R.id.tv_video_title).equals("葡萄套袋要点"));
    }

    @Test
    public void fineVideoCostsPointsOnceWhenTheUserHasThem() {
        School.logIn("1001", "田禾苗");
        VideoPalyActivity a = play("6", VideoPalyActivity.TYPE_PUBLIC).get();
        // Video 6 is a fine video, and its pay button shows until the points are paid.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_pay).getVisibility());
        a.findViewById(R.id.btn_pay).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The pay tap asks for confirmation in an AlertDialog, and its positive button confirms
        // the charge.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> a.getString(R.string.points_deduction_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.btn_pay).getVisibility());
        VideoView video = (VideoView) ((ViewGroup) a.findViewById(R.id.detail_player)).getChildAt(0);
        // The VideoView's URI is fetched from the backend as mp4, which checks that the player was
        // handed a video the backend serves.
        TestBackend.page(shadowOf(video).getVideoURIString(), "video/mp4");
        // The charge leaves user 1001's integrate field at 70.
        assertEquals("70", School.row("users", "uid", "1001").get("integrate").getAsString());

        VideoPalyActivity again = play("6", VideoPalyActivity.TYPE_PUBLIC).get();
        // Reopened, the video counts as paid, so the button stays hidden and the points are not
        // charged again.
        assertEquals(View.GONE, again.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void fineVideoIsRefusedWithoutEnoughPoints() {
        School.logIn("1002", "林青山");
        VideoPalyActivity a = play("6", VideoPalyActivity.TYPE_PUBLIC).get();
        a.findViewById(R.id.btn_pay).performClick();
        // User 1002 has too few points: the tap toasts and closes the screen with no dialog, and
        // the points stay at 35.
        assertEquals(a.getString(R.string.integral_not_enough_cant_watch), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("35", School.row("users", "uid", "1002").get("integrate").getAsString());
    }

    @Test
    public void trainingPlayRecordsStartAndEnd() {
        School.logIn("1001", "田禾苗");
        // The size taken here lets the rows of this playback be found from index before on.
        int before = TestBackend.table("video_records").size();
        ActivityController<VideoPalyActivity> c = play("9", VideoPalyActivity.TYPE_TRAINING);
        // The user leaves once the screen, comments included, has loaded.
        TestBackend.awaitRequests();
        c.pause().stop().destroy();
        // Opening and leaving a training video add two video_records rows; the second, at before +
        // 1, has flag 0.
        TestBackend.await(() -> TestBackend.table("video_records").size() == before + 2);
        assertEquals("0", TestBackend.table("video_records").get(before + 1).get("flag").getAsString());
    }

    @Test
    public void unknownVideoShowsNothing() {
        School.logIn("1001", "田禾苗");
        Intent intent = new Intent().putExtra("id", "999").putExtra("type", VideoPalyActivity.TYPE_PUBLIC);
        VideoPalyActivity a = Robolectric.buildActivity(VideoPalyActivity.class, intent).setup().get();
        // The wait lets the details request for the unknown id 999 come back; with nothing
        // returned, the pager gets no adapter.
        Launcher.wait(java.time.Duration.ofMillis(500));
        TestBackend.await(() -> true);
        assertEquals(null, ((ViewPager) a.findViewById(R.id.vp)).getAdapter());
        // There is no video to share: the tap does nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.btn_shair).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
