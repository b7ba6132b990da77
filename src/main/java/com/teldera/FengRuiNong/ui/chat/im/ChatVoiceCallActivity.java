package com.teldera.FengRuiNong.ui.chat.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Voice call to the user whose chat id arrives in the "username" extra (ChatFragment's voice call
 * menu starts it through actionStart). It places the call through the chat client's call manager
 * and shows the peer, the call state the manager reports and a hang-up button that ends the call
 * and closes the screen.
 */
public class ChatVoiceCallActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_hang_up)
    FancyButton btnHangUp;

    private String username;

    public static void actionStart(Context context, String username) {
        Intent intent = new Intent(context, ChatVoiceCallActivity.class);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }

    /**
     * The call manager may report from another thread, so the state is shown on the main thread.
     */
    private final EMCallStateChangeListener callStateListener = (callState, error) ->
            runOnUiThread(() -> {
                int text = stateText(callState, error);
                if (tvState != null && text != 0) {
                    tvState.setText(getString(text));
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_voice_call);
        ButterKnife.bind(this);
        username = getIntent().getStringExtra("username");
        btnHangUp.setText(getString(R.string.hang_up));
        tvName.setText(peerName(username));
        // The listener is added before the call so the first state reported is not missed.
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
        tvState.setText(getString(R.string.connecting));
        try {
            EMClient.getInstance().callManager().makeVoiceCall(username);
        } catch (HyphenateException e) {
            MyLog.d("voice call failed: " + e.getErrorCode() + " " + e.getDescription());
            tvState.setText(getString(R.string.call_connect_failed));
        }
    }

    /**
     * The nickname kept with the conversation, else the chat id.
     */
    static String peerName(String username) {
        EMConversation conversation = username == null ? null : EMClient.getInstance().chatManager().getConversation(username);
        if (conversation != null) {
            return EaseUserUtils.getDisplayName(conversation);
        }
        return username == null ? "" : username;
    }

    static int stateText(EMCallStateChangeListener.CallState callState, EMCallStateChangeListener.CallError error) {
        switch (callState) {
            case CONNECTING:
                return R.string.connecting;
            case CONNECTED:
                return R.string.call_wait_answer;
            case ACCEPTED:
                return R.string.call_in_progress;
            case DISCONNECTED:
                switch (error) {
                    case ERROR_TRANSPORT:
                        return R.string.call_connect_failed;
                    case ERROR_UNAVAILABLE:
                        return R.string.call_peer_offline;
                    case ERROR_BUSY:
                        return R.string.call_peer_busy;
                    case ERROR_NORESPONSE:
                        return R.string.call_no_response;
                    case REJECTED:
                        return R.string.call_rejected;
                    case ERROR_NONE:
                    default:
                        return R.string.call_ended;
                }
            default:
                // Other in-call states leave the shown state as it is.
                return 0;
        }
    }

    @OnClick(R.id.btn_hang_up)
    public void onViewClicked() {
        hangUp();
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    private void hangUp() {
        EMClient.getInstance().callManager().endCall();
        finish();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        super.onDestroy();
    }
}
