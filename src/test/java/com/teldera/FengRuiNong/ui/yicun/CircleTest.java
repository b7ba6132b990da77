/*
 * Robolectric tests that drive the village circle feed and the screens it opens, against a test
 * backend that is started once for the class and reset before each test. Each test logs in a user
 * id with an examine value, opens the tab, and reads the feed through feed, row, allTexts and
 * scrollTo. These helpers lay the RecyclerView out one position at a time, so rows that are off
 * screen can still be found and read. Screens opened by a tap are taken from Launcher.next.
 * Results are checked through adapter counts, row texts, toasts and the latest dialog.
 */
package com.teldera.FengRuiNong.ui.yicun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The village circle: the feed by scope, likes, reports, deleting, comments, videos, publishing. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * Runs once for the class, before any test method, so every test talks to the same backend.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        // Runs before every test. Several tests compare the adapter count with a value read at
        // their own start, such as all - 1 or before + 1, so each test needs to begin from the
        // reset state.
        TestBackend.resetApp();
    }

    /**
     * Returns the circle list only after its adapter reports at least one item. If the feed comes
     * back empty, the await is never satisfied and the test fails there rather than in a later
     * lookup.
     */
    private static RecyclerView feed(View home) {
        RecyclerView list = home.findViewById(R.id.rv_circle);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        YiCunTab.rows(list);
        return list;
    }

    /** The row of the feed whose text shows the given words, scrolled to row by row. */
    private static View row(RecyclerView list, String words) {
        // Walks every adapter position instead of the list's children, because a RecyclerView only
        // holds views for rows near the screen. The first matching row wins, so words shared by
        // two posts return the earlier one.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder row = scrollTo(list, p);
            if (row != null && Launcher.texts(row.itemView).toString().contains(words)) {
                return row.itemView;
            }
        }
        // The failure message carries every row's text, so a missing post can be told apart from
        // an empty feed.
        throw new AssertionError("no row shows " + words + ": " + allTexts(list));
    }

    /** The texts of every row of the feed, scrolled to row by row. */
    private static String allTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder row = scrollTo(list, p);
            // Unlike row, a position that yields no holder fails at once, so a returned string
            // always covers every row of the adapter.
            if (row == null) {
                throw new AssertionError("row " + p + " of the feed is not shown");
            }
            out.append(Launcher.texts(row.itemView));
        }
        return out.toString();
    }

    /** Scrolls the feed (at its size on the screen) to the row at p and returns that row. */
    private static RecyclerView.ViewHolder scrollTo(RecyclerView list, int p) {
        // scrollToPosition only asks for a new layout. Measuring at the list's current width and
        // height with EXACTLY and laying it out at its current bounds runs that pass now, so
        // findViewHolderForAdapterPosition can see the row at p.
        list.scrollToPosition(p);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        TestBackend.await(() -> true);
        return list.findViewHolderForAdapterPosition(p);
    }

    @Test
    public void feedShowsAllPostsAndTheVillageScopeOnlyMyVillage() {
        YiCunTab.logIn("1002", "2");
        View home = YiCunTab.open();
        RecyclerView list = feed(home);
        // Read after feed returns, so the count is at least 1 and all - 1 is never below zero.
        int all = list.getAdapter().getItemCount();
        row(list, "西河村的稻田插秧完成了。");
        YiCunTab.click(home.findViewById(R.id.btn_cun));
        TestBackend.await(() -> list.getAdapter().getItemCount() == all - 1);
        assertTrue(!allTexts(list).contains("西河村"));
    }

    @Test
    public void leavingTheHomeScreenRightAfterTheFeedArrivesIsSafe() {
        YiCunTab.logIn("1002", "2");
        org.robolectric.android.controller.ActivityController<com.teldera.FengRuiNong.ui.HomeActivity> home =
                Robolectric.buildActivity(com.teldera.FengRuiNong.ui.HomeActivity.class).setup();
        ((androidx.viewpager.widget.ViewPager) home.get().findViewById(R.id.viewPager)).setCurrentItem(com.teldera.FengRuiNong.ui.HomeActivity.PAGE_ECUN);
        TestBackend.await(() -> {
            // The list is looked up inside the condition each time because the page's views may
            // not exist yet, which is why the null checks come first.
            RecyclerView list = home.get().findViewById(R.id.rv_circle);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        home.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void likeCountsAndTakingItBackUncounts() {
        YiCunTab.logIn("1002", "2");
        RecyclerView list = feed(YiCunTab.open());
        TextView count = row(list, "玉米").findViewById(R.id.tv_zan_count);
        assertEquals("0", count.getText().toString());
        row(list, "玉米").findViewById(R.id.view_like).performClick();
        TestBackend.await(() -> "1".equals(((TextView) row(list, "玉米").findViewById(R.id.tv_zan_count)).getText().toString()));
        row(list, "玉米").findViewById(R.id.view_like).performClick();
        TestBackend.await(() -> "0".equals(((TextView) row(list, "玉米").findViewById(R.id.tv_zan_count)).getText().toString()));
    }

    @Test
    public void ownPostIsDeletedOthersAreReported() {
        YiCunTab.logIn("1001", "2");
        RecyclerView list = feed(YiCunTab.open());
        int all = list.getAdapter().getItemCount();
        row(list, "环境整治").findViewById(R.id.btn_report).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == all - 1);
        assertTrue(ShadowToast.showedToast("删除成功"));
        row(list, "西河村").findViewById(R.id.btn_report).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        assertTrue(picker.isShowing());
    }

    @Test
    public void commentIsPublishedAndListed() {
        YiCunTab.logIn("1002", "2");
        RecyclerView list = feed(YiCunTab.open());
        row(list, "玉米").findViewById(R.id.ll_comment).performClick();
        Activity comments = Launcher.next();
        RecyclerView rv = comments.findViewById(R.id.rv_comment);
        TestBackend.await(() -> rv.getAdapter().getItemCount() > 0);
        int before = rv.getAdapter().getItemCount();
        YiCunTab.click(comments.findViewById(R.id.btn_top_right));
        // The latest dialog is the popup opened by btn_top_right, and it holds the input and the
        // commit button.
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.ed_comment)).setText("明年一起种");
        pop.findViewById(R.id.btn_commit).performClick();
        TestBackend.await(() -> rv.getAdapter().getItemCount() == before + 1);
        assertTrue(Launcher.texts(rv).toString().contains("明年一起种"));
    }

    @Test
    public void videoPostPlaysItsVideo() {
        YiCunTab.logIn("1002", "2");
        RecyclerView list = feed(YiCunTab.open());
        row(list, "西河村").findViewById(R.id.rl_video).performClick();
        Activity video = Launcher.next();
        assertTrue(video instanceof CircleVideoActivity);
        assertTrue(video.getIntent().getStringExtra("url").endsWith("/files/video1.png"));
        StandardGSYVideoPlayer player = video.findViewById(R.id.detail_player);
        assertTrue(player.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_NORMAL);
    }

    @Test
    public void certifiedUserPublishesForPartOfTheVillage() {
        YiCunTab.logIn("1001", "2");
        View home = YiCunTab.open();
        RecyclerView list = feed(home);
        int before = list.getAdapter().getItemCount();
        YiCunTab.click(home.findViewById(R.id.btn_top_right));
        Activity edit = Launcher.next();
        YiCunTab.click(edit.findViewById(R.id.ll_look));
        Activity look = Launcher.next();
        YiCunTab.click(look.findViewById(R.id.ll_bufen));
        assertEquals("部分可见", ((TextView) edit.findViewById(R.id.tv_look)).getText().toString());
        // Dictation: the speech stand-in hears nothing and the screen says so.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Together with the grant above, marks the audio permission as already asked, so tapping
        // btn_voice goes on to dictation rather than to a permission request.
        com.teldera.FengRuiNong.config.MyPreference.getInstance(edit).setIsFirstRequestAudioPermission(false);
        YiCunTab.click(edit.findViewById(R.id.btn_voice));
        // The expected toast is built from the speech library's own NO_SPEECH error and its plain
        // description, so the check matches whatever text the library produces for that code.
        String none = new com.iflytek.cloud.SpeechError(com.iflytek.cloud.SpeechError.NO_SPEECH, "您好像没有说话哦").getPlainDescription(true);
        TestBackend.await(() -> ShadowToast.showedToast(none));
        ((EditText) edit.findViewById(R.id.ed_content)).setText("东坡村今晚放电影");
        YiCunTab.click(edit.findViewById(R.id.btn_top_right));
        // Waits for the editor to finish before checking the feed, so the count check runs after
        // the publish has completed.
        TestBackend.await(edit::isFinishing);
        TestBackend.await(() -> list.getAdapter().getItemCount() == before + 1);
        assertTrue(Launcher.texts(list).toString().contains("东坡村今晚放电影"));
    }

    @Test
    public void picturePickedInTheGalleryIsPublishedWithThePost() throws Exception {
        YiCunTab.logIn("1001", "2");
        View home = YiCunTab.open();
        RecyclerView list = feed(home);
        YiCunTab.click(home.findViewById(R.id.btn_top_right));
        Activity edit = Launcher.next();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.teldera.FengRuiNong.config.MyPreference pref = com.teldera.FengRuiNong.config.MyPreference.getInstance(edit);
        pref.setIsFirstRequestCameraPermission(false);
        pref.setIsFirstRequestFilePermission(false);
        RecyclerView pictures = edit.findViewById(R.id.recycler);
        YiCunTab.rows(pictures);
        pictures.getChildAt(0).findViewById(R.id.iv_select_pic).performClick();
        // The intent of the pending request is needed so that receiveResult routes the answer back
        // to the same request.
        android.content.Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        // A real 8x8 PNG is written into the cache dir, so the returned file Uri points to a
        // readable image.
        java.io.File png = new java.io.File(edit.getCacheDir(), "field.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        // One picked picture must bring the picture list to exactly two items.
        assertEquals(2, pictures.getAdapter().getItemCount());
        ((EditText) edit.findViewById(R.id.ed_content)).setText("新修的晒谷场");
        YiCunTab.click(edit.findViewById(R.id.btn_top_right));
        TestBackend.await(edit::isFinishing);
        TestBackend.await(() -> Launcher.texts(list).toString().contains("新修的晒谷场"));
        assertTrue(row(list, "新修的晒谷场").findViewById(R.id.rv_pic).isShown());
    }

    @Test
    public void uncertifiedUserIsToldToCertifyAndEmptyPostIsRefused() {
        YiCunTab.logIn("1002", "0");
        View home = YiCunTab.open();
        YiCunTab.click(home.findViewById(R.id.btn_top_right));
        assertTrue(ShadowToast.showedToast(home.getContext().getString(R.string.please_finsh_renzheng)));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        EditCircleActivity edit = Robolectric.buildActivity(EditCircleActivity.class).setup().get();
        YiCunTab.click(edit.findViewById(R.id.btn_top_right));
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.please_input_true_content)));
        assertTrue(!edit.isFinishing());
    }
}
