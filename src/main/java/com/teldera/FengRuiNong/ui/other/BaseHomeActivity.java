/*
 * Base activity for home screens that links the Hyphenate chat client to the app's notifications,
 * badges and EventBus. In onCreate it creates the notification channel on Android O and later,
 * registers itself as contact and message listener, checks for unread "worker" messages and
 * registers a call broadcast receiver. Chat and contact callbacks become local notifications,
 * MyUtils.notice calls, an unread badge on tab 3 of navigationController, and MyEvent posts that
 * other screens react to. The HTTP helpers post to NewConfig endpoints through OkHttpNewUtils,
 * parse the reply on the callback thread and switch to the UI thread before writing to
 * MyPreference. Subclasses must assign navigationController before any message arrives, because
 * onMessageReceived uses it without a null check.
 */
package com.teldera.FengRuiNong.ui.other;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.MyFriendBean;
import com.teldera.FengRuiNong.beans.NotifytionBean;
import com.teldera.FengRuiNong.beans.RenZhengBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyApplication;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.chat.im.CallReceiver;
import com.teldera.FengRuiNong.ui.me.RecTaskListActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskPublishInfoActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.ACache;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.exceptions.HyphenateException;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;

import org.greenrobot.eventbus.EventBus;

public class BaseHomeActivity extends FragmentActivity implements EMContactListener, EMMessageListener {
    public NavigationController navigationController;
    public MyPreference pref;
    public CallReceiver callReceiver;
    public LoadingDialog loading;
    public Gson gson = new Gson();
    public Activity activity;
    public JsonParser parser = new JsonParser();
    public Context context;
    /**
     * Id for the next posted notification. It is incremented after each post so that a new
     * notification never reuses the id of the previous one.
     */
    private int notifyId = 1;
    /**
     * Channel created in onCreate on Android O and later and passed to every builder in
     * showNotify; the two values must stay equal for notifications to appear on those versions.
     */
    private String channelId = "msg";
    /**
     * Prefix for ACache keys holding a per-conversation notice setting; for recipient "g1" the key
     * read is "noticeg1".
     */
    private static final String NOTICE_TAG = "notice";
    public ACache mCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;

