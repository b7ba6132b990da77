/**
 * Stand-in for the app's customised easeui module: the chat input row built in code (voice toggle,
 * text field or "hold to talk" label, send button, "+" button that opens the extend menu).
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseChatPrimaryMenu extends LinearLayout {
    public interface Listener {
        void onSendBtnClicked(String content);

        void onToggleVoiceBtnClicked();
    }

    private EditText editText;
    private TextView voiceStatus;
    private Listener listener;
    private Button more;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button voice = new Button(context);
        voice.setText("语音");
        voice.setOnClickListener(v -> {
            if (voiceStatus.getVisibility() == VISIBLE) {
                showTextStatus();
            } else if (listener != null) {
                listener.onToggleVoiceBtnClicked();
            }
        });
        addView(voice);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        voiceStatus = new TextView(context);
        voiceStatus.setText("按住 说话");
        voiceStatus.setGravity(Gravity.CENTER);
        voiceStatus.setVisibility(GONE);
        addView(voiceStatus, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (content.trim().isEmpty() || listener == null) return;
            editText.setText("");
            listener.onSendBtnClicked(content);
        });
        addView(send);
        more = new Button(context);
        more.setText("+");
        addView(more);
    }

    void setOnMoreClickListener(OnClickListener listener) {
        more.setOnClickListener(listener);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public void showVoiceStatus() {
        editText.setVisibility(GONE);
        voiceStatus.setVisibility(VISIBLE);
    }

    public void showTextStatus() {
        voiceStatus.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
    }
}
