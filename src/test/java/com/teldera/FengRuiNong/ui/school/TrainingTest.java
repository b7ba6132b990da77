/*
 * Covers the School's training tab and starting a training session. The first test lists training
 * lives and videos and plays a training video. It then chooses a training in TrainSelectActivity,
 * picks a cover in CreateTrainActivity and commits, which stores a live channel and opens
 * LiveActivity. Each test resets the app and logs in its own user, because one case needs user
 * 1003, who has no training to start. The last case commits with no training chosen.
 */
package com.teldera.FengRuiNong.ui.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.SchoolFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The training tab of the School: training lives and videos, starting a training session. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void trainingTabListsAndStartsASession() {
        School.logIn("1001", "田禾苗");
        SchoolFragment school = School.open(new HomeActivity[1]);
        school.getView().findViewById(R.id.ll_training).performClick();
        // Waits for both the lists and the start button, which is shown only once the training tab
        // is in place.
        TestBackend.await(() -> school.getView().findViewById(R.id.rv_lives) != null
                && school.getView().findViewById(R.id.ll_start_live).isShown());
        RecyclerView lives = school.getView().findViewById(R.id.rv_lives);
        RecyclerView videos = school.getView().findViewById(R.id.rv_video);
        School.awaitRows(videos, 1);
        // The videos are awaited before the lives; both must have a row before their texts are
        // read.
        School.awaitRows(lives, 1);
        assertTrue(School.rowTexts(lives).contains("合作社记账培训"));
        assertTrue(School.rowTexts(videos).contains("合作社财务培训"));
        School.layOut(videos);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_playback_training).performClick();
        Intent play = School.started();
        assertEquals("9", play.getStringExtra("id"));
        // The type extra marks the video as a training one, the same constant VideoPlayTest builds
        // the player with for training playback.
        assertEquals(VideoPalyActivity.TYPE_TRAINING, play.getIntExtra("type", -1));
        // Lets the work left by the play tap finish before the session flow begins.
        TestBackend.await(() -> true);

        school.getView().findViewById(R.id.ll_start_live).performClick();
        CreateTrainActivity create = (CreateTrainActivity) Launcher.next();
        create.findViewById(R.id.ll_name).performClick();
        TrainSelectActivity select = (TrainSelectActivity) Launcher.next();
        RecyclerView trainings = select.findViewById(R.id.rv_train);
        School.awaitRows(trainings, 1);
        // Choosing a row closes the picker and hands the training's name back to the create
        // screen, which shows it in tv_name.
        School.clickRow(trainings, 0);
        assertTrue(select.isFinishing());
        assertEquals("村级财务公开培训（第二期）", ((TextView) create.findViewById(R.id.tv_name)).getText().toString());

        // pickPicture grants the permissions, catches the picker intent and answers it with a
        // small PNG file.
        School.pickPicture(create, R.id.ll_live_add);
        create.findViewById(R.id.btn_commit).performClick();
        // The create screen finishes only after the backend has taken the commit.
        TestBackend.await(create::isFinishing);
        // The stored channel is keyed by the host's uid 1001, with type 1 and periods_id 2 of the
        // chosen training.
        JsonObject channel = School.row("live_channels", "channel_id", "1001");
        assertEquals("1", channel.get("type").getAsString());
        assertEquals("2", channel.get("periods_id").getAsString());
        assertEquals(LiveActivity.class.getName(), School.started().getComponent().getClassName());
    }

    @Test
    public void userWithoutTrainingsIsTold() {
        School.logIn("1003", "苏稻香");
        // User 1003 has no training to start, so the screen toasts and its list stays empty.
        TrainSelectActivity select = Robolectric.buildActivity(TrainSelectActivity.class).setup().get();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无可开始的培训", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) select.findViewById(R.id.rv_train)).getAdapter().getItemCount());
    }

    @Test
    public void sessionNeedsAChosenTraining() {
        School.logIn("1001", "田禾苗");
        CreateTrainActivity create = Robolectric.buildActivity(CreateTrainActivity.class).setup().get();
        // With no training chosen the commit is refused on the click itself with a toast, so
        // nothing needs to be awaited.
        create.findViewById(R.id.btn_commit).performClick();
        assertEquals(create.getString(R.string.please_input_live_name), ShadowToast.getTextOfLatestToast());
    }
}
