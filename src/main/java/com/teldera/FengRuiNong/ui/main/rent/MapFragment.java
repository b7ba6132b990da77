/*
 * Shows one rent category on a map. The map is centred on the given coordinates. On the first load
 * while visible, the fragment fetches listings and places a marker for each listing of its own
 * category whose type is MARKER_TYPE_CHUZU or MARKER_TYPE_QIUZU. markers and beans are parallel
 * lists, and the marker click handler uses the tapped marker's index to pick its bean. Tapping a
 * marker shows an info window built from that bean. Tapping the window opens RentInfoActivity with
 * the coordinates, page index, type and id.
 */
package com.teldera.FengRuiNong.ui.main.rent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.RentInitBean;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.main.RentInfoActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class MapFragment extends LazyLoadFragment {

    private BaiduMap mBaiduMap;
    @BindView(R.id.bmapView)
    TextureMapView bmapView;

    private View rootView;
    Unbinder unbinder;

    private double lat, lng;
    /**
     * Becomes true once the view is inflated and bound; lazyLoad does nothing before that.
     */
    private boolean isPrepared;
    /**
     * Set by the first response that reaches success, even one whose body reports failure, so that
     * later lazyLoad calls do not fetch again.
     */
    boolean mHasLoadedOnce;


    /**
     * The three icons are created when the fragment is constructed and recycled in onDestroy.
     */
    BitmapDescriptor markerMyself = BitmapDescriptorFactory.fromResource(R.mipmap.marker_myself);
    BitmapDescriptor markerChuzu = BitmapDescriptorFactory.fromResource(R.mipmap.marker_chuzu);
    BitmapDescriptor markerQiuzu = BitmapDescriptorFactory.fromResource(R.mipmap.marker_qiuzu);

    /**
     * These codes are compared with bean.getType(). MARKER_TYPE_MYSELF is used only for the
     * placeholder bean that addMarker creates itself.
     */
    public static final String MARKER_TYPE_CHUZU = "0";
    public static final String MARKER_TYPE_QIUZU = "1";
    public static final String MARKER_TYPE_MYSELF = "2";


    /**
     * The page position supplied by MapActivity. It is forwarded to RentInfoActivity as the "cate"
     * extra.
     */
    private int index = 0;
    public Loading loading;

    /**
     * The category id. Only listings whose getCate() equals it get markers.
     */
    String id;
    /**
     * markers and beans must keep the same length and order, because onMarkerClick treats the
     * tapped marker's position in markers as the index into beans.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    ArrayList<RentInitBean.DataBean> beans = new ArrayList<>();

    public MyPreference pref;
    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();
    private InfoWindow mInfoWindow;

    /**
     * Stores the coordinates, the page index and the category id on the new instance and in its
     * arguments, so they are restored if the system recreates the fragment.
     */
    public static MapFragment newInstance(RentTypeBean.DataBean bean, double lat, double lng, int index) {
        MapFragment fragment = new MapFragment();
        fragment.lat = lat;
        fragment.lng = lng;
        fragment.index = index;
        fragment.id = bean.getId();
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putInt("index", index);
        args.putString("id", fragment.id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated, the cached rootView is returned, which skips rebinding,
        // initView and the load check, so the map and its click listener are set up once per
        // instance.
        if (rootView != null) {
            return rootView;
        }
        // Values from the arguments replace those set by newInstance. They are the only source
        // when the system recreates the fragment through its no-argument constructor.
        if (getArguments() != null) {
            lat = getArguments().getDouble("lat");
            lng = getArguments().getDouble("lng");
            index = getArguments().getInt("index");
            id = getArguments().getString("id");
        }
        rootView = inflater.inflate(R.layout.fragment_map, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;

        initView();
        // Starts the first load right away if the page is already visible; otherwise lazyLoad
        // returns early.
        lazyLoad();
        return rootView;
    }

    public void initView() {
        loading = new Loading(getActivity());

        mBaiduMap = bmapView.getMap();
        // Moves the camera to lat and lng; with no fix these are 0.0.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(
                lat, lng));
        mBaiduMap.animateMapStatus(msu);


        BaiduMap.OnMarkerClickListener makerListener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Matches the marker by reference. Its position i selects beans.get(i). If no
                // marker matches, no window is shown, but the click is still consumed.
                for (int i = 0; i < markers.size(); i++) {
                    if (markers.get(i) == marker) {

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View view = inflater.inflate(R.layout.marker_view, null);
                        TextView title = view.findViewById(R.id.tv_marker_title);
                        TextView content = view.findViewById(R.id.tv_marker_content);

                        RentInitBean.DataBean bean = beans.get(i);
                        // A bean whose type matches none of the three codes leaves the layout's
                        // default texts in the window.
                        if (bean.getType().equals(MARKER_TYPE_MYSELF)) {
                            title.setText("查看周边发布");
                            content.setVisibility(View.GONE);
                        } else if (bean.getType().equals(MARKER_TYPE_CHUZU)) {
                            title.setText("出租");
                            String str = bean.getTitle();
                            // Titles longer than five characters are cut. For example, a
                            // seven-character title keeps its first five characters plus "...",
                            // while a five-character title is shown unchanged.
                            if (bean.getTitle().length() > 5) {
                                str = bean.getTitle().substring(0, 5) + "...";
                            }
                            content.setText(str);
                        } else if (bean.getType().equals(MARKER_TYPE_QIUZU)) {
                            title.setText("承租");
                            String str = bean.getTitle();
                            if (bean.getTitle().length() > 5) {
                                str = bean.getTitle().substring(0, 5) + "...";
                            }
                            content.setText(str);
                        }
                        view.setLayoutParams(params);
                        view.setBackgroundResource(R.drawable.marker_bg);
                        //InfoWindow.OnInfoWindowClickListener listener内部类方式
                        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick() {
                                Intent intent = new Intent(getActivity(), RentInfoActivity.class);
                                intent.putExtra("lat", lat + "");
                                intent.putExtra("lng", lng + "");
                                intent.putExtra("cate", index);
                                intent.putExtra("type", bean.getType());
                                intent.putExtra("rentId", bean.getId());
                                startActivity(intent);

                                // The window is hidden after the details screen is launched, so it
                                // is gone when the user returns.
                                mBaiduMap.hideInfoWindow();
                            }
                        };
                        //在被点击的marker位置显示信息窗
                        LatLng latlng = marker.getPosition();
                        // The window is drawn from a bitmap of the inflated view, placed at the
                        // marker's position with -47 as its vertical offset.
                        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latlng, -47, listener);
                        mBaiduMap.showInfoWindow(mInfoWindow);

                    }
                }
                // Returning true reports the click as handled for every marker, including markers
                // with no match.
                return true;
            }
        };


        mBaiduMap.setOnMarkerClickListener(makerListener);

    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view exists, the page is visible and no earlier response has
        // arrived.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        // The argument order is longitude first, then latitude, which matches initData's
        // parameters.
        initData(lng + "", lat + "");
    }

    public void initData(String lng, String lat) {
        String param = HttpSend.initRentInfo(lng, lat);
        OkHttpUtils.post(loading, Config.RENT, "para", param, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // The flag is set before the body is checked, so a response that reports failure
                // also prevents further automatic loads.
                mHasLoadedOnce = true;
                JsonObject object = (JsonObject) parser.parse(result);
                // If the fragment is no longer attached when the response arrives, the result is
                // dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        RentInitBean bean = gson.fromJson(object, RentInitBean.class);
                        // Null or empty data adds no markers.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                RentInitBean.DataBean data = bean.getData().get(i);
                                // Listings from other categories are skipped. Listings of this
                                // category whose type is neither rent code are skipped too, so
                                // they get no marker and no bean.
                                if (data.getCate().equals(id)) {
                                    // The bean is added with its marker only, keeping it at the
                                    // same index as that marker.
                                    if (data.getType().equals(MARKER_TYPE_CHUZU)) {
                                        // Latitude and longitude arrive as strings;
                                        // Double.parseDouble throws NumberFormatException if one
                                        // is not numeric.
                                        addMarker(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()), MARKER_TYPE_CHUZU);
                                        beans.add(data);
                                    } else if (data.getType().equals(MARKER_TYPE_QIUZU)) {
                                        addMarker(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()), MARKER_TYPE_QIUZU);
                                        beans.add(data);
                                    }
                                }

                            }
                        }
                    } else {
                        // A non-success body is read as a MsgBean, and its message is toasted on
                        // the activity captured above.
                        MsgBean bean = gson.fromJson(object, MsgBean.class);
                        ToastUtils.Toast(activity, bean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * The MYSELF type adds its own placeholder bean. For the other types the caller adds the bean
     * right after. Any unrecognised type appends null to markers.
     */
    public void addMarker(double lat, double lng, String type) {
        LatLng point = new LatLng(lat, lng);
        // Stays null for an unrecognised type, and that null is still appended so the lists stay
        // aligned with any bean the caller adds.
        Marker m = null;
        if (type.equals(MARKER_TYPE_MYSELF)) {
            RentInitBean.DataBean bean = new RentInitBean.DataBean();
            bean.setType(MARKER_TYPE_MYSELF);
            beans.add(bean);
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(markerMyself)
                    .zIndex(9)
                    .draggable(true);
            m = (Marker) mBaiduMap.addOverlay(option);
        } else if (type.equals(MARKER_TYPE_CHUZU)) {
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(markerChuzu)
                    .zIndex(9)
                    .draggable(true);
            m = (Marker) mBaiduMap.addOverlay(option);
        } else if (type.equals(MARKER_TYPE_QIUZU)) {
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(markerQiuzu)
                    .zIndex(9)
                    .draggable(true);
            m = (Marker) mBaiduMap.addOverlay(option);
        }
        markers.add(m);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The map view is destroyed along with the fragment, since it does not follow the fragment
        // lifecycle by itself.
        bmapView.onDestroy();
        super.onDestroy();

        // 回收 bitmap 资源
        markerMyself.recycle();
        markerChuzu.recycle();
        markerQiuzu.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwards resume to the map view so it resumes drawing with the fragment.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Forwards pause to the map view so it pauses while the fragment is not in the foreground.
        bmapView.onPause();
    }

}
