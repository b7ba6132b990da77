/*
 * Shows and edits the signed-in user's planting profile as groups of tappable option labels, plus
 * free-text seed and fertilizer fields. onCreate fills two parallel lists, tViews and values, with
 * 19 options in fixed index ranges: 0-3 area, 4-6 category, 7-8 property, 9-15 plant type and
 * 16-18 income. It then requests the saved profile, and the handler applies it through initBtn.
 * Each option's selected state lives in its view tag as a Boolean, which onClick flips and the
 * commit listener reads by the same index ranges. Committing checks every group and both text
 * fields, joins multi-choice codes with commas and posts the result; a "0" reply closes the
 * screen.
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
import com.teldera.FengRuiNong.bean.ExtPlantingEntity;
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
 * Suppresses the lint warning raised because the Handler below is an anonymous inner subclass held
 * in a field.
 */
@SuppressLint("HandlerLeak")
public class PlantingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView, shown before each request and dismissed by the handler for each message
     * type it handles.
     */
    private BufferDialog mBufferDialog;

    /**
     * Shared with parser by the handler to turn response bodies into beans.
     */
    private Gson gson = new Gson();
    private JsonParser  parser = new JsonParser();

    //接口信息
    private MyPreference pref = MyPreference.getInstance(this);


    //选项按钮
    private ArrayList<TextView> tViews = new ArrayList<>();
    /**
     * values.get(i) is the server code for tViews.get(i); codes restart at "1" in every group, so
     * both lists must keep the same order as the index ranges used in onClick and the commit
     * listener.
     */
    private ArrayList<String> values = new ArrayList<>();

    private RelativeLayout rlBack;
    private TextView tvCommit;
    private EditText edHuafei,edZhongzi;//肥料，种子

    /**
     * Receives results that OkHttpUtils.post_Form delivers under the message code passed to it;
     * msg.obj holds the raw response body as a String.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Commit reply: result "0" means success, so it toasts and closes the screen; any
            // other result shows the server's msg.
            if (msg.what == HttpMsgType.HTTP_MEG_COMMIT_PLANTING) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                // The cast assumes the body parses as a JSON object.
                JsonObject jsObj = (JsonObject) parser.parse(result);
                MsgBean msgBean = gson.fromJson(jsObj,MsgBean.class);
                if(msgBean.getResult().equals("0")){
                    ToastUtils.Toast(PlantingActivity.this,"提交成功");
                    finish();
                }else{
                    ToastUtils.Toast(PlantingActivity.this,msgBean.getMsg());
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_GET_EXTINFO) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                JsonObject jsObj = (JsonObject) parser.parse(result);
                JsonPrimitive code = jsObj.getAsJsonPrimitive("result");
                // Turns the "result" primitive into a String so it can be compared with the codes
                // below.
                String codeStr = gson.fromJson(code,String.class);
                if(codeStr.equals("0")){
                    JsonObject dataObj = jsObj.getAsJsonObject("data");
                    ExtPlantingEntity planting = gson.fromJson(dataObj,ExtPlantingEntity.class);
                    // initBtn reads one flag per option index, so this list must hold at least
                    // tViews.size() entries in tViews order.
                    ArrayList<Boolean> jsList = PublicUtils.getPlanting(planting);
                    initBtn(jsList);
                    edZhongzi.setText(planting.getSeed());
                    edHuafei.setText(planting.getFertilizer());

                }else if(codeStr.equals("2")){
                    MsgBean msgBean = gson.fromJson(jsObj,MsgBean.class);
                    ToastUtils.Toast(PlantingActivity.this,msgBean.getMsg());
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                // On a network error only the dialog is dismissed, and the form stays empty.
                mBufferDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planting);
        // initView must run first, because it builds tViews and the dialog that initData and
        // addListener use. The profile reply is handled only after onCreate returns, so
        // addListener's false tags are set before initBtn overwrites them.
        initView();
        initData();
        addListener();
    }


    @Override
    protected void initView() {
        super.initView();
        mBufferDialog = new BufferDialog(this);
        //土地
        tViews.add((TextView) findViewById(R.id.tv_10));
        values.add("1");
        tViews.add((TextView)findViewById(R.id.tv_10_20));
        values.add("2");
        tViews.add((TextView)findViewById(R.id.tv_20_50));
        values.add("3");
        tViews.add((TextView)findViewById(R.id.tv_50));
        values.add("4");
        //类别
        tViews.add((TextView)findViewById(R.id.tv_shuitian));
        values.add("1");
        tViews.add((TextView)findViewById(R.id.tv_hantian));
        values.add("2");
        tViews.add((TextView)findViewById(R.id.tv_type_other));
        values.add("3");
        //属性
        tViews.add((TextView)findViewById(R.id.tv_ziyou));
        values.add("1");
        tViews.add((TextView)findViewById(R.id.tv_zulin));
        values.add("2");
        //种类
        tViews.add((TextView)findViewById(R.id.tv_shuidao));
        values.add("1");
        tViews.add((TextView)findViewById(R.id.tv_ym));
        values.add("2");
        tViews.add((TextView)findViewById(R.id.tv_hs));
        values.add("3");
        tViews.add((TextView)findViewById(R.id.tv_dd));
        values.add("4");
        tViews.add((TextView)findViewById(R.id.tv_mls));
        values.add("5");
        tViews.add((TextView)findViewById(R.id.tv_gs));
        values.add("6");
        tViews.add((TextView)findViewById(R.id.tv_other));
        values.add("7");
        //收益
        tViews.add((TextView)findViewById(R.id.tv_shouyi_cha));
        values.add("1");
        tViews.add((TextView)findViewById(R.id.tv_shouyi_yiban));
        values.add("2");
        tViews.add((TextView)findViewById(R.id.tv_shouyi_lianghao));
        values.add("3");

        rlBack = findViewById(R.id.rl_left);
        tvCommit = findViewById(R.id.tv_send);
        edHuafei = findViewById(R.id.ed_huafei);
        edZhongzi = findViewById(R.id.ed_zhongzi);

    }

    @Override
    protected void initData() {
        super.initData();

        mBufferDialog.show();
        // The request is posted to Config.USER as the form field "para", and its reply comes back
        // as HTTP_MEG_GET_EXTINFO.
        String para =  HttpSend.initUserExtInfo( pref.getUserId(), "1");

        OkHttpUtils.post_Form(Config.USER , "para", para, handler, HttpMsgType.HTTP_MEG_GET_EXTINFO);
    }

    /**
     * Takes values already checked by the commit listener, with multi-choice groups as
     * comma-joined codes; the reply arrives as HTTP_MEG_COMMIT_PLANTING.
     */
    public void commit(String area,String category,String property,String plantType,
                       String seed,String fertilizer,String income){
        mBufferDialog.show();
        String para = HttpSend.commitPlanting(pref.getUserId(),area,category,property,plantType,
                seed,fertilizer,income);
        OkHttpUtils.post_Form(Config.USER, "para", para, handler, HttpMsgType.HTTP_MEG_COMMIT_PLANTING);
    }

    @Override
    protected void addListener() {
        super.addListener();
        //选项按钮

        for(int i = 0;i < tViews.size();i++){
            tViews.get(i).setOnClickListener(this);
            // Every tag starts as false because onClick and the commit listener cast getTag() to
            // boolean, and a null tag would fail to unbox.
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

                // seed and fertilizer are assigned only once their fields pass validation.
                String area = "",category = "",property = "",plantType = "",seed,fertilizer,income = "";
                boolean isArea = false,isCategory = false,isType = false,isProperty = false,isIncome = false;

                // Single-choice scan: onClick keeps at most one tag true here, so the last match
                // is the only match.
                for(int i = 0;i < 4;i++){
                    if((boolean) tViews.get(i).getTag()){
                        isArea = true;
                        area = values.get(i);
                    }
                }
                if(!isArea){
                    ToastUtils.Toast(PlantingActivity.this,"请选择土地面积");
                    return;
                }
                // Multi-choice scan, for example with indices 4 and 6 selected: category becomes
                // "1", then "1,3".
                for(int i = 4;i < 7;i++){
                    if((boolean) tViews.get(i).getTag()){
                        if(category.equals("")){
                            category += values.get(i);
                        }else{
                            category += ","+values.get(i);
                        }
                        isCategory = true;
                    }
                }
                if(!isCategory){
                    ToastUtils.Toast(PlantingActivity.this,"请选择类别");
                    return;
                }
                for(int i = 7;i < 9;i++){
                    if((boolean) tViews.get(i).getTag()){
                        isProperty = true;
                        property = values.get(i);
                    }
                }
                if(!isProperty){
                    ToastUtils.Toast(PlantingActivity.this,"请选择所有性质");
                    return;
                }
                // Same joining for plant type, for example indices 9, 12 and 15 give "1,4,7".
                for(int i = 9;i < 16;i++){
                    if((boolean) tViews.get(i).getTag()){
                        if(plantType.equals("")){
                            plantType += values.get(i);
                        }else{
                            plantType += ","+values.get(i);
                        }
                        isType = true;
                    }
                }
                if(!isType){
                    ToastUtils.Toast(PlantingActivity.this,"请选择种植类别");
                    return;
                }
                for(int i = 16;i < 19;i++){
                    if((boolean) tViews.get(i).getTag()){
                        isIncome = true;
                        income = values.get(i);
                    }
                }
                if(!isIncome){
                    ToastUtils.Toast(PlantingActivity.this,"请选择收益");
                    return;
                }
                // The field must pass PublicUtils.isString after trimming, and the trimmed text is
                // what gets sent.
                if(!PublicUtils.isString(edZhongzi.getText().toString().trim())){
                    ToastUtils.Toast(PlantingActivity.this,"请填写种子信息");
                    return;
                }
                seed = edZhongzi.getText().toString().trim();
                if(!PublicUtils.isString(edHuafei.getText().toString().trim())){
                    ToastUtils.Toast(PlantingActivity.this,"请填写化肥信息");
                    return;
                }
                fertilizer = edHuafei.getText().toString().trim();

                commit(area,category,property,plantType,
                        seed,fertilizer,income);
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Finds the clicked view's group by comparing ids range by range; each branch returns once
        // it matches.
        for(int i = 0;i < 4;i++){
            if(v.getId() == tViews.get(i).getId()){
                // Single choice: all four are cleared and then the clicked one is selected, so
                // tapping an already selected option leaves it selected.
                for(int j = 0;j < 4;j++){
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

        for(int i = 4;i < 7;i++){
            if(v.getId() == tViews.get(i).getId()){
                // Multi-choice: the tapped option alone toggles between selected and unselected.
                if(!(boolean)tViews.get(i).getTag()){
                    tViews.get(i).setBackgroundResource(R.drawable.service_select);
                    tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
                    tViews.get(i).setTag(true);
                }else{
                    tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
                    tViews.get(i).setTextColor(Color.parseColor("#333333"));
                    tViews.get(i).setTag(false);
                }

                return;
            }
        }
        for(int i = 7;i < 9;i++){
            if(v.getId() == tViews.get(i).getId()){
                for(int j = 7;j < 9;j++){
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
        for(int i = 9;i < 16;i++){
            if(v.getId() == tViews.get(i).getId()){
                if(!(boolean)tViews.get(i).getTag()){
                    tViews.get(i).setBackgroundResource(R.drawable.service_select);
                    tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
                    tViews.get(i).setTag(true);
                }else{
                    tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
                    tViews.get(i).setTextColor(Color.parseColor("#333333"));
                    tViews.get(i).setTag(false);
                }

                return;
            }
        }
        for(int i = 16;i < 19;i++){
            if(v.getId() == tViews.get(i).getId()){
                for(int j = 16;j < 19;j++){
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
     * Sets the style and tag of each option from the flag at the same index; jsList.get(i) is
     * called for every option, so a list shorter than 19 entries throws.
     */
    public void initBtn(ArrayList<Boolean> jsList){
        for(int i = 0;i < tViews.size();i++){
            if(jsList.get(i)){
                tViews.get(i).setBackgroundResource(R.drawable.service_select);
                tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
                tViews.get(i).setTag(true);
            }else{
                tViews.get(i).setBackgroundResource(R.drawable.service_unselect);
                tViews.get(i).setTextColor(Color.parseColor("#333333"));
                tViews.get(i).setTag(false);
            }
        }
    }
}
