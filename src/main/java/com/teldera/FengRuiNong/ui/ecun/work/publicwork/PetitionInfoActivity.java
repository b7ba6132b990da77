/*
 * Shows one petition record fetched by id, with its text, date, status and attached pictures.
 * onCreate reads the "type" and "id" extras, then initView builds the full-screen image viewer and
 * links the thumbnail layout to it, and only then does initData post the detail request. On a
 * success response the views are filled on the UI thread: "type" picks the label prefix, and the
 * numeric status string picks both the status label and whether the refuse reason is shown. The
 * loading object, parser and gson used here are inherited, since none of them is declared in this
 * class.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.annotation.SuppressLint;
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
import com.teldera.FengRuiNong.beans.PetitionInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.JsonObject;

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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.l_pictures)
    MessagePicturesLayout lPictures;
    /**
     * Latest parsed detail record; it stays null until a success response has been handled.
     */
    PetitionInfoBean.DataBean bean;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    /**
     * Built in initView; the thumbnail callback calls show on it, so initView must run before any
     * picture can be tapped.
     */
    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;
    /**
     * "0" keeps the first label prefix and any other value switches to the second; success calls
     * type.equals, so the extra is expected to be present.
     */
    String type;
    private String id;
    /**
     * True on API 21 and later, where initView passes a status-bar offset of 0 instead of the
     * measured height.
     */
    boolean isTranslucentStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petition_info);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }
        // Both extras are read before initView and initData because initData sends id at once.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("详情");
        layDecoration = new DecorationLayout(this);
        // Below Lollipop the measured status-bar height is passed; on 21+ it is 0. layDecoration
        // serves as both the overlay view and the page-change listener.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(this) : 0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2());

        // Links the overlay back to the helper, which needs iwHelper to exist first, hence after
        // the builder chain.
        layDecoration.attachImageWatcher(iwHelper);


        // A tapped thumbnail hands its ImageView, the set of sibling views and the URI list to the
        // viewer so it can open on that picture.
        lPictures.setCallback(new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageSet, List<Uri> urlList) {
                iwHelper.show(imageView, imageSet, urlList);
            }
        });
    }


    public void initData() {
        // The request body from HttpSend.getDetail(id) is sent under the form key "para"; the
        // response is handled in success below.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getDetail(id),
                new OkHttpUtils.HttpCallBack() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(String s) {
                        JsonObject object = (JsonObject) parser.parse(s);
                        // All view updates are posted with runOnUiThread, so the callback thread
                        // does not matter.
                        runOnUiThread(() -> {
                            // A non-success response leaves every view as the layout defined it.
                            if (MyUtils.isSuccess(object)) {
                                bean = gson.fromJson(object, PetitionInfoBean.class).getData();
                                tvContent.setText(bean.getContent());
                                tvPtitle.setText(bean.getTitle());
                                String pf = "信访";
                                // For example, type "0" keeps the first prefix for both the date
                                // and status labels, while "1" or any other value uses the second.
                                if (!type.equals("0")) {
                                    pf = "诉求";
                                }
                                tvTime.setText(pf + "日期:" + bean.getCreate_time());
                                // Only status "3" makes the refuse-reason view visible, and its
                                // text is set in the matching branch below.
                                tvRefuseReason.setVisibility(bean.getStatus().equals("3") ? View
                                        .VISIBLE : View.GONE);
                                // Status values other than "1" to "4" leave tvStatus with its
                                // layout text.
                                if (bean.getStatus().equals("1")) {
                                    tvStatus.setText(pf + "状态:待处理");
                                } else if (bean.getStatus().equals("2")) {
                                    tvStatus.setText(pf + "状态:处理中");
                                } else if (bean.getStatus().equals("3")) {
                                    tvStatus.setText(pf + "状态:已拒绝");
                                    tvRefuseReason.setText("拒绝原因:" + bean.getRefuse_reason());
                                } else if (bean.getStatus().equals("4")) {
                                    tvStatus.setText(pf + "状态:已完成");
                                }
                                // A null or empty image list hides the picture layout. Otherwise
                                // each imgurl is parsed into a Uri, and the same list serves as
                                // both arguments to set.
                                if (bean.getImages() != null && bean.getImages().size() != 0) {
                                    List<Uri> uriList = new ArrayList<>();
                                    for (int i = 0; i < bean.getImages().size(); i++) {
                                        uriList.add(Uri.parse(bean.getImages().get(i).getImgurl()));
                                    }
                                    lPictures.set(uriList, uriList);
                                } else {
                                    lPictures.setVisibility(View.GONE);
                                }
                            }

                        });
                    }

                    @Override
                    public void fild() {

                    }
                });
    }

    /**
     * The top-left button just closes this screen.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
