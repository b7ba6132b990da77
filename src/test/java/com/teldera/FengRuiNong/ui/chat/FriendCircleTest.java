package com.teldera.FengRuiNong.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J088: a user's posts, opened from his profile. The posts, likes and reports are the village
 * circle's (its actions and records come with the village part); here the path and the empty
 * answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    @Test
    public void profileOpensTheUsersPosts() {
        ChatLogin.as("1001", "田禾苗");
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("id", "1002")).setup().get();
        ChatLogin.click(ChatLogin.content(info), "个人动态");
        Activity circle = Launcher.next();
        assertTrue(circle instanceof FriendCircleActivity);
        assertEquals("1002", circle.getIntent().getStringExtra("id"));
        assertEquals("用户动态", ((TextView) circle.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void unknownUserShowsNoPosts() {
        ChatLogin.as("1001", "田禾苗");
        Activity circle = Robolectric.buildActivity(FriendCircleActivity.class,
                new Intent().putExtra("id", "9999")).setup().get();
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(circle), "暂无数据") != null);
        assertNotNull(circle.findViewById(R.id.btn_top_left));
    }
}