        // NotificationChannel exists only from API 26, so older devices skip channel creation and
        // the builder's channel id is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.new_notice);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            createNotificationChannel(channelId, name.toString(), importance);
        }
        // manager must be set before getWorkMessage below, because that call can reach showNotify,
        // which uses manager.
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mCache = ACache.get(this);
        pref = MyPreference.getInstance(this);
        com.hyphenate.easeui.MyPreference.getInstance(context).setDoman(NewConfig.DOMAN);
        loading = ViewUtils.getLoadingDialog(this);
        // Listeners are registered before getWorkMessage and the receiver. onDestroy removes only
        // the message listener again.
        EMClient.getInstance().contactManager().setContactListener(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
        getWorkMessage();
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        // A receiver already assigned is reused rather than replaced.
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }
        //注册通话广播接收者
        MyUtils.registerReceiver(this, callReceiver, callFilter);
    }


    /**
     * Runs only when the user is logged in. It sends the user id to SELECT_EXAMINE and, on a
     * successful reply, stores the examine status in pref; a failed reply leaves the stored status
     * unchanged.
     */
    public void initPetition() {
        if (pref.getIsLog()) {
            OkHttpNewUtils.post(NewConfig.SELECT_EXAMINE, HttpSend.getCertification(pref.getUserId()), response ->
            {
                JsonObject object = (JsonObject) JsonParser.parseString(response);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        RenZhengBean data = gson.fromJson(object, RenZhengBean.class);
                        pref.setRenzhengStatus(data.getData().getExamine());

                    }
                });
            });
        }
    }


    /**
     * Fetches the friend list and, on success, stores it as a JSON string through the easeui
     * preference's setChatUser. A null or empty list leaves the stored string as it was, yet the
     * contact-saved flag is still set to true. onFriendRequestAccepted clears the string first, so
     * an empty reply there leaves it as "".
     */
    public void getFriendList() {
        OkHttpNewUtils.post(NewConfig.GET_MY_FRIENDS, HttpSend.getFriendList(pref.getUserId()), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    com.hyphenate.easeui.MyPreference helpPref = com.hyphenate.easeui.MyPreference.getInstance(context);
                    MyFriendBean friendBean = gson.fromJson(object, MyFriendBean.class);
                    List<MyFriendBean.DataBean> friend_list = friendBean.getData();
                    if (friend_list != null && friend_list.size() > 0) {
                        String friendlist = gson.toJson(friend_list);
                        helpPref.setChatUser(friendlist);
                    }
                    helpPref.setIsSaveContact(true);
                }
            });
        });
    }

    /**
     * Logs in to the chat server. On success it loads groups and conversations and then calls
     * joinGroup on the UI thread; an error is only logged, and nothing else is retried.
     */
    public void logHuanXin(String username, String pwd) {
        EMClient.getInstance().login(username, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() ->
                {
                    //刷新群组列表
                    EMClient.getInstance().groupManager().loadAllGroups();
                    //刷新会话列表
                    EMClient.getInstance().chatManager().loadAllConversations();
                    joinGroup(username);
                });

            }

            @Override
            public void onError(int code, String error) {
                MyLog.d("登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Sends the chat user name to VALID_ADD_GROUP and passes the loading dialog to
     * OkHttpNewUtils.post.
     */
    public void joinGroup(String EMusername) {
        OkHttpNewUtils.post(loading, NewConfig.VALID_ADD_GROUP, HttpSend.isJoinGroup(EMusername), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) JsonParser.parseString(response);
                runOnUiThread(() -> {

                });
            }
        });
    }

    public void setPushToken(String brand, String token) {
        OkHttpNewUtils.post(NewConfig.GET_PUSH_TOKEN, HttpSend.getPushToken(pref.getUserId(), brand, token), response -> {
            // The raw reply is stored before parsing, so it is saved whether or not the request
            // succeeded.
            pref.setMainJson(response);
            JsonObject o = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(o)) {

                }
            });

        });
    }

    /**
     * For each message: one from "worker" raises a notification. Any non-chatroom message copies
     * the sender's nickname and headimg into the sender's conversation ext field. When message
     * notices are on, a recipient conversation makes a cached setting of "1" or no setting call
     * MyUtils.notice, while any other value stays silent. Without such a conversation, notice
     * fires only when getIschart() is false. Afterwards the badge on tab 3 shows the sum of unread
     * counts over all conversations, group chats included: counts of 2 and 3 give 5.
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage eachMessage : list) {
            if (eachMessage.getFrom().equals("worker")) {
                Intent intent = new Intent(context, RegOrLogActivity.class);
                // The empty Intent is used when the user is logged in; a logged-out user gets
                // RegOrLogActivity (see showNotify).
                showNotify("您有一条工作消息，请点击交流模块查看详情", new Intent(), intent);
            }
            if (eachMessage.getChatType() != EMMessage.ChatType.ChatRoom) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(eachMessage.getFrom());
                if (conversation != null) {
                    conversation.setExtField(JsonUtil.getJson(eachMessage.getStringAttribute("nickname", ""), eachMessage.getStringAttribute("headimg", "")));
                }
                if (pref.getMessageNotice()) {
                    EMConversation conversationElse = EMClient.getInstance().chatManager().getConversation(eachMessage.getTo());
                    if (conversationElse != null) {
                        String noticeSetting = mCache.getAsString(NOTICE_TAG + eachMessage.getTo());
                        if (noticeSetting != null) {
                            if (noticeSetting.equals("1")) {
                                MyUtils.notice(context);
                            }

                        } else {
                            MyUtils.notice(context);
                        }
                    } else {
                        if (!pref.getIschart()) {
                            MyUtils.notice(context);
                        }
                    }
                }
            }
        }
        // The badge update and navigationController access happen on the UI thread, because this
        // listener may be called from another thread.
        runOnUiThread(() -> {
            int unread = 0;
            if (EMClient.getInstance().chatManager() != null) {
                for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                    if (conversation.conversationId().equals("worker")) {
                        // Screens showing work messages receive the worker conversation's unread
                        // count as a string.
                        EventBus.getDefault().post(new MyEvent(MyEvent.NEW_WORK_NOTICE, String.valueOf(conversation.getUnreadMsgCount())));

                    }
                    unread += conversation.getUnreadMsgCount();
                }
                navigationController.setMessageNumber(3, unread);
            } else {
                navigationController.setMessageNumber(3, 0);
            }


        });

        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_CONVERSATION_LIST));
    }


    /**
     * Sums unread counts like the badge in onMessageReceived but leaves out group chats: a single
     * chat with 2 unread and a group with 4 gives 2. As a side effect it also posts
     * NEW_WORK_NOTICE for the worker conversation.
     */
    public int getUnReadCount() {
        int unread = 0;
        if (EMClient.getInstance().chatManager() != null) {
            for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                if (conversation.conversationId().equals("worker")) {
                    EventBus.getDefault().post(new MyEvent(MyEvent.NEW_WORK_NOTICE, String.valueOf(conversation.getUnreadMsgCount())));

                }
                if (conversation.getType() != EMConversation.EMConversationType.GroupChat) {
                    unread += conversation.getUnreadMsgCount();
                }

            }
        }
        return unread;
    }


    /**
     * Posts one work notification when the "worker" conversation has unread messages. It is called
     * from onCreate, so each new instance of the activity notifies again while those messages stay
     * unread.
     */
    public void getWorkMessage() {
        if (EMClient.getInstance().chatManager() != null) {
            for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                if (conversation.conversationId().equals("worker")) {
                    if (conversation.getUnreadMsgCount() > 0) {
                        Intent intent = new Intent(context, RegOrLogActivity.class);
                        showNotify("您有一条工作消息，请点击交流模块查看详情", new Intent(), intent);
                    }

                }
            }
        }

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

        for (EMMessage eachMessage : list) {
            try {
                //收到消息撤回EMMessage消息体
                EMCmdMessageBody cmdObj = (EMCmdMessageBody) eachMessage.getBody();
                //获取消息体的内容
                String action = cmdObj.action();
                // Only "message_revoke" commands are handled. A group revoke finds the
                // conversation by recipient (the group id) and creates it if absent; other revokes
                // look it up by sender, and remove nothing when there is none.
                if (action.equals("message_revoke")) {
                    // The one-argument getStringAttribute throws HyphenateException when the
                    // attribute is absent; the catch below then skips this message and the loop
                    // goes on to the next.
                    String messageId = eachMessage.getStringAttribute("messageId");
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(eachMessage.getFrom());
                    if (eachMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                        conversation = EMClient.getInstance().chatManager().getConversation(eachMessage.getTo(), EMConversation.EMConversationType.GroupChat, true);
                    }
                    if (conversation != null) {
                        conversation.removeMessage(messageId);
                    }
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_CONVERSATION_LIST));

                    // Carries the command message itself so receivers can read which message was
                    // revoked.
                    EventBus.getDefault().post(new MyEvent(MyEvent.MESSAGE_BACK, eachMessage));
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onContactAdded(String s) {

    }

    @Override
    public void onContactDeleted(String username) {
        // The true argument also deletes the stored messages of that conversation, not only the
        // conversation entry.
        EMClient.getInstance().chatManager().deleteConversation(username,true);
        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_FRIEND_LIST));
        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_CONVERSATION_LIST));
    }

    @Override
    public void onContactInvited(String s, String s1) {
        // The flag stays set in preferences so a new-friend marker can be shown later, not only
        // while this event is delivered.
        pref.setIsHaveNewFriend(true);
        EventBus.getDefault().post(new MyEvent(MyEvent.NEW_FRIEND));
    }

    @Override
    public void onFriendRequestAccepted(String s) {
        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_FRIEND_LIST));
        EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_CONVERSATION_LIST));
        // The cached friend JSON is cleared before the refetch, so if the request fails the cache
        // stays empty.
        com.hyphenate.easeui.MyPreference.getInstance(context).setChatUser("");
        getFriendList();

    }

    @Override
    public void onFriendRequestDeclined(String s) {

    }

    private NotificationManager manager;

    /**
     * Type "1" opens the web article at once with no notification. "2" notifies with
     * RecTaskListActivity as target, "3" with TaskPublishInfoActivity carrying para as "id", and
     * any other type with an empty Intent. In every notifying case showNotify swaps in
     * RegOrLogActivity for a logged-out user.
     */
    public void parseNotice(NotifytionBean bean) {
        Intent intent = new Intent(context, RegOrLogActivity.class);
        String content = bean.getContent();
        String para = bean.getPara();
        switch (bean.getType()) {
            case "1":
                PageUtils.goWebArticle(context, para, getString(R.string.info), "0");
                break;
            case "2":
                Intent taskIntent = new Intent(context, RecTaskListActivity.class);
                showNotify(content, taskIntent, intent);
                break;
            case "3":
                Intent noticeToDetail = new Intent(context, TaskPublishInfoActivity.class);
                noticeToDetail.putExtra("id", bean.getPara());
                showNotify(content, noticeToDetail, intent);
                break;
            default:
                showNotify(content, new Intent(), intent);
                break;
        }
    }

    /**
     * Chooses intentToLog when the user is not logged in, otherwise intentToDetail. The uptime
     * used as request code gives each PendingIntent a different code, so FLAG_UPDATE_CURRENT does
     * not overwrite the extras of an earlier notification's intent.
     */
    public void showNotify(String text, Intent intentToDetail, Intent intentToLog) {

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.notice))
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo_white)
                .setColor(getResources().getColor(R.color.white))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                .setContentIntent(PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(),
                        !pref.getIsLog() ? intentToLog : intentToDetail, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(notifyId, notification);
        notifyId++;
    }

    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * 退出方法
     */
    private long exitTime = 0;

    /**
     * Back needs two presses within 2000 ms to exit. With a hint shown at t=10000, a press at
     * 11500 (1500 ms) exits, and a press at 12500 (2500 ms) shows the hint again and resets the
     * time. The press is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // A Toast needs a Looper on the thread that shows it, so this worker
                        // thread prepares one and then runs it.
                        Looper.prepare();
                        ToastUtils.showToast(context, getString(R.string.click_again_out));
                        Looper.loop();
                    }
                }.start();

                exitTime = System.currentTimeMillis();
            } else {
                // Exit path: reports the process end to Umeng analytics, drops the shared toast,
                // finishes this activity and calls MyApplication's exit.
                MobclickAgent.onKillProcess(context);
                cancelToast();
                finish();
                MyApplication.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Clears the static ToastUtils.TOAST so no hint stays visible after exit.
     */
    private void cancelToast() {
        if (ToastUtils.TOAST != null) {
            ToastUtils.TOAST.show();
            ToastUtils.TOAST.cancel();
            ToastUtils.TOAST = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        // Recycles the loading dialog created in onCreate; it must not be used after this.
        loading.recycle();
    }
}
