/*
 * Robolectric tests for the session work that HomeActivity runs after log-in. They cover push
 * registration and token upload for each device maker, pushes delivered through vivo's broadcast
 * and Honor's service, a notice whose payload is not an object, the chat session with its
 * listeners, message revokes, and how the call receiver is registered. loggedInHome builds the
 * home screen before posting the log-in event, so the screen already exists when the event
 * arrives. Services that the app starts are not run automatically; runStartedServices runs them
 * explicitly. Each reset also logs the chat client out, so no chat user carries over between
 * tests.
 */
package com.teldera.FengRuiNong.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.hihonor.push.sdk.HonorMessageService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.ui.me.RecTaskListActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskPublishInfoActivity;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * The home screen's session work (BaseHomeActivity): each vendor's push token, a push
 * that a vendor delivers, the chat session after log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseHomeActivityTest {
    /**
     * Looked up after each reset and used both to set the login state and to read what the app
     * stored.
     */
    private MyPreference pref;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        // Passing true unbinds the push token when logging out, so no previous chat user remains
        // for the next test.
        EMClient.getInstance().logout(true);
        pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The state LogFragment leaves, then the event RegOrLogActivity posts after log-in. */
    private HomeActivity loggedInHome(String uid) {
        // The home screen is built first and only then given the log-in state and event, the same
        // order the log-in flow follows.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pref.setIsLog(true);
        pref.setUserId(uid);
        pref.setUserPwd("123456");
        EventBus.getDefault().post(new MyEvent(MyEvent.LOG_SUCCESS));
        return home;
    }

    private static JsonObject user(String uid) {
        // A raw getUserInfo request with an empty current_uid; only its data object is returned.
        return TestBackend.call("{\"action\":\"getUserInfo\",\"current_uid\":\"\",\"user_id\":\"" + uid + "\"}")
                .getAsJsonObject("data");
    }

    private static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        // Returns every notification posted so far, and the tests take the last element as the
        // newest.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent tapTarget(Notification n) {
        // The intent saved in the notification's PendingIntent names the screen that a tap opens.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** Runs the services that were started (the app's push service, by a push stand-in), as the system would. */
    private static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the queue of started services, including any started while the loop runs. Each
        // intent is resolved through the package manager to its manifest class, then that service
        // is created and given startCommand with flags 0 and start id 1.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                String name = app.getPackageManager().resolveService(i, 0).serviceInfo.name;
                Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A push as vivo's service broadcasts it to the app: a tapped notification's content or a pass-through message. */
    private static void vivoPush(String extra, String payload) {
        Context app = RuntimeEnvironment.getApplication();
        // Limited to the app's own package and followed by idling the main looper, so the receiver
        // has run before the method returns.
        app.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(app.getPackageName()).putExtra(extra, payload));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A data message as Honor's service hands it to the app's service for its action. */
    private static void honorPush(String payload) {
        Context app = RuntimeEnvironment.getApplication();
        // Starting the service only queues the intent, so runStartedServices has to run it before
        // the push takes effect.
        app.startService(new Intent(HonorMessageService.ACTION).setPackage(app.getPackageName()).putExtra(HonorMessageService.EXTRA_DATA, payload));
        runStartedServices();
    }

    @Test
    public void logInRegistersForVendorPushAndUploadsTheToken() {
        // For each maker in turn, the same user logs in. The uploaded push_id must start with the
        // lowercased maker name and a dash, for example "huawei-" for HUAWEI, and the uploaded
        // brand must equal the maker string as set.
        for (String vendor : new String[]{"vivo", "OPPO", "HONOR", "Xiaomi", "HUAWEI"}) {
            ShadowBuild.setManufacturer(vendor);
            loggedInHome("1002");
            runStartedServices();
            TestBackend.await(() -> user("1002").get("push_id").getAsString().startsWith(vendor.toLowerCase() + "-"));
            assertEquals(vendor, user("1002").get("mobile_brand").getAsString());
        }
    }

    @Test
    public void aVendorPushOpensItsTarget() {
        HomeActivity home = loggedInHome("1001");
        String page = "http://127.0.0.1:" + TestBackend.PORT + "/article/2";
        // A tapped notification of type 1 opens the article screen with the page from para as its
        // url extra.
        vivoPush(OpenClientPushMessageReceiver.EXTRA_SKIP_CONTENT, "{\"type\":\"1\",\"para\":\"" + page + "\",\"content\":\"新文章\"}");
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(page, article.getStringExtra("url"));

        // A pass-through message of type 2 posts a notification with its content text, and tapping
        // it opens the received-task list.
        vivoPush(OpenClientPushMessageReceiver.EXTRA_MESSAGE, "{\"type\":\"2\",\"content\":\"您有任务待接收\"}");
        Notification received = notifications().get(notifications().size() - 1);
        assertEquals("您有任务待接收", received.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(RecTaskListActivity.class.getName(), tapTarget(received).getComponent().getClassName());

        // Type 3 through Honor opens the task-publish screen, and para is passed as the id extra,
        // here 7.
        honorPush("{\"type\":\"3\",\"para\":\"7\",\"content\":\"您有新的任务\"}");
        Notification task = notifications().get(notifications().size() - 1);
        assertEquals("您有新的任务", task.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(TaskPublishInfoActivity.class.getName(), tapTarget(task).getComponent().getClassName());
        assertEquals("7", tapTarget(task).getStringExtra("id"));

        pref.setIsLog(false);
        // When logged out, the same type 3 push leads to the log-in screen instead of the task.
        honorPush("{\"type\":\"3\",\"para\":\"7\",\"content\":\"您有新的任务\"}");
        Notification loggedOut = notifications().get(notifications().size() - 1);
        assertEquals(RegOrLogActivity.class.getName(), tapTarget(loggedOut).getComponent().getClassName());
    }

    @Test
    public void aNoticeThatIsNotAnObjectIsReported() {
        loggedInHome("1001");
        // Notice event 41 with a JSON array instead of an object only shows the parse-error toast.
        EventBus.getDefault().post(new MyEvent(41, "[]"));
        assertEquals("无法解析的通知", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInKeepsTheChatSession() {
        HomeActivity home = loggedInHome("1001");
        // Handling the log-in event makes the logged-in uid the chat client's current user.
        assertEquals("1001", EMClient.getInstance().getCurrentUser());
        com.hyphenate.easeui.MyPreference chat = com.hyphenate.easeui.MyPreference.getInstance(home);
        // The chat user list is filled asynchronously and must include both contacts before the
        // test goes on.
        TestBackend.await(() -> chat.getChatUser().contains("林青山") && chat.getChatUser().contains("苏稻香"));
        // The stored status becomes "2" only after the asynchronous log-in work has finished.
        TestBackend.await(() -> "2".equals(pref.getRenzhengStatus()));

        // What the chat service hands the listeners: a work message and a friend request.
        EMMessage work = EMMessage.createTxtSendMessage("请查看今日任务", "1001");
        work.setFrom("worker");
        // The message is passed straight to the listener method, as the chat service would; a
        // sender other than the user gives the work-message notification.
        home.onMessageReceived(Collections.singletonList(work));
        Notification notice = notifications().get(notifications().size() - 1);
        assertEquals("您有一条工作消息，请点击交流模块查看详情", notice.extras.getString(Notification.EXTRA_TEXT));
        // A contact invitation sets the new-friend flag in preferences.
        home.onContactInvited("1003", "加个好友");
        assertTrue(pref.getIsHaveNewFriend());

        // Logged out elsewhere: the event HomeActivity finishes on (the code has no poster of it
        // from the chat service).
        EventBus.getDefault().post(new MyEvent(20));
        // Event 20 finishes the home screen synchronously.
        assertTrue(home.isFinishing());
    }

    @Test
    public void aRevokeFromASenderWithNoConversationRemovesNothing() {
        HomeActivity home = loggedInHome("1001");
        // A command message with the revoke action names message m1 from sender 1009, who has no
        // conversation with the user.
        EMMessage revoke = EMMessage.createSendMessage(EMMessage.Type.CMD);
        revoke.addBody(new EMCmdMessageBody("message_revoke"));
        revoke.setFrom("1009");
        revoke.setTo("1001");
        revoke.setAttribute("messageId", "m1");
        home.onCmdMessageReceived(Collections.singletonList(revoke));
        // Handling the revoke must not create a conversation for that sender.
        assertNull(EMClient.getInstance().chatManager().getConversation("1009"));
    }

    @Test
    public void theCallReceiverTakesNoBroadcastFromOtherApps() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Looks for the receiver that home registered as callReceiver among all registered
        // receivers, and returns after checking the first match.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver == home.callReceiver) {
                // The masked flags equal RECEIVER_NOT_EXPORTED only when that bit was set at
                // registration.
                assertEquals(Context.RECEIVER_NOT_EXPORTED, w.flags & Context.RECEIVER_NOT_EXPORTED);
                return;
            }
        }
        // Reached only when no registered receiver is home's call receiver.
        throw new AssertionError("call receiver not registered");
    }
}
