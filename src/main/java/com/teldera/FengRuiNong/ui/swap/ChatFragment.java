/*
 * Chat screen built on the EaseUI chat fragment, which registers itself as its own helper. It adds
 * a file item to the input menu, and for one-to-one chats voice and video call items. Each item
 * first requests runtime permission, then opens the file popup or a call screen. Every outgoing
 * message goes through sendMessage, which stamps the sender's name (with job titles) and avatar on
 * it and stores the peer's name and avatar on the conversation. Long-pressing a bubble offers
 * delete, copy and a two-minute recall; recall sends a CMD message whose id the receiving side's
 * onCmdMessageReceived uses to drop the message.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.swap.all.GroupInfoActivity;
import com.teldera.FengRuiNong.ui.swap.all.VideoCallActivity;
import com.teldera.FengRuiNong.ui.swap.all.VoiceCallActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.view.popview.PopSendFile;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天fragment
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Item ids that registerExtendMenuItem attaches to the extend-menu entries and
     * onExtendMenuItemClick switches on, so each must stay distinct.
     */
    private final static int ITEM_VIDEO = 11;
    private final static int ITEM_VOICE_CALL = 13;
    private final static int ITEM_VIDEO_CALL = 14;
    private final static int ITEM_FILE = 15;
    /**
     * Clipboard service and clip, filled only when the copy action of the long-press menu runs.
     */
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Preference holder that supplies the user's name, avatar, job titles, the first-request
     * permission flags and the chat-open flag.
     */
    private MyPreference pref = MyPreference.getInstance(getActivity());
    private PopSendFile pop;
    /**
     * Peer or group display name and avatar taken from the launching intent; sendMessage writes
     * them into the conversation ext field.
     */
    private String nickName,headImg;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the chat screen as open; onDestroy clears the flag again.
        pref.setIsChart(true);
        // getStringExtra yields null when an extra is absent, and that value is passed on to
        // JsonUtil.getJson in sendMessage.
        nickName=getActivity().getIntent().getStringExtra("groupName");
        headImg=getActivity().getIntent().getStringExtra("headimg");
        //获的是否第一次申请，文件，图片权限
        setIsFirstPermission(pref.getFirstRequestCameraPermission(),pref.getFirstRequestFilePermission(), new PermissionCallBack() {
            @Override
            public void onFirst() {
                // When the callback reports a first request, both first-request flags are cleared
                // so later requests are not treated as first ones.
                pref.setIsFirstRequestFilePermission(false);
                pref.setIsFirstRequestCameraPermission(false);

            }
        });
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // Registering this fragment as the helper is what routes message attributes, extend-menu
        // clicks and avatar and bubble events to the overrides below.
        setChatFragmentListener(this);
        // Only group chats (chatType 2) show the group-info button; one-to-one chats and chat
        // rooms hide it.
        if(chatType == 2){
            titleBar.setRightLayoutVisibility(View.VISIBLE);
        }else{
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        titleBar.setRightImageResource(R.drawable.group_info);
        titleBar.setLeftImageResource(R.drawable.back);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //圈子info
                Intent intent=new Intent(getActivity(), GroupInfoActivity.class);
                // The conversation target toChatUsername is passed to GroupInfoActivity as the
                // "id" extra.
                intent.putExtra("id",toChatUsername);
                getActivity().startActivity(intent);
            }
        });
        // The file popup is built once here and only shown later from the file permission path;
        // the location it reports is sent through the base class sendFileByUri.
        pop=(PopSendFile) new XPopup.Builder(getActivity()).
                asCustom(new PopSendFile(getActivity(), new PopSendFile.PopCallBack() {
                    @Override
                    public void onSelect(String url) {
                        MyLog.d("============"+url);
                        sendFileByUri(url);
                    }
                }));
    }
    @Override
    protected void initView() {
        super.initView();
    }
    @Override
    protected void registerExtendMenuItem() {
        // The base class items stay registered; the file item is added for every chat type.
        super.registerExtendMenuItem();
        //注册文件加号资源
        inputMenu.registerExtendMenuItem(R.string.send_file,R.drawable.ease_chat_file_selector,ITEM_FILE,extendMenuItemClickListener);
        //如果是单聊 可以语音视频
        if(chatType==1){
            // Call items exist only when chatType is 1, the one-to-one case named in the comment
            // above.
            inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.em_chat_voice_call_selector, ITEM_VOICE_CALL, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem(R.string.attach_video_call, R.drawable.em_chat_video_call_selector, ITEM_VIDEO_CALL, extendMenuItemClickListener);
        }
    }


    @Override
    protected void sendMessage(EMMessage message) {
        // A null message is dropped before any ext field or attribute is written.
        if (message == null) {
            return;
        }

        // Each send rewrites the conversation ext field; SwapFragment parses it as a string map to
        // fill the chat intent when the conversation is reopened.
        conversation.setExtField(JsonUtil.getJson(nickName,headImg));
        //添加扩展字段
        String jobStr="";
        // Suffix from both titles: job "A" and village job "B" give "(A、B)", only one gives "(A)"
        // or "(B)", both empty give "". Both getters are compared with equals, so they must return
        // non-null strings.
        if(!pref.getJob().equals("")){
            if(!pref.getVillage_job().equals("")){
                jobStr="("+pref.getJob()+"、"+pref.getVillage_job()+")";
            }else{
                jobStr="("+pref.getJob()+")";
            }
        }else{
            if(!pref.getVillage_job().equals("")){
                jobStr="("+pref.getVillage_job()+")";
            }
        }

        //把信息放入扩展字段
        message.setAttribute("nickname", pref.getUserName()+jobStr);
        // The receiving SwapFragment copies nickname and headimg into its conversation ext field,
        // and onAvatarLongClick builds its mention from nickname.
        message.setAttribute("headimg",pref.getHeadUrl());
        // With setChatFragmentListener(this) the helper is this fragment, whose
        // onSetMessageAttributes adds nothing.
        if (chatFragmentHelper != null) {
            //设置扩展属性
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // The chat type has to be set before sending; chatType 1 leaves the message's existing
        // type.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        MyLog.d("=="+message.toString());
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshes only once the base class has built the list, selecting the last, newest row.
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }

    }



    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Each item only asks for its permissions here; the action runs in onOk, and onError does
        // nothing.
        switch (itemId){
            case ITEM_VOICE_CALL:
                RequestPermissionUtlis.requestAudio(pref,this,new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        startVoiceCall();
                    }
                    @Override
                    public void onError() {
                    }
                });
                break;
            case ITEM_VIDEO_CALL:
                RequestPermissionUtlis.requestAudioCamera(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        startVideoCall();
                    }

                    @Override
                    public void onError() {
                    }
                });
                break;
            case ITEM_FILE://action for file
                RequestPermissionUtlis.requestFile(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                       // pop was built in setUpView, which must have run before this item can be
                       // clicked.
                       pop.show();
                    }
                    @Override
                    public void onError() {
                    }
                });
                break;
        }
        return false;
    }
    /**
     * 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results arriving here resume the same actions as the onOk callbacks: code 4
        // starts a video call, 5 shows the file popup, 2 starts a voice call; denied grants and
        // other codes are ignored.
        switch (requestCode) {
            case 4:
                if(PermissionUtils.isPermissionRequestSuccess(grantResults)){
                    startVideoCall();
                }
                break;
            case 5:
                if(PermissionUtils.isPermissionRequestSuccess(grantResults)){
                    pop.show();
                }
                break;
            case 2:
                if(PermissionUtils.isPermissionRequestSuccess(grantResults)){
                    startVoiceCall();
                }
                break;
        }

    }
    /**
     * make a video call
     */
    protected void startVideoCall() {
        // A call screen opens only while the client is connected; otherwise a short toast appears
        // and the extend menu stays open.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            // The callee goes in as "username" with "isComingCall" false, and the extend menu is
            // closed after launching.
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * make a voice call
     */
    protected void startVoiceCall() {
        // Same connection check and hand-off as startVideoCall, aimed at the voice call screen.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the flag set in onActivityCreated; pausing and resuming both leave it set.
        pref.setIsChart(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        pref.setIsChart(true);
        // Analytics pause and resume calls are paired with the fragment lifecycle.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        pref.setIsChart(true);
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(EMMessage message) {

    }

    @Override
    public void onAvatarLongClick(EMMessage message) {
        // Only received group messages qualify. A nickname "abc" becomes "@abc ", which replaces
        // the whole input text; the cursor goes to 5, after the trailing space.
        if(message!=null&&message.getChatType()== EMMessage.ChatType.GroupChat&&message.direct() == EMMessage.Direct.RECEIVE){
            String nickName=message.getStringAttribute("nickname","");
            if(!nickName.equals("")){
                EditText editText=inputMenu.getPrimaryMenu().getEditText();
                String mention="@"+nickName+" ";
                editText.setText(mention);
                editText.setSelection(mention.length());
            }
        }

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    /**************撤回**********/
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
        // Handles recall commands from onMessageBubbleLongClick. Every body is cast to
        // EMCmdMessageBody, so the list must hold only CMD messages. The target is removed only
        // when it exists here and its sender equals the command's sender; the list is refreshed
        // after any revoke command, even when nothing was removed.
        for (EMMessage message : messages) {
            EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            final String action = cmdMsgBody.action();//获取自定义action
            if (action.equals("message_revoke")){
                String messageId = message.getStringAttribute("messageId", "");
                EMMessage revokedMessage = conversation.getMessage(messageId, false);
                if (revokedMessage != null && revokedMessage.getFrom() != null
                        && revokedMessage.getFrom().equals(message.getFrom())) {
                    conversation.removeMessage(messageId);
                }
                messageList.refresh();
            }
        }
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    /**
     * 长按
     */
    @Override
    public void onMessageBubbleLongClick(View view, int position, EMMessage message) {
        // Menu labels per message: delete always, copy only for text, recall only for own messages
        // younger than 1000*60*2 = 120000 ms. A message sent 90 s ago (90000 < 120000) shows
        // recall; at 150 s it does not.
        List<String> list=new ArrayList<>();
        list.add("删除");//all
        if(message.getType() == EMMessage.Type.TXT){
            list.add("复制");//只能复制文字
        }
        if(message.direct() == EMMessage.Direct.SEND&&(System.currentTimeMillis()-message.getMsgTime())<1000*60*2){
            list.add("撤回");//自己发的才能撤回
        }
        // asAttachList takes an array, so the list is copied over in order.
        String[] labels=new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            labels[i]=list.get(i);
        }
        // The listener dispatches on the label text rather than the position, so the labels above
        // and the checks in onSelect must match exactly.
        new XPopup.Builder(getContext())
                .hasShadowBg(false) // 去掉半透明背景
                .atView(view)  // 依附于所点击的View
                .asAttachList(labels, new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if(text.equals("删除")){
                                    //删除消息
                                    conversation.removeMessage(message.getMsgId());
                                    messageList.refresh();
                                }else if(text.equals("复制")){
                                    // The cast holds because copy is only offered for TXT
                                    // messages.
                                    EMTextMessageBody body=(EMTextMessageBody)message.getBody();
                                    cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // 将文本内容放到系统剪贴板里
                                    mClipData = ClipData.newPlainText("Label", body.getMessage());
                                    cm.setPrimaryClip(mClipData);
                                }else if(text.equals("撤回")){
                                    //自定义撤回
                                    EMMessage emCmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
                                    emCmdMessage.setAttribute("messageId",message.getMsgId());
                                    emCmdMessage.setChatType(message.getChatType());
                                    EMCmdMessageBody body = new EMCmdMessageBody("message_revoke");
                                    emCmdMessage.setTo(message.getTo());
                                    emCmdMessage.addBody(body);
                                    EMClient.getInstance().chatManager().sendMessage(emCmdMessage);
                                    conversation.removeMessage(message.getMsgId());
                                    messageList.refresh();
                                }
                            }
                        })
                .show();
    }


}
