package com.teldera.FengRuiNong.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MessageBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.chat.ContactsActivity;
import com.teldera.FengRuiNong.ui.chat.im.ChatActivity;
import com.teldera.FengRuiNong.ui.me.MessageListActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConversationFragment extends EaseConversationListFragment {
    private Gson gson=new Gson();
    private MyPreference pref;
    private EaseTitleBar titleBar;
    private LinearLayout llTop,btnMessage,btnNotice;
    private RelativeLayout newMessage,newNotice;
    private TextView tvUnReadCount,tvMessageCount;
    private boolean  isEventBusRegist=false;

    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!isEventBusRegist) {
            EventBus.getDefault().register(this);
            isEventBusRegist = true;
        }
        pref = MyPreference.getInstance(requireContext());
        initMsg();
        return inflater.inflate(getLayoutId(), null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTobBar();
    }

    /**
     * 设置标题栏
     */
    public void setTobBar(){
        btnMessage=getView().findViewById(R.id.btn_system_message);
        llTop=getView().findViewById(R.id.ll_top);
        btnNotice=getView().findViewById(R.id.btn_work_notice);
        newMessage=getView().findViewById(R.id.view_new_system_message);
        newNotice=getView().findViewById(R.id.view_new_work_notice);
        tvUnReadCount=getView().findViewById(R.id.tv_unread_count);
        tvMessageCount=getView().findViewById(R.id.tv_message_count);
        //设置标题
        titleBar=getView().findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.tab_session));
        titleBar.setLeftLayoutVisibility(View.GONE);
        titleBar.setRedVisible(pref.getIsHaveNewFriend());
        RelativeLayout rightLayout= titleBar.getRightLayout();
        if (NewConfig.isYingYongBao){
            rightLayout.setVisibility(View.GONE);
        }
        titleBar.setRightImageResource(R.mipmap.contacts_icon);
        rightLayout.setOnClickListener((view)->{
            PageUtils.goPage(requireContext(), ContactsActivity.class);
        });
        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageUtils.goPage(requireActivity(), MessageListActivity.class);
            }
        });
        btnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往工作通知
                PageUtils.goChatSingle(requireContext(), "worker", "工作通知", "");
            }
        });
        ViewUtils.setGray(conversationListLayout,pref,3);
        ViewUtils.setGray(llTop,pref,3);
    }
    /**
     * 无限循环的左右摇摆动画
     * @param view 目标view
     */
    private void startShakeByPropertyAnim(View view, float shakeDegrees, long duration) {
        if (view == null) {
            return;
        }
        Property<View, Float> rotation = View.ROTATION;
        Keyframe k0 = Keyframe.ofFloat(0f, 0);
        Keyframe k1 = Keyframe.ofFloat(.1f, -shakeDegrees);
        Keyframe k2 = Keyframe.ofFloat(.2f, shakeDegrees);
        Keyframe k3 = Keyframe.ofFloat(.3f, -shakeDegrees);
        Keyframe k4 = Keyframe.ofFloat(.4f, shakeDegrees);
        Keyframe k5 = Keyframe.ofFloat(.5f, -shakeDegrees);
        Keyframe k6 = Keyframe.ofFloat(.6f, shakeDegrees);
        Keyframe k7 = Keyframe.ofFloat(.7f, -shakeDegrees);
        Keyframe k8 = Keyframe.ofFloat(.8f, shakeDegrees);
        Keyframe k9 = Keyframe.ofFloat(.9f, -shakeDegrees);
        Keyframe k10 = Keyframe.ofFloat(1f, 0);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(rotation,
                k0,k1,k2,k3,k4,k5,k6,k7,k8,k9,k10));
        rotationAnimator.setDuration(duration);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.start();
    }

    /**
     * 获取系统消息未读数量
     */
    public void initMsg(){
        OkHttpNewUtils.post(NewConfig.MESSAGE_NO_READ, HttpSend.messageNoRead(pref.getUserId()), response -> {
            JsonObject object= (JsonObject) JsonParser.parseString(response);
            runOnUiThread(()->{
                if (MyUtils.isSuccess(object)){
                    MessageBean bean=gson.fromJson(object, MessageBean.class);
                    newMessage.setVisibility(Integer.parseInt(bean.getData().getMessage_notice_no_read())>0?View.VISIBLE:View.GONE);
                    if (Integer.parseInt(bean.getData().getMessage_notice_no_read())>9){
                        tvMessageCount.setText("9+");
                        tvMessageCount.setTextSize(6);
                    }
                    else tvMessageCount.setText(bean.getData().getMessage_notice_no_read());
                }
            });
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Object info = conversationListLayout.getItem(position).getInfo();
        Intent intent=new Intent(requireContext(), ChatActivity.class);
        Map<String, String> extField =null;
        try {
             extField = gson.fromJson(
                    ((EMConversation) info).getExtField(),
                    new TypeToken<Map<String, String>>(){}.getType()
            );
        }catch (Exception e){
            if( ((EMConversation) info).conversationId().equals("1276")){
                extField =new HashMap<>();
                extField.put("nickname","易村助手");
                extField.put("chat_user_headimg","");
            }
        }
        //设置用户名称
        if (extField!=null&&extField.get("nickname")!=null){
            intent.putExtra("chat_user_name", extField.get("nickname"));
        }
        else
            intent.putExtra("groupName",((EMConversation) info).conversationId());
        //设置用户头像
        if (extField!=null&&extField.get("headimg")!=null){
            intent.putExtra("chat_user_headimg",extField.get("headimg"));
        }
        else
            intent.putExtra("headimg","");
        intent.putExtra("conversationId",((EMConversation) info).conversationId());
        intent.putExtra("chatType", EaseCommonUtils.getChatType((EMConversation) info));
        startActivity(intent);

    }
    @Subscribe
    public void onEvent(MyEvent event){
        switch (event.getType()){
            case MyEvent.REFRESH_CONVERSATION_LIST://刷新会话列表
                runOnUiThread(()->conversationListLayout.loadDefaultData());
                break;
            case MyEvent.NEW_FRIEND://更新新好友通知
                runOnUiThread(()->{
                    titleBar.setRedVisible(pref.getIsHaveNewFriend());
                });
                break;
            case MyEvent.NEW_WORK_NOTICE://更新工作通知未读数量
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msgNum = event.getData();
                        if (Integer.parseInt(msgNum)>0){
                            tvUnReadCount.setText(msgNum);
                            newNotice.setVisibility(View.VISIBLE);
                            //设置震动
                            startShakeByPropertyAnim(newNotice,10,2000);
                        }
                        else {
                            newNotice.setVisibility(View.GONE);
                        }
                    }
                });
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new MyEvent(MyEvent.GET_UNREAD_COUNT));//更新消息
        runOnUiThread(()->{
            titleBar.setRedVisible(pref.getIsHaveNewFriend());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
