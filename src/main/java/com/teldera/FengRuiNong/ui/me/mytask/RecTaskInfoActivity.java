/*
 * Shows the details of one task, picked by the "id" Intent extra. onCreate binds the views,
 * initView sets up a full-screen image viewer for the picture grid, and initData posts a detail
 * request. On a successful reply it fills the header, text, counts, video block and pictures, and
 * builds a one-tab pager holding the reply feed fragment. infoBean stays null until that reply
 * succeeds, so the click branches that need it return early before then. The top-right button
 * opens a popup that either renders llSave into a gallery image after a file permission check, or
 * opens the reply screen. Both exit paths set result 202.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.TaskInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.PlayVideoActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.teldera.FengRuiNong.view.popview.TaskPop;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 *  任务详情
 */
public class RecTaskInfoActivity extends FragmentActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.l_pictures)
    MessagePicturesLayout lPictures;
    @BindView(R.id.tv_receive_count)
    TextView tvReceiveCount;
    @BindView(R.id.tv_cc_count)
    TextView tvCcCount;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_select_receive)
    LinearLayout llSelectReceive;
    @BindView(R.id.ll_select_chaosong)
    LinearLayout llSelectChaosong;
    /**
     * Full-screen picture viewer; built in initView and opened by the thumbnail callback of
     * lPictures.
     */
    private ImageWatcherHelper iwHelper;

    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    public MyPreference pref;
    public Loading loading;
    private DecorationLayout layDecoration;

    /**
     * Task id from the launching Intent, or null when the "id" extra is absent; sent in the detail
     * request and passed to the feed fragment and the reply screen.
     */
    String id;
    PagerAdapter mAdapter;
    /**
     * Set only by a successful detail response; stays null if the request fails or the reply is
     * not a success.
     */
    TaskInfoBean.DataBean.MissionInfoBean infoBean;
    /**
     * fragments and tabTitles are parallel lists: the tab title at index i belongs to the fragment
     * at index i, and the adapter reads both by the same position.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * True on API 21 and above; initView then gives the viewer a status bar offset of 0 instead of
     * the measured status bar height.
     */
    boolean isTranslucentStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectask_info);
        // Binding must come after setContentView and before initView, because initView uses the
        // bound views.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isTranslucentStatus = true;
        }
        // Read before initData, which sends it with the request.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView(){
        tvTitle.setText("任务详情");
        loading = new Loading(this);
        pref = MyPreference.getInstance(this);
        layDecoration = new DecorationLayout(this);
        // Offset example: on API 19 isTranslucentStatus is false, so the measured status bar
        // height is passed; on API 21 it is true, so 0 is passed.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(this) : 0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setLoadingUIProvider(new CustomLoadingUIProvider2());
        // The decoration layout is attached after the helper is built, because it needs the
        // finished helper.
        layDecoration.attachImageWatcher(iwHelper);
        lPictures.setCallback(new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageMap, List<Uri> urlList) {
                // Opens the viewer at the tapped thumbnail, with every picture URL so the user can
                // page through them.
                iwHelper.show(i, imageMap, urlList);
            }
        });
    }

    public void initData(){
        // Sends the task id and the stored user id as the "para" value; the loading dialog is
        // handed to OkHttpUtils along with the request.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getUserMissionDetail(id,pref.getUserId() ), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                // runOnUiThread runs the block at once when already on the main thread and posts
                // it otherwise, so view updates stay on the main thread.
                JsonObject object = (JsonObject) parser.parse(response);
                RecTaskInfoActivity.this.runOnUiThread(()->{
                    // Only a success result fills the screen; otherwise nothing changes and
                    // infoBean stays null.
                    if(MyUtils.isSuccess(object)){
                        TaskInfoBean bean = gson.fromJson(object,TaskInfoBean.class);
                        infoBean = bean.getData().getMission_info();

                        // The pager gets its single tab only here, so it has no pages until a
                        // successful reply; each success appends one more fragment and title.
                        RecTaskFeedFragment feedFragment = RecTaskFeedFragment.newInstance(id);
                        fragments.add(feedFragment);
                        tabTitles.add("回复");
                        mAdapter = new PagerAdapter(getSupportFragmentManager());
                        vp.setAdapter(mAdapter);
                        tab.setViewPager(vp);
                        vp.setCurrentItem(0);

                        // Example: an end_time of "0" gives "<formatted create_time> - " with the
                        // end left blank; any other value is formatted the same way as the start.
                        tvTime.setText(MyUtils.getDateFormateYMDAdd2(infoBean.getCreate_time()) + " - " + (infoBean.getEnd_time().equals("0") ? "" : MyUtils.getDateFormateYMDAdd2(infoBean.getEnd_time())));
                        // The video block shows only when media equals "1"; the cover is loaded
                        // into ivVideo either way.
                        rlVideo.setVisibility(infoBean.getMedia().equals("1") ? View.VISIBLE : View.GONE);
                        MyGlide.showImage(RecTaskInfoActivity.this,infoBean.getVideo_cover(),ivVideo);
                        tvTaskTitle.setText(infoBean.getTitle());
                        tvContent.setText(infoBean.getContent());
                        tvJob.setText(infoBean.getJob_name());
                        tvName.setText(infoBean.getRealname());
                        tvReceiveCount.setText("接收:"+infoBean.getReceive_user_num());
                        tvCcCount.setText("抄送:"+infoBean.getCc_user_num());
                        MyGlide.showImage(RecTaskInfoActivity.this,infoBean.getHeadimg(),ivHead);

                        // With a null or empty images list, set is never called and the grid stays
                        // as laid out.
                        if(infoBean.getImages()!=null && infoBean.getImages().size()>0){
                            List<Uri> list = new ArrayList<>();
                            for (int i = 0; i < infoBean.getImages().size(); i++){
                                list.add(Uri.parse(infoBean.getImages().get(i).getImgurl()));
                            }
                            lPictures.set(list,list);
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.ll_select_receive, R.id.ll_select_chaosong, R.id.btn_top_right, R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // The result is set before finish so the caller receives 202; the back key does
                // the same.
                setResult(202);
                finish();
                break;
            case R.id.btn_top_right:
                new XPopup.Builder(this).asCustom(new TaskPop(this, new TaskPop.PopCallBack() {
                    @Override
                    public void onSave() {
                        // The save runs only in onOk, after the file permission check succeeds;
                        // onError does nothing.
                        RequestPermissionUtlis.requestFile(pref, RecTaskInfoActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                            @Override
                            public void onOk() {
                                // Draws the llSave view into a bitmap, so the saved image is what
                                // that layout currently shows.
                                Bitmap bitmap = MyUtils.loadBitmapFromView(llSave);
                                // Only a return value of 2 gets the success toast; any other value
                                // shows the failure toast.
                                if(MyUtils.saveImageToGallery(RecTaskInfoActivity.this, bitmap) == 2){
                                    ToastUtils.showToast(RecTaskInfoActivity.this,"任务详情已保存到手机相册，请到相册查看！");
                                }else {
                                    ToastUtils.showToast(RecTaskInfoActivity.this,"图片保存失败");
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }

                    @Override
                    public void onReply() {

                        Intent intent = new Intent(RecTaskInfoActivity.this, TaskReplyActivity.class);
                        intent.putExtra("id",id);
                        // Started for a result with request code 201 and the same task id.
                        startActivityForResult(intent,201);
                    }
                })).show();
                break;
            case R.id.ll_select_receive:
                // Taps before a successful response are ignored because infoBean is still null.
                if (infoBean == null) break;
                Intent intent1 = new Intent(this, ReceiveUserActivity.class);
                // Uses the id from the response, not the id extra, together with type "1".
                intent1.putExtra("id",infoBean.getId());
                intent1.putExtra("type","1");
                startActivity(intent1);
                break;
            case R.id.ll_select_chaosong:
                if (infoBean == null) break;
                Intent intent2 = new Intent(this, ChaoSongUserActivity.class);
                intent2.putExtra("id",infoBean.getId());
                startActivity(intent2);
                break;
            case R.id.rl_video:
                if (infoBean == null) break;
                Intent intent3 = new Intent(this,PlayVideoActivity.class);
                // Passes the video URL from the response as "url" to the player screen.
                intent3.putExtra("url",infoBean.getVideo_url());
                startActivity(intent3);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The back key is consumed and finishes with result 202, like the top-left button; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(202);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reads the outer fragments and tabTitles lists live, so getCount follows fragments.size() and
     * both lists must be filled before setAdapter.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // For request code 5, a granted result repeats the capture-and-save steps of onOk; a
        // denied result shows nothing.
        switch (requestCode){
            case 5:
                if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    Bitmap bitmap = MyUtils.loadBitmapFromView(llSave);
                    if(MyUtils.saveImageToGallery(RecTaskInfoActivity.this, bitmap) == 2){
                        ToastUtils.showToast(RecTaskInfoActivity.this,"任务详情已保存到手机相册，请到相册查看！");
                    }else {
                        ToastUtils.showToast(RecTaskInfoActivity.this,"图片保存失败");
                    }
                }
                break;
        }
    }

}
