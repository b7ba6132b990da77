/*
 * Displays one auction, loaded by the id passed in the intent, and lets a logged-in user place a
 * bid. initData fetches the details, and setView fills the screen and derives status, nowPrice and
 * the remaining time from the start and end timestamps. The increment buttons change add. The bid
 * button checks status and the user's points, then sends nowPrice plus add through submit. A
 * successful bid or the refresh button clears bean and calls initData again, and no bid is sent
 * while bean is null.
 */
package com.teldera.FengRuiNong.ui.main.paimai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.bean.PaiMaiInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.me.AddressListActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaiMaiInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_paimai_count)
    TextView tvPaimaiCount;
    @BindView(R.id.tv_my_lost_jifen)
    TextView tvMyLostJifen;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_paimai_title)
    TextView tvPaimaiTitle;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_nosatrt_or_end)
    TextView tvNosatrtOrEnd;
    @BindView(R.id.view_paimai_type)
    View viewPaimaiType;
    @BindView(R.id.btn_add_10)
    Button btnAdd10;
    @BindView(R.id.btn_add_20)
    Button btnAdd20;
    @BindView(R.id.btn_add_50)
    Button btnAdd50;
    @BindView(R.id.btn_add_100)
    Button btnAdd100;
    @BindView(R.id.tv_my_price)
    TextView tvMyPrice;
    @BindView(R.id.btn_chujia)
    FancyButton btnChujia;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_now_or_down)
    TextView tvNowOrDown;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;

    /**
     * Currently chosen increment. It starts at 10 to match btn_add_10, and setView reuses it, so
     * the chosen increment survives a reload.
     */
    private int add = 10;
    public static final int ADD_10 = 10;
    public static final int ADD_20 = 20;
    public static final int ADD_50 = 50;
    public static final int ADD_100 = 100;
    /**
     * Codes stored in status. The initial value 0 matches none of them, so until setView assigns
     * one, the bid button's status checks fall through to the bean check.
     */
    public static final int STATUS_ING = 1;
    public static final int STATUS_END = 2;
    public static final int STATUS_NOT_START = 3;
    private int status = 0;
    /**
     * Latest bid in points, or 0 when there is no bid or the auction has not started. The
     * displayed offer and the submitted price are both this value plus add.
     */
    private int nowPrice = 0;
    /**
     * Auction id from the launching intent. It is sent with both the detail request and each bid.
     */
    private String id;

    /**
     * Last loaded details. It is null before the first response and after a successful bid or a
     * refresh, and bidding is skipped until setView receives new data.
     */
    PaiMaiInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("积分拍卖");
    }

    public void initData() {
        // Sends the user id from pref and the auction id. A failed request or an unsuccessful
        // result leaves the screen as it was.
        OkHttpUtils.post(loading, Config.AUCTION, "para", HttpSend.getAuctionInfo(pref.getUserId(),id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                final JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if(MyUtils.isSuccess(object)){
                        PaiMaiInfoBean infoBean = gson.fromJson(object,PaiMaiInfoBean.class);
                        bean = infoBean.getData();
                        setView(bean);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Sends the chosen price as a string. On success the details are reloaded, so nowPrice picks
     * up the new bid.
     */
    public void submit(String price){
        OkHttpUtils.post(loading,Config.AUCTION,"para", HttpSend.putAuctionInfo(pref.getUserId(),id,price), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                final JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if(MyUtils.isSuccess(object)){
                        ToastUtils.Toast(PaiMaiInfoActivity.this,"竞拍成功");
                        // Clearing bean before the reload blocks a second bid at the old price
                        // until new data arrives.
                        bean = null;
                        initData();
                    }else{
                        // 1 地址未设置
                        if(MyUtils.getResult(object).equals("1")){
                            // In that case the user is sent to the address list with type "paimai"
                            // instead of being shown a message.
                            Intent intent = new Intent(PaiMaiInfoActivity.this, AddressListActivity.class);
                            intent.putExtra("type","paimai");
                            startActivity(intent);
                        }else{
                            MsgBean msgBean = gson.fromJson(object,MsgBean.class);
                            ToastUtils.showToast(PaiMaiInfoActivity.this,msgBean.getMsg());
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void setView(PaiMaiInfoBean.DataBean bean){
        // Start and end times must match this pattern. A ParseException skips all the status
        // handling and goes on to the shared fields below, keeping the previous status and
        // nowPrice.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateEnd = sdf.parse(bean.getEnd_time());
            Date dateStart = sdf.parse(bean.getStart_time());
            Date dateNow = new Date(System.currentTimeMillis());

            // The three checks use strict comparisons. A current time exactly equal to the start
            // or end matches none of them, and status keeps its previous value.
            if(dateNow.getTime()>dateStart.getTime() && dateNow.getTime()<dateEnd.getTime()){
                //进行中
                status = STATUS_ING;
                viewPaimaiType.setBackgroundResource(R.mipmap.jingpaizhong);
                // An empty record id means there is no bid yet, so the bidder panel is hidden and
                // the next price starts from 0.
                if(bean.getAuction_record().getId().equals("")){
                    //暂无出价
                    llNo.setVisibility(View.VISIBLE);
                    llYes.setVisibility(View.GONE);
                    nowPrice = 0;
                }else{
                    llNo.setVisibility(View.GONE);
                    llYes.setVisibility(View.VISIBLE);
                    tvName.setText(bean.getAuction_record().getNickname());
                    tvNowPrice.setText(bean.getAuction_record().getIntegrate());
                    // The record's integrate string must parse as an int, or parseInt throws.
                    nowPrice = Integer.parseInt(bean.getAuction_record().getIntegrate());
                    tvNowOrDown.setText("当前出价");
                    // substring(5) drops the first five characters of the timestamp. For the
                    // yyyy-MM-dd HH:mm:ss form, that removes the year and its dash.
                    tvTime.setText("出价时间 : "+bean.getAuction_record().getPut_time().substring(5));
                    Glide.with(this).load(bean.getAuction_record().getHeadimg()).into(ivHead);
                }

                // Splits the remaining milliseconds into days, hours and minutes. Example:
                // 90,061,000 ms gives 1 day (86,400,000), leaving 3,661,000, which gives 1 hour,
                // leaving 61,000, which gives 1 minute, shown as 1天1小时1分.
                long remaining = dateEnd.getTime() - dateNow.getTime();
                long day = remaining / 86400000;
                long hour = (remaining - day * 86400000)/ 3600000;
                long min = (remaining - day * 86400000 - hour * 3600000)/ 60000;
                System.out.println(day+"天"+hour+"小时" + min + "分");
                tvLastTime.setVisibility(View.VISIBLE);
                // Leading zero units are left out. Under an hour only minutes are shown, and under
                // a minute the text is 0分.
                if (day!=0) {
                    tvLastTime.setText(day + "天" + hour + "小时" + min + "分");
                } else if(hour!=0){
                    tvLastTime.setText(hour + "小时" + min + "分");
                }else{
                    tvLastTime.setText(min + "分");
                }
            }

            // Here the bidder panels keep whatever visibility they had; only the label, the time
            // text and nowPrice are reset.
            if(dateNow.getTime()<dateStart.getTime()){
                //未开始
                status = STATUS_NOT_START;
                viewPaimaiType.setBackgroundResource(R.mipmap.weikaishi);
                tvLastTime.setVisibility(View.GONE);
                tvNosatrtOrEnd.setText("拍卖未开始    ");
                tvTime.setText("开始时间 : "+bean.getStart_time().substring(5));
                nowPrice = 0;
            }

            if(dateNow.getTime()>dateEnd.getTime()){
                //已结束
                status = STATUS_END;
                viewPaimaiType.setBackgroundResource(R.mipmap.yijieshu);
                tvLastTime.setVisibility(View.GONE);
                tvNosatrtOrEnd.setText("拍卖已结束    ");
                tvTime.setText("结束时间 : "+bean.getEnd_time().substring(5));
                // After the end, a recorded bid is shown as the final price under a different
                // label from the live bid.
                if(!bean.getAuction_record().getId().equals("")){
                    nowPrice = Integer.parseInt(bean.getAuction_record().getIntegrate());
                    llYes.setVisibility(View.VISIBLE);
                    llNo.setVisibility(View.GONE);
                    tvName.setText(bean.getAuction_record().getNickname());
                    tvNowOrDown.setText("成交价");
                    tvNowPrice.setText(bean.getAuction_record().getIntegrate());
                    Glide.with(this).load(bean.getAuction_record().getHeadimg()).into(ivHead);
                }else{
                    llYes.setVisibility(View.GONE);
                    llNo.setVisibility(View.VISIBLE);
                    nowPrice = 0;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This also runs after a ParseException. The offer shown is nowPrice plus the chosen
        // increment, so 120 + 50 shows 170.
        tvMyPrice.setText((nowPrice+add)+"");
        tvPaimaiTitle.setText(bean.getTitle());
        tvPaimaiCount.setText(bean.getCounts()+"次");
        tvMyLostJifen.setText(bean.getMy_integrate());
        Glide.with(this).load(bean.getImgurl()).into(ivPic);
    }

    /**
     * Each increment button sets add, shows nowPrice plus that amount and swaps backgrounds so
     * only the pressed button uses its _s image.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_add_10, R.id.btn_add_20, R.id.btn_add_50, R.id.btn_add_100, R.id.btn_chujia,R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_add_10:
                add = 10;
                tvMyPrice.setText((nowPrice+10)+"");
                btnAdd10.setBackgroundResource(R.mipmap.paimai_add_10_s);
                btnAdd20.setBackgroundResource(R.mipmap.paimai_add_20);
                btnAdd50.setBackgroundResource(R.mipmap.paimai_add_50);
                btnAdd100.setBackgroundResource(R.mipmap.paimai_add_100);
                break;
            case R.id.btn_add_20:
                add = 20;
                tvMyPrice.setText((nowPrice+20)+"");
                btnAdd10.setBackgroundResource(R.mipmap.paimai_add_10);
                btnAdd20.setBackgroundResource(R.mipmap.paimai_add_20_s);
                btnAdd50.setBackgroundResource(R.mipmap.paimai_add_50);
                btnAdd100.setBackgroundResource(R.mipmap.paimai_add_100);
                break;
            case R.id.btn_add_50:
                add = 50;
                tvMyPrice.setText((nowPrice+50)+"");
                btnAdd10.setBackgroundResource(R.mipmap.paimai_add_10);
                btnAdd20.setBackgroundResource(R.mipmap.paimai_add_20);
                btnAdd50.setBackgroundResource(R.mipmap.paimai_add_50_s);
                btnAdd100.setBackgroundResource(R.mipmap.paimai_add_100);
                break;
            case R.id.btn_add_100:
                add = 100;
                tvMyPrice.setText((nowPrice+100)+"");
                btnAdd10.setBackgroundResource(R.mipmap.paimai_add_10);
                btnAdd20.setBackgroundResource(R.mipmap.paimai_add_20);
                btnAdd50.setBackgroundResource(R.mipmap.paimai_add_50);
                btnAdd100.setBackgroundResource(R.mipmap.paimai_add_100_s);
                break;
            case R.id.btn_chujia:
                // A user who is not logged in is sent to the login screen instead of bidding.
                if(pref.getIsLog()){
                    if(status == STATUS_NOT_START){
                        ToastUtils.Toast(this,"拍卖未开始");
                    }else if(status == STATUS_END){
                        ToastUtils.Toast(this,"拍卖已结束");
                    }else if(bean != null){
                        // Compares the offer with the user's points from the last load. Example:
                        // with nowPrice 120, add 50 and 150 points, the offer of 170 exceeds 150,
                        // so the bid is refused without sending a request.
                        int have = Integer.parseInt(bean.getMy_integrate());
                        int needp1 = nowPrice;
                        int needp2 = needp1 + add;
                        if (needp2 > have) {
                            ToastUtils.Toast(PaiMaiInfoActivity.this, "您的积分不足");
                        } else {
                            submit(needp2+"");
                        }
                    }
                }else{
                    startActivity(new Intent(this,RegOrLogActivity.class));
                }
                break;
            case R.id.btn_refresh:
                // Clearing bean blocks bidding until the reload finishes.
                bean = null;
                initData();
                break;
        }
    }
}
