/*
 * Covers the School's live tab and the live room it opens; each test starts from a reset app with
 * user 1001 logged in. liveTab and watch are shared builders. liveTab opens the home screen on the
 * School tab and waits until both the on-air and the replay lists have a row. watch then taps the
 * first on-air channel and waits until the room shows its member count. The tests tap row buttons,
 * read the intents the app started, and check the backend's tables for the rows that watching,
 * chatting and following write.
 */
package com.teldera.FengRuiNong.ui.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.SchoolFragment;
import com.teldera.FengRuiNong.ui.me.LiverIndexActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The live tab of the School (channels on air, replays) and watching a live. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        School.logIn("1001", "田禾苗");
    }

    /** The live tab, the first the School shows, once its channels and replays are there. */
    static SchoolFragment liveTab() {
        // School.open selects the School tab, and the live tab is the one it shows first, so no
        // tab switch is needed before the two lists are read.
        SchoolFragment school = School.open(new HomeActivity[1]);
        RecyclerView lives = school.getView().findViewById(R.id.rv_lives);
        RecyclerView replays = school.getView().findViewById(R.id.rv_video);
        School.awaitRows(lives, 1);
        School.awaitRows(replays, 1);
        return school;
    }

    @Test
    public void liveTabListsChannelsOnAirAndReplays() {
        SchoolFragment school = liveTab();
        RecyclerView lives = school.getView().findViewById(R.id.rv_lives);
        RecyclerView replays = school.getView().findViewById(R.id.rv_video);
        assertEquals(1, lives.getAdapter().getItemCount());
        assertTrue(School.rowTexts(lives).contains("夏季水稻田间管理"));
        assertEquals(View.VISIBLE, school.getView().findViewById(R.id.sl_live).getVisibility());
        assertEquals(1, replays.getAdapter().getItemCount());
        assertTrue(School.rowTexts(replays).contains("春季育秧直播回放"));

        // Rows are laid out first because findViewHolderForAdapterPosition answers null for a row
        // that has no view yet.
        School.layOut(replays);
        replays.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_playback_live).performClick();
        Intent play = School.started();
        assertEquals(VideoPalyActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("8", play.getStringExtra("id"));

        School.layOut(lives);
        lives.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_go).performClick();
        Intent look = School.started();
        assertEquals(LookLiveActivity.class.getName(), look.getComponent().getClassName());
        // The room is handed over as a serialized "data" extra; only the host's room name inside
        // it is checked.
        assertTrue(look.getStringExtra("data").contains("room1003"));
    }

    @Test
    public void leavingRightAfterTheReplaysCameIsQuiet() {
        // The home screen is built here rather than through School.open, so that the controller
        // stays at hand to drive pause, stop and destroy.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().navigationController.setSelect(HomeActivity.PAGE_SCHOOL);
        TestBackend.await(() -> home.get().findViewById(R.id.rv_video) != null);
        School.awaitRows(home.get().findViewById(R.id.rv_video), 1);
        // The replays restyle the tab 200 ms after they came; the user has left by then.
        home.pause().stop().destroy();
        // The 300 ms wait outlasts the 200 ms restyle delay, so the late callback runs after
        // destroy; the test passes as long as that callback throws nothing.
        Launcher.wait(java.time.Duration.ofMillis(300));
    }

    /** The live room of host 1003 as the live tab opens it. */
    static LookLiveActivity watch() {
        SchoolFragment school = liveTab();
        RecyclerView lives = school.getView().findViewById(R.id.rv_lives);
        School.layOut(lives);
        lives.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_go).performClick();
        LookLiveActivity live = (LookLiveActivity) Launcher.next();
        // A member count of "21" shows that the room's data has arrived, and it is taken as the
        // sign that the screen is ready.
        TestBackend.await(() -> ((TextView) live.findViewById(R.id.tv_members)).getText().toString().equals("21"));
        return live;
    }

    @Test
    public void watchingChatsLikesFollowsAndShares() {
        // The live_views size is taken before entering, so the row the visit adds is found at
        // index views.
        int views = TestBackend.table("live_views").size();
        LookLiveActivity live = watch();
        assertEquals("苏稻香", ((TextView) live.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, live.findViewById(R.id.iv_bg).getVisibility());
        // Entering the room writes exactly one more live_views row, and its flag is 1.
        TestBackend.await(() -> TestBackend.table("live_views").size() == views + 1);
        assertEquals("1", TestBackend.table("live_views").get(views).get("flag").getAsString());

        live.findViewById(R.id.ll_send).performClick();
        // The comment box is a dialog, so it is reached through the latest dialog and not through
        // the activity's views.
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.ed_comment)).setText("老师好");
        pop.findViewById(R.id.btn_commit).performClick();
        RecyclerView msgs = live.findViewById(R.id.rv_msg);
        School.awaitRows(msgs, 1);
        // The rows of the message list are flattened into one string, since the sent text may sit
        // next to other texts of the same row.
        assertTrue(School.rowTexts(msgs).toString().contains("老师好"));

        live.findViewById(R.id.btn_like).performClick();
        TestBackend.await(() -> ((TextView) live.findViewById(R.id.tv_like)).getText().toString().equals("1"));
        live.findViewById(R.id.btn_follow).performClick();
        TestBackend.await(() -> ((TextView) live.findViewById(R.id.tv_follow)).getText().toString().equals("1"));
        // Following changes both the follow count and the button's text, and it stores a
        // live_attentions row for host 1003.
        assertTrue(Launcher.texts(live.findViewById(R.id.btn_follow)).contains(live.getString(R.string.followed)));
        assertNotNull(School.row("live_attentions", "attention_id", "1003"));

        live.findViewById(R.id.btn_share).performClick();
        // A condition that is already true just runs the pending work once, which lets the share
        // dialog appear.
        TestBackend.await(() -> true);
        // The latest dialog must be a new one and not the comment dialog, and it must be showing.
        assertTrue(ShadowDialog.getLatestDialog() != pop && ShadowDialog.getLatestDialog().isShowing());

        // Tapping the host's head opens the host's page for id 1003.
        live.findViewById(R.id.iv_head).performClick();
        Intent host = School.started();
        assertEquals(LiverIndexActivity.class.getName(), host.getComponent().getClassName());
        assertEquals("1003", host.getStringExtra("id"));
    }
}
