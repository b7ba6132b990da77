/*
 * Shows one task's details, loaded by the id passed in the Intent extra "id". onCreate binds the
 * views, initView hooks a full-screen image viewer to the picture grid, and initData posts a
 * detail request. On success it fills the header texts and pictures, and builds one tab page for
 * each village in the response. The bean field stays null until a successful response arrives, so
 * taps on the receiver and CC rows do nothing before then. PagerAdapter reads the fragments and
 * tabTitles lists by index, so both lists must be filled together, in the same order and to the
 * same length.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PubTaskInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.me.mytask.ChaoSongUserActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskReceiveUserActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.CustomLoadingUIProvider2;
import com.teldera.FengRuiNong.view.DecorationLayout;
import com.teldera.FengRuiNong.view.GlideSimpleLoader;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class PubTaskInfoActivity extends FragmentActivity {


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
    @BindView(R.id.ll_select_receive)
    LinearLayout llSelectReceive;
    @BindView(R.id.ll_select_chaosong)
    LinearLayout llSelectChaosong;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    String id;
    PubTaskInfoBean.DataBean bean;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_receive_count)
    TextView tvReceiveCount;
    @BindView(R.id.tv_cc_count)
    TextView tvCcCount;
    @BindView(R.id.l_pictures)
    MessagePicturesLayout lPictures;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> tabTitles = new ArrayList<>();
    public MyPreference pref;
    public Loading loading;
    PagerAdapter mAdapter;
    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;
    /**
     * True on API 21 and above. initView then passes 0 as the status bar height to the image
     * viewer; on older devices it passes the measured height.
     */
    boolean isTranslucentStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pubtask_info);
        // Must be set before initView runs, because initView reads the flag when it configures
        // iwHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            isTranslucentStatus = true;
        // Binding has to happen before initView, which already uses tvTitle and lPictures; calling
        // it later would leave those fields null.
        ButterKnife.bind(this);
        // Kept as given, even if null, and used both in the detail request and as the task key for
        // every village fragment.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("任务详情");
        loading = new Loading(this);
        pref = MyPreference.getInstance(this);
        layDecoration = new DecorationLayout(this);
        // Status bar offset: 0 when isTranslucentStatus is true, otherwise the height from
        // MyUtils.calcStatusBarHeight.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(!isTranslucentStatus ? MyUtils.calcStatusBarHeight(this) : 0) // 传入应用的状态栏高度
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOtherView(layDecoration) // 添加一个“其他”的view
                .addOnPageChangeListener(layDecoration) // 页面切换的回调
                .setLoadingUIProvider(new CustomLoadingUIProvider2()); // 配置loading, 设置网络请求时的加载icon/动画;

        // The helper holds layDecoration as its extra view and page-change listener, and this call
        // gives layDecoration the helper in return.
        layDecoration.attachImageWatcher(iwHelper); // 关联 ImageWatcher

        lPictures.setCallback(new MessagePicturesLayout.Callback() { // 九宫格img控件的回调
            @Override
            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageList, List<Uri> urlList) {
                // Passes the tapped thumbnail, all thumbnail views and the URI list, so the viewer
                // can open at the tapped image.
                iwHelper.show(imageView, imageList, urlList);
            }
        });
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getMissionDetail(id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                // Parsing happens in the callback before switching threads; the cast throws
                // ClassCastException if the top-level JSON is not an object.
                JsonObject jsonObject = (JsonObject) parser.parse(s);
                // runOnUiThread runs the block at once when already on the main thread and
                // otherwise queues it there. All view updates stay inside this block.
                runOnUiThread(() -> {
                    // When the response is not a success nothing changes: bean stays null, the
                    // tabs stay empty, and the row clicks stay no-ops.
                    if (MyUtils.isSuccess(jsonObject)) {
                        bean = gson.fromJson(jsonObject, PubTaskInfoBean.class).getData();
                        tvName.setText(bean.getMission_info().getRealname());
                        tvJob.setText(bean.getMission_info().getJob_name());
                        tvTaskTitle.setText(bean.getMission_info().getTitle());
                        tvTime.setText(MyUtils.getDateFormateYMDAdd(bean.getMission_info().getCreate_time()));
                        tvContent.setText(bean.getMission_info().getContent());
                        tvCcCount.setText("抄送:" + bean.getMission_info().getCc_user_num());
                        tvReceiveCount.setText("接收:" + bean.getMission_info().getReceive_user_num());
                        MyGlide.showImage(PubTaskInfoActivity.this, bean.getMission_info().getHeadimg(), ivHead);
                        // The grid is filled only for a non-null, non-empty image list; otherwise
                        // lPictures keeps whatever it showed before. The same URI list is passed
                        // for both arguments of set.
                        if (bean.getMission_info().getImages() != null && bean.getMission_info().getImages().size() > 0) {
                            List<Uri> uris = new ArrayList<>();
                            for (int i = 0; i < bean.getMission_info().getImages().size(); i++) {
                                uris.add(Uri.parse(bean.getMission_info().getImages().get(i).getImgurl()));
                            }
                            lPictures.set(uris, uris);
                        }
                        // One fragment and one title per village, at matching indexes. For
                        // example, three villages give three tabs, and tab 1 shows the second
                        // village's feed for this task id.
                        for (int i = 0; i < bean.getVillage_list().size(); i++) {
                            PubTaskFeedFragment fragment = PubTaskFeedFragment.newInstance(id, bean.getVillage_list().get(i).getVillage_id());
                            fragments.add(fragment);
                            tabTitles.add(bean.getVillage_list().get(i).getVillage_name());
                        }
                        // The adapter is created only after both lists are filled, because
                        // getCount returns fragments.size().
                        mAdapter = new PagerAdapter(getSupportFragmentManager());
                        vp.setAdapter(mAdapter);
                        // The pager has its adapter before the tab strip is attached, so the strip
                        // can take its titles from getPageTitle.
                        tab.setViewPager(vp);
                        vp.setCurrentItem(0);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Shared click handler for the back button and the receiver and CC rows; ButterKnife wires all
     * three to it.
     */
    @OnClick({R.id.btn_top_left, R.id.ll_select_receive, R.id.ll_select_chaosong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_select_receive:
                // Ignores the tap until a detail response has set bean; otherwise getMission_info
                // would be called on null.
                if (bean == null) break;
                Intent intent = new Intent(this, TaskReceiveUserActivity.class);
                intent.putExtra("id", bean.getMission_info().getId());
                // The receiver screen gets the task id plus type "0"; the CC screen below gets
                // only the id.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.ll_select_chaosong:
                if (bean == null) break;
                Intent ccIntent = new Intent(this, ChaoSongUserActivity.class);
                ccIntent.putExtra("id", bean.getMission_info().getId());
                startActivity(ccIntent);
                break;
        }
    }

    /**
     * Pages come straight from the outer fragments and tabTitles lists, so position n is the n-th
     * village added in initData.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        //构造器
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size(); //页面数量
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);//设置标题
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
