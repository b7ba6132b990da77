package com.teldera.FengRuiNong.ui.chat.im;

import android.content.Intent;
import android.os.Bundle;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;
import com.hyphenate.easeui.EaseConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Chat screen (single or group). PageUtils.goChatSingle / goChatGroup and ConversationFragment
 * start it with the extras "conversationId", "chatType" (1 single, 2 group), "chat_user_name" and,
 * for a single chat, "chat_user_headimg". It hosts ChatFragment and hands these extras to it as its
 * arguments. ChatFragment's back button posts MyEvent.FINISH_CHAT, which closes this screen.
 */
public class ChatActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // After a restore the fragment manager brings the fragment back with its arguments, so a
        // second one is added only on a fresh start.
        if (savedInstanceState == null) {
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(getChatArguments(getIntent()));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * ConversationFragment puts the conversation id under "groupName" when the conversation has no
     * nickname, so that name is used for the title when "chat_user_name" is absent.
     */
    private Bundle getChatArguments(Intent intent) {
        Bundle args = new Bundle();
        args.putString(EaseConstant.EXTRA_CONVERSATION_ID, intent.getStringExtra(EaseConstant.EXTRA_CONVERSATION_ID));
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, intent.getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE));
        String name = intent.getStringExtra(EaseConstant.EXTRA_CHAT_USER_NAME);
        args.putString(EaseConstant.EXTRA_CHAT_USER_NAME, name != null ? name : intent.getStringExtra("groupName"));
        args.putString(EaseConstant.EXTRA_CHAT_USER_HEADIMG, intent.getStringExtra(EaseConstant.EXTRA_CHAT_USER_HEADIMG));
        return args;
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.FINISH_CHAT) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
