/*
 * Covers contacts, friend profiles, user search and friend requests, driving the screens through
 * ChatLogin and Launcher against the test backend. Friendships live on the backend across tests.
 * So each test that changes one puts it back in a finally block with ChatLogin.befriend or
 * unfriend, and later tests then find the same friends.
 */
package com.teldera.FengRuiNong.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.chat.im.ChatActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Contacts and a friend's profile, search and friend request, accepting requests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /** Home, the message tab, then its contact tab. */
    static View contactTab(String uid, String name) {
        ChatLogin.as(uid, name);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.navigationController.setSelect(HomeActivity.PAGE_CHAT);
        TestBackend.await(() -> home.findViewById(R.id.ll_contact) != null);
        home.findViewById(R.id.ll_contact).performClick();
        TestBackend.await(() -> home.findViewById(R.id.rv_friend) != null);
        return home.findViewById(R.id.fl_chat);
    }

    @Test
    public void contactsOpenFriendProfileAndDeleteFriend() throws Exception {
        View tab = contactTab("1001", "田禾苗");
        // The friend list loads from the backend, so the test waits for user 1002 to appear.
        TestBackend.await(() -> ChatLogin.withText(tab, "林青山") != null);
        Launcher.screenshot(tab.getRootView(), new File("target/screens/p11-contacts.png"));
        assertTrue(ChatLogin.withText(tab, "苏稻香") != null);
        ChatLogin.click(tab, "林青山");
        Activity info = Launcher.next();
        View root = ChatLogin.content(info);
        // The profile header, showing the name with the role in parentheses, fills in only after
        // the backend answers.
        TestBackend.await(() -> ChatLogin.withText(root, "林青山(村民)") != null);
        Launcher.screenshot(root, new File("target/screens/p11-friend-info.png"));
        // The not-a-friend block is hidden because the two users are friends, so the delete button
        // is the one in play.
        assertEquals(View.GONE, info.findViewById(R.id.ll_noFriend).getVisibility());
        info.findViewById(R.id.btn_delete).performClick();
        TestBackend.await(info::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Restores the friendship even when an assertion fails; otherwise later tests would find
        // user 1002 missing.
        try {
            TestBackend.await(() -> ChatLogin.withText(tab, "林青山") == null);
            assertTrue(ChatLogin.withText(tab, "苏稻香") != null);
        } finally {
            // Sends a request and then accepts it as the other user, which recreates the
            // friendship.
            ChatLogin.befriend("1001", "1002");
        }
    }

    @Test
    public void deletingAFriendWhoLeftFirstShowsTheServerMessage() {
        ChatLogin.as("1001", "田禾苗");
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("id", "1002")).setup().get();
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(info), "林青山(村民)") != null);
        // 林青山 deletes 田禾苗 while the profile is open
        ChatLogin.unfriend("1002", "1001");
        try {
            info.findViewById(R.id.btn_delete).performClick();
            TestBackend.await(() -> "对方不是您的好友".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertFalse(info.isFinishing());
        } finally {
            ChatLogin.befriend("1001", "1002");
        }
    }

    @Test
    public void conversationTitleBarOpensContactsAndMyGroups() {
        ChatLogin.as("1001", "田禾苗");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.navigationController.setSelect(HomeActivity.PAGE_CHAT);
        TestBackend.await(() -> home.findViewById(R.id.title_bar) != null);
        ((com.hyphenate.easeui.widget.EaseTitleBar) home.findViewById(R.id.title_bar)).getRightLayout().performClick();
        Activity contacts = Launcher.next();
        assertTrue(contacts instanceof ContactsActivity);
        View list = ChatLogin.content(contacts);
        TestBackend.await(() -> ChatLogin.withText(list, "苏稻香") != null);
        ChatLogin.click(list, "我的群组");
        Activity groups = Launcher.next();
        assertTrue(groups instanceof MyGroupActivity);
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(groups), "东坡村村民群") != null);
        ChatLogin.click(ChatLogin.content(groups), "东坡村村民群");
        assertTrue(Launcher.next() instanceof ChatActivity);
    }

    @Test
    public void friendProfileStartsChat() {
        ChatLogin.as("1001", "田禾苗");
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("id", "1003")).setup().get();
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(info), "苏稻香(农技员)") != null);
        info.findViewById(R.id.btn_chat).performClick();
        Activity chat = Launcher.next();
        assertTrue(chat instanceof ChatActivity);
        assertTrue(Launcher.texts(ChatLogin.content(chat)).contains("苏稻香"));
    }

    @Test
    public void searchUserAndSendFriendRequest() {
        View tab = contactTab("1002", "林青山");
        ChatLogin.click(tab, "添加好友");
        Activity select = Launcher.next();
        ((EditText) select.findViewById(R.id.ed_select)).setText("稻香");
        // On this screen, btn_cancle is the button that runs the search.
        select.findViewById(R.id.btn_cancle).performClick();
        View root = ChatLogin.content(select);
        TestBackend.await(() -> ChatLogin.withText(root, "苏稻香") != null);
        ChatLogin.click(root, "苏稻香");
        Activity info = Launcher.next();
        // The is-a-friend block disappears once the profile has loaded for a non-friend, so the
        // add button is offered.
        TestBackend.await(() -> info.findViewById(R.id.ll_isFriend).getVisibility() == View.GONE);
        info.findViewById(R.id.btn_add_friend).performClick();
        Activity add = Launcher.next();
        ((EditText) add.findViewById(R.id.ed_text)).setText("我是林青山");
        // The top-right button sends the request; the screen closes on success.
        add.findViewById(R.id.btn_top_right).performClick();
        TestBackend.await(add::isFinishing);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());

        // 苏稻香 sees the request and accepts it.
        try {
            accept();
        } finally {
            // Removes the friendship that accept created, so later tests find users 1002 and 1003
            // still not friends.
            ChatLogin.unfriend("1002", "1003");
        }
    }

    /**
     * Logs in as user 1003 on a new home screen, opens new friends, and waits for the request
     * text. It accepts the request and waits for the add button to give way to the added mark,
     * then waits for user 1002 to appear among that user's contacts.
     */
    private void accept() {
        View other = contactTab("1003", "苏稻香");
        ChatLogin.click(other, "新朋友");
        Activity requests = Launcher.next();
        View list = ChatLogin.content(requests);
        TestBackend.await(() -> ChatLogin.withText(list, "我是林青山") != null);
        Launcher.texts(list);
        requests.findViewById(R.id.btn_add).performClick();
        TestBackend.await(() -> requests.findViewById(R.id.btn_add).getVisibility() == View.GONE);
        assertTrue(requests.findViewById(R.id.tv_added).getVisibility() == View.VISIBLE);
        TestBackend.await(() -> ChatLogin.withText(other, "林青山") != null);
    }

    @Test
    public void emptySearchAndRepeatedRequestAreRefused() {
        ChatLogin.as("1001", "田禾苗");
        Activity select = Robolectric.buildActivity(FriendSelectActivity.class).setup().get();
        ((EditText) select.findViewById(R.id.ed_select)).setText(" ");
        select.findViewById(R.id.btn_cancle).performClick();
        assertFalse(select.isFinishing());
        Activity add = Robolectric.buildActivity(AddFriendActivity.class,
                new Intent().putExtra("id", "1002")).setup().get();
        // Users 1001 and 1002 are already friends, so the backend refuses the request and the
        // screen stays open.
        add.findViewById(R.id.btn_top_right).performClick();
        TestBackend.await(() -> "你们已经是好友了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(add.isFinishing());
    }
}
