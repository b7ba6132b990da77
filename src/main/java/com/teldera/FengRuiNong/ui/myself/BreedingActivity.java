/*
 * Shows a form for the user's breeding record, fills it in from the server and posts the edited
 * values back. The eleven toggle TextViews in tViews keep their selection in a Boolean tag. The
 * code to send for each sits at the same index in values; indices 0 to 7 allow several choices and
 * 8 to 10 allow only one. initData requests the saved record, and the commit button checks the
 * form and then requests a save. Both replies arrive on handler, which picks a branch by message
 * type, closes the buffer dialog, and then either fills the form or finishes the screen.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ExtBreedingEntity;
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
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

/**
 * 养殖
 */
@SuppressLint("HandlerLeak")
public class BreedingActivity extends BaseActivity implements View.OnClickListener {
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(this);
    //buffer
    private BufferDialog mBufferDialog;
    /**
     * Parallel to values: each view's position must match the position of its code in values. The
     * click and commit loops depend on the first eight being type choices and the last three being
     * income choices.
     */
    private ArrayList<TextView> tViews = new ArrayList<>();
    private ArrayList<String> values = new ArrayList<>();

    private RelativeLayout rlBack;
    private TextView tvCommit;
    private EditText edCount;
    private EditText edM;
    private EditText edSiliao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeding);
        // The order matters: addListener uses the views that initView collects, and the reply to
        // initData's request can call initBtn on those same views.
        initView();
        initData();
        addListener();
    }

    @Override
    protected void initView() {
        super.initView();
        mBufferDialog = new BufferDialog(BreedingActivity.this);
        tViews.add((TextView) findViewById(R.id.tv_zhu));
        values.add("1");
        tViews.add((TextView) findViewById(R.id.tv_ji));
        values.add("2");
        tViews.add((TextView) findViewById(R.id.tv_ya));
        values.add("3");
        tViews.add((TextView) findViewById(R.id.tv_niu));
        values.add("4");
        tViews.add((TextView) findViewById(R.id.tv_yang));
        values.add("5");
        tViews.add((TextView) findViewById(R.id.tv_yu));
        values.add("6");
        tViews.add((TextView) findViewById(R.id.tv_e));
        values.add("7");
        tViews.add((TextView) findViewById(R.id.tv_other));
        values.add("8");

        // Income codes restart at 1, so a code by itself does not show which group it belongs to;
        // only its index in tViews does.
        tViews.add((TextView) findViewById(R.id.tv_shouyi_cha));
        values.add("1");
        tViews.add((TextView) findViewById(R.id.tv_shouyi_yiban));
        values.add("2");
        tViews.add((TextView) findViewById(R.id.tv_shouyi_lianghao));
        values.add("3");

        rlBack = findViewById(R.id.rl_left);
        tvCommit = findViewById(R.id.tv_send);
        edCount = findViewById(R.id.ed_count);
        edM = findViewById(R.id.ed_m);
        edSiliao = findViewById(R.id.ed_siliao);

    }

    @Override
    protected void initData() {
        super.initData();
        mBufferDialog.show();
        // The reply comes back to handler as HTTP_MEG_GET_EXTINFO, and the buffer dialog shown
        // above is dismissed there or on HTTP_MEG_ERROR.
        String para = HttpSend.initUserExtInfo(pref.getUserId(), "2");
        OkHttpUtils.post_Form(Config.USER, "para", para, handler, HttpMsgType.HTTP_MEG_GET_EXTINFO);
    }

    /**
     * Called only after the commit button's checks pass; breedType is a comma-joined list of type
     * codes and incomeType is a single code.
     */
    public void commit(String breedType, String num, String space, String feed, String incomeType) {
        mBufferDialog.show();
        String para = HttpSend.commitBreeding(pref.getUserId(), breedType, num, space, feed, incomeType);
        OkHttpUtils.post_Form(Config.USER, "para", para, handler, HttpMsgType.HTTP_MEG_COMMIT_BREEDING);
    }

    @Override
    protected void addListener() {
        super.addListener();

        for (int i = 0; i < tViews.size(); i++) {
            tViews.get(i).setOnClickListener(this);
            // Starts every toggle unselected. Other code unboxes the tag with a boolean cast, so
            // it must hold a Boolean before any click or commit.
            tViews.get(i).setTag(false);
        }

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = "";
                boolean hasType = false;
                // Joins the selected type codes in index order; for example, selecting indices 1
                // and 4 gives "2,5".
                for (int i = 0; i < 8; i++) {
                    if ((boolean) tViews.get(i).getTag()) {
                        if (type.equals("")) {
                            type += values.get(i);
                        } else {
                            type += "," + values.get(i);
                        }
                        hasType = true;
                    }
                }
                if (!hasType) {
                    ToastUtils.Toast(BreedingActivity.this, "请选择养殖类别");
                    return;
                }

                String income = "";
                boolean hasIncome = false;
                // onClick keeps at most one income view selected; if several tags were true
                // anyway, the last one would win.
                for (int i = 8; i < 11; i++) {
                    if ((boolean) tViews.get(i).getTag()) {
                        income = values.get(i);
                        hasIncome = true;
                    }
                }
                if (!hasIncome) {
                    ToastUtils.Toast(BreedingActivity.this, "请选择收益");
                    return;
                }

                String count = "";
                // Each text field, after trimming, must pass PublicUtils.isString. The first field
                // that fails shows a toast and stops the commit before any request is sent.
                if (PublicUtils.isString(edCount.getText().toString().trim())) {
                    count = edCount.getText().toString().trim();
                } else {
                    ToastUtils.Toast(BreedingActivity.this, "请填写养殖数量");
                    return;
                }

                String space = "";
                if (PublicUtils.isString(edM.getText().toString().trim())) {
                    space = edM.getText().toString().trim();
                } else {
                    ToastUtils.Toast(BreedingActivity.this, "请填写场地面积");
                    return;
                }

                String feed = "";
                if (PublicUtils.isString(edSiliao.getText().toString().trim())) {
                    feed = edSiliao.getText().toString().trim();
                } else {
                    ToastUtils.Toast(BreedingActivity.this, "请填写使用饲料");
                    return;
                }

                commit(type, count, space, feed, income);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Type views toggle on their own: a click flips the tag and swaps the background and text
        // colour between the selected and unselected styles.
        for (int i = 0; i < 8; i++) {
            if (v.getId() == tViews.get(i).getId()) {
                if (!(boolean) tViews.get(i).getTag()) {
                    tViews.get(i).setBackgroundResource(R.drawable.service_select);
                    tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
                    tViews.get(i).setTag(true);
                } else {
                    tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
                    tViews.get(i).setTextColor(Color.parseColor("#333333"));
                    tViews.get(i).setTag(false);
                }
                return;
            }
        }

        // Income views act like radio buttons: all three are cleared and then the clicked one is
        // selected, so clicking a view that is already selected leaves it selected.
        for (int i = 8; i < 11; i++) {
            if (v.getId() == tViews.get(i).getId()) {
                for (int j = 8; j < 11; j++) {
                    tViews.get(j).setBackgroundResource(R.drawable.service_unselect);
                    tViews.get(j).setTextColor(Color.parseColor("#333333"));
                    tViews.get(j).setTag(false);
                }
                tViews.get(i).setBackgroundResource(R.drawable.service_select);
                tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
                tViews.get(i).setTag(true);
                return;
            }
        }
    }

    /**
     * Applies a selection list to the toggles by index. arr must hold at least tViews.size()
     * entries in the same order as tViews; both the style and the tag are set, so later clicks and
     * commits see the restored state.
     */
    public void initBtn(ArrayList<Boolean> arr) {
        for (int i = 0; i < tViews.size(); i++) {
            if (arr.get(i)) {
                tViews.get(i).setBackgroundResource(R.drawable.service_select);
                tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
                tViews.get(i).setTag(true);
            } else {
                tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
                tViews.get(i).setTextColor(Color.parseColor("#333333"));
                tViews.get(i).setTag(false);
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A result of "0" means the save succeeded and closes the screen. Any other result
            // shows the server's message and leaves the form open for another try.
            if (msg.what == HttpMsgType.HTTP_MEG_COMMIT_BREEDING) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                JsonObject object = (JsonObject) parser.parse(result);
                MsgBean bean = gson.fromJson(object, MsgBean.class);
                if (bean.getResult().equals("0")) {
                    ToastUtils.Toast(BreedingActivity.this, "提交成功");
                    finish();
                } else {
                    ToastUtils.Toast(BreedingActivity.this, bean.getMsg());
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_GET_EXTINFO) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                JsonObject object = (JsonObject) parser.parse(result);
                // Only the result codes "0" and "2" are handled; for any other code the dialog
                // closes and the form stays as it was.
                JsonPrimitive primitive = object.getAsJsonPrimitive("result");
                String code = gson.fromJson(primitive, String.class);
                if (code.equals("0")) {
                    JsonObject obj = object.getAsJsonObject("data");
                    ExtBreedingEntity entity = gson.fromJson(obj, ExtBreedingEntity.class);
                    // Restores the toggle states from the saved record first, then fills the three
                    // text fields with the stored values.
                    initBtn(PublicUtils.getBreeding(entity));
                    edCount.setText(entity.getRaise_num());
                    edM.setText(entity.getSpace());
                    edSiliao.setText(entity.getFeed());
                } else if (code.equals("2")) {
                    MsgBean bean = gson.fromJson(object, MsgBean.class);
                    ToastUtils.Toast(BreedingActivity.this, bean.getMsg());
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                // A network failure only hides the dialog; no message is shown and the form stays
                // as it was.
                mBufferDialog.dismiss();
            }
        }
    };
}
