/*
 * Sends a friend request to the user whose id arrives in the "id" extra, using the typed text as
 * the request message. Tapping send posts the request to the app server first. Only when the
 * server's reply carries result "0" does the handler also send a contact invitation through the
 * Hyphenate chat client, show a confirmation and close the screen. Any other result shows the
 * server's message instead. An HTTP error only dismisses the buffer dialog, leaving the screen
 * open so the user can send again.
 */
package com.teldera.FengRuiNong.ui.swap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class AddFriendActivity extends com.teldera.FengRuiNong.ui.other.BaseActivity {

    private RelativeLayout rlBack;
    private RelativeLayout rlSend;
    private EditText edText;
    /**
     * Target user id taken from the "id" extra; both the server request and the chat invitation
     * use it.
     */
    private String id;
    private BufferDialog mBufferDialog;

    private MyPreference pref = MyPreference.getInstance(this);
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_ADD_FRIEND) {
                mBufferDialog.dismiss();
                String response = (String) msg.obj;
                JsonObject jsonObject = (JsonObject) parser.parse(response);
                MsgBean msgBean = gson.fromJson(jsonObject, MsgBean.class);
                // "0" is the success code, and the chat invitation is sent only after the server
                // has accepted the request.
                if (msgBean.getResult().equals("0")) {
                    try {
                        // The trimmed text is read again here, at reply time, as the invitation
                        // reason.
                        EMClient.getInstance().contactManager().addContact(id, edText.getText().toString().trim());
                    } catch (HyphenateException e) {
                        // A HyphenateException is caught and printed, and the toast and finish
                        // below still run.
                        e.printStackTrace();
                    }
                    ToastUtils.Toast(AddFriendActivity.this, "好友申请已发送");
                    finish();
                } else {
                    // On rejection the screen stays open and shows the message text from the
                    // reply.
                    ToastUtils.Toast(AddFriendActivity.this, msgBean.getMsg());
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                // Only the dialog is dismissed; no message is shown for a transport error.
                mBufferDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        initView();
        addListener();
    }

    @Override
    protected void initView() {
        super.initView();
        mBufferDialog = new BufferDialog(this);
        edText = findViewById(R.id.ed_text);
        rlBack = findViewById(R.id.rl_left);
        rlSend = findViewById(R.id.rl_right);
    }

    /**
     * Shows the buffer dialog until the handler receives either the add-friend reply or
     * HTTP_MEG_ERROR; the text is trimmed before sending.
     */
    public void addFirend() {
        mBufferDialog.show();
        String paraRequest = HttpSend.applyAddFriend(pref.getUserId(), id, edText.getText().toString().trim());
        OkHttpUtils.post_Form(Config.EAB, "para", paraRequest, handler, HttpMsgType.HTTP_MEG_ADD_FRIEND);
    }

    @Override
    protected void addListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFirend();
            }
        });

    }
}
