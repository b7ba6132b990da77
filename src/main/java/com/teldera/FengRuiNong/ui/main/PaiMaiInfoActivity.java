/*
 * Shows one auction item and lets a logged-in user bid points on it. onCreate reads the item id
 * from the intent, and initData posts a request whose reply reaches the Handler. The Handler
 * parses the JSON with Gson and passes the entity to setView, which compares the device clock with
 * the start and end times to set status, the leading-bid panel, the countdown and nowPrice. The
 * step buttons change add, and the bid button checks status and the user's remaining points before
 * submit posts nowPrice + add. nowPrice, status, add and entity are shared between setView and
 * onClick, so a bid always uses the values from the most recent load.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.PaiMaiInfoEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.myself.AddressListActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * HandlerLeak covers the anonymous Handler subclass below, and SimpleDateFormat covers the pattern
 * constructor used without a Locale in setView.
 */
@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class PaiMaiInfoActivity extends BaseActivity implements View.OnClickListener {

    // The four step sizes a bidder can choose; onClick previews them with the same literal values
    // 10, 20, 50 and 100.
    public static final int ADD_10 = 10;
    public static final int ADD_20 = 20;
    public static final int ADD_50 = 50;
    public static final int ADD_100 = 100;
    // The selected bid step. It defaults to 10, and setView shows nowPrice + add as the preview.
    private int add = ADD_10;

    private RelativeLayout rlBack;
    private TextView tvLastTime;
    private TextView tvNowOrDown;
    private TextView tvMylastJifen;
    private TextView tvMyPrice;
    private Button btnAdd10;
    private Button btnAdd20;
    private Button btnAdd50;
    private Button btnAdd100;
    private Button btnChujia;
    private Button btnRef;
    private TextView tvName;
    private TextView tvNowPrice;
    private TextView tvTime;
    private TextView tvPaiMaiCount;
    private TextView tvTitle;

    private View paimaiStatus;

    private LinearLayout llNo;
    private LinearLayout llYes;

    private ImageView ivHead;
    private ImageView ivPic;

    private TextView tvNoStartOrEnd;

    private BufferDialog mBufferDialog;
    private PaiMaiInfoEntity entity;
    // Values for status; status stays 0 until a load is classified by setView.
    public static final int STATUS_ING = 1;
    public static final int STATUS_END = 2;
    public static final int STATUS_NOT_START = 3;
    private int status = 0;//判断活动状态
    private Gson gson = new Gson();
    // Supplies the user id sent with each request and the login flag checked before bidding.
    private MyPreference pref = MyPreference.getInstance(this);
    private JsonParser parser = new JsonParser();
    private String id;
    // The leading bid in points, or 0 when there is no bid record or the auction has not started;
    // it is the base for both the preview and the submitted bid.
    private int nowPrice = 0;

    // Created on the main thread, so its handleMessage runs there and may touch views; requests
    // are routed here by the message code passed to OkHttpUtils.post_Form.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_GET_ACUTIONINFO) {
                mBufferDialog.dismiss();
                String temp = (String) msg.obj;
                // The reply is expected to be a JSON object with a string "result", where "0"
                // means success.
                JsonObject obj = (JsonObject) parser.parse(temp);
                JsonPrimitive result = obj.getAsJsonPrimitive("result");
                // Only a "0" result replaces entity and redraws; any other result leaves the
                // screen showing the previous load.
                if (gson.fromJson(result, String.class).equals("0")) {
                    JsonObject data = obj.getAsJsonObject("data");
                    entity = gson.fromJson(data, PaiMaiInfoEntity.class);
                    setView(entity);
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_PUT_PAIMAI) {
                mBufferDialog.dismiss();
                String temp = (String) msg.obj;
                JsonObject obj = (JsonObject) parser.parse(temp);
                MsgBean bean = gson.fromJson(obj, MsgBean.class);
                // Result "0" reports success and reloads so the new leading bid shows; "2" shows
                // the server's message and reloads; "1" opens AddressListActivity tagged "paimai"
                // instead of reloading; other codes only dismiss the dialog.
                if (bean.getResult().equals("0")) {
                    ToastUtils.Toast(PaiMaiInfoActivity.this, "竞拍成功");
                    initData();
                } else if (bean.getResult().equals("2")) {
                    ToastUtils.Toast(PaiMaiInfoActivity.this, bean.getMsg());
                    initData();
                } else if (bean.getResult().equals("1")) {
                    Intent intent = new Intent(PaiMaiInfoActivity.this, AddressListActivity.class);
                    intent.putExtra("type", "paimai");
                    startActivity(intent);
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                // On a network error the dialog is hidden and the last loaded data stays on
                // screen.
                mBufferDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_info);
        Intent i = getIntent();
        // The auction id chosen in the list; it is sent with both the load and the bid request.
        id = i.getStringExtra("id");
        // initView has to run first because initData shows mBufferDialog, which initView creates.
        initView();
        initData();
        addListener();
    }

    protected void initView() {
        super.initView();
        mBufferDialog = new BufferDialog(this);
        rlBack = findViewById(R.id.rl_left);
        paimaiStatus = findViewById(R.id.view_paimai_type);
        tvLastTime = findViewById(R.id.tv_last_time);
        tvMylastJifen = findViewById(R.id.tv_my_lost_jifen);
        tvMyPrice = findViewById(R.id.tv_my_price);

        tvNoStartOrEnd = findViewById(R.id.tv_nosatrt_or_end);

        tvNowOrDown = findViewById(R.id.tv_now_or_down);
        tvName = findViewById(R.id.tv_name);
        tvNowPrice = findViewById(R.id.tv_now_price);
        tvPaiMaiCount = findViewById(R.id.tv_paimai_count);
        tvTime = findViewById(R.id.tv_time);
        tvTitle = findViewById(R.id.tv_title);

        ivHead = findViewById(R.id.iv_head);
        ivPic = findViewById(R.id.iv_pic);

        btnAdd10 = findViewById(R.id.btn_add_10);
        btnAdd100 = findViewById(R.id.btn_add_100);
        btnAdd20 = findViewById(R.id.btn_add_20);
        btnAdd50 = findViewById(R.id.btn_add_50);
        btnChujia = findViewById(R.id.btn_chujia);
        btnRef = findViewById(R.id.btn_refresh);
        llNo = findViewById(R.id.ll_no);
        llYes = findViewById(R.id.ll_yes);
    }

    protected void initData() {
        super.initData();
        mBufferDialog.show();
        // The request carries the user id and auction id; the reply comes back tagged
        // HTTP_MEG_GET_ACUTIONINFO.
        String params = HttpSend.getAuctionInfo(pref.getUserId(), id);
        OkHttpUtils.post_Form(Config.AUCTION, "para", params, handler, HttpMsgType.HTTP_MEG_GET_ACUTIONINFO);
    }

    // bigjj is the full bid total as a decimal string, not the step.
    public void submit(String bigjj) {
        mBufferDialog.show();
        String params = HttpSend.putAuctionInfo(pref.getUserId(), id, bigjj);
        OkHttpUtils.post_Form(Config.AUCTION, "para", params, handler, HttpMsgType.HTTP_MEG_PUT_PAIMAI);
    }

    public void setView(PaiMaiInfoEntity entity) {
        // Both times are parsed with this pattern in the device's default time zone; later
        // substring(5) cuts "yyyy-" so "yyyy-MM-dd HH:mm:ss" shows as "MM-dd HH:mm:ss".
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        Date end = null;
        Date start = null;
        Date now = null;
        try {
            end = df.parse(entity.getEnd_time());// 解析
            start = df.parse(entity.getStart_time());
            now = new Date(System.currentTimeMillis());
            // The three checks use strict comparisons, so each load falls into at most one of
            // running, not started or ended.
            if (now.getTime() > start.getTime() && now.getTime() < end.getTime()) {
                status = STATUS_ING;
                paimaiStatus.setBackgroundResource(R.mipmap.jingpaizhong);
                // An empty record id means nobody has bid yet.
                if (entity.getAuction_record().getId().equals("")) {
                    llNo.setVisibility(View.VISIBLE);
                    llYes.setVisibility(View.GONE);
                    nowPrice = 0;
                } else {
                    //说明有人出价
                    llNo.setVisibility(View.GONE);
                    llYes.setVisibility(View.VISIBLE);
                    tvName.setText(entity.getAuction_record().getNickname());
                    tvNowPrice.setText(entity.getAuction_record().getIntegrate());
                    // integrate must be a whole number; a non-numeric value throws
                    // NumberFormatException, which the ParseException catch below does not handle.
                    nowPrice = Integer.parseInt(entity.getAuction_record().getIntegrate());
                    tvNowOrDown.setText("当前出价");
                    tvTime.setText("出价时间 : " + entity.getAuction_record().getPut_time().substring(5));
                    ImageUitl.getImageLoader().displayImage(entity.getAuction_record().getHeadimg(), ivHead, ImageUitl.optionCircle);
                }
                // Remaining time split into whole days, hours and minutes, with seconds dropped.
                // Example: cha = 90,061,000 ms gives day = 1, hour = 3,661,000 / 3,600,000 = 1,
                // minu = 61,000 / 60,000 = 1.
                long cha = end.getTime() - now.getTime();
                long temp = 1000 * 60 * 60 * 24;
                long day = cha / temp;
                long hour = (cha - day * temp) / 1000 / 60 / 60;
                long minu = (cha - day * temp - hour * 3600000) / 1000 / 60;
                System.out.println(day + "天" + hour + "小时" + minu + "分");
                tvLastTime.setVisibility(View.VISIBLE);
                // Leading zero units are left out: day 0 and hour 2 shows only hours and minutes,
                // and under an hour shows minutes alone.
                if (day != 0) {
                    tvLastTime.setText(day + "天" + hour + "小时" + minu + "分");
                } else if (hour != 0) {
                    tvLastTime.setText(hour + "小时" + minu + "分");
                } else {
                    tvLastTime.setText(minu + "分");
                }
            }
            // Before the start the countdown is hidden and the start time is shown; nowPrice 0
            // makes the preview equal to the step alone.
            if (now.getTime() < start.getTime()) {
                status = STATUS_NOT_START;
                paimaiStatus.setBackgroundResource(R.mipmap.weikaishi);
                tvLastTime.setVisibility(View.GONE);
                tvNoStartOrEnd.setText("拍卖未开始    ");
                tvTime.setText("开始时间 : " + entity.getStart_time().substring(5));
                nowPrice = 0;
            }
            // After the end the winning bid, if any, is shown under the label "成交价" together with
            // the winner's name and avatar.
            if (now.getTime() > end.getTime()) {
                status = STATUS_END;
                paimaiStatus.setBackgroundResource(R.mipmap.yijieshu);
                tvLastTime.setVisibility(View.GONE);
                tvNoStartOrEnd.setText("拍卖已结束    ");
                tvTime.setText("结束时间 : " + entity.getEnd_time().substring(5));
                if (entity.getAuction_record().getId().equals("")) {
                    llYes.setVisibility(View.GONE);
                    llNo.setVisibility(View.VISIBLE);
                    nowPrice = 0;
                } else {
                    nowPrice = Integer.parseInt(entity.getAuction_record().getIntegrate());
                    llYes.setVisibility(View.VISIBLE);
                    llNo.setVisibility(View.GONE);
                    tvName.setText(entity.getAuction_record().getNickname());
                    tvNowOrDown.setText("成交价");
                    tvNowPrice.setText(entity.getAuction_record().getIntegrate());
                    ImageUitl.getImageLoader().displayImage(entity.getAuction_record().getHeadimg(), ivHead, ImageUitl.optionCircle);
                }
            }
        } catch (ParseException e) {
            // On a malformed time the status branches are skipped and status and nowPrice keep
            // their earlier values, but the lines below still refresh title, count, points and
            // image.
            e.printStackTrace();
        }
        // Preview of the next bid, e.g. nowPrice 150 with add 20 shows "170".
        tvMyPrice.setText("" + (nowPrice + add));
        tvTitle.setText(entity.getTitle());
        tvPaiMaiCount.setText(entity.getCounts() + "次");
        // my_integrate is the user's remaining points; onClick parses this same string to cap the
        // bid.
        tvMylastJifen.setText(entity.getMy_integrate());
        ImageUitl.getImageLoader().displayImage(entity.getImgurl(), ivPic, ImageUitl.optionCircle);
    }

    // Every listener is this activity, so all clicks go through onClick.
    public void addListener() {
        rlBack.setOnClickListener(this);
        btnRef.setOnClickListener(this);
        btnAdd10.setOnClickListener(this);
        btnAdd20.setOnClickListener(this);
        btnAdd50.setOnClickListener(this);
        btnAdd100.setOnClickListener(this);
        btnChujia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.btn_refresh:
                // Clearing entity makes the bid button do nothing until the reload finishes and
                // setView sets a new entity.
                entity = null;
                initData();
                break;
            case R.id.btn_add_10:
                // Each step button stores its step, updates the preview and swaps backgrounds so
                // only the chosen button uses its "_s" image.
                add = ADD_10;
                tvMyPrice.setText("" + (nowPrice + 10));
                btnAdd10.setBackgroundResource(R.mipmap.paimai_add_10_s);
                btnAdd20.setBackgroundResource(R.mipmap.paimai_add_20);
                btnAdd50.setBackgroundResource(R.mipmap.paimai_add_50);
                btnAdd100.setBackgroundResource(R.mipmap.paimai_add_100);
                break;
            case R.id.btn_add_20:
                add = ADD_20;
                tvMyPrice.setText("" + (nowPrice + 20));
                btnAdd10.setBackgroundResource(R.mipmap.paimai_add_10);
                btnAdd20.setBackgroundResource(R.mipmap.paimai_add_20_s);
                btnAdd50.setBackgroundResource(R.mipmap.paimai_add_50);
                btnAdd100.setBackgroundResource(R.mipmap.paimai_add_100);
                break;
            case R.id.btn_add_50:
                add = ADD_50;
                tvMyPrice.setText("" + (nowPrice + 50));
                btnAdd10.setBackgroundResource(R.mipmap.paimai_add_10);
                btnAdd20.setBackgroundResource(R.mipmap.paimai_add_20);
                btnAdd50.setBackgroundResource(R.mipmap.paimai_add_50_s);
                btnAdd100.setBackgroundResource(R.mipmap.paimai_add_100);
                break;
            case R.id.btn_add_100:
                add = ADD_100;
                tvMyPrice.setText("" + (nowPrice + 100));
                btnAdd10.setBackgroundResource(R.mipmap.paimai_add_10);
                btnAdd20.setBackgroundResource(R.mipmap.paimai_add_20);
                btnAdd50.setBackgroundResource(R.mipmap.paimai_add_50);
                btnAdd100.setBackgroundResource(R.mipmap.paimai_add_100_s);
                break;
            case R.id.btn_chujia:
                // Users who are not logged in are sent to RegOrLogActivity instead of bidding.
                if (pref.getIsLog()) {
                    if (status == STATUS_NOT_START) {
                        ToastUtils.Toast(this, "拍卖未开始");
                    } else if (status == STATUS_END) {
                        ToastUtils.Toast(this, "拍卖已结束");
                    } else if (entity != null) {
                        // Uses the entity from the last successful load. Any status other than
                        // NOT_START or END reaches this branch once an entity is loaded.
                        int lastJifen = Integer.parseInt(entity.getMy_integrate());
                        int bigjj = nowPrice + add;
                        // A bid equal to the remaining points is allowed. Example: nowPrice 150
                        // plus add 50 gives 200, which is refused with 180 points but sent with
                        // 200.
                        if (bigjj > lastJifen) {
                            ToastUtils.Toast(this, "您的积分不足");
                        } else {
                            submit(bigjj + "");
                        }
                    }
                } else {
                    Intent i = new Intent(this, RegOrLogActivity.class);
                    startActivity(i);
                }
                break;
            default:
                break;
        }
    }

}
