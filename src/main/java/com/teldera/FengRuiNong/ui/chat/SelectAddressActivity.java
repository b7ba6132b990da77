/*
 * Lets the user choose a location on a Baidu map and sends it out as an EventBus event. onCreate
 * binds the views and calls initView, which sets up the map with gestures off, starts the location
 * client and connects the text field to suggestion search and the result list. Each location fix
 * calls loadStart, which after a delay attaches the map listener that records the map centre in
 * lat/lng. A touch-driven move reverse-geocodes that centre into the text field. Picking a
 * suggestion fills the field, sets area and moves the map. The confirm button requires text, a
 * non-zero centre and a non-empty area before it posts and closes.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.AddressSearchAdapter;
import com.teldera.FengRuiNong.beans.AddressSearchBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.IntentData;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.scrolllayout.ScrollLayout;
import com.gcssloop.widget.RCRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressActivity extends BaseActivity {


    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.searchkey)
    AutoCompleteTextView searchkey;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.btn_clear)
    View btnClear;
    @BindView(R.id.rc_content)
    RCRelativeLayout rcContent;
    @BindView(R.id.btn_open)
    Button btnOpen;


    private String type;
    private BaiduMap baiduMap;

    private SuggestionSearch mSuggestionSearch = null;
    private AddressSearchAdapter addressSearchAdapter;
    /**
     * Set true by any map touch and reset to false only when a suggestion is picked, so after a
     * touch it stays true and every later finished move is reverse-geocoded.
     */
    private boolean isTouch;
    //地图UI属性设置
    private UiSettings settings;

    /**
     * 百度定位客户端
     */
    public LocationClient mLocationClient = null;

    /**
     * Only a search hint: it is replaced by the city of a location fix, and suggestion requests
     * pass it with citylimit(false), so results from other cities are not excluded.
     */
    private String city = "哈尔滨";

    private MyLocationListener myListener = new MyLocationListener();


    /**
     * The value 0.0 means no centre has been recorded yet. These are written only by the
     * map-status listener that loadStart attaches, and confirm rejects the selection while either
     * one is exactly 0.0.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    private int adCode = 0;
    /**
     * Starts empty and is set only when a suggestion row is tapped. Confirm rejects an empty area,
     * so a position found only by dragging the map cannot be sent until some suggestion has been
     * picked.
     */
    private String area ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Binding must happen before initView, because initView reads the bound view fields.
        ButterKnife.bind(this);

        initView();

    }


    public void initView() {
        tvTitle.setText("选择发送位置");
        btnTopRight.setText(getString(R.string.sure));

        //获取地图控制器
        baiduMap = bmapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置缩放比例
        builder.zoom(16f);

        //获取地图UI属性
        settings = baiduMap.getUiSettings();
        // Map gestures stay off until the scroll layout finishes in a non-closed state (see
        // onScrollFinished).
        settings.setAllGesturesEnabled(false);
        //给地图设置状态
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        rvAddress.setLayoutManager(new LinearLayoutManager(context));
        // With a threshold of 1, the field's own completion starts after one typed character.
        searchkey.setThreshold(1);
        //创建搜索建议查询
        mSuggestionSearch = SuggestionSearch.newInstance();
        //定位
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        //设置定位参数
        mLocationClient.setLocOption(ViewUtils.getLocationClientOption());
        //开始定位
        mLocationClient.start();


        // Every usable result replaces the adapter with a new one. A null result or a null
        // suggestion list returns early, so the previous list stays on screen.
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                if (res == null || res.getAllSuggestions() == null) {
                    return;
                }
                final List<AddressSearchBean> list = new ArrayList<>();
                for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
                    // Entries lacking key, district, city or coordinates are dropped, so the list
                    // can be shorter than the result, or empty.
                    if (info.getKey() != null && info.getDistrict() != null && info.getCity() != null && info.getPt() != null) {
                        list.add(new AddressSearchBean(info.getCity(), info.getDistrict(), info.getCity() + " " + info.getDistrict(),
                                info.getKey() + " " + info.getAddress(), info.getPt()));
                    }
                }
                addressSearchAdapter = new AddressSearchAdapter(R.layout.item_address_search, list);

                addressSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The list is the one captured for this result, so position indexes the
                        // same list the adapter shows.
                        searchkey.setText(list.get(position).getAddress());
                        // Combines the bean's city and street values with a space. A non-empty
                        // area is what lets the confirm button pass.
                        area = list.get(position).getCity()+" "+list.get(position).getStreet();
                        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(list.get(position).getLatLng());
                        baiduMap.animateMapStatus(update);
                        // The map moves by animation here, not by touch, so clearing the flag
                        // keeps the listener from reverse-geocoding over the chosen address.
                        isTouch = false;
                    }
                });
                rvAddress.setAdapter(addressSearchAdapter);


            }
        });


        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change sends a request, including text set in code by a
                // suggestion pick or a reverse geocode. Empty text only hides the clear button and
                // sends nothing.
                if (s.length() <= 0) {
                    btnClear.setVisibility(View.GONE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .citylimit(false)
                            .keyword(s.toString())
                            .city(city)

                    );


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //滚动布局状态变化时的回调
        mScrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onChildScroll(int top) {

            }

            @Override
            public void onScrollProgressChanged(float progress) {

            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                //关闭
                if (currentStatus == ScrollLayout.Status.CLOSED) {
                    // A fully closed layout disables all map gestures, and any other finished
                    // state enables them.
                    settings.setAllGesturesEnabled(false);
                } else {
                    settings.setAllGesturesEnabled(true);
                }
            }
        });


        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                isTouch = true;
            }
        });


        // Runs on every layout pass and treats a visible frame that is more than a third shorter
        // than the root view as an open keyboard. For example, with a root height of 1920 and a
        // visible bottom of 1000, the gap is 920, which is greater than 640, so the layout is
        // closed.
        searchkey.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        int screenHeight = getWindow().getDecorView().getRootView()
                                .getHeight();
                        //可见区域的底部位置
                        int displayHeight = r.bottom;
                        //获得屏幕高度与可见底部的差值
                        int height = screenHeight - displayHeight;

                        //键盘遮住屏幕的三分之一
                        boolean visible = height > screenHeight / 3;
                        if (visible) {

                            mScrollLayout.setToClosed();
                        }
                    }


                });

        // Asks the scroll layout's parents not to intercept its touch events.
        mScrollLayout.requestDisallowInterceptTouchEvent(true);


    }


    /**
     * Each fix arms the map-change listener through loadStart; one that carries a city also moves
     * the map to the reported position. A failed fix keeps the default city and the map centre.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {

            // A null fix returns before loadStart, so the map-status listener is not attached by
            // that fix.
            if (location == null) {

                return;
            }
            if (location.getCity() != null) {
                city = location.getCity();
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                baiduMap.animateMapStatus(update);
            }
            // Runs for every non-null fix, even one without a city. Each call schedules a new
            // delayed setOnMapStatusChangeListener, which replaces any listener already set.
            loadStart();

        }
    }

    /**
     * Creates a new GeoCoder for each call. On success the result sets adCode and the field text,
     * and that text change also triggers a suggestion request. On failure the field is left
     * unchanged.
     */
    public void reverseGeoCode(LatLng ptCenter) {

        final GeoCoder mSearch = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                SearchResult.ERRORNO error = result.error;
                // Destroying the coder before the error check releases it on both the failure path
                // and the success path.
                mSearch.destroy();
                if (error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                adCode = result.getAdcode();
                searchkey.setText(result.getAddress());
            }


        };

        mSearch.setOnGetGeoCodeResultListener(listener);


        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(ptCenter);
        mSearch.reverseGeoCode(option);
    }


    /**
     * The listener is attached only when MyUtils.delay calls back, so map moves that finish before
     * then update neither lat/lng nor the text field.
     */
    public void loadStart() {

        MyUtils.delay(2, new MyUtils.MyCallBack() {
            @Override
            public void onDelay() {
                baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                    }

                    @Override
                    public void onMapStatusChange(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChangeFinish(MapStatus mapStatus) {
                        // The centre is recorded after every finished move, whether it came from a
                        // touch, a suggestion pick or a location fix. Only the reverse geocode
                        // depends on isTouch.
                        LatLng cenpt = mapStatus.target;
                        lat = cenpt.latitude;
                        lng = cenpt.longitude;
                        if (isTouch) {
                            reverseGeoCode(cenpt);
                        }
                    }
                });




            }
        });


    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.btn_clear})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:

                String edtAddress = searchkey.getText().toString().trim();
                // Text that fails MyUtils.isString stops here with a toast, before the coordinates
                // are checked.
                if (!MyUtils.isString(edtAddress)){
                    ToastUtils.showToast(context,"请输入正确的地址");
                    return;
                }
                if (lat == 0.0 || lng == 0.0){
                    ToastUtils.showToast(context,"请选择地址");
                    return;
                }
                if (area.equals("")){
                    ToastUtils.showToast(context,"请选择地址");
                    return;

                }

                // The coordinates travel as strings under the keys "lat" and "lng", with the text
                // under IntentData.ADDRESS. The activity finishes right after posting, so whoever
                // handles SEND_ADDRESS must be registered outside this screen.
                Map<String,Object> map = new HashMap<>();
                map.put(IntentData.ADDRESS,edtAddress);
                map.put("lat",String.valueOf(lat));
                map.put("lng",String.valueOf(lng));
                EventBus.getDefault().post(new MyEvent(MyEvent.SEND_ADDRESS,map));
                finish();
                break;
            case R.id.btn_clear:
                // The resulting text change hides the clear button. area, lat and lng keep their
                // values.
                searchkey.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is forwarded the activity's resume, pause and destroy calls so it follows
        // the activity lifecycle.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before the client stops, so no further fix reaches this
        // activity.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        mSuggestionSearch.destroy();
        bmapView.onDestroy();
    }
}
