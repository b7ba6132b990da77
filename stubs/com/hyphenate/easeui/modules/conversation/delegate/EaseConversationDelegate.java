/**
 * Stand-in for the app's customised easeui module: makes and fills the row view of one
 * conversation (name, last message, time, unread count) and reports row clicks.
 */
package com.hyphenate.easeui.modules.conversation.delegate;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.EaseConversationListLayout;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class EaseConversationDelegate {
    private final Context context;
    private final EaseConversationListLayout.OnItemClickListener listener;

    public EaseConversationDelegate(Context context, EaseConversationListLayout.OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public View createView() {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setTextColor(Color.BLACK);
        TextView message = new TextView(context);
        message.setSingleLine(true);
        texts.addView(name);
        texts.addView(message);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        TextView time = new TextView(context);
        TextView unread = new TextView(context);
        unread.setTextColor(Color.RED);
        side.addView(time);
        side.addView(unread);
        row.addView(side);
        row.setTag(new TextView[]{name, message, time, unread});
        return row;
    }

    public void bind(View row, EaseConversationInfo item, int position) {
        TextView[] views = (TextView[]) row.getTag();
        EMConversation conversation = (EMConversation) item.getInfo();
        views[0].setText(EaseUserUtils.getDisplayName(conversation));
        EMMessage last = conversation.getLastMessage();
        views[1].setText(last == null ? "" : EaseCommonUtils.getMessageDigest(last));
        views[2].setText(last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
        int unread = conversation.getUnreadMsgCount();
        views[3].setText(unread > 0 ? String.valueOf(unread) : "");
        row.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, position);
        });
    }
}
