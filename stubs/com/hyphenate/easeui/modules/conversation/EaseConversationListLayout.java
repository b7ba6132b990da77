/**
 * Stand-in for the app's customised easeui module: the conversation list, filled from the chat
 * manager's in-memory conversations, newest first.
 */
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.delegate.EaseConversationDelegate;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListLayout extends FrameLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<EaseConversationInfo> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private OnItemClickListener itemClickListener;

    public EaseConversationListLayout(Context context) {
        this(context, null);
    }

    public EaseConversationListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseConversationListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EaseConversationDelegate delegate = new EaseConversationDelegate(context,
                (view, position) -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(view, position);
                });
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = delegate.createView();
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                delegate.bind(holder.itemView, items.get(position), position);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void loadDefaultData() {
        items.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EaseConversationInfo info = new EaseConversationInfo();
            info.setInfo(conversation);
            EMMessage last = conversation.getLastMessage();
            info.setTimestamp(last == null ? 0 : last.getMsgTime());
            items.add(info);
        }
        items.sort((a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
        adapter.notifyDataSetChanged();
    }

    public EaseConversationInfo getItem(int position) {
        return items.get(position);
    }
}
