/*
 * Covers the School's video tab. It walks from the categories to a category's video list and the
 * player, shows a category with no videos, and drives the search screen. videoTab opens the School
 * tab and switches to videos. Each test starts from a reset app with user 1001 logged in. Search
 * is tried with a query that matches two videos, with a blank query and with one that matches
 * nothing.
 */
package com.teldera.FengRuiNong.ui.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The video tab of the School: categories, a category's videos, the search. */
@RunWith(RobolectricTestRunner.class)
public class VideoBrowseTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        School.logIn("1001", "田禾苗");
    }

    private SchoolFragment videoTab() {
        SchoolFragment school = School.open(new HomeActivity[1]);
        school.getView().findViewById(R.id.ll_video).performClick();
        // rv_cate exists only after the switch to the video tab has gone through.
        TestBackend.await(() -> school.getView().findViewById(R.id.rv_cate) != null);
        return school;
    }

    @Test
    public void categoryListsItsVideosAndAVideoOpensThePlayer() {
        SchoolFragment school = videoTab();
        RecyclerView cates = school.getView().findViewById(R.id.rv_cate);
        School.awaitRows(cates, 3);
        // Row 1 is the second category and also the one clicked, so the list screen must carry its
        // name as its title.
        assertEquals("养殖", School.rowTexts(cates).get(1));
        School.clickRow(cates, 1);

        VideoListActivity list = (VideoListActivity) Launcher.next();
        RecyclerView videos = list.findViewById(R.id.rv_video);
        School.awaitRows(videos, 2);
        assertEquals("养殖", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("鸡舍通风管理", School.rowTexts(videos).get(0));
        // Clicking the second video opens the player with that video's id 3 and the public type.
        School.clickRow(videos, 1);
        Intent play = School.started();
        assertEquals(VideoPalyActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("3", play.getStringExtra("id"));
        assertEquals(VideoPalyActivity.TYPE_PUBLIC, play.getIntExtra("type", -1));
    }

    @Test
    public void categoryWithoutVideosShowsNoData() {
        // The list screen reads its category from the "data" JSON extra; id 99 has no videos in
        // the backend, so the screen shows its no-data view and hides the list.
        Intent intent = new Intent().putExtra("data", "{\"id\":\"99\",\"category_name\":\"空\"}");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        TestBackend.await(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.rv_video).getVisibility());
    }

    @Test
    public void searchFindsVideosByName() {
        SchoolFragment school = videoTab();
        school.getView().findViewById(R.id.btn_search).performClick();
        VideoSelectActivity search = (VideoSelectActivity) Launcher.next();
        TextView action = search.findViewById(R.id.tv_cancle);
        ((EditText) search.findViewById(R.id.ed_select)).setText("育");
        // tv_cancle doubles as the search button: once the box has text it reads as search, and
        // tapping it runs the query.
        assertEquals(search.getString(R.string.search), action.getText().toString());
        action.performClick();
        RecyclerView videos = search.findViewById(R.id.rv_video);
        // The one-character query matches two videos, and both are listed.
        School.awaitRows(videos, 2);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertTrue(School.rowTexts(videos).contains("草莓育苗方法"));
    }

    @Test
    public void searchWithNoMatchShowsEmptyAndBlankIsRefused() {
        VideoSelectActivity search = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        EditText box = search.findViewById(R.id.ed_select);
        box.setText("   ");
        search.findViewById(R.id.tv_cancle).performClick();
        // A query of spaces only is refused with a toast when tapped, with no request awaited.
        assertEquals(search.getString(R.string.please_input_true_select_content), ShadowToast.getTextOfLatestToast());

        // Runs the pending work, so the refused tap leaves nothing queued before the next query.
        TestBackend.await(() -> true);
        box.setText("不存在的视频");
        search.findViewById(R.id.tv_cancle).performClick();
        // An unmatched query shows the no_data text, and none of the video titles appears on
        // screen.
        TestBackend.await(() -> Launcher.texts(School.root(search)).contains(search.getString(R.string.no_data)));
        assertFalse(Launcher.texts(School.root(search)).contains("草莓育苗方法"));
    }
}
