/**
 * Stand-in for the app's customised easeui module: the chat input area, holding the primary menu
 * and, below it, the extend menu (picture, video, location, file, voice call, video call) that
 * the primary menu's "+" button shows and hides. The items carry the app's ids named
 * extend_item_* (looked up by name); a tap on one goes to the chat layout's listener.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    private static final String[][] EXTEND_ITEMS = {
            {"extend_item_picture", "图片"}, {"extend_item_video", "视频"}, {"extend_item_location", "位置"},
            {"extend_item_file", "文件"}, {"extend_item_voice_call", "语音通话"}, {"extend_item_video_call", "视频通话"}};

    public interface ExtendMenuListener {
        void onChatExtendMenuItemClick(View view, int itemId);
    }

    private EaseChatPrimaryMenu primaryMenu;
    private LinearLayout extendMenu;
    private ExtendMenuListener extendMenuListener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new LinearLayout(context);
        extendMenu.setOrientation(HORIZONTAL);
        extendMenu.setVisibility(GONE);
        for (String[] item : EXTEND_ITEMS) {
            int id = context.getResources().getIdentifier(item[0], "id", context.getPackageName());
            Button button = new Button(context);
            button.setText(item[1]);
            button.setId(id);
            button.setOnClickListener(v -> {
                extendMenu.setVisibility(GONE);
                if (extendMenuListener != null) extendMenuListener.onChatExtendMenuItemClick(v, v.getId());
            });
            extendMenu.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryMenu.setOnMoreClickListener(v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    void setExtendMenuListener(ExtendMenuListener listener) {
        extendMenuListener = listener;
    }
}
