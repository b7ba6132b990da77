/*
 * Drives the chat page of HomeActivity against the test backend. Each test logs a user into the
 * chat client through ChatLogin before building the home screen. It then hands the screen incoming
 * messages through its own message listener, waits for the list to redraw, and checks names,
 * unread counts and the chat screen an entry opens. The backend starts once for the class, and app
 * state is reset before every test.
 */
package com.teldera.FengRuiNong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.chat.ChatLogin;
import com.teldera.FengRuiNong.ui.chat.im.ChatActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * Native graphics mode makes the views render real pixels, so the screenshot taken mid-test shows
 * the actual layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /**
     * Builds and fully starts HomeActivity, then switches the bottom navigation to the chat page.
     * It blocks until the chat title bar is in the view tree, because that page's views exist only
     * after the switch has been processed.
     */
    private HomeActivity openMessageTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.navigationController.setSelect(HomeActivity.PAGE_CHAT);
        TestBackend.await(() -> home.findViewById(R.id.title_bar) != null);
        return home;
    }

    /** A message that arrives shows in the list with its unread count; opening it reads it. */
    @Test
    public void arrivedMessageShowsWithUnreadCountAndOpensChat() throws Exception {
        ChatLogin.as("1001", "田禾苗");
        HomeActivity home = openMessageTab();
        // Both messages come from user 1002, so they land in one conversation: the list should
        // show a single entry with an unread count of 2.
        ChatLogin.receive(home, "1002", "林青山", "明天去看玉米地吗？");
        ChatLogin.receive(home, "1002", "林青山", "早上八点");
        View list = home.findViewById(R.id.fl_chat);
        // Waits for the second message's text, since the entry shows the newest message only after
        // both have been handled.
        TestBackend.await(() -> Launcher.texts(list).contains("早上八点"));
        List<String> texts = Launcher.texts(list);
        assertTrue(texts.toString(), texts.contains("林青山"));
        assertTrue(texts.toString(), texts.contains("2"));
        Launcher.screenshot(home.findViewById(android.R.id.content), new File("target/screens/p11-conversations.png"));

        ChatLogin.click(list, "林青山");
        // Peeking leaves the intent queued, so Launcher.next below can still start the chat screen
        // from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("林青山", intent.getStringExtra("chat_user_name"));
        ChatActivity chat = (ChatActivity) Launcher.next();
        List<String> chatTexts = Launcher.texts(chat.findViewById(android.R.id.content));
        assertTrue(chatTexts.toString(), chatTexts.contains("明天去看玉米地吗？"));
        // Opening the conversation marks its messages read, so the client's total unread count
        // drops from 2 to 0.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    /** Unread work notices show their count on the work notice entry. */
    @Test
    public void workNoticeShowsItsUnreadCount() {
        ChatLogin.as("1001", "田禾苗");
        HomeActivity home = openMessageTab();
        // A message from the sender id worker goes to the work notice entry instead of the
        // conversation list.
        ChatLogin.receive(home, "worker", "工作通知", "请于周五前提交巡查记录");
        TestBackend.await(() -> home.findViewById(R.id.view_new_work_notice).getVisibility() == View.VISIBLE);
        // One unread notice, so the badge reads 1.
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_unread_count)).getText().toString());
    }
}
