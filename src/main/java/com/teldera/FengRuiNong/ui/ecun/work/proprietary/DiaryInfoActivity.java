/*
 * Shows one diary entry fetched by the "id" intent extra: its title, content and picture
 * thumbnails, which open in a full-screen image viewer. onCreate binds the views and reads the id,
 * then initView builds the viewer and initData posts the detail request. Each response is parsed
 * on the callback thread and applied on the UI thread. The delete button opens a confirmation
 * popup, and only "yes" calls delete(). On success it finishes with result code 204; otherwise it
 * toasts the server's message. Network failures (fild) are ignored in both requests.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.teldera.FengRuiNong.view.popview.HelpDeletePop;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class DiaryInfoActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_dtitle)
    TextView tvDtitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.l_pictures)
    MessagePicturesLayout lPictures;
    @BindView(R.id.btn_delete)
    FancyButton btnDelete;

    /**
     * Built in initView and used by the thumbnail click callback to open the viewer.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Set only after a successful detail response; until then it stays null.
     */
    DiaryInfoBean.DataBean bean;

    /**
     * Sent with both the detail and the delete request.
     */
    private String id;

    private DecorationLayout layDecoration;
    /**
     * True on API 21 and above; it decides which status-bar offset the image viewer gets.
     */
    boolean isTranslucentStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }
        setContentView(R.layout.activity_diary_info);
        ButterKnife.bind(this);
        // Read before initData, because the detail request is built from it.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }


    @Override
    public void initView() {
        tvTitle.setText("日记详情");
        layDecoration = new DecorationLayout(this);
        // When isTranslucentStatus is true (API 21+), 0 is passed; otherwise the measured
        // status-bar height is passed.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus?MyUtils.calcStatusBarHeight(this):0) // 非透明状态栏时传入状态栏高度
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2()); // 使用自定义的 ui loading 提供器
        // The decoration layer is attached after the helper exists, because it was also given to
        // the helper as its overlay and page listener.
        layDecoration.attachImageWatcher(iwHelper);
        lPictures.setCallback(new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> urlList) {
                // Passes the tapped thumbnail, all thumbnail views and the URL list, so the viewer
                // opens at the tapped picture.
                iwHelper.show(imageView, imageViews, urlList);
            }
        });
    }

    @Override
    public void initData() {
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getPartyNoteDetail(id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                // Parsing happens on the callback thread; only the view updates below move to the
                // UI thread.
                final JsonObject json = (JsonObject) parser.parse(data);
                runOnUiThread(()->{
                    // A non-success answer leaves the title and content blank.
                    if(MyUtils.isSuccess(json)){
                        bean=gson.fromJson(json, DiaryInfoBean.class).getData();
                        tvContent.setText(bean.getContent());
                        tvDtitle.setText(bean.getTitle());
                        // Both a null and an empty image list hide the picture area.
                        if(bean.getImages()==null||bean.getImages().size()==0){
                            lPictures.setVisibility(View.GONE);
                        }else {
                            List<Uri> urlList = new ArrayList<>();
                            for(int i=0;i<bean.getImages().size();i++){
                                urlList.add(Uri.parse(bean.getImages().get(i).getImgurl()));
                            }
                            // The same list is passed twice, so the thumbnails and the full-size
                            // images load from the same URLs.
                            lPictures.set(urlList,urlList);
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void delete(){
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.partyNoteDelete(pref.getUserId(),id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                final JsonObject json = (JsonObject) parser.parse(data);
                runOnUiThread(()->{
                    if(MyUtils.isSuccess(json)){
                        // The list screen reloads on any returning result, so this code is not
                        // checked there.
                        setResult(204);
                        finish();
                    }else {
                        // On failure the server's reply is read again as a MsgBean, only to show
                        // its message.
                        MsgBean msgBean=gson.fromJson(json, MsgBean.class);
                        ToastUtils.showToast(DiaryInfoActivity.this,msgBean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_delete:
                // Deletion runs only through the popup's onYes callback.
                new XPopup.Builder(this)
                        .asCustom(new HelpDeletePop(this, "您确定要删除此条日记么？", new HelpDeletePop.PopCallBack() {
                            @Override
                            public void onYes() {
                                delete();
                            }
                        }))
                        .show();
                break;
        }
    }

}
