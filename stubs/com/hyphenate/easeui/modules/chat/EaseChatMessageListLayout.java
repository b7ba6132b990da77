/**
 * Stand-in for the app's customised easeui module: the messages of one conversation in a list
 * built in code (sender and text per row). Showing the messages marks them read. A long press on a
 * row or on its sender name goes to the chat layout's listener.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageListLayout extends FrameLayout {
    private final List<EMMessage> messages = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private EMConversation conversation;
    private EaseChatLayout.OnChatLayoutListener itemListener;

    public EaseChatMessageListLayout(Context context) {
        this(context, null);
    }

    public EaseChatMessageListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatMessageListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row shows only the sender name (the "nickname" attribute, else the sender) and a
        // text digest of the message, unlike easeui's message list, which draws a bubble and
        // avatar per message type.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView name = new TextView(parent.getContext());
                name.setTextColor(Color.GRAY);
                TextView content = new TextView(parent.getContext());
                content.setTextColor(Color.BLACK);
                row.addView(name);
                row.addView(content);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                EMMessage message = messages.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                TextView name = (TextView) row.getChildAt(0);
                TextView content = (TextView) row.getChildAt(1);
                boolean sent = message.direct() == EMMessage.Direct.SEND;
                row.setGravity(sent ? Gravity.END : Gravity.START);
                name.setGravity(sent ? Gravity.END : Gravity.START);
                content.setGravity(sent ? Gravity.END : Gravity.START);
                name.setText(message.getStringAttribute("nickname", String.valueOf(message.getFrom())));
                content.setText(EaseCommonUtils.getMessageDigest(message));
                row.setOnLongClickListener(v -> itemListener != null && itemListener.onBubbleLongClick(v, message));
                name.setOnLongClickListener(v -> {
                    if (itemListener != null) itemListener.onUserAvatarLongClick(message);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(String conversationId, int chatType) {
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId,
                EaseCommonUtils.getConversationType(chatType), true);
        refreshMessages();
    }

    void setItemListener(EaseChatLayout.OnChatLayoutListener listener) {
        itemListener = listener;
    }

    public EMConversation getCurrentConversation() {
        return conversation;
    }

    public void refreshMessages() {
        messages.clear();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) recyclerView.scrollToPosition(messages.size() - 1);
    }

    public void removeMessage(EMMessage message) {
        int index = messages.indexOf(message);
        if (index >= 0) {
            messages.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }
}
