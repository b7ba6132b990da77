/*
 * Shows one petition's details, fetched by the id passed in the starting intent: title, date,
 * status text, a refusal reason, content and attached pictures. onCreate reads the id before
 * initView and initData run, because the request is built from it. initView prepares a full-screen
 * image viewer with a decoration overlay, and tapping a thumbnail opens it on that image. initData
 * fills the text views from the reply and either passes the picture URIs to the thumbnail layout
 * or hides it.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.PetitionInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.google.gson.JsonObject;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ptitle)
    TextView tvPtitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.l_pictures)
    MessagePicturesLayout lPictures;

    PetitionInfoBean.DataBean bean;
    private String id;

    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;
    /**
     * Set to true from Lollipop on; it decides the status-bar offset given to the image viewer.
     */
    boolean isTranslucentStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petition_info);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }

        // Read as a String extra; if the sender stored another type or no value, id is null.
        id = getIntent().getStringExtra("id");

        initView();
        initData();
    }


    @Override
    public void initView() {
        tvTitle.setText("详情");

        layDecoration = new DecorationLayout(this);
        // The offset is 0 when the status bar is translucent and the computed status-bar height
        // otherwise, so the viewer is drawn below an opaque bar.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(isTranslucentStatus ? 0 : MyUtils.calcStatusBarHeight(this))
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2());
        // The overlay gets the helper after it is built, because the helper already references the
        // overlay through setOtherView.
        layDecoration.attachImageWatcher(iwHelper);

        // Thumbnail taps go straight to the viewer with the tapped view, all thumbnail views and
        // the full URI list.
        lPictures.setCallback(new MessagePicturesLayout.Callback() { // 单独处理图片的点击事件
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> images, List<Uri> urlList) {
                iwHelper.show(imageView, images, urlList);
            }
        });

    }

    @Override
    public void initData() {
        // The reply is handled only when MyUtils.isSuccess accepts it; otherwise nothing on screen
        // changes.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getDetail(id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String res) {

                JsonObject json = (JsonObject) parser.parse(res);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        bean = gson.fromJson(json, PetitionInfoBean.class).getData();

                        tvContent.setText(bean.getContent());
                        tvPtitle.setText(bean.getTitle());
                        tvTime.setText("信访日期:" + bean.getCreate_time());
                        // The refusal reason is shown only for status "3", the only branch that
                        // sets its text.
                        tvRefuseReason.setVisibility(bean.getStatus().equals("3") ? View.VISIBLE : View.GONE);
                        // Codes map "1" to pending, "2" to in progress, "3" to rejected and "4" to
                        // completed. Any other code leaves the status text as it was in the
                        // layout.
                        if (bean.getStatus().equals("1")) {
                            tvStatus.setText("信访状态:待处理");
                        } else if (bean.getStatus().equals("2")) {
                            tvStatus.setText("信访状态:处理中");
                        } else if (bean.getStatus().equals("3")) {
                            tvStatus.setText("信访状态:已拒绝");
                            tvRefuseReason.setText("拒绝原因:" + bean.getRefuse_reason());
                        } else if (bean.getStatus().equals("4")) {
                            tvStatus.setText("信访状态:已完成");
                        }

                        // A null or empty image list hides the picture area instead of showing an
                        // empty grid.
                        if (bean.getImages() != null && bean.getImages().size() != 0) {
                            List<Uri> urlList = new ArrayList<>();

                            for (int i = 0; i < bean.getImages().size(); i++) {
                                urlList.add(Uri.parse(bean.getImages().get(i).getImgurl()));
                            }
                            // The same URI list is passed for both arguments.
                            lPictures.set(urlList, urlList);
                        } else {
                            lPictures.setVisibility(View.GONE);
                        }

                    }
                });
            }

            // A failed request leaves every field at its layout default.
            @Override
            public void fild() {

            }
        });

    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
