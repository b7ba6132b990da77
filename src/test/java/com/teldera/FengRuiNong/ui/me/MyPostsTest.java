/*
 * Robolectric tests for the user's Q&A area and circle posts. Several pager pages hold lists with
 * the same view id, so shownList picks the page currently on screen by comparing each child's left
 * edge with the pager's scroll offset. awaitRow polls while advancing the clock, because a page
 * only appears on a later frame. Rows are looked up again on each poll instead of being kept,
 * since a list refresh can rebind them. Likes are checked through the row's count text, and
 * deletion through the row disappearing.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

/** My Q&A and my published circle posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyPostsTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /**
     * Every test here runs as user 1001; the item is the Me tab entry text to tap.
     */
    private static Activity open(String item) {
        MeScreens.login("1001", "13800000001", "田禾苗");
        MeScreens.click(MeScreens.meTab(MeScreens.openMeTab()), item);
        return Launcher.next();
    }

    /** The list of the page the pager shows. */
    private static RecyclerView shownList(Activity activity, int id) {
        ViewPager pager = activity.findViewById(R.id.vp);
        // On a screen without a pager the whole window is searched; when no pager page is aligned
        // yet, the method returns null, and callers test for that before using the list.
        View page = pager == null ? activity.getWindow().getDecorView() : pagerChild(pager);
        return page == null ? null : page.findViewById(id);
    }

    private static View pagerChild(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // A child is the shown page when its left edge minus the pager's scroll equals zero;
            // for example, a page laid out at 720 with scrollX 720 gives 0.
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        return null;
    }

    /** Waits for the row, letting the clock run too: the pager shows a page on a later frame. */
    private static View awaitRow(Activity activity, int listId, String text) {
        // Each poll first lets 50 ms of clock pass, then requires both that the shown list exists
        // and that it has a row with the text.
        TestBackend.await(() -> {
            Launcher.wait(Duration.ofMillis(50));
            return shownList(activity, listId) != null && MeScreens.row(shownList(activity, listId), text) != null;
        });
        return MeScreens.row(shownList(activity, listId), text);
    }

    @Test
    public void myQuestionsAnswersAndQuestionsToMe() {
        Activity swap = open("交换专区");
        View mine = awaitRow(swap, R.id.rv_circle, "稻苗叶尖发黄是什么原因？");
        MeScreens.click(mine.findViewById(R.id.view_like));
        // The like count is read from a freshly found row on each poll, and "1" means the single
        // tap registered.
        TestBackend.await(() -> "1".equals(((TextView) MeScreens.row(shownList(swap, R.id.rv_circle),
                "稻苗叶尖发黄是什么原因？").findViewById(R.id.tv_zan_count)).getText().toString()));

        ViewPager pager = swap.findViewById(R.id.vp);
        // Passing false switches pages without smooth scrolling, so the new page is aligned as
        // soon as awaitRow lets frames run.
        pager.setCurrentItem(1, false);
        View joined = awaitRow(swap, R.id.rv_circle, "玉米播种深度多少合适？");
        pager.setCurrentItem(2, false);
        awaitRow(swap, R.id.rv_circle, "村里的农机合作社怎么加入？");

        // Answer the question I joined, in its comment screen.
        pager.setCurrentItem(1, false);
        // The row view kept from page 1 is tapped after the pager returns there, and its comment
        // area opens CommentStoryActivity.
        MeScreens.click(joined.findViewById(R.id.ll_comment));
        Activity comments = Launcher.next();
        assertTrue(comments instanceof CommentStoryActivity);
        TestBackend.await(() -> Launcher.texts(comments.getWindow().getDecorView()).contains("一般三到五厘米。"));
        // The top-right button opens the comment input as a dialog, which is then taken as the
        // latest dialog shown.
        MeScreens.click(comments.findViewById(R.id.btn_top_right));
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.ed_comment)).setText("注意土壤墒情。");
        MeScreens.click(pop.findViewById(R.id.btn_commit));
        TestBackend.await(() -> Launcher.texts(comments.getWindow().getDecorView()).contains("注意土壤墒情。"));
        assertEquals(comments.getString(R.string.publish_ok), ShadowToast.getTextOfLatestToast());
        // The count goes to 2: the answer that was already listed plus the one just published.
        assertEquals("2", ((TextView) comments.findViewById(R.id.tv_comment_count)).getText().toString());
    }

    @Test
    public void myCirclePostsLikeAndDelete() {
        Activity circles = open("我发布的圈子");
        View newest = awaitRow(circles, R.id.rv_circle, "合作社新到一批有机肥。");
        // The older post is listed on the same page as the newest one.
        assertTrue(MeScreens.row(shownList(circles, R.id.rv_circle), "今天村里的稻田插秧完成了。") != null);
        MeScreens.click(newest.findViewById(R.id.view_like));
        TestBackend.await(() -> "1".equals(((TextView) MeScreens.row(shownList(circles, R.id.rv_circle),
                "合作社新到一批有机肥。").findViewById(R.id.tv_zan_count)).getText().toString()));

        // My own post: the button deletes it.
        MeScreens.click(MeScreens.row(shownList(circles, R.id.rv_circle), "合作社新到一批有机肥。").findViewById(R.id.btn_report));
        // The owner's post is gone when its row can no longer be found on the shown list.
        TestBackend.await(() -> MeScreens.row(shownList(circles, R.id.rv_circle), "合作社新到一批有机肥。") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Launcher.texts(circles.getWindow().getDecorView()).contains("合作社新到一批有机肥。"));
    }
}
