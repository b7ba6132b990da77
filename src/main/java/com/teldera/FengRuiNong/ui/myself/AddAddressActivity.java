/*
 * Provides the form for a delivery name, phone number and address, used both to add a new address
 * and, when the launching intent carries type "edit", to change an existing one prefilled from
 * intent extras. onCreate reads the extras before initView so the fields can be filled in. The
 * commit button checks the three inputs and then posts either an add or a modify form to the same
 * address endpoint. The reply comes back through the handler, keyed by message type: result "0"
 * shows a toast, broadcasts the refresh action and closes the screen, and result "2" shows the
 * server's message.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

//添加收货地址
@SuppressLint("HandlerLeak")
public class AddAddressActivity extends BaseActivity {

    private Button btnCommit;
    private EditText edName;
    private EditText edPhone;
    private EditText edAddress;
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();

    /**
     * Supplies the user id that is sent with both the add and the modify request.
     */
    private MyPreference pref = MyPreference.getInstance(this);

    private RelativeLayout rlBack;
    private BufferDialog mBufferDialog;

    /**
     * Read from the "type" extra, and onCreate calls equals on it at once, so the launching intent
     * must supply it.
     */
    private String type;
    private String address;
    /**
     * Set only in edit mode, where update sends it to name the address being changed.
     */
    private String id;
    private String name;
    private String phone;
    private TextView tvTitle;
    /**
     * Built with the no-argument constructor while the activity is created, so messages are
     * handled on the main thread, where toasts and finish may be called.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_ADD_ADDRESS){
                // The loading dialog is closed first, so it goes away whatever result the reply
                // carries.
                mBufferDialog.dismiss();
                String json = (String) msg.obj;

                // The reply text is parsed as a JSON object and mapped to MsgBean, whose result is
                // compared as a string.
                JsonObject object = (JsonObject) parser.parse(json);
                MsgBean bean = gson.fromJson(object,MsgBean.class);
                // Only "0" and "2" are handled; any other result just closes the dialog and leaves
                // the form as it was.
                if (bean.getResult().equals("0")){
                    ToastUtils.Toast(AddAddressActivity.this,"添加成功");
                    // AddressListActivity registers for this action and reloads its list when it
                    // arrives.
                    Intent intent = new Intent("FENGRUINONGREFRESH_ADDRESS");
                    sendBroadcast(intent);
                    finish();
                }else if (bean.getResult().equals("2")){
                    ToastUtils.Toast(AddAddressActivity.this,bean.getMsg());
                }
            }else if (msg.what == HttpMsgType.HTTP_MEG_UPDATE_ADDRESS){
                mBufferDialog.dismiss();
                String json = (String) msg.obj;

                JsonObject object = (JsonObject) parser.parse(json);
                MsgBean bean = gson.fromJson(object,MsgBean.class);
                if (bean.getResult().equals("0")){
                    ToastUtils.Toast(AddAddressActivity.this,"修改成功");
                    Intent intent = new Intent("FENGRUINONGREFRESH_ADDRESS");
                    sendBroadcast(intent);
                    finish();
                }else if (bean.getResult().equals("2")){
                    ToastUtils.Toast(AddAddressActivity.this,bean.getMsg());
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR){
                // On a failed request only the dialog is closed, so the user keeps what they typed
                // and can try again.
                mBufferDialog.dismiss();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_address);
        type = getIntent().getStringExtra("type");

        // The edit extras are stored here because initView, called next, copies them into the
        // fields.
        if (type.equals("edit")){
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            address = getIntent().getStringExtra("address");
            phone = getIntent().getStringExtra("phone");
        }
        initView();

        addListener();
    }

    @Override
    protected void initView() {
        super.initView();

        mBufferDialog = new BufferDialog(this);
        edAddress = findViewById(R.id.ed_address);
        edName = findViewById(R.id.ed_name);
        edPhone = findViewById(R.id.ed_number);
        btnCommit = findViewById(R.id.btn_commit);

        rlBack = findViewById(R.id.rl_left);
        tvTitle = findViewById(R.id.tv_title);

        // This must run after the findViewById calls above, because it writes into those views.
        if (type.equals("edit")){
            edAddress.setText(address);
            edName.setText(name);
            edPhone.setText(phone);
            tvTitle.setText("修改收货地址");
            btnCommit.setText("修改收货地址");
        }

    }

    /**
     * Sends an add request. It takes the checked field values from the click listener, and the
     * reply arrives as HTTP_MEG_ADD_ADDRESS.
     */
    public void initData(String name,String address,String phone) {
        super.initData();

        // The dialog stays up until the handler dismisses it on a reply or on an error.
        mBufferDialog.show();

        String json = HttpSend.addAddress(pref.getUserId(),name,address,phone);
        OkHttpUtils.post_Form(Config.ADDRESS,"para",json,handler,HttpMsgType.HTTP_MEG_ADD_ADDRESS);
    }

    /**
     * Sends a modify request for the stored id with the new values, and the reply arrives as
     * HTTP_MEG_UPDATE_ADDRESS.
     */
    public void update(String name,String address,String phone){
        mBufferDialog.show();

        String json = HttpSend.modifyAddress(id,pref.getUserId(),name,address,phone);
        OkHttpUtils.post_Form(Config.ADDRESS,"para",json,handler,HttpMsgType.HTTP_MEG_UPDATE_ADDRESS);
    }

    @Override
    protected void addListener() {
        super.addListener();
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edName.getText().toString();
                // The fields are checked in the order name, phone, address, and the first one that
                // fails shows its toast and stops before any request is sent.
                if (!PublicUtils.isString(name)){
                    ToastUtils.Toast(AddAddressActivity.this,"请输入正确的姓名");
                    return;
                }
                String phone = edPhone.getText().toString();

                if (!PublicUtils.isString(phone)){
                    ToastUtils.Toast(AddAddressActivity.this,"请输入正确电话号码");
                    return;
                }
                String address = edAddress.getText().toString();
                if (!PublicUtils.isString(address)){
                    ToastUtils.Toast(AddAddressActivity.this,"请输入正确的收货地址");
                    return;
                }

                // Any type other than "new", such as "edit", goes down the update path.
                if (type.equals("new")){
                    initData(name,address,phone);
                }else {
                    update(name,address,phone);
                }
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
