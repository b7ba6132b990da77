/*
 * Loads one offer's detail by its id and fills the page with it. onCreate reads id and type from
 * the intent, sets the title and the supply or demand label from type alone, and hides the
 * content. initData then posts the id; on success it maps "data" into bean, fills the views
 * through showInfo and reveals the content. The phone and picture clicks do nothing until bean is
 * set.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.RentListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * One supply-demand offer, opened from a map marker's window with the offer's "id" and its
 * "type" ("0" supply, "1" demand). The detail has the fields of a list row (RentListBean.DataBean)
 * under "data"; the phone row calls the contact and the picture opens the image preview.
 */
public class RentInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gone_view)
    NestedScrollView goneView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_rent_title)
    TextView tvRentTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    //供应（出租）
    private static final String TYPE_CHUZU = "0";

    /**
     * Read from the intent; null when the extra is missing.
     */
    private String id;
    private String type;
    /**
     * Null until a successful response; the click handlers check it.
     */
    private RentListBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_info);
        // Must follow setContentView, since binding looks the views up in the window.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.rent_info));
        // Any type other than "0", null included, shows the demand label.
        tvType.setText(getString(TYPE_CHUZU.equals(type) ? R.string.rent_supply : R.string.rent_demand));
        // The content stays hidden until the detail has arrived.
        setGone(goneView);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_RENT_DETAILS, HttpSend.getRentDetails(id), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            // Views are changed only through runOnUiThread.
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    // Only the "data" object is mapped; the rest of the response is read just for
                    // the success check.
                    bean = gson.fromJson(object.getAsJsonObject("data"), RentListBean.DataBean.class);
                    showInfo();
                    // Revealed after showInfo has run, so the page never appears half filled.
                    setVisible(goneView);
                } else {
                    // On failure the content stays hidden and bean stays null, so the phone and
                    // picture clicks do nothing.
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    private void showInfo() {
        MyGlide.showImage(context, bean.getHeadimg(), ivHead);
        tvUsername.setText(bean.getNickname());
        tvTime.setText(bean.getCreatetime());
        tvRentTitle.setText(bean.getTitle());
        tvContent.setText(bean.getDes());
        tvLinkman.setText(bean.getLinkman());
        tvPhone.setText(bean.getLinktel());
        // The picture is shown only when MyUtils.isString accepts imgurl; otherwise it is hidden
        // and so cannot be clicked.
        if (MyUtils.isString(bean.getImgurl())) {
            setVisible(ivPic);
            MyGlide.showImage(context, bean.getImgurl(), ivPic);
        } else {
            setGone(ivPic);
        }
    }

    @OnClick({R.id.btn_top_left, R.id.ll_phone, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_phone:
                // Guards clicks that come before the detail has loaded.
                if (bean != null) {
                    MyUtils.callPhone(context, bean.getLinktel());
                }
                break;
            case R.id.iv_pic:
                if (bean != null) {
                    // The image view itself is passed along with the url to the preview.
                    ViewUtils.showImg(activity, bean.getImgurl(), ivPic);
                }
                break;
        }
    }
}
