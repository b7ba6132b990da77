/*
 * Covers the comment tab of the video player. commentTab opens VideoPalyActivity through
 * VideoPlayTest.play and pages its ViewPager to the second item. writeComment opens the comment
 * dialog, types the text and commits it. Each test runs over a reset app with user 1003 logged in.
 * Video 1 starts with one comment and video 5 with none.
 */
package com.teldera.FengRuiNong.ui.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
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

/** The comment tab of the video player: the comments, writing one. */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        School.logIn("1003", "苏稻香");
    }

    private static VideoPalyActivity commentTab(String id) {
        VideoPalyActivity a = VideoPlayTest.play(id, VideoPalyActivity.TYPE_PUBLIC).get();
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        TestBackend.await(() -> a.findViewById(R.id.ll_comment) != null);
        return a;
    }

    private static Dialog writeComment(VideoPalyActivity a, String text) {
        a.findViewById(R.id.ll_comment).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.ed_comment)).setText(text);
        pop.findViewById(R.id.btn_commit).performClick();
        return pop;
    }

    @Test
    public void commentIsPostedAndListedWithTheNewCount() {
        VideoPalyActivity a = commentTab("1");
        RecyclerView list = a.findViewById(R.id.rv_comment);
        School.awaitRows(list, 1);
        // The tab title carries the comment count, which must go from 1 to 2 after posting.
        assertTrue(Launcher.texts(a.findViewById(R.id.tab)).contains("评论（1）"));
        assertTrue(School.rowTexts(list).contains("讲得很清楚，学到了。"));

        // The text is padded with spaces, and it is listed trimmed.
        writeComment(a, "  插秧前要先整地  ");
        School.awaitRows(list, 2);
        assertEquals("插秧前要先整地", School.rowTexts(list).get(1));
        // rowTexts flattens the texts of all rows, so indexes 0 and 1 are the first row's author
        // and text: the new comment heads the list under the logged-in user's name.
        assertEquals("苏稻香", School.rowTexts(list).get(0));
        assertTrue(Launcher.texts(a.findViewById(R.id.tab)).contains("评论（2）"));
    }

    @Test
    public void commentsOfTheVideoStayWhenTheScreenIsRecreated() {
        // The fragment is hosted in a bare FragmentActivity, so recreate rebuilds it through the
        // fragment manager alone, without the player; the comments of video 1 must load again
        // afterwards.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                VideoCommentFragment.newInstance("1", new VideoCommentFragment.commentCallBack() {
                    public void OnRefreshComment(String count) {
                    }

                    public void onComment() {
                    }
                }), "comments").commitNow();
        TestBackend.await(() -> Launcher.texts(c.get().findViewById(R.id.rv_comment)).contains("讲得很清楚，学到了。"));
        c.recreate();
        TestBackend.await(() -> Launcher.texts(c.get().findViewById(R.id.rv_comment)).contains("讲得很清楚，学到了。"));
    }

    @Test
    public void blankCommentIsRefusedAndNoCommentsShowsEmpty() {
        VideoPalyActivity a = commentTab("5");
        // Video 5 has no comments, so the progress area shows the no_comment text while the bottom
        // bar for writing stays visible.
        TestBackend.await(() -> Launcher.texts(a.findViewById(R.id.progress)).contains(a.getString(R.string.no_comment)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
        Dialog pop = writeComment(a, "   ");
        assertEquals(a.getString(R.string.comment_content_not_null), ShadowToast.getTextOfLatestToast());
        // After a blank comment is refused the dialog stays open, so the user can type again.
        assertTrue(pop.isShowing());
    }
}
