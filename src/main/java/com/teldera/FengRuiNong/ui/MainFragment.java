/*
 * Builds the home screen: it fetches the main page JSON once, fills a banner, a paged grid of
 * shortcut items, article tabs, a video grid and an expert list, and it also checks for app
 * updates and shows weather for the device location. onCreateView starts three independent flows:
 * initData, update, and, when location permission is already held, getLocation. Network answers
 * arrive off the main thread, so each callback drops the result if the fragment has no activity
 * and then moves UI work onto the UI thread. Shortcut taps come back as EventBus events from the
 * item pages and are routed through doClickMainItem, which gates most destinations on the login
 * flag in pref.
 */
package com.teldera.FengRuiNong.ui;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.coming.mylibrary.TabLayout.listener.CustomTabEntity;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.adapter.FragmentPageAdapter;
import com.teldera.FengRuiNong.adapter.MainExpertAdapter;
import com.teldera.FengRuiNong.adapter.MainVideoAdapter;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.UpDataBean;
import com.teldera.FengRuiNong.beans.WeatherBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.main.ExpertIndexActivity;
import com.teldera.FengRuiNong.ui.main.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.main.JobListActivity;
import com.teldera.FengRuiNong.ui.main.MainArticleFragment;
import com.teldera.FengRuiNong.ui.main.MainFarmFragment;
import com.teldera.FengRuiNong.ui.main.MainItemFragment;
import com.teldera.FengRuiNong.ui.main.PolicyActivity;
import com.teldera.FengRuiNong.ui.main.ServiceActivity;
import com.teldera.FengRuiNong.ui.main.paimai.PaiMaiListActivity;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.ui.school.ArticleSelectActivity;
import com.teldera.FengRuiNong.ui.school.VideoPalyActivity;
import com.teldera.FengRuiNong.ui.school.VideoRecActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.UpdateAppHttpUtil;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.SimpleImageBanner;
import com.teldera.FengRuiNong.view.ViewPagerForScrollView;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vector.update_app.UpdateAppManager;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment {
    /**
     * Flag codes that the server puts on each shortcut item; doClickMainItem first turns a flag
     * into a switch index, so adding a flag means adding it to both switches there.
     */
    public static final String ITEM_FLAG_RENT = "2";
    public static final String ITEM_FLAG_WEB = "8";
    public static final String ITEM_FLAG_FAMER = "6";
    public static final String ITEM_FLAG_POLICY = "5";
    public static final String ITEM_FLAG_EXPERT = "7";
    public static final String ITEM_FLAG_EXTRACTIVE = "3";
    public static final String ITEM_FLAG_JOB = "9";
    public static final String ITEM_FLAG_SERVICE = "4";

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @BindView(R.id.banner)
    SimpleImageBanner banner;

    @BindView(R.id.tb_article)
    SlidingTabLayout tbArticle;

    @BindView(R.id.vp_article)
    ViewPagerForScrollView vpArticle;

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPagerForScrollView viewPager;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;

    @BindView(R.id.ll_item)
    LinearLayout llItem;


    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    @BindView(R.id.ll_article)
    LinearLayout llArticle;


    @BindView(R.id.ll_expert)
    LinearLayout llExpert;

    @BindView(R.id.data_view)
    LinearLayout dataView;

    @BindView(R.id.loading_view)
    LinearLayout loadingView;

    private ArticleAdapter articleAdapter;


    /**
     * Data section of the last successful main response; it is null until initData succeeds, and
     * every init method below reads it, so they must only run after it is set.
     */
    private MainBean.DataBean bean;


    private ArrayList<CustomTabEntity> articleTabs = new ArrayList<>();
    private int articleIndex = 0;


    @BindView(R.id.tv_expert_more)
    TextView tvExpertMore;

    @BindView(R.id.tv_video_more)
    TextView tvVideoMore;
    /**
     * Cached inflated layout; onCreateView reuses it, so setup, network calls and EventBus
     * registration happen once per fragment instance, not once per view creation.
     */
    private View rootView;

    Unbinder unbinder;

    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;

    @BindView(R.id.ll_game)
    LinearLayout llGame;

    @BindView(R.id.ll_location_permission)
    LinearLayout llLocationPermission;
    @BindView(R.id.ll_no_location_permission)
    LinearLayout llNoLocationPermission;


    @BindView(R.id.scroll_main)
    NestedScrollView scrollMain;


    @BindView(R.id.tv_weather)
    TextView tvWeather;

    @BindView(R.id.tv_wendu)
    TextView tvWendu;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.ll_jfpm)
    RelativeLayout llJfpm;

    @BindView(R.id.reds)
    RCRelativeLayout reds;


    /**
     * Last known coordinates as strings, filled by getLocation; the empty string means no fix yet,
     * and the rent shortcut then asks for a fresh location instead.
     */
    String lat = "";
    String lng = "";


    /**
     * Article tab pages and titles, kept index-aligned: position 0 is the market page and each
     * later position is one article category.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and binds; the register call here is balanced by the
        // unregister in onDestroy, which works because the guard prevents a second registration.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initData();
            update();
            // Weather is fetched right away only when fine location is already granted; otherwise
            // the "no permission" row is shown and tapping it runs initWeather to ask.
            if (PermissionUtils.checkPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                llLocationPermission.setVisibility(View.VISIBLE);
                llNoLocationPermission.setVisibility(View.GONE);
                getLocation();
            } else {
                llLocationPermission.setVisibility(View.GONE);
                llNoLocationPermission.setVisibility(View.VISIBLE);
            }
        }


        return rootView;
    }

    public void initWeather() {

        // Asks for fine location with a rationale and a denial message; only the granted path
        // (exist) does work, by starting getLocation, while a request in progress or a cancel
        // leaves the screen unchanged.
        RequestPermissionUtlis.requestPermissionSingleWithNo(pref, Manifest.permission.ACCESS_FINE_LOCATION
                , "获取天气信息需要访问您的位置权限", "由于您拒绝app访问您的位置权限，无法获取天气信息，您可以进入系统设置进行修改", this
                , new RequestPermissionUtlis.PermissionCallBackRequest() {
                    @Override
                    public void onRequest() {

                    }

                    @Override
                    public void exist() {
                        getLocation();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Fetches the update info for the current version name and, when the server's version is newer
     * and marked mandatory, shows the update prompt; declining it posts a FINISH event.
     */
    public void update() {
        OkHttpNewUtils.get(NewConfig.UPDATA + MyUtils.getVersionName(getActivity()), json -> {

            MyLog.d("====>" + json);
            JsonObject gsonObject = (JsonObject) JsonParser.parseString(json);
            UpDataBean updataBean = gson.fromJson(gsonObject, UpDataBean.class);
            // The dotted version is compared as a plain integer: "1.2.3" becomes "123" and is
            // checked against the installed version code, so a value with non-digit parts makes
            // parseInt throw NumberFormatException.
            String version = updataBean.getNew_version().replace(".", "");
            // An answer that arrives after the fragment has left its activity is dropped.
            Activity activity = getActivity();
            if (activity == null) return;
            if (MyUtils.getVersionCode(activity) < Integer.parseInt(version)) {
                // Only an update flag of exactly "Yes" triggers the prompt; any other value, or a
                // null from getUpdate, is not handled as a request to update.
                if (updataBean.getUpdate().equals("Yes")) {
                    activity.runOnUiThread(() -> {
                        RequestPermissionUtlis.update(pref, this, new RequestPermissionUtlis.PermissionCallBackWithNo() {
                            @Override
                            public void onOk() {
                                // The update manager is given the same update URL as the check
                                // above and performs its own request through UpdateAppHttpUtil.
                                new UpdateAppManager
                                        .Builder()
                                        .setActivity(getActivity())
                                        .setThemeColor(requireActivity().getResources().getColor(R.color.project_color))
                                        .setTopPic(R.mipmap.update_bg)
                                        .setUpdateUrl(NewConfig.UPDATA + MyUtils.getVersionName(getActivity()))
                                        .handleException(Throwable::printStackTrace)
                                        .setHttpManager(new UpdateAppHttpUtil())
                                        .build()
                                        .update();
                            }

                            @Override
                            public void onNo() {
                                EventBus.getDefault().post(new MyEvent(MyEvent.FINISH));
                            }
                        });

                    });

                }
            }


        });
    }

    /**
     * Obtains a location, saves it into lat and lng, shows the city, then requests weather for
     * those coordinates; the weather request passes longitude before latitude into the weather_url
     * format string.
     */
    public void getLocation() {
        // The location work runs only after checkPermission's callback, so callers that reach here
        // without the permission do not start a location request.
        RequestPermissionUtlis.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, () -> {
            startLocation(new LocationCallBack() {
                @Override
                public void onLocation(BDLocation bdLocation, double latitude, double longitude) {
                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);

                    tvAddress.setText(bdLocation.getCity());
                    OkHttpNewUtils.get(String.format(getString(R.string.weather_url), NewConfig.WEATHER_URL, bdLocation.getLongitude(), bdLocation.getLatitude(), NewConfig.WEATHER_KEY), json -> {
                        JsonObject gsonObject = (JsonObject) JsonParser.parseString(json);
                        WeatherBean bean = gson.fromJson(gsonObject, WeatherBean.class);
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            // The weather fields are updated only while the fragment is still
                            // attached and the service answered with code "200"; other codes leave
                            // the previous text in place.
                            if (isAdded() && bean.getCode().equals("200")) {
                                tvWendu.setText(String.format(getString(R.string.weather_c), bean.getNow().getTemp()));
                                tvWeather.setText(bean.getNow().getText());
                            }

                        });
                    });
                }

                @Override
                public void onLocationError() {

                }
            });
        });
    }

    /**
     * Posts the main request with the shared loading helper, stores the raw JSON in pref before
     * checking it, then on success swaps the loading view for the data view and builds every
     * section.
     */
    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.MAIN, HttpSend.getMain(), json -> {
            pref.setMainJson(json);
            JsonObject gsonObject = (JsonObject) JsonParser.parseString(json);
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (isAdded() && MyUtils.isSuccess(gsonObject)) {
                    loadingView.setVisibility(View.GONE);
                    dataView.setVisibility(View.VISIBLE);
                    // bean must be assigned before the init calls that follow, since each of them
                    // reads it; dealGray runs last so that all the section views it receives
                    // already have content.
                    bean = gson.fromJson(gsonObject, MainBean.class).getData();
                    initBanner();
                    initItem();
                    initArticle();
                    initVideo();
                    initExpert();
                    dealGray();

                }
            });
        });
    }


    /**
     * Hands six home sections to ViewUtils.setMainGray together with a list of integers built in
     * the same order: 0 for the top bar and 10 for each of the other five, so adding a view needs
     * a matching integer at the same position.
     */
    public void dealGray() {
        List<View> views = new ArrayList<>();
        views.add(llTopBar);
        views.add(banner);
        views.add(llItem);
        views.add(llVideo);
        views.add(llExpert);
        views.add(llArticle);


        List<Integer> integers = new ArrayList<>();
        integers.add(0);
        integers.add(10);
        integers.add(10);
        integers.add(10);
        integers.add(10);
        integers.add(10);

        ViewUtils.setMainGray(requireContext(), views, integers, pref);
    }


    public void initBanner() {
        // A missing or empty ad list leaves the banner untouched; when there are ads, a tap passes
        // the whole bean and the tapped position to PageUtils.
        if (bean.getAd_list() != null && bean.getAd_list().size() > 0) {
            List<BannerItem> list = DataUtils.getBanner(bean.getAd_list());
            banner.setSource(list).setOnItemClickListener((view, item, position) -> {
                PageUtils.doClickMainBanner(bean, position, pref, getActivity());
            }).setIsOnePageLoop(false).startScroll();
        }
    }


    public void initItem() {
        // Splits the shortcut items into pages of four, one MainItemFragment per page; for example
        // 10 items give pages of 4, 4 and 2, so the indicator shows three segments. A null item
        // list makes Lists.partition throw, and an empty one gives no pages.
        List<List<MainBean.DataBean.ItemListBean>> lists = Lists.partition(bean.getItem_list(), 4);
        // These locals shadow the fields of the same names, so the shortcut pager never touches
        // the article tab lists.
        ArrayList<String> tabTitles = new ArrayList<>();
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (List<MainBean.DataBean.ItemListBean> l : lists) {
            mFragments.add(MainItemFragment.newInstance(l));
            // Titles are empty because the navigator below uses DummyPagerTitleView, so only the
            // line indicator is visible.
            tabTitles.add("");
        }


        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getChildFragmentManager(), mFragments, tabTitles);
        viewPager.setAdapter(fragmentPageAdapter);

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.project_color_less_more));
        //创建 CommonNavigator、实现 IPagerTitleView、IPagerIndicator
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        // Adjust mode spreads the segments across the full width, so each page gets an equal share
        // of the indicator.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return lists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(context.getResources().getDimension(R.dimen.em_margin_5));
                linePagerIndicator.setRoundRadius(45);
                linePagerIndicator.setColors(getResources().getColor(R.color.project_color));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow page changes of viewPager; the navigator's count
        // comes from lists, which matches the adapter's fragment count.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Builds the article pager: a fixed first tab for market data from market_list, then one tab
     * per category, so three categories give four tabs. These fill the fields and are not cleared
     * first.
     */
    public void initArticle() {

        MainFarmFragment mainFarmFragment = MainFarmFragment.newInstance(bean.getMarket_list());
        mFragments.add(mainFarmFragment);
        tabTitles.add("农业行情");
        for (int i = 0; i < bean.getCate_list().size(); i++) {
            MainArticleFragment mainArticleFragment = MainArticleFragment.newInstance(bean.getCate_list().get(i));
            mFragments.add(mainArticleFragment);
            tabTitles.add(bean.getCate_list().get(i).getCategory_name());
        }
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getChildFragmentManager(), mFragments, tabTitles);
        vpArticle.setAdapter(fragmentPageAdapter);
        // The tab strip reads its titles from the pager adapter, so the adapter must be set before
        // the call that links them.
        tbArticle.setViewPager(vpArticle);
    }


    public void initVideo() {
        // Three columns of videos; nested scrolling is turned off so the grid scrolls with the
        // outer NestedScrollView instead of on its own.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);

        rvVideo.setLayoutManager(manager);
        rvVideo.setNestedScrollingEnabled(false);
        MainVideoAdapter videoAdapter = new MainVideoAdapter(getActivity(), R.layout.item_main_video, bean.getVideos_list());
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (pref.getIsLog()) {
                // Opens the player with the tapped video's id under the key "id", but only for a
                // logged-in user; otherwise the login page opens.
                PageUtils.goPage(requireContext(), "id",bean.getVideos_list().get(position).getId(), VideoPalyActivity.class);
            } else {
                PageUtils.goLog(getActivity());
            }

        });
        rvVideo.setAdapter(videoAdapter);
    }

    /**
     * A vertical expert list inside the outer scroll view; taps open that expert's page by id when
     * logged in, else the login page.
     */
    public void initExpert() {
        rvExpert.setNestedScrollingEnabled(false);
        rvExpert.setLayoutManager(new LinearLayoutManager(requireContext()));
        MainExpertAdapter expertAdapter = new MainExpertAdapter(getActivity(), R.layout.item_expert_list, bean.getExpert_list());
        expertAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (pref.getIsLog()) {
                PageUtils.goPage(requireContext(), "id", bean.getExpert_list().get(position).getId(), ExpertInfoActivity.class);
            } else {
                PageUtils.goLog(getActivity());
            }
        });
        rvExpert.setAdapter(expertAdapter);
    }

    /**
     * Routes a tapped shortcut: a not-logged-in user always goes to login, otherwise the flag is
     * mapped to an index and the index picks a destination. A flag that matches none of the
     * constants keeps index -1 and no case runs.
     */
    public void doClickMainItem(MainBean.DataBean.ItemListBean listBean) {
        String flag = listBean.getFlag();


        if (pref.getIsLog()) {
            int flagIndex = -1;
            switch (flag) {
                case ITEM_FLAG_RENT:
                    flagIndex = 0;
                    break;
                case ITEM_FLAG_WEB:
                    flagIndex = 3;
                    break;
                case ITEM_FLAG_FAMER:
                    flagIndex = 1;
                    break;
                case ITEM_FLAG_POLICY:
                    flagIndex = 2;
                    break;
                case ITEM_FLAG_SERVICE:
                    flagIndex = 4;
                    break;
                case ITEM_FLAG_EXPERT:
                    flagIndex = 5;
                    break;
                case ITEM_FLAG_EXTRACTIVE:
                    flagIndex = 6;
                    break;
                case ITEM_FLAG_JOB:
                    flagIndex = 7;
                    break;
            }
            switch (flagIndex) {
                case 0:
                    // Uses the coordinates saved by getLocation when both are present; otherwise
                    // it asks for permission, shows a progress dialog and takes a fresh fix before
                    // opening the rent page.
                    if (!lat.equals("") && !lng.equals("")) {
                        PageUtils.goRent(requireContext(), lat, lng);
                    } else {
                        RequestPermissionUtlis.requestPermissionSingle(pref, Manifest.permission.ACCESS_FINE_LOCATION, "供求速配需要获取您的位置权限来进行匹配信息", this
                                , () -> {
                                    showDialog(getString(R.string.get_location_ing));
                                    startLocation(new LocationCallBack() {
                                        @Override
                                        public void onLocation(BDLocation bdLocation, double latitude, double longitude) {
                                            dissmiss();
                                            // The fresh coordinates go straight to the rent page
                                            // and are not stored in lat and lng, so a later tap
                                            // will locate again until getLocation fills them.
                                            PageUtils.goRent(requireContext(), String.valueOf(latitude), String.valueOf(longitude));
                                        }

                                        @Override
                                        public void onLocationError() {
                                            // BaseFragment's listener has already closed the
                                            // progress dialog shown above.
                                            ToastUtils.showToast(requireContext(), getString(R.string.address_get_error));
                                        }
                                    });
                                });
                    }
                    break;
                case 1:

                    break;
                case 2:
                    if (pref.getIsLog()) {
                        PageUtils.goPage(requireContext(), PolicyActivity.class);
                    } else {
                        PageUtils.goLog(requireContext());
                    }

                    break;
                case 3:
                    // Opens the item's own link with its name as the title; "0" is passed through
                    // unchanged to goWebArticle.
                    PageUtils.goWebArticle(requireContext(), listBean.getLinkurl(), listBean.getItem_name(), "0");
                    break;
                case 4:
                    PageUtils.goPage(requireContext(), ServiceActivity.class);
                    break;
                case 5:
                    PageUtils.goPage(requireContext(), ExpertIndexActivity.class);
                    break;
                case 6:

                    break;
                case 7:
                    // The job list opens only after fine location permission is granted, through
                    // the request callback.
                    RequestPermissionUtlis.requestPermissionSingle(pref, Manifest.permission.ACCESS_FINE_LOCATION, this
                            , () -> {
                                PageUtils.goPage(requireContext(), JobListActivity.class);
                            });


                    break;
            }

        } else {
            PageUtils.goLog(requireContext());
        }
    }

    /**
     * One handler serves every clickable header view; apart from search and the permission row,
     * each destination needs login and falls back to the login page.
     */
    @OnClick({R.id.tv_expert_more, R.id.tv_video_more, R.id.ll_game, R.id.ll_no_location_permission, R.id.ll_search, R.id.ll_jfpm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Search opens the article search screen with an empty "cateId", meaning no
                // category is chosen in advance.
                PageUtils.goPage(getActivity(), "cateId", "", ArticleSelectActivity.class);
                break;
            case R.id.ll_no_location_permission:
                // The no-permission row starts the permission request; a grant leads to
                // getLocation.
                initWeather();
                break;
            case R.id.ll_game:
                if (pref.getIsLog()) {
                    // The game page URL is built from pref by DataUtils, and pref is also handed
                    // to goWebArticle.
                    PageUtils.goWebArticle(getActivity(), DataUtils.getGameUrl(pref), getResources().getString(R.string.active), "0",pref);
                } else {
                    PageUtils.goLog(getActivity());
                }
                break;
            case R.id.tv_expert_more:
                if (pref.getIsLog()) {
                    PageUtils.goPage(getActivity(), ExpertIndexActivity.class);
                } else {
                    PageUtils.goLog(requireContext());
                }
                break;
            case R.id.tv_video_more:
                if (pref.getIsLog()) {
                    PageUtils.goPage(getActivity(), VideoRecActivity.class);
                } else {
                    PageUtils.goLog(requireContext());
                }
                break;
            case R.id.ll_jfpm:
                if (pref.getIsLog()) {
                    PageUtils.goPage(getActivity(), PaiMaiListActivity.class);
                } else {
                    PageUtils.goLog(requireContext());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 5 is handled here; a grant runs the update check again, and a denial
        // posts the same FINISH event as declining the update prompt.
        if (requestCode == 5) {
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                update();
            } else {
                EventBus.getDefault().post(new MyEvent(MyEvent.FINISH));
            }
        }
    }

    /**
     * Receives EventBus events while registered; only CLICK_MAIN_ITEM is acted on, and its object
     * must be an ItemListBean or the cast throws ClassCastException.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.CLICK_MAIN_ITEM) {
            MainBean.DataBean.ItemListBean listBean = (MainBean.DataBean.ItemListBean) event.getObject();
            doClickMainItem(listBean);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView matches registration in the
        // one-time setup, so events still arrive while the cached view is detached.
        EventBus.getDefault().unregister(this);
    }
}
