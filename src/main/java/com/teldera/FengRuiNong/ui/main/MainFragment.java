/*
 * Drives the home screen. A fragment binds its views and wires a banner and four lists (an entry
 * grid, tabbed articles, videos and experts) to an empty data object. It then posts a request
 * whose successful reply replaces that object and refreshes each list on the UI thread. A weather
 * strip sits above the scroll content, and touch and scroll listeners reveal or hide it around its
 * measured height. Revealing it leads to a location permission request; after a grant, the first
 * usable fix fills the address, stores coordinates for entry clicks and fetches the current
 * weather. Most navigation is allowed only when the stored login flag is set.
 */
package com.teldera.FengRuiNong.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.adapter.ExpertAdapter;
import com.teldera.FengRuiNong.adapter.ItemAdapter;
import com.teldera.FengRuiNong.adapter.MainVideoAdapter;
import com.teldera.FengRuiNong.bean.MainBean;
import com.teldera.FengRuiNong.bean.WeatherBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.service.LocationService;
import com.teldera.FengRuiNong.ui.MyFragment;
import com.teldera.FengRuiNong.ui.main.expert.ExpertIndexActivity;
import com.teldera.FengRuiNong.ui.main.expert.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.main.paimai.PaiMaiListActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.ui.school.article.ArticleListActivity;
import com.teldera.FengRuiNong.ui.school.video.RecVideoActivity;
import com.teldera.FengRuiNong.ui.school.video.VideoPalyActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.view.GlideImageLoader;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.UnionScrollHorizontalScrollView;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint warnings in this list are suppressed for the whole class, including the touch listener on
 * the scroll view and the concatenated setText calls.
 */
@SuppressLint({"NewApi", "SetTextI18n", "HandlerLeak", "ClickableViewAccessibility", "InflateParams"})
public class MainFragment extends MyFragment {

