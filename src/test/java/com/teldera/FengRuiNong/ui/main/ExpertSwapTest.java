/*
 * Drives the expert's swap screen under Robolectric against the shared test backend. Each test
 * begins from a reset, logged-in app. The test reaches ExpertSwapActivity through the profile of
 * expert "1" and reads the rows of its two pager pages: page 0 holds the expert's own posts and
 * page 1 holds questions put to him. The helpers rows and holder make sure a page's fragment view
 * or a list row exists before its texts are read. Questions and posts are made through
 * EditContentActivity with type "expert", and the swap screen is then reopened to see the result.
 */
package com.teldera.FengRuiNong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeTabTest;
import com.teldera.FengRuiNong.ui.me.CommentStoryActivity;
import com.teldera.FengRuiNong.ui.publicc.EditContentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** An expert's posts: browse, like, comment; asking him a question with an image. */
@RunWith(RobolectricTestRunner.class)
public class ExpertSwapTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class; the per-test method below then resets the app instead
        // of starting the backend again.
        TestBackend.start();
    }

    @Before
    public void reset() {
        // Reset comes before logIn, so each test starts logged in on a freshly reset app.
        TestBackend.resetApp();
        HomeTabTest.logIn();
    }

    /** The rows of the page of the pager shown. */
    static List<String> rows(ViewPager pager, int page) {
        // Selecting the page is what makes the pager create that page's fragment. The await's
        // condition is always true, so it ends on its first check.
        pager.setCurrentItem(page);
        TestBackend.await(() -> true);
        // The fragment comes from the adapter's getItem. Until its view exists the helper returns
        // an empty list rather than failing, so await callers simply poll again.
        androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView() == null ? new java.util.ArrayList<>() : HomeTabTest.rowTexts(f.getView().findViewById(R.id.rv_circle));
    }

    /** The row at position i, scrolled into view and laid out. */
    private static android.view.View holder(RecyclerView rv, int i) {
        // After the rows are read, scrollToPosition plus an explicit 480 by 800 measure and layout
        // makes the RecyclerView bind a holder for position i. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        HomeTabTest.rowTexts(rv);
        rv.scrollToPosition(i);
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // If i is past the last row the holder is null and this throws. That is what would end the
        // search loop in likeCountsAndCommentIsListed if the question never appears.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Opens expert "1"'s profile and waits for its name before tapping the swap entry. It checks
     * that the started intent carries id "1003", then builds the swap screen from that same
     * intent.
     */
    private static ExpertSwapActivity swap() {
        ExpertInfoActivity info = HomeListsTest.open(ExpertInfoActivity.class, "id", "1");
        TestBackend.await(() -> Launcher.texts(info.getWindow().getDecorView()).contains("苏稻香"));
        HomeTabTest.click(info.findViewById(R.id.ll_swap));
        Intent intent = HomeTabTest.started(info);
        assertEquals("1003", intent.getStringExtra("id"));
        return Robolectric.buildActivity(ExpertSwapActivity.class, intent).setup().get();
    }

    @Test
    public void expertPostsAndQuestionsToHimAreOnTheirTabs() {
        ViewPager pager = swap().findViewById(R.id.vp);
        // The page-0 post is awaited first, so the check that the question is absent runs on a
        // loaded list and not on an empty one.
        TestBackend.await(() -> rows(pager, 0).contains("插秧后注意浅水护苗（示例）。"));
        assertTrue(!rows(pager, 0).contains("请问稻田里出现黄叶怎么办？（示例）"));
        TestBackend.await(() -> rows(pager, 1).contains("请问稻田里出现黄叶怎么办？（示例）"));
    }

    @Test
    public void likeCountsAndCommentIsListed() {
        ViewPager pager = swap().findViewById(R.id.vp);
        TestBackend.await(() -> rows(pager, 1).contains("请问稻田里出现黄叶怎么办？（示例）"));
        // The fragment's view exists here because the await above already returned rows from it.
        RecyclerView rv = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_circle);
        // The seeded question (other tests may have added newer ones above it).
        int row = 0;
        while (!Launcher.texts(holder(rv, row)).contains("请问稻田里出现黄叶怎么办？（示例）")) {
            row++;
        }
        final int seeded = row;
        // One like must show as "1". Inside the await the holder is fetched anew on every poll,
        // since a rebind can replace the row's views.
        HomeTabTest.click(holder(rv, seeded).findViewById(R.id.view_like));
        TestBackend.await(() -> "1".contentEquals(((TextView) holder(rv, seeded).findViewById(R.id.tv_zan_count)).getText()));

        HomeTabTest.click(holder(rv, seeded).findViewById(R.id.ll_comment));
        // The comment tap starts CommentStoryActivity from the pager's activity. If the pager's
        // context is not an Activity, null is passed instead.
        Intent intent = HomeTabTest.started(pager.getContext() instanceof Activity ? (Activity) pager.getContext() : null);
        CommentStoryActivity comments = Robolectric.buildActivity(CommentStoryActivity.class, intent).setup().get();
        // The seeded comment is awaited before anything is posted, so the new comment is checked
        // against a list that has already loaded.
        TestBackend.await(() -> HomeTabTest.rowTexts(comments.findViewById(R.id.rv_comment)).contains("先检查是否缺氮（示例）。"));
        // The top-right button opens a dialog. The comment is typed into its ed_comment and sent
        // with btn_commit.
        HomeTabTest.click(comments.findViewById(R.id.btn_top_right));
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.getWindow().getDecorView().findViewById(R.id.ed_comment)).setText("谢谢专家");
        HomeTabTest.click(pop.getWindow().getDecorView().findViewById(R.id.btn_commit));
        TestBackend.await(() -> HomeTabTest.rowTexts(comments.findViewById(R.id.rv_comment)).contains("谢谢专家"));
    }

    @Test
    public void askedQuestionWithImageShowsUnderHelpHim() throws Exception {
        // Type "expert" with id "1003" makes this a question to that expert.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditContentActivity.class)
                .putExtra("type", "expert").putExtra("id", "1003");
        EditContentActivity ask = Robolectric.buildActivity(EditContentActivity.class, intent).setup().get();
        ((EditText) ask.findViewById(R.id.ed_content)).setText("玉米叶片发白是什么病？");
        // An 8 by 8 ARGB bitmap is compressed into a real PNG file in the cache directory, so the
        // picker result points at a readable image.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's Uri is handed back as the picker's result before publishing, so the question
        // goes out with the image.
        shadowOfResult(ask, new Intent().setData(Uri.fromFile(png)));
        HomeTabTest.click(ask.findViewById(R.id.btn_top_right));
        TestBackend.await(() -> ask.getString(R.string.publish_ok).equals(ShadowToast.getTextOfLatestToast()));

        // The swap screen is reopened afterwards, and the new question must appear on page 1.
        ViewPager pager = swap().findViewById(R.id.vp);
        TestBackend.await(() -> rows(pager, 1).contains("玉米叶片发白是什么病？"));
    }

    @Test
    public void othersPostIsReportedOwnPostDeleted() {
        ViewPager pager = swap().findViewById(R.id.vp);
        TestBackend.await(() -> rows(pager, 0).contains("插秧后注意浅水护苗（示例）。"));
        RecyclerView rv = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_circle);
        // On a post by someone else, btn_report asks for confirmation, and the dialog's confirm
        // button sends the report.
        HomeTabTest.click(holder(rv, 0).findViewById(R.id.btn_report));
        HomeTabTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestBackend.await(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));

        // The expert himself posts and deletes his post from the same list.
        TestBackend.resetApp();
        HomeTabTest.logIn();
        // The stored user id is set after logIn to "1003", the same id the swap screen is opened
        // for. This makes the logged-in user the owner of the post published next.
        com.teldera.FengRuiNong.config.MyPreference.getInstance(RuntimeEnvironment.getApplication()).setUserId("1003");
        // Unlike the question tests, the id extra here is empty, and the published text then shows
        // on page 0, the posts page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditContentActivity.class)
                .putExtra("type", "expert").putExtra("id", "");
        EditContentActivity post = Robolectric.buildActivity(EditContentActivity.class, intent).setup().get();
        ((EditText) post.findViewById(R.id.ed_content)).setText("田间巡查记录");
        HomeTabTest.click(post.findViewById(R.id.btn_top_right));
        TestBackend.await(() -> post.getString(R.string.publish_ok).equals(ShadowToast.getTextOfLatestToast()));
        ViewPager own = swap().findViewById(R.id.vp);
        TestBackend.await(() -> rows(own, 0).contains("田间巡查记录"));
        RecyclerView mine = ((androidx.fragment.app.FragmentPagerAdapter) own.getAdapter()).getItem(0).getView().findViewById(R.id.rv_circle);
        // On the owner's own post the same btn_report tap deletes it straight away, with no
        // confirmation dialog before the toast.
        HomeTabTest.click(holder(mine, 0).findViewById(R.id.btn_report));
        TestBackend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!rows(own, 0).contains("田间巡查记录"));
        // The seeded post must still be there, which shows that only the one post was removed.
        assertTrue(rows(own, 0).contains("插秧后注意浅水护苗（示例）。"));
    }

    @Test
    public void emptyQuestionIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditContentActivity.class)
                .putExtra("type", "expert").putExtra("id", "1003");
        EditContentActivity ask = Robolectric.buildActivity(EditContentActivity.class, intent).setup().get();
        // With nothing typed, publishing is refused at once: the toast is read with no await.
        HomeTabTest.click(ask.findViewById(R.id.btn_top_right));
        assertEquals(ask.getString(R.string.please_input_true_select_content), ShadowToast.getTextOfLatestToast());
    }

    /** The picker's answer as the system hands it back (request code 188, PictureConfig.CHOOSE_REQUEST). */
    private static void shadowOfResult(EditContentActivity ask, Intent data) throws Exception {
        // Looked up as declared on EditContentActivity and made accessible, because Activity's
        // onActivityResult is protected. getDeclaredMethod throws if that class does not override
        // it.
        java.lang.reflect.Method m = EditContentActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(ask, 188, Activity.RESULT_OK, data);
    }
}
