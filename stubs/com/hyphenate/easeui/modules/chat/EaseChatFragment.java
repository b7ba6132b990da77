/**
 * Stand-in for the app's customised easeui module: the chat screen fragment. It reads the
 * conversation from its arguments (or the activity's intent): conversationId, chatType (1 single,
 * 2 group, 3 chat room), chat_user_name, chat_user_headimg. Its layout is the app's layout named
 * "ease_fragment_chat_list" when the app has one (looked up by name; the app's subclass finds its
 * own views in it), else a plain container; an EaseChatLayout is added when the layout has none.
 * Sent messages carry EXT_NAME / EXT_HEAD as the "nickname" / "headimg" attributes. A single chat
 * keeps chat_user_name / chat_user_headimg on its conversation (ext field, as JsonUtil writes it),
 * so the conversation list shows the peer's name.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.JsonUtil;

public class EaseChatFragment extends Fragment implements EaseChatLayout.OnChatLayoutListener {
    protected Context mContext;
    public EaseChatLayout chatLayout;
    public String conversationId;
    public int chatType = EaseConstant.CHATTYPE_SINGLE;
    public String chatUserName;
    public String chatUserHead;
    public String EXT_NAME;
    public String EXT_HEAD;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public int getLayoutId() {
        return requireContext().getResources().getIdentifier("ease_fragment_chat_list", "layout",
                requireContext().getPackageName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null && getActivity() != null) args = getActivity().getIntent().getExtras();
        if (args != null) {
            conversationId = args.getString(EaseConstant.EXTRA_CONVERSATION_ID);
            chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
            chatUserName = args.getString(EaseConstant.EXTRA_CHAT_USER_NAME);
            chatUserHead = args.getString(EaseConstant.EXTRA_CHAT_USER_HEADIMG);
        }
        chatLayout = EaseCommonUtils.findView(view, EaseChatLayout.class);
        if (chatLayout == null) {
            chatLayout = new EaseChatLayout(requireContext());
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(chatLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        chatLayout.setOnChatLayoutListener(this);
        initData();
    }

    /** Binds the chat view to the conversation and shows its messages (safe to call again). */
    public void initData() {
        if (chatLayout == null) return;
        chatLayout.init(conversationId, chatType);
        EMConversation conversation = chatLayout.getChatMessageListLayout().getCurrentConversation();
        if (conversation != null && chatType == EaseConstant.CHATTYPE_SINGLE && chatUserName != null
                && !chatUserName.isEmpty()) {
            conversation.setExtField(JsonUtil.getJson(chatUserName, chatUserHead));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatLayout != null) chatLayout.getChatMessageListLayout().refreshMessages();
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message) {
        if (EXT_NAME != null) message.setAttribute("nickname", EXT_NAME);
        if (EXT_HEAD != null) message.setAttribute("headimg", EXT_HEAD);
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onUserAvatarLongClick(EMMessage message) {
    }

    @Override
    public void onVoiceClick() {
    }

    public void onChatExtendMenuItemClick(View view, int itemId) {
    }
}
