/*
 * Tests the posts screen of another user with Robolectric against the shared test backend. The
 * backend starts once per class, and each test resets the app and logs in as user 1001. The first
 * test goes from a profile to the posts screen, then checks the title, the single post, a like
 * that moves the count from 0 to 1, and a report confirmed in a dialog. The second opens the
 * screen directly for an id with no posts and checks the empty message.
 */
package com.teldera.FengRuiNong.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A user's posts, opened from his profile: they show, a like counts, a report is sent. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class and shared by both tests.
        TestBackend.start();
    }

    @Before
    public void reset() {
        // Clears app state before each test, so a like or a login from one test cannot carry over
        // into the next.
        TestBackend.resetApp();
    }

    @Test
    public void profileOpensTheUsersPostsToLikeAndReport() {
        ChatLogin.as("1001", "田禾苗");
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("id", "1002")).setup().get();
        // Clicking the profile row starts the posts screen, and Launcher.next() returns that
        // started activity.
        ChatLogin.click(ChatLogin.content(info), "个人动态");
        Activity circle = Launcher.next();
        assertTrue(circle instanceof FriendCircleActivity);
        assertEquals("用户动态", ((TextView) circle.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = circle.findViewById(R.id.rv_circle);
        // Posts arrive asynchronously, so the list is polled until the known post text appears.
        TestBackend.await(() -> ChatLogin.withText(list, "今天村里的玉米长势很好") != null);
        // Exactly one post is listed, so the findViewById lookups below all hit that post's row.
        assertEquals(1, list.getAdapter().getItemCount());

        TextView likes = list.findViewById(R.id.tv_zan_count);
        assertEquals("0", likes.getText().toString());
        list.findViewById(R.id.view_like).performClick();
        // The like is sent to the backend, so the count is polled rather than read at once.
        TestBackend.await(() -> "1".equals(((TextView) list.findViewById(R.id.tv_zan_count)).getText().toString()));

        list.findViewById(R.id.btn_report).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The confirm button is searched in the dialog's own window, not in the activity's
        // content.
        ChatLogin.click(picker.getWindow().getDecorView(), "确定");
        TestBackend.await(() -> ShadowToast.showedToast("举报成功，我们会尽快处理"));
        // After the report the post is still listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void unknownUserShowsNoPosts() {
        ChatLogin.as("1001", "田禾苗");
        Activity circle = Robolectric.buildActivity(FriendCircleActivity.class,
                new Intent().putExtra("id", "9999")).setup().get();
        // The empty message also arrives asynchronously.
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(circle), "暂无数据") != null);
        // The title bar's back button is still present beside the empty message.
        assertNotNull(circle.findViewById(R.id.btn_top_left));
    }
}
