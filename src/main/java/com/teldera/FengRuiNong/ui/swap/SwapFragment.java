/*
 * Conversation list screen on top of the EaseUI conversation list fragment. Tapping a row opens
 * ChatActivity with the chat type, id, and the name and avatar stored in the conversation's ext
 * field; a context menu deletes a conversation. An SDK message listener and a broadcast receiver
 * both turn events into handler codes (1 refresh, 2 show the new-friend dot, 3 reload the list),
 * so the list and title bar updates run in the handler. Incoming one-to-one messages also copy the
 * sender's nickname and headimg attributes into the ext field that the row click reads. Listener
 * and receiver are added in initView and removed in onDestroy.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ChatUserBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.swap.all.ChatActivity;
import com.teldera.FengRuiNong.ui.swap.all.ContactsActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint check on the anonymous Handler subclass declared below.
 */
@SuppressLint("HandlerLeak")
public class SwapFragment extends EaseConversationListFragment {
    /**
     * Holds the conversation the message listener last wrote an ext field to.
     */
    private EMConversation conversation;
    private MyBroadcastReceiver receiver;
    private EaseTitleBar titleBar;
    MyPreference pref=MyPreference.getInstance(getActivity());
    Gson gson=new Gson();
    /**
     * Parses the new-friend response body before Gson maps it to ChatUserBean.
     */
    public JsonParser parser=new JsonParser();
    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        super.initView();
        //注册广播
        receiver=new MyBroadcastReceiver();
        // The receiver object must exist before addFilter registers it.
        addFilter();
        // Paired with removeMessageListener in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        // The title bar is looked up here, so onResume and the handler rely on initView having run
        // first.
        titleBar= getView().findViewById(R.id.title_bar);
        titleBar.setLeftLayoutVisibility(View.GONE);
        RelativeLayout rightLayout=titleBar.getRightLayout();
        titleBar.setRightImageResource(R.mipmap.contacts_icon);
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), ContactsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // A long press on a row builds its menu through onCreateContextMenu.
        registerForContextMenu(conversationListView);
        //点击进入聊天
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                //获取当前会话id
                String conversationId = conversation.conversationId();
                // A conversation whose id is the logged-in user is refused with a toast.
                if (conversationId.equals(EMClient.getInstance().getCurrentUser())){
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent=new Intent(getActivity(), ChatActivity.class);
                    // A chatType extra is set only for group conversations (3 for chat rooms, 2
                    // otherwise); one-to-one conversations get none.
                    if(conversation.isGroup()){
                        if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){
                            intent.putExtra("chatType",3);
                        }else{
                            intent.putExtra("chatType",2);
                        }
                    }
                    intent.putExtra("userId",conversationId);
                    intent.putExtra("type","swap");
                    String nickname="";
                    String headImg="";
                    // The ext field is written by ChatFragment.sendMessage and by the listener
                    // below. Gson returns null for a null field, so extMap is checked each time.
                    // Missing nickname falls back to the conversation id, and missing headimg to
                    // "".
                    Map<String,String> extMap=gson.fromJson(conversation.getExtField(),new TypeToken<Map<String,String>>(){}.getType());
                    if(extMap!=null&&extMap.get("nickname")!=null){
                        nickname=extMap.get("nickname");
                        intent.putExtra("groupName",nickname);
                    }else{
                        intent.putExtra("groupName",conversationId);
                    }
                    if(extMap!=null&&extMap.get("headimg")!=null){
                        headImg=extMap.get("headimg");
                        intent.putExtra("headimg",headImg);
                    }else{
                        intent.putExtra("headimg","");
                    }
                    startActivity(intent);
                }
            }
        });
        // Fetches the job titles once per view setup; ChatFragment.sendMessage appends them to
        // outgoing nicknames.
        isHaveNewFriend();
    }
    public void isHaveNewFriend(){
        //查看是否有新朋友
        OkHttpUtils.post(Config.EAB, "para", HttpSend.getNewFriend(pref.getUserId()),new OkHttpUtils.HttpCallBack(){
            @Override
            public void success(String data) {
                // The body is parsed before checking that the fragment still has an activity; with
                // none, the result is dropped.
                JsonObject para = (JsonObject) parser.parse(data);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(()->{
                    ChatUserBean userBean=gson.fromJson(para, ChatUserBean.class);
                    // A null title or the placeholder "无" leaves the stored value as it was.
                    if(userBean.getJob()!=null&&!userBean.getJob().equals("无")){
                        pref.setJob(userBean.getJob());
                    }
                    if(userBean.getVillage_job()!=null&&!userBean.getVillage_job().equals("无")){
                        pref.setVillage_job(userBean.getVillage_job());
                    }

                });

            }

            @Override
            public void fild() {
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Choosing the delete item also deletes the conversation's messages; any other item
        // removes the conversation but keeps them.
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        }
        // The row position comes from the adapter context info of the long-pressed item.
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        if (tobeDeleteCons == null) {
            return true;
        }
        // Group conversations are also removed from the @-me group record.
        if(tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat){
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        // A failed delete is only logged; the list is refreshed either way.
        try {
            // 删除此会话
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The new-friend dot follows the stored flag on every resume; the broadcast then goes out
        // to whatever listens for unread updates.
        titleBar.setRedVisibility(pref.getIsHaveNewFriend()?View.VISIBLE:View.GONE);
        Intent intent=new Intent("FENGRUINONGUPDATE_UNREAD_MSG");
        getActivity().sendBroadcast(intent);
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from initView; receiver is set to null so the unregister step
        // does not repeat.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }
    /**
     * Maps actions to handler codes: new friend → 2, friend list change → 1, conversation refresh
     * → 3.
     */
    class MyBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("FENGRUINONGNEW_FRIEND")){
                handler.sendEmptyMessage(2);
            }else   if(intent.getAction().equals("FENGRUINONGFRIEND_LIST_CHANGED")){
                handler.sendEmptyMessage(1);
            }else   if(intent.getAction().equals("FENGRUINONGREFRESH_CONVERSATION")){
                handler.sendEmptyMessage(3);
            }
        }
    }
    //注册广播
    public void addFilter(){
        // Registered on the host activity, so onDestroy must unregister it from the activity.
        IntentFilter filter =  new IntentFilter("FENGRUINONGNEW_FRIEND");
        filter.addAction("FENGRUINONGFRIEND_LIST_CHANGED");
        filter.addAction("FENGRUINONGREFRESH_CONVERSATION");
        getActivity().registerReceiver(receiver,filter);
    }
    EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            Message message=new Message();
            // Queues one refresh per received batch, whatever the chat types in it.
            message.what=1;
            handler.sendMessage(message);
            for (EMMessage msg:messages) {
                // For one-to-one messages the conversation is fetched by sender id, created if
                // absent. Its ext field is then overwritten with the sender's attributes, empty
                // strings where they are missing.
                if(msg.getChatType().equals(EMMessage.ChatType.Chat)){
                    conversation = EMClient.getInstance().chatManager().getConversation(msg.getFrom(), EaseCommonUtils.getConversationType(1), true);
                    String nickname=msg.getStringAttribute("nickname","");
                    String headim=msg.getStringAttribute("headimg","");
                    String json= JsonUtil.getJson(nickname,headim);
                    conversation.setExtField(json);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            MyLog.d("onMessageRead");
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
            MyLog.d("onMessageChanged");
        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 uses the base refresh, code 2 shows the title bar dot, and code 3 rebuilds
            // conversationList from loadConversationList.
            if (msg.what == 1) {
                refresh();
            }else if(msg.what==2) {
                //新朋友
                titleBar.setRedVisibility(View.VISIBLE);
            }else if(msg.what==3){
                //刷新对话列表
                conversationList.clear();
                conversationList.addAll(loadConversationList());
                conversationListView.refresh();
            }
        }
    };
}
