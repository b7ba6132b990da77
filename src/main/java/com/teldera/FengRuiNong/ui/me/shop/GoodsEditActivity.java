/*
 * Edits the price and stock of one goods item passed in the intent extras id, price, count, name
 * and pic. onCreate reads the extras, initView fills the views with them, and addListener wires
 * the submit and back buttons. Submit validates the two fields, and initData then shows a loading
 * view and posts the user id, item id and new values. The reply arrives as a Message on handler,
 * which dismisses the loading view and closes the screen when the result is "0". The name and
 * picture are only displayed and are never sent.
 */
package com.teldera.FengRuiNong.ui.me.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

@SuppressLint("HandlerLeak")
public class GoodsEditActivity extends BaseActivity {
    private MyPreference pref = MyPreference.getInstance(this);
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private TextView tvSubmit, tvName;
    private EditText edCount, edPrice;
    private RelativeLayout rlBack;
    private String id, price, count, name, pic;
    private ImageView ivPic;
    private Loading mLoading;
    /**
     * Built as a field while the activity is created on the UI thread, so handleMessage runs there
     * and may touch views. A result other than "0" only dismisses the loading view, with no
     * message to the user. The error message type also just dismisses it, leaving the form open
     * for another try.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_GET_UPDATE_GOODS) {
                mLoading.dismiss();
                String content = (String) msg.obj;
                JsonObject obj = (JsonObject) parser.parse(content);
                JsonPrimitive result = obj.getAsJsonPrimitive("result");
                String code = gson.fromJson(result, String.class);
                if (code.equals("0")) {
                    ToastUtils.Toast(GoodsEditActivity.this, "修改成功");
                    finish();
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mLoading.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_edit);
        // Any missing extra reads as null; the views then show nothing for it and id is sent as
        // null.
        id = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        count = getIntent().getStringExtra("count");
        name = getIntent().getStringExtra("name");
        pic = getIntent().getStringExtra("pic");
        initView();
        addListener();
    }

    /**
     * Prefills the fields from the extras so an unchanged field is resubmitted with its current
     * value.
     */
    protected void initView() {
        mLoading = new Loading(this);
        rlBack = findViewById(R.id.rl_left);
        edCount = findViewById(R.id.ed_count);
        edPrice = findViewById(R.id.ed_price);
        ivPic = findViewById(R.id.iv_pic);
        tvName = findViewById(R.id.tv_name);
        tvSubmit = findViewById(R.id.tv_submit);
        tvName.setText(name);
        edCount.setText(count);
        edPrice.setText(price);
        MyGlide.showImage(this, pic, ivPic);
    }

    /**
     * Sends the edited price and stock; a request is sent only from the submit button.
     */
    protected void initData(String prices, String counts) {
        // Shown here and dismissed only in handler, on either the success or the error message
        // type.
        mLoading.show();

        String goodsInfo = HttpSend.modifyGoodsInfo(pref.getUserId(), id, prices, counts);
        // The reply is posted to handler with HTTP_MEG_GET_UPDATE_GOODS as its what, the value
        // handleMessage checks for success.
        OkHttpUtils.post_Form(Config.SHOP, "para",
                goodsInfo, handler, HttpMsgType.HTTP_MEG_GET_UPDATE_GOODS);
    }


    protected void addListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price is checked before stock; the first empty one shows its toast and returns
                // without a request. The text is sent untrimmed.
                String prices = edPrice.getText().toString();
                String counts = edCount.getText().toString();
                if (!PublicUtils.isString(prices)) {
                    ToastUtils.Toast(GoodsEditActivity.this, "请填写正确的价格");
                    return;
                }
                if (!PublicUtils.isString(counts)) {
                    ToastUtils.Toast(GoodsEditActivity.this, "请填写正确的库存");
                    return;
                }
                initData(prices, counts);
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsEditActivity.this.finish();
            }
        });
    }
}
