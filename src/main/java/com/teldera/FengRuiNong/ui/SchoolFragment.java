/*
 * Hosts the school screen: a row of up to four tabs (live, video, article, training) above one
 * content frame, plus a search button used by two of the tabs. onCreateView inflates and binds the
 * layout once and then calls initView. initView registers for EventBus events, adds the tab
 * fragments to fl_content in one child transaction and leaves only the first visible tab attached.
 * Tab clicks and the GO_LIVE_PAGE event both go through showFragment, which restyles the tab row
 * and swaps the attached child. currentTab records the last clicked tab so the search button knows
 * which search page to open.
 */
package com.teldera.FengRuiNong.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.ui.school.ArticleSelectActivity;
import com.teldera.FengRuiNong.ui.school.KnowledgeFragment;
import com.teldera.FengRuiNong.ui.school.LiveFragment;
import com.teldera.FengRuiNong.ui.school.TrainingFragment;
import com.teldera.FengRuiNong.ui.school.VideoFragment;
import com.teldera.FengRuiNong.ui.school.VideoSelectActivity;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学校
 */
public class SchoolFragment extends BaseFragment {

    /**
     * Tab codes stored in currentTab; only TAB_VIDEO and TAB_KNOWAGE change what the search button
     * does.
     */
    private static final int TAB_LIVE = 1;
    private static final int TAB_VIDEO = 2;
    private static final int TAB_KNOWAGE = 3;
    private static final int TAB_TRAINING = 4;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.ll_training)
    LinearLayout llTraining;
    @BindView(R.id.tv_knowage)
    TextView tvKnowage;
    @BindView(R.id.tv_training)
    TextView tvTraining;
    @BindView(R.id.btn_search)
    FancyButton btnSearch;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    Unbinder unbinder;

    /**
     * The one child attached to fl_content; showFragment detaches it before attaching the next, so
     * it must always name a fragment the child manager holds.
     */
    private Fragment mCurrentFragment;

    private LiveFragment liveFragment;
    private VideoFragment videoFragment;
    private KnowledgeFragment knowledgeFragment;
    private TrainingFragment trainingFragment;
    /**
     * Kept after the first inflate so a later onCreateView returns the same tree, which means
     * binding, EventBus registration and the child transaction in initView happen once per
     * fragment instance.
     */
    private View rootView;
    /**
     * Starts at TAB_LIVE to match the first tab shown outside isYingYongBao mode; only
     * onViewClicked(View) changes it.
     */
    private int currentTab = TAB_LIVE;

    public static SchoolFragment newInstance() {
        return new SchoolFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_school, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        //订阅事件的注册
        EventBus.getDefault().register(this);
        // Both top bars go through ViewUtils.setGray with pref and 1; SwapNewFragment makes the
        // same call with 3 for its bars.
        ViewUtils.setGray(rlTopbar,pref,1);
        ViewUtils.setGray(rlTop,pref,1);

        // Every tab fragment is created up front, even for hidden tabs, so none of the fields is
        // null when showFragment is called. On a recreated screen the child manager has restored
        // the tabs that were added (by their tags); those are reused, so no second set is added
        // on top of them, and the first tab is shown again.
        liveFragment = tab("live", new LiveFragment());
        videoFragment = tab("video", new VideoFragment());
        knowledgeFragment = tab("knowledge", new KnowledgeFragment());
        trainingFragment = tab("training", new TrainingFragment());
        // A fragment only has a tag once it has been added with one, and video is the one tab
        // added in both modes, so a non-null tag marks a recreated screen whose tabs the manager
        // already holds; adding them again would stack duplicates in fl_content.
        boolean restored = videoFragment.getTag() != null;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // In this mode the live and training tabs are hidden and not added, so only video and
        // knowledge are in the manager and video is the first page shown.
        if (NewConfig.isYingYongBao) {
            llLive.setVisibility(View.GONE);
            llTraining.setVisibility(View.GONE);
            if (restored) {
                ft.attach(videoFragment);
            } else {
                ft.add(R.id.fl_content, videoFragment, "video").add(R.id.fl_content, knowledgeFragment, "knowledge");
            }
            // Knowledge stays in the manager without a view until a tab click attaches it; on a
            // restored screen detaching it keeps the article page from showing over the video
            // page.
            ft.detach(knowledgeFragment).commit();
            mCurrentFragment = videoFragment;

        } else {
            if (restored) {
                // On a restored screen whichever tab was showing may still be attached, so live is
                // attached and the other three are detached here and below, returning to the first
                // tab.
                ft.attach(liveFragment).detach(videoFragment);
            } else {
                // All four tabs are added in one transaction so showFragment can later attach or
                // detach each one; video is detached here, and knowledge and training below,
                // before commit, leaving live as the only view in fl_content.
                ft.add(R.id.fl_content, liveFragment, "live")
                        .add(R.id.fl_content, videoFragment, "video")
                        .add(R.id.fl_content, knowledgeFragment, "knowledge")
                        .add(R.id.fl_content, trainingFragment, "training")
                        .detach(videoFragment);
            }
            ft.detach(knowledgeFragment).detach(trainingFragment).commit();
            mCurrentFragment = liveFragment;
        }
    }

    /**
     * Each tab sets currentTab and passes showFragment its fragment with exactly one flag true.
     * For example, ll_video sets currentTab to 2, shows the search button, detaches the current
     * page and attaches videoFragment.
     */
    @OnClick({R.id.ll_training, R.id.ll_live, R.id.ll_video, R.id.ll_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_article://文章
                currentTab = TAB_KNOWAGE;
                showFragment(knowledgeFragment, false, false, true, false);
                break;
            case R.id.ll_live://直播
                currentTab = TAB_LIVE;
                showFragment(liveFragment, true, false, false, false);
                break;
            case R.id.ll_training://培训
                currentTab = TAB_TRAINING;
                showFragment(trainingFragment, false, false, false, true);
                break;
            case R.id.ll_video://视频
                currentTab = TAB_VIDEO;
                showFragment(videoFragment, false, true, false, false);
                break;
        }
    }

    /**
     * Opens the search page for the current tab: video search for TAB_VIDEO, article search with a
     * "cateId" extra for TAB_KNOWAGE. For live and training it does nothing, and showFragment
     * hides the button on those tabs.
     */
    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        if (currentTab == TAB_VIDEO) {//视频搜索
            PageUtils.goPage(getActivity(), VideoSelectActivity.class);
        } else if (currentTab == TAB_KNOWAGE) {//知识文章搜索
            PageUtils.goPage(getActivity(), "cateId", "", ArticleSelectActivity.class);
        }

    }

    /**
     * The flags pick the styling. The chosen tab gets its left, center or right tab background and
     * project-color text; the rest get the project-color background and white text. The search
     * button shows only for video or knowledge. thisFragment alone decides which page is attached,
     * so callers must keep it in step with the flags.
     */
    private void showFragment(Fragment thisFragment, boolean isLive, boolean isVideo, boolean isKnRoWAGE, boolean isTraining) {
        btnSearch.setVisibility(isVideo || isKnRoWAGE ? View.VISIBLE : View.GONE);
        llLive.setBackground(isLive ? getResources().getDrawable(R.mipmap.top_tab_bg_left) : getResources().getDrawable(R.color.project_color));
        llVideo.setBackground(isVideo ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        llArticle.setBackground(isKnRoWAGE ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        llTraining.setBackground(isTraining ? getResources().getDrawable(R.mipmap.top_tab_bg_right) : getResources().getDrawable(R.color.project_color));

        tvLive.setTextColor(isLive ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvVideo.setTextColor(isVideo ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvKnowage.setTextColor(isKnRoWAGE ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvTraining.setTextColor(isTraining ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));

        // Skipping the same fragment avoids a detach and attach that would tear down and rebuild
        // the visible page's view when its tab is clicked again.
        if (mCurrentFragment != thisFragment) {
            getChildFragmentManager().beginTransaction().detach(mCurrentFragment).attach(thisFragment).commit();
            mCurrentFragment = thisFragment;
        }
    }


    /**
     * Switches to the live tab when GO_LIVE_PAGE is posted; in isYingYongBao mode the live tab is
     * hidden and initView does not add liveFragment, so attaching it is skipped.
     */
    @Subscribe()
    public void onEvent(MyEvent event) {

        if (event.getType() == MyEvent.GO_LIVE_PAGE && !NewConfig.isYingYongBao) {//跳转到直播Tab
            showFragment(liveFragment, true, false, false, false);
        }
    }


    /**
     * Undoes the EventBus registration from initView so the bus stops delivering events to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消订阅事件的注册
        EventBus.getDefault().unregister(this);
    }
}
