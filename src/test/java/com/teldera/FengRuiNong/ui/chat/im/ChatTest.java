/*
 * Tests the chat screens: a sent text showing in the chat and the conversation list, a picture and
 * a video from the picker, voice input, group chat and its info screen, the work notice and helper
 * chats, calls that cannot connect, and a call refused while the chat client is logged out. Chats
 * are opened through PageUtils from a home activity, and the started ChatActivity is taken from
 * Launcher.next. Text is typed through the input menu of the EaseChatLayout. Checks cover both the
 * rendered text and the chat client's conversations. messageTab stores the home controller so the
 * first test can stop and restart the home screen around the chat.
 */
package com.teldera.FengRuiNong.ui.chat.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.chat.ChatLogin;
import com.teldera.FengRuiNong.utils.PageUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Chatting, the helper and work notices, calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
    }

    /**
     * Controller of the home activity built by messageTab. JUnit 4 makes a new test instance per
     * method, so it never carries over between tests.
     */
    private org.robolectric.android.controller.ActivityController<HomeActivity> homeController;

    /**
     * Builds a home activity, selects its chat page, and waits until the page's title bar can be
     * found.
     */
    private HomeActivity messageTab() {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.navigationController.setSelect(HomeActivity.PAGE_CHAT);
        TestBackend.await(() -> home.findViewById(R.id.title_bar) != null);
        return home;
    }

    /**
     * Both PageUtils calls start a screen that Launcher.next returns. The cast fails with
     * ClassCastException if that screen is not a ChatActivity.
     */
    private static ChatActivity openChat(Activity from, String id, String name, boolean group) {
        if (group) {
            PageUtils.goChatGroup(from, id, name);
        } else {
            PageUtils.goChatSingle(from, id, name, "");
        }
        return (ChatActivity) Launcher.next();
    }

    private static void send(Activity chat, String text) {
        // The chat layout is searched inside the activity content, and the send button is clicked
        // by its label within the input menu.
        EaseChatLayout layout = EaseCommonUtils.findView(ChatLogin.content(chat), EaseChatLayout.class);
        EditText edit = layout.getChatInputMenu().getPrimaryMenu().getEditText();
        edit.setText(text);
        ChatLogin.click(layout.getChatInputMenu(), "发送");
    }

    @Test
    public void sentMessageShowsInChatAndInConversationList() throws Exception {
        ChatLogin.as("1001", "田禾苗");
        HomeActivity home = messageTab();
        ChatActivity chat = openChat(home, "1002", "林青山", false);
        // Pausing and stopping home puts it in the background under the chat, so the restart below
        // brings it back the way returning from the chat would.
        homeController.pause().stop();
        send(chat, "下午开会");
        View root = ChatLogin.content(chat);
        // The sent text appears in the chat asynchronously.
        TestBackend.await(() -> ChatLogin.withText(root, "下午开会") != null);
        assertNotNull(ChatLogin.withText(root, "林青山"));
        Launcher.screenshot(root, new File("target/screens/p11-chat.png"));
        chat.findViewById(R.id.btn_top_left).performClick();
        // The back button finishes the chat.
        assertTrue(chat.isFinishing());
        homeController.restart().start().resume();

        View list = home.findViewById(R.id.fl_chat);
        // After home resumes, its conversation list shows the last message and the peer's name.
        TestBackend.await(() -> ChatLogin.withText(list, "下午开会") != null);
        assertNotNull(ChatLogin.withText(list, "林青山"));
    }

    @Test
    public void pictureFromThePickerAndVoiceInput() throws Exception {
        MyPreference pref = ChatLogin.as("1001", "田禾苗");
        // Marks the first-time camera, file and audio requests as done and grants the matching
        // permissions before the picture and voice items are used.
        pref.setIsFirstRequestCameraPermission(false);
        pref.setIsFirstRequestFilePermission(false);
        pref.setIsFirstRequestAudioPermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChat(Robolectric.buildActivity(HomeActivity.class).setup().get(), "1002", "林青山", false);
        chat.findViewById(R.id.extend_item_picture).performClick();
        // The picture item starts an activity for a result, and that request is taken so a result
        // can be sent back to it.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        File photo = new File(chat.getCacheDir(), "field.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // Writes a real 8 by 8 PNG, so the picked file is an actual image.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the file's Uri as its data.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The image message shows in the chat as its digest.
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(chat), "[图片]") != null);

        EaseChatLayout layout = EaseCommonUtils.findView(ChatLogin.content(chat), EaseChatLayout.class);
        ChatLogin.click(layout.getChatInputMenu(), "语音");
        // The voice button swaps the input for the hold-to-talk control.
        TestBackend.await(() -> ChatLogin.withText(layout.getChatInputMenu(), "按住 说话") != null);
    }

    @Test
    public void videoFromThePickerIsSentAfterCompressing() throws Exception {
        MyPreference pref = ChatLogin.as("1001", "田禾苗");
        pref.setIsFirstRequestCameraPermission(false);
        pref.setIsFirstRequestFilePermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = openChat(Robolectric.buildActivity(HomeActivity.class).setup().get(), "1002", "林青山", false);
        chat.findViewById(R.id.extend_item_video).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        File video = new File(chat.getCacheDir(), "field.mp4");
        // Writes a small file at the picked path. The check below is on the sent message's local
        // path, not on the file's content.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(video)));
        // The chat compresses the picked video a second later, then sends it.
        Launcher.wait(java.time.Duration.ofSeconds(1));
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(chat), "[视频]") != null);
        // The last message of conversation 1002 is the video just sent.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("1002").getLastMessage();
        assertEquals("[视频]", EaseCommonUtils.getMessageDigest(sent));
        // The video message points at the picked file itself.
        assertEquals(video.getPath(), ((EMVideoMessageBody) sent.getBody()).getLocalUri().getPath());
    }

    @Test
    public void groupChatSendsToTheGroupAndOpensGroupInfo() {
        ChatLogin.as("1001", "田禾苗");
        HomeActivity home = messageTab();
        home.findViewById(R.id.ll_group).performClick();
        View groups = home.findViewById(R.id.fl_chat);
        // The group list answer arrives asynchronously.
        TestBackend.await(() -> ChatLogin.withText(groups, "东坡村村民群") != null);
        ChatLogin.click(groups, "东坡村村民群");
        ChatActivity chat = (ChatActivity) Launcher.next();
        assertEquals("东坡村村民群", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        send(chat, "大家好");
        // The group conversation is keyed by the group id and typed as a group chat.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("g230102001001");
        assertEquals(EMConversation.EMConversationType.GroupChat, conversation.getType());
        assertEquals("大家好", EaseCommonUtils.getMessageDigest(conversation.getLastMessage()));
        // The title bar's right button starts GroupInfoActivity and passes the group id as the
        // "id" extra.
        chat.findViewById(R.id.btn_top_right).performClick();
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.teldera.FengRuiNong.ui.chat.GroupInfoActivity", info.getComponent().getClassName());
        assertEquals("g230102001001", info.getStringExtra("id"));
    }

    @Test
    public void helperAndWorkNoticesOpenTheirChats() {
        ChatLogin.as("1001", "田禾苗");
        HomeActivity home = messageTab();
        // Puts a message from the account "worker" into its conversation before the work notice
        // button is tapped.
        ChatLogin.receive(home, "worker", "工作通知", "请于周五前提交巡查记录");
        home.findViewById(R.id.btn_work_notice).performClick();
        ChatActivity notices = (ChatActivity) Launcher.next();
        assertNotNull(ChatLogin.withText(ChatLogin.content(notices), "请于周五前提交巡查记录"));
        // Opening the notice chat marks its conversation read, leaving 0 unread.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("worker").getUnreadMsgCount());

        home.findViewById(R.id.ll_contact).performClick();
        View contacts = home.findViewById(R.id.fl_chat);
        // The contact sub-tab lists the helper account once its answer arrives.
        TestBackend.await(() -> ChatLogin.withText(contacts, "易村助手") != null);
        ChatLogin.click(contacts, "易村助手");
        ChatActivity helper = (ChatActivity) Launcher.next();
        assertEquals("易村助手", ((TextView) helper.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void videoAndVoiceCallsReportThatTheyCannotConnect() throws Exception {
        MyPreference pref = ChatLogin.as("1001", "田禾苗");
        pref.setIsFirstRequestCameraPermission(false);
        pref.setIsFirstRequestAudioPermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = messageTab();
        ChatActivity chat = openChat(home, "1002", "林青山", false);
        chat.findViewById(R.id.extend_item_video_call).performClick();
        Activity video = Launcher.next();
        assertTrue(video instanceof ChatVideoCallActivity);
        // The call screen reports that the call cannot connect and still shows the peer's name.
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(video), "通话无法接通") != null);
        assertNotNull(ChatLogin.withText(ChatLogin.content(video), "林青山"));
        Launcher.screenshot(ChatLogin.content(video), new File("target/screens/p11-video-call.png"));
        video.findViewById(R.id.btn_hang_up).performClick();
        // Hanging up finishes the call screen.
        assertTrue(video.isFinishing());

        chat.findViewById(R.id.extend_item_voice_call).performClick();
        Activity voice = Launcher.next();
        assertTrue(voice instanceof ChatVoiceCallActivity);
        // The voice call screen shows the same report.
        TestBackend.await(() -> ChatLogin.withText(ChatLogin.content(voice), "通话无法接通") != null);
    }

    @Test
    public void callIsRefusedWhileTheChatClientIsOffline() {
        MyPreference pref = ChatLogin.as("1001", "田禾苗");
        pref.setIsFirstRequestAudioPermission(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChat(Robolectric.buildActivity(HomeActivity.class).setup().get(), "1002", "林青山", false);
        // Logging the client out before the tap makes the voice call item show a toast instead of
        // starting a call screen.
        EMClient.getInstance().logout(true);
        chat.findViewById(R.id.extend_item_voice_call).performClick();
        assertEquals("无法连接服务器", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No activity was started, so no call screen opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
