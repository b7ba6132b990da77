/*
 * Extends the chat screen with app behaviour. It sets the sender's name and avatar from stored
 * preferences. It fills the title from group data, a cache or a stored friend list. Extend-menu
 * items pass through permission checks before media, file, location or call actions run. Picked
 * media returns through onActivityResult, and videos are compressed behind a loading dialog before
 * sending. Location picks and incoming command messages arrive as EventBus events, so the fragment
 * registers when its view is created and unregisters in onDestroy.
 */
package com.teldera.FengRuiNong.ui.chat.im;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.IntentData;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.chat.GroupInfoActivity;
import com.teldera.FengRuiNong.ui.chat.SelectAddressActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.PopSendFile;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.easeui.model.MyFriendBean;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.ACache;
import com.hyphenate.easeui.utils.EMFileHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class ChatFragment extends EaseChatFragment {
    /**
     * Request codes handed to the picture selector and matched again in onActivityResult, so the
     * two values must stay distinct.
     */
    private static final int SELECTOR_CODE_IMG =1;
    private static final int SELECTOR_CODE_VIDEO=2;
    /**
     * Preference store shared by the profile lookup, every permission request helper and the
     * in-chat flag toggled by the lifecycle methods.
     */
    private MyPreference pref;
    /**
     * Disk cache, created in onViewCreated, that gives the title text for a group the group
     * manager does not know locally.
     */
    public ACache mCache;
    private EasePopupWindowHelper menuHelper;
    private ClipboardManager clipboard;
    /**
     * Loading dialog shown while a video compresses; it is built in onViewCreated, so showDialog
     * and dissmiss depend on that having run.
     */
    public LoadingDialog loading;
    public ChatFragment(){
        // The preference store is fetched once here, and every later method uses this instance.
        pref= MyPreference.getInstance(getActivity());
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EXT_NAME and EXT_HEAD are not declared in this class, so they belong to the base
        // fragment. They are filled from the stored profile before initData runs, with the job
        // label from DataUtils.getJob appended to the user name.
        String userJob= pref.getJob();
        String villageJob= pref.getVillage_job();
        String job= DataUtils.getJob(userJob,villageJob);
        EXT_NAME=pref.getUserName()+job;
        EXT_HEAD= pref.getHeadUrl();
        initData();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These helpers need a context, so they are built here rather than in the constructor;
        // requireContext works only once the fragment is attached.
        mCache=ACache.get(requireContext());
        menuHelper=new EasePopupWindowHelper();
        clipboard=(ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        loading=ViewUtils.getLoadingDialog(requireContext());
        loading.setCanceledOnTouchOutside(true);
        loading.setCancelable(true);
        // EventBus rejects a second register call for the same subscriber, and onViewCreated can
        // run again for this instance when its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FancyButton btnTopLeft = getView().findViewById(R.id.btn_top_left);
        FancyButton btnTopRight =getView().findViewById(R.id.btn_top_right);
        TextView tv_title=getView().findViewById(R.id.tv_title);
        // The back button only posts FINISH_CHAT; closing the screen is left to whichever
        // subscriber handles that event.
        btnTopLeft.setOnClickListener(v-> EventBus.getDefault().post(new MyEvent(MyEvent.FINISH_CHAT)));
        if(chatType==EaseConstant.CHATTYPE_GROUP){
            btnTopRight.setIconResource(R.mipmap.group_info);
            // For groups, the right button opens group info with the conversation id passed under
            // the key "id".
            btnTopRight.setOnClickListener(v -> {
                PageUtils.goPage(requireContext(),"id",conversationId, GroupInfoActivity.class);
            });
            // getGroup yields null for a group not held locally. The title then falls back to the
            // cached string under the conversation id, or to an empty string if nothing is cached.
            EMGroup group=EMClient.getInstance().groupManager().getGroup(conversationId);
            if(group!=null){
                tv_title.setText(group!=null&&group!=null?group.getGroupName():(mCache.getAsString(conversationId)!=null?mCache.getAsString(conversationId):""));
            }
            tv_title.setText(group!=null?group.getGroupName():(mCache.getAsString(conversationId)!=null?mCache.getAsString(conversationId):""));
        }
        else {
            // In a single chat the title starts as chatUserName. It is replaced by the nickname of
            // each stored friend whose id equals conversationId. The loop does not break, so with
            // duplicate ids the last match wins; for conversation id u1, an entry with id u1 and
            // nickname Li sets the title to Li.
            tv_title.setText(chatUserName);
            Gson gson = new Gson();
            String chatUser = com.hyphenate.easeui.MyPreference.getInstance(requireContext()).getChatUser();
            if (!chatUser.equals("")) {
                // The stored friend list must be a JSON array; another top-level JSON type makes
                // this cast throw.
                JsonArray dataArr = (JsonArray) JsonParser.parseString(chatUser);
                if (dataArr != null && dataArr.size() > 0) {
                    for (int i=0;i<dataArr.size();i++) {
                        MyFriendBean.DataBean bean = gson.fromJson(dataArr.get(i), MyFriendBean.DataBean.class);
                        if(bean.getId().equals(conversationId)){
                            tv_title.setText(bean.getNickname());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        // The base class handles the item first, and then the app-specific branches below run.
        super.onChatExtendMenuItemClick(view, itemId);
        if(itemId==R.id.extend_item_video){
            // In each branch, the actual action sits in the callback given to the permission
            // helper rather than running directly.
            RequestPermissionUtlis.requestPicture(pref, this, () -> {
                ViewUtils.getVideoSelector(this,SELECTOR_CODE_VIDEO);
            });
        }
        else if(itemId==R.id.extend_item_picture){
            RequestPermissionUtlis.requestPicture(pref, this, () -> {
                ViewUtils.getPicSelectorSingle(this,SELECTOR_CODE_IMG);
            });
        }
        else if(itemId==R.id.extend_item_location){
            RequestPermissionUtlis.requestPermissionSingle(pref, Manifest.permission.ACCESS_FINE_LOCATION, this, () -> {
                PageUtils.goPage(requireContext(), SelectAddressActivity.class);
            });
        }
        else if(itemId==R.id.extend_item_file){
            RequestPermissionUtlis.requestPermissionSingle(pref, Manifest.permission.WRITE_EXTERNAL_STORAGE, this, () -> {
                new XPopup.Builder(getActivity())
                        .asCustom(new PopSendFile(requireContext(), dir -> {
                            // The path chosen in the file popup is turned into a Uri by
                            // EMFileHelper before it is sent as a file message.
                            chatLayout.sendFileMessage(EMFileHelper.getInstance().formatInUri(dir));
                        }))
                        .show();
            });
        }
        else if(itemId==R.id.extend_item_video_call){
            RequestPermissionUtlis.requestVideoCall(pref, this, () -> {
                // Calls start only while connected to the chat server; otherwise the user just
                // sees a toast.
                if(!EMClient.getInstance().isConnected()){
                    ToastUtils.showToast(requireContext(),getString(R.string.not_connect_to_server));
                }
                else {
                    // make video call
                    ChatVideoCallActivity.actionStart(mContext, conversationId);
                }
            });
        }
        else if(itemId==R.id.extend_item_voice_call){
            RequestPermissionUtlis.requestPermissionSingle(pref, Manifest.permission.RECORD_AUDIO, this, () -> {
                if(!EMClient.getInstance().isConnected()){
                    ToastUtils.showToast(requireContext(),getString(R.string.not_connect_to_server));
                }
                else {
                    ChatVoiceCallActivity.actionStart(mContext, conversationId);
                }
            });

        }
    }

    @Override
    public void onUserAvatarLongClick(EMMessage message) {
        // Only received group messages with a non-empty nickname attribute qualify. The input is
        // replaced with a mention and the cursor moved to its end; nickname Li gives "@Li " with
        // the cursor at 4.
        if (message != null && message.getChatType() == EMMessage.ChatType.GroupChat&& message.direct() == EMMessage.Direct.RECEIVE) {
            String name = message.getStringAttribute("nickname","");
            if(!name.equals("")) {
                EditText editText = chatLayout.getChatInputMenu().getPrimaryMenu().getEditText();
                String msg="@" + name + " ";
                editText.setText(msg);
                editText.setSelection(msg.length());
            }
        }
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        // Returning true reports the long press as handled after the copy/delete/recall popup is
        // shown.
        ViewUtils.showMessagePop(requireContext(), menuHelper, message, chatLayout, v, new ViewUtils.MessagePopCallBack() {
            @Override
            public void onCopy() {
                // Copies the message body's text to the clipboard as plain text with no label.
                clipboard.setPrimaryClip(ClipData.newPlainText(null,((EMTextMessageBody)message.getBody()).getMessage()));
            }

            @Override
            public void onDelete() {
                // Removal happens both from the stored conversation and from the displayed list,
                // so the message is gone now and also after a reload.
                chatLayout.getChatMessageListLayout().getCurrentConversation().removeMessage(message.getMsgId());
                chatLayout.getChatMessageListLayout().removeMessage(message);
            }

            @Override
            public void onRecall() {
                // Recall sends a CMD message with action "message_revoke" and the original id in
                // the "messageId" attribute, to the same recipient and chat type. The receiver
                // matches it in onEvent. The local copy is removed right away without waiting for
                // the send result.
                EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                msg.setAttribute("messageId", message.getMsgId());
                msg.setChatType(message.getChatType());
                EMCmdMessageBody cmdBody = new EMCmdMessageBody("message_revoke");
                msg.setTo(message.getTo());
                msg.addBody(cmdBody);
                EMClient.getInstance().chatManager().sendMessage(msg);
                chatLayout.getChatMessageListLayout().getCurrentConversation().removeMessage(message.getMsgId());
                chatLayout.getChatMessageListLayout().removeMessage(message);
            }
        });
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed selections fall through with nothing sent.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode) {
                case SELECTOR_CODE_IMG:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The image selector returns one item; its path is parsed into a Uri and sent
                    // as an image.
                    chatLayout.sendImageMessage(Uri.parse(selectList.get(0).getPath()));
                    break;
                case SELECTOR_CODE_VIDEO:
                    List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
                    // The dialog is shown before compression starts, and both compressor callbacks
                    // dismiss it, whether they succeed or fail.
                    showDialog(getString(R.string.vidoe_commpressing));
                    String videoPath=videos.get(0).getRealPath();
                    // The selector's duration is narrowed to int and used both for compression and
                    // as the video length sent with the message.
                    int videoTimme=(int) videos.get(0).getDuration();
                    MyUtils.delay(1,()->{
                        MyUtils.compressVideo(requireContext(), MyUtils.isString(videoPath)?videoPath:videos.get(0).getRealPath(), videoTimme, new MyUtils.VideoProcessorCallBack() {
                            @Override
                            public void onOk(String path) {
                                dissmiss();
                                chatLayout.sendVideoMessage(Uri.parse(path),videoTimme);
                            }

                            @Override
                            public void onError() {
                                dissmiss();
                                ToastUtils.showToast(requireContext(),getString(R.string.video_compress_error));
                            }
                        });
                    });
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(MyEvent model){
        switch (model.getType()){
            // location picked
            case MyEvent.SEND_ADDRESS:{
                // SEND_ADDRESS carries the address text and lat/lng as strings; a missing or
                // non-numeric coordinate makes parseDouble throw.
                Map<String, Object> datas = model.getDatas();
                String location = (String) datas.get(IntentData.ADDRESS);
                String lat = (String) datas.get("lat");
                String lng = (String) datas.get("lng");
                chatLayout.sendLocationMessage(Double.parseDouble(lat), Double.parseDouble(lng),location);
            }
            break;
            // cmd message received
            case MyEvent.MESSAGE_BACK:{
                // MESSAGE_BACK carries a received command message. The work is posted to the main
                // thread because it updates the message list view.
                EMCmdMessageBody cmd = (EMCmdMessageBody) model.getMessage().getBody();
                EaseThreadManager.getInstance().runOnMainThread(()->{
                    if(cmd.action().equals("message_revoke")) {
                        String msgId = model.getMessage().getStringAttribute("messageId", "");
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
                        EMMessage target = conversation.getMessage(msgId, false);
                        String revoker = model.getMessage().getFrom();
                        // A message is deleted only when the revoke's sender equals the original
                        // sender. If user A recalls a message sent by user B, nothing is removed.
                        // The list is refreshed in either case.
                        if (target != null && revoker != null && revoker.equals(target.getFrom())) {
                            conversation.removeMessage(msgId);
                        }
                        chatLayout.getChatMessageListLayout().refreshMessages();
                    }
                });
            }
            break;
        }
    }

    @Override
    public void onVoiceClick() {
        super.onVoiceClick();
        // The base class runs first, then the microphone permission is requested with a rationale
        // text; the voice recording UI appears only in the onOk callback.
        RequestPermissionUtlis.requestPermissionSingle(pref, Manifest.permission.RECORD_AUDIO, "语音输入需要访问您的麦克风权限来获取音频信息", this, new  RequestPermissionUtlis.PermissionCallBack() {
            @Override
            public void onOk() {
                chatLayout.getChatInputMenu().getPrimaryMenu().showVoiceStatus();
            }
        });
    }

    /**
     * Sets the text before showing, so a reused dialog never shows a stale message.
     */
    public void showDialog(String message) {
        loading.updateMessage(message);
        loading.show();
    }

    public void dissmiss() {
        // Dismisses only when showing, so calling it twice does nothing.
        if (loading.isShowing()) loading.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the in-chat flag and unregisters from EventBus, pairing with the registration in
        // onViewCreated.
        pref.setIsChart(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause sets the in-chat flag to true just as resume does; only onDestroy sets it to
        // false.
        pref.setIsChart(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        pref.setIsChart(true);
    }
}