    // Weather strip views are filled by the location listener, once after a fix and again when the
    // weather reply arrives.
    @BindView(R.id.tv_weather_addr)
    TextView tvWeatherAddr;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather_jiangshui)
    TextView tvWeatherJiangshui;
    @BindView(R.id.tv_weather_fengli)
    TextView tvWeatherFengli;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_weather_date)
    TextView tvWeatherDate;
    @BindView(R.id.ll_weather)
    RelativeLayout llWeather;
    @BindView(R.id.tv_weather_kongqi)
    TextView tvWeatherKongqi;
    // Clicking this reruns initData and reloads the whole home screen.
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_jfpm)
    RelativeLayout llJfpm;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.btn_cate_more)
    LinearLayout btnCateMore;
    @BindView(R.id.ll_game)
    LinearLayout llGame;
    @BindView(R.id.horizontalScrollView)
    UnionScrollHorizontalScrollView horizontalScrollView;
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_video_more)
    TextView tvVideoMore;
    @BindView(R.id.tv_expert_more)
    TextView tvExpertMore;
    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;
    // Shown only when the home reply's auction flag is "1".
    @BindView(R.id.reds)
    RCRelativeLayout reds;
    @BindView(R.id.gone_view)
    View goneView;
    @BindView(R.id.scroll_main)
    NestedScrollView scrollMain;
    Unbinder unbinder;

    // Natural height of the weather strip, measured once in initView. The scroll logic treats
    // offsets below it as the strip's area.
    private int height;
    // True while the strip is revealed. A drag into the strip area sets it; scrolling past the
    // strip or a refused permission clears it.
    private boolean isWeatherShow = false;
    // Blocks a second permission prompt while one is pending. It is cleared when the request is
    // refused or when the permission result arrives.
    private boolean isRequestPermission;
    // Set after the first usable fix, so a later onOk callback does not start a second location
    // session.
    private boolean isInitAddress;//判断是否已经获取地址
    private String pers = Manifest.permission.ACCESS_FINE_LOCATION;
    // Request code that onRequestPermissionsResult matches before it acts.
    private final int LOCATION_CODE = 1;
    // Coordinates of the last fix, passed to entry-grid clicks. They stay 0 until a fix arrives.
    private double lat, lng;
    MyPreference pref = MyPreference.getInstance(getActivity());
    private View rootView;
    private Loading dialog;
    // Starts empty and is replaced as a whole by each successful initData reply. Click handlers
    // read it when the click happens, so they see the latest data.
    MainBean.DataBean bean = new MainBean.DataBean();
    ItemAdapter itemAdapter;
    ExpertAdapter exprtAdapter;
    private ArrayList<String> tabTitles = new ArrayList<>();
    MainVideoAdapter videoAdapter;

    private ArticleAdapter articleAdapter = null;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    public LocationService locationService;
    public Vibrator mVibrator;
    // Last scroll offset. It is -1 before any scroll, which counts as inside the strip area
    // because -1 is less than any measured height.
    private int scrollY = -1;
    // Selected article category. setCate resets it to 0 when a newer reply has fewer categories.
    public int index = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come before the init calls below, because each of them touches bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initBanner();
        initItem();
        // Type 1 builds the article list from scratch. If the empty bean has no categories,
        // nothing is built and articleAdapter stays null until data arrives.
        setCate(1);
        initVideo();
        initExpert();
        // Runs last so that every adapter its reply refreshes already exists.
        initData();
        return rootView;
    }

    public void initView() {
        dialog = new Loading(getActivity());
        // Passing 0 for both specs means unspecified with no size limit, so the strip reports its
        // natural height before any layout pass.
        llWeather.measure(0, 0);
        height = llWeather.getMeasuredHeight();
        // Example with height 120: a scroll to 50 while the strip is hidden snaps back to 119, and
        // a scroll to 121 while it is shown hides it.
        scrollMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                MainFragment.this.scrollY = scrollY;
                // Dragging back up into the strip while it is shown asks for location permission.
                // The flag lets only one request run at a time.
                if (MainFragment.this.scrollY < height - 1 && isWeatherShow && !isRequestPermission) {
                    isRequestPermission = true;
                    RequestPermissionUtlis.requestLocation(pref, MainFragment.this, new RequestPermissionUtlis.PermissionCallBack() {
                        @Override
                        public void onOk() {
                            // Starts location only if no fix has filled the address yet.
                            if (!isInitAddress)
                                startLocation();
                        }

                        @Override
                        public void onError() {
                            // On refusal, the strip is hidden and the view is pushed just above
                            // its bottom edge. The flag is reset so a later drag can ask again.
                            isWeatherShow = false;
                            isRequestPermission = false;
                            llWeather.setVisibility(View.INVISIBLE);
                            scrollMain.scrollTo(0, height - 1);
                        }
                    });

                }
                // A shown strip hides once the offset passes height. A hidden strip pins the
                // offset at height - 1, so the hidden area cannot be scrolled into.
                if (isWeatherShow) {
                    if (MainFragment.this.scrollY > height && llWeather.getVisibility() == View.VISIBLE) {
                        isWeatherShow = false;
                        llWeather.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (MainFragment.this.scrollY < height) {
                        scrollMain.scrollTo(0, height - 1);
                    }
                }
            }
        });
        scrollMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag that starts inside the strip area while the strip is hidden reveals it at
                // offset height. That offset triggers neither the hide check nor the permission
                // check.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (scrollY < height && !isWeatherShow) {
                        llWeather.setVisibility(View.VISIBLE);
                        scrollMain.scrollTo(0, height);
                        isWeatherShow = true;
                    }
                }
                // Returning false lets the scroll view still handle the touch itself.
                return false;
            }
        });
    }

    public void initBanner() {
        // Skipped when the ad list is null or empty, so the empty bean at creation leaves the
        // banner unstarted.
        if (bean.getAd_list() != null && bean.getAd_list().size() > 0) {
            List<String> imgursl = new ArrayList<>();
            for (int i = 0; i < bean.getAd_list().size(); i++) {
                imgursl.add(bean.getAd_list().get(i).getImgurl());
            }
            // Slides change every 4000 ms.
            banner.setDelayTime(4000);
            banner.setImages(imgursl).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The current bean and the tapped position go to PageUtils, which picks where
                    // to navigate.
                    PageUtils.mainBanner(bean, position, pref, getActivity());
                }
            }).start();
        }
    }

    public void initItem() {
        // The entry grid has four columns.
        GridLayoutManager iManager = new GridLayoutManager(getActivity(), 4);
        iManager.setSmoothScrollbarEnabled(true);
        iManager.setAutoMeasureEnabled(true);
        rvItem.setLayoutManager(iManager);
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling, and the
        // list lays out at full height.
        rvItem.setNestedScrollingEnabled(false);
        rvItem.setHasFixedSize(true);
        itemAdapter = new ItemAdapter(getActivity(), R.layout.item_main_item, bean.getItem_list());
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last fixed coordinates are passed along, or 0 before any fix.
                PageUtils.mainItem(bean, pref, position, getActivity(), lat, lng);
            }
        });
        rvItem.setAdapter(itemAdapter);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // Rebuilds the tab titles from the current categories. Type 1 always builds a new article
    // adapter; any other type only swaps the data in the existing adapter, or builds one if none
    // exists yet. Nothing happens when the category list is null or empty.
    public void setCate(int type) {
        if (bean.getCate_list() != null && bean.getCate_list().size() > 0) {
            tabTitles.clear();
            for (int i = 0; i < bean.getCate_list().size(); i++) {
                tabTitles.add(bean.getCate_list().get(i).getCategory_name());
            }
            horizontalScrollView.setDataResource(getActivity(), tabTitles);
            horizontalScrollView.setWidth(getActivity());
            // Example: index 5 with a new reply of three categories resets to 0, so the get(index)
            // calls below stay in range.
            if (index >= bean.getCate_list().size()) {
                index = 0;
            }
            if (type == 1) {
                initCate();
            } else {
                if (articleAdapter != null) {
                    articleAdapter.setNewData(bean.getCate_list().get(index).getArticle_list());
                } else {
                    initCate();
                }
            }
        }
    }

    // Creates the article adapter for the category at index. It also attaches the "more" button
    // and the tab listener, which both read index when they fire.
    public void initCate() {
        LinearLayoutManager cateManager = new LinearLayoutManager(getActivity());
        cateManager.setSmoothScrollbarEnabled(true);
        cateManager.setAutoMeasureEnabled(true);
        rvCate.setHasFixedSize(true);
        rvCate.setNestedScrollingEnabled(false);
        rvCate.setLayoutManager(cateManager);
        // The boolean argument and the layout are passed to ArticleAdapter as they are.
        articleAdapter = new ArticleAdapter(getActivity(), true, R.layout.item_article_, bean.getCate_list().get(index).getArticle_list());
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                    // The detail URL is the article's info URL with "?uid=" and the stored user id
                    // appended. The remaining extras carry the title, image, description and share
                    // title.
                    intent.putExtra("url", bean.getCate_list().get(index).getArticle_list().get(position).getInfo_url() + "?uid=" + pref.getUserId());
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("type", "1");
                    intent.putExtra("flag", "0");
                    intent.putExtra("img", bean.getCate_list().get(index).getArticle_list().get(position).getImgurl());
                    intent.putExtra("describe", bean.getCate_list().get(index).getArticle_list().get(position).getShortdes());
                    intent.putExtra("shairTitle", bean.getCate_list().get(index).getArticle_list().get(position).getTitle());
                    getActivity().startActivity(intent);
                } else {
                    PageUtils.goLog(requireContext());
                }
            }
        });
        rvCate.setAdapter(articleAdapter);
        // Opens the article list for whichever category index holds at click time.
        btnCateMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), ArticleListActivity.class);
                    intent.putExtra("cateId", bean.getCate_list().get(index).getId());
                    getActivity().startActivity(intent);
                } else {
                    PageUtils.goLog(requireContext());
                }
            }
        });
        // A tab change stores the new index first, so later clicks and the "more" button use the
        // same category.
        horizontalScrollView.setOnTabChangeListener(new UnionScrollHorizontalScrollView.OnTabChangeListener() {
            @Override
            public void onTabChange(int index) {
                setIndex(index);
                // Replaces the rows in the existing adapter rather than building a new one.
                articleAdapter.setNewData(bean.getCate_list().get(index).getArticle_list());
            }
        });
    }

    public void initVideo() {
        // Videos are laid out three per row.
        GridLayoutManager vManager = new GridLayoutManager(getActivity(), 3);
        vManager.setSmoothScrollbarEnabled(true);
        vManager.setAutoMeasureEnabled(true);
        rvVideo.setLayoutManager(vManager);
        rvVideo.setHasFixedSize(true);
        rvVideo.setNestedScrollingEnabled(false);
        videoAdapter = new MainVideoAdapter(getActivity(), R.layout.item_video, bean.getVideos_list());
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (pref.getIsLog()) {
                Intent intent = new Intent(getActivity(), VideoPalyActivity.class);
                intent.putExtra("id", bean.getVideos_list().get(position).getId());
                intent.putExtra("playType", 1);
                startActivity(intent);
            } else {
                // When not logged in, this list opens the register-or-login screen directly
                // instead of going through PageUtils.goLog.
                startActivity(new Intent(getActivity(), RegOrLogActivity.class));
            }
        });
        rvVideo.setAdapter(videoAdapter);
    }

    public void initExpert() {
        // Experts are laid out three per row.
        GridLayoutManager exManager = new GridLayoutManager(getActivity(), 3);
        exManager.setSmoothScrollbarEnabled(true);
        exManager.setAutoMeasureEnabled(true);
        rvExpert.setHasFixedSize(true);
        rvExpert.setNestedScrollingEnabled(false);
        rvExpert.setLayoutManager(exManager);
        exprtAdapter = new ExpertAdapter(getActivity(), R.layout.item_expert_list, bean.getExpert_list());
        exprtAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (pref.getIsLog()) {
                Intent intent = new Intent(getActivity(), ExpertInfoActivity.class);
                // Passes the tapped expert's id to the detail screen.
                intent.putExtra("id", bean.getExpert_list().get(position).getId());
                startActivity(intent);
            } else {
                PageUtils.goLog(requireContext());
            }
        });
        rvExpert.setAdapter(exprtAdapter);
    }

    public void uploadAddress(String addr) {
        // Sends the stored user id, phone and name together with the given address. The reply is
        // only parsed, and a failure does nothing.
        OkHttpUtils.post(Config.USER, "para", HttpSend.uploadAddress(pref.getUserId(), pref.getUserPhone(), pref.getUserName(), addr), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                JsonObject jsonObject = (JsonObject) parser.parse(str);
            }

            @Override
            public void fild() {

            }
        });
    }

    public void initData() {
        // The Loading dialog is handed to the request, and the response arrives through the
        // callback.
        OkHttpUtils.post(dialog, Config.INDEX, "para", HttpSend.getMain(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String str) {
                // The raw reply is stored before its success flag is checked.
                pref.setMainJson(str);
                JsonObject jsonObject = (JsonObject) parser.parse(str);
                Activity activity = getActivity();
                // If the fragment is no longer attached, the reply is dropped without touching any
                // views.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        MainBean main = gson.fromJson(jsonObject, MainBean.class);
                        bean = main.getData();
                        // The auction badge shows only when the flag equals "1".
                        reds.setVisibility(bean.getIs_have_auction().equals("1") ? View.VISIBLE : View.GONE);
                        initBanner();
                        itemAdapter.setNewData(bean.getItem_list());
                        // Type 2 keeps the existing article adapter when there is one and only
                        // swaps its rows.
                        setCate(2);
                        videoAdapter.setNewData(bean.getVideos_list());
                        exprtAdapter.setNewData(bean.getExpert_list());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_test, R.id.tv_video_more, R.id.ll_jfpm, R.id.ll_game, R.id.tv_expert_more})
    public void onViewClicked(View view) {
        // Each navigation target except the test button checks the login flag. If it is not set,
        // the user goes to login instead.
        switch (view.getId()) {
            case R.id.btn_test:
                initData();
                break;
            case R.id.tv_video_more:
                if (pref.getIsLog()) {
                    startActivity(new Intent(getActivity(), RecVideoActivity.class));
                } else {
                    PageUtils.goLog(requireContext());
                }
                break;
            case R.id.tv_expert_more:
                if (pref.getIsLog()) {
                    startActivity(new Intent(getActivity(), ExpertIndexActivity.class));
                } else {
                    PageUtils.goLog(requireContext());
                }
                break;
            case R.id.ll_jfpm:
                if (pref.getIsLog()) {
                    startActivity(new Intent(getActivity(), PaiMaiListActivity.class));
                } else {
                    PageUtils.goLog(requireContext());
                }
                break;
            case R.id.ll_game:
                if (pref.getIsLog()) {
                    // user id is obfuscated before being passed to the activity page
                    long id = 123456789L;
                    // Long.parseLong throws NumberFormatException when the stored user id is not
                    // numeric. The steps that follow add one constant, multiply by two factors and
                    // add another; long arithmetic wraps silently on overflow.
                    id = Long.parseLong(pref.getUserId()) + id;
                    id = id * 741;
                    id = id * 852;
                    id = id + 987654321;
                    // The transformed id goes into the query string of the activity page that the
                    // web screen opens.
                    String url = "http://web.farmapp.example/act?userid=" + id;
                    Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("flag", "0");
                    intent.putExtra("title", "活动");
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else {
                    PageUtils.goLog(requireContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for LOCATION_CODE are handled here; other request codes are left to super.
        if (requestCode == LOCATION_CODE) {
            isRequestPermission = false;
            // Records that the location prompt has been shown at least once.
            pref.setIsFirstRequestLocationPermission(false);
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                startLocation();
            } else {
                // Refusal takes the same path as the onError callback: the strip is hidden and the
                // view is pinned at height - 1.
                isWeatherShow = false;
                llWeather.setVisibility(View.INVISIBLE);
                scrollMain.scrollTo(0, height - 1);
            }
        }
    }

    // Receives fixes from the location service. Only the first usable fix is taken, because the
    // listener is released inside it.
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
                public void onReceiveLocation(BDLocation location) {
            // Only a GPS, network, offline or cached fix is taken. Any other result leaves the
            // listener registered, so a later fix can still fill the address and weather.
            if (LocationService.isFix(location)) {
                // The address line is the city, district and street, separated by spaces.
                tvWeatherAddr.setText(location.getCity() + " " + location.getDistrict() + " " + location.getStreet());
                if (pref.getIsLog()) {
                    // The full address string is uploaded only for logged-in users.
                    uploadAddress(location.getAddrStr());
                }
                lat = location.getLatitude();
                lng = location.getLongitude();
                // Released before the weather request, so no further fixes reach this listener.
                LocationService.release(locationService, mListener);
                isInitAddress = true;
                // The weather query gives longitude before latitude, separated by a comma.
                OkHttpUtils.get("https://devapi.heweather.net/v7/weather/now?location=" + location.getLongitude() + "," + location.getLatitude() + "&key=YOUR_HEWEATHER_KEY", new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String str) {
                        JsonObject object = (JsonObject) parser.parse(str);
                        WeatherBean bean = gson.fromJson(object, WeatherBean.class);
                        // The weather reply is dropped if the fragment has detached in the
                        // meantime.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The weather fields are written only when the reply code is
                                // "200". Otherwise the strip keeps its previous text.
                                if (bean.getCode().equals("200")) {
                                    tvTemperature.setText(bean.getNow().getTemp() + "℃");
                                    tvWeatherJiangshui.setText(bean.getNow().getHumidity() + "%");
                                    tvWeatherFengli.setText(bean.getNow().getWindScale() + "级");
                                    tvWeather.setText(bean.getNow().getText());
                                    tvWeatherDate.setText(bean.getUpdateTime());
                                }
                            }
                        });
                    }

                    @Override
                    public void fild() {

                    }
                });
            }
        }

    };

    @Override
    public void onDestroy() {
        // Stops the location service and removes the listener before the fragment is destroyed.
        LocationService.release(locationService, mListener);
        super.onDestroy();
    }

    // Each call creates a new LocationService and registers mListener on it, then starts it with
    // an option chosen from the host activity's intent.
    public void startLocation() {
        locationService = new LocationService(getActivity().getApplicationContext());
        mVibrator = (Vibrator) getActivity().getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getActivity().getApplicationContext());
        locationService.registerListener(mListener);
        // A "from" extra of 0, or no extra at all, selects the default client option and 1 selects
        // getOption. Any other value starts the service without setting an option here.
        int type = getActivity().getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
    }
}
