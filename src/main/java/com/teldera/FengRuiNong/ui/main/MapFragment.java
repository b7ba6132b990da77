/*
 * Shows a Baidu map centred on a given point, fetches nearby rental listings once, and puts a
 * marker on each listing whose category equals this fragment's id. Tapping a marker opens an info
 * window that leads to RentInfoActivity. newInstance stores lat, lng, index and id in the
 * arguments. onCreateView restores them, inflates and binds the layout once, sets up the map and
 * calls lazyLoad, which requests data only when the view is prepared, visible and not yet loaded.
 * markers and beans are parallel lists, and the marker click handler depends on position i in one
 * matching position i in the other.
 */
package com.teldera.FengRuiNong.ui.main;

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
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.RentInitBean;
import com.teldera.FengRuiNong.bean.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class MapFragment extends LazyLoadFragment {

    /**
     * The values are held in fields and also in the arguments Bundle, so they survive re-creation.
     * bean must not be null.
     */
    public static MapFragment newInstance(RentTypeBean.DataBean bean, double lat,double lng,int index) {
        MapFragment mf = new MapFragment();
        mf.lat = lat;
        mf.lng = lng;
        mf.index = index;
        mf.id = bean.getId();
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putInt("index", index);
        args.putString("id", bean.getId());
        mf.setArguments(args);
        return mf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built only once, so a repeated call reuses the existing layout and bindings
        // instead of binding a second time.
        if (null != rootView) return rootView;
        Bundle args = getArguments();
        // The arguments take priority over the fields, because the fields hold only defaults when
        // the fragment is re-created without newInstance.
        if (args != null) {
            lat = args.getDouble("lat");
            lng = args.getDouble("lng");
            index = args.getInt("index");
            id = args.getString("id");
        }
        rootView = inflater.inflate(R.layout.fragment_map, null);
        unbinder = ButterKnife.bind(this, rootView);
        // isPrepared must be set before lazyLoad below, or lazyLoad returns at once.
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    public void initView() {
        loading = new BufferDialog(getActivity());
        // 获取地图控制器
        mBaiduMap = bmapView.getMap();
        // The map camera moves to the point passed in, which is the same point later sent with the
        // listings request.
        LatLng ll = new LatLng(lat, lng);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(final Marker marker) {
                // The list is searched by identity. The index found also picks the bean, so this
                // only works while markers and beans are appended in the same order.
                for (int i = 0; i < markers.size(); i++) {
                    if (markers.get(i) == marker) {
                        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        LayoutInflater inflater = LayoutInflater
                                .from(getActivity());
                        View mCustomMarkerView = inflater.inflate(
                                R.layout.marker_view, null);
                        TextView tvTitle = mCustomMarkerView
                                .findViewById(R.id.tv_marker_title);
                        TextView tv_marker_content = mCustomMarkerView
                                .findViewById(R.id.tv_marker_content);
                        final RentInitBean.DataBean bean = beans.get(i);
                        // A type "2" marker shows a prompt and hides the content line, since its
                        // placeholder bean has no title.
                        if (bean.getType().equals(MARKER_TYPE_MYSELF)) {
                            tvTitle.setText("查看周边发布");
                            tv_marker_content.setVisibility(View.GONE);

                        } else if (bean.getType().equals(MARKER_TYPE_CHUZU)) {
                            tvTitle.setText("出租");
                            String s = bean.getTitle();
                            // Titles longer than five characters are cut short, so "abcdefg" is
                            // shown as "abcde...", while "abcde" is left as it is.
                            if (bean.getTitle().length() > 5) {
                                s = bean.getTitle().substring(0, 5) + "...";
                            }
                            tv_marker_content.setText(s);

                        } else if (bean.getType().equals(MARKER_TYPE_QIUZU)) {
                            tvTitle.setText("承租");

                            String s = bean.getTitle();
                            if (bean.getTitle().length() > 5) {
                                s = bean.getTitle().substring(0, 5) + "...";
                            }
                            tv_marker_content.setText(s);
                        }

                        mCustomMarkerView.setLayoutParams(parames);
                        mCustomMarkerView.setBackgroundResource(R.drawable.marker_bg);
                        InfoWindow.OnInfoWindowClickListener listener = null;

                        listener = new InfoWindow.OnInfoWindowClickListener() {
                            public void onInfoWindowClick() {

                                // The point is passed as strings, and cate is the index given to
                                // newInstance rather than the category id.
                                Intent intent = new Intent(getActivity(), RentInfoActivity.class);
                                intent.putExtra("lat", lat + "");
                                intent.putExtra("lng", lng + "");
                                intent.putExtra("cate", index);
                                intent.putExtra("type", bean.getType());
                                intent.putExtra("rentId", bean.getId());
                                startActivity(intent);
                                mBaiduMap.hideInfoWindow();

                            }
                        };
                        LatLng ll = marker.getPosition();
                        // The window is drawn from a snapshot of the inflated view and anchored at
                        // the tapped marker's position.
                        mInfoWindow = new InfoWindow(
                                BitmapDescriptorFactory.fromView(mCustomMarkerView),
                                ll, -47, listener);
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }
                }
                return true;
            }

        });


    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold, so any early call (view not ready, fragment hidden or
        // data already loaded) is a no-op.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // The longitude comes first, matching the parameter order of initData.
        initData(lng + "", lat + "");
    }

    public void initData(String lng, String lat) {
        OkHttpUtils.post(loading, Config.RENT, "para", HttpSend.initRentInfo(lng, lat),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String json) {
                        // This is set on every response that arrives, including one the server
                        // marks as failed, so lazyLoad does not request again after that.
                        mHasLoadedOnce = true;
                        final JsonObject object = (JsonObject) parser.parse(json);
                        // Marker and toast work touches views, so it moves to the UI thread. If the
                        // fragment is already detached, the result is dropped.
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                RentInitBean bean = gson.fromJson(object, RentInitBean.class);
                                // An empty or missing data list leaves the map with no listing
                                // markers.
                                if (bean.getData() == null || bean.getData().size() <= 0) {
                                    return;
                                }
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    RentInitBean.DataBean data = bean.getData().get(i);
                                    // Only listings in this fragment's category are placed, and
                                    // only types "0" and "1". Any other type is skipped and adds
                                    // nothing to either list.
                                    if (data.getCate().equals(id)) {
                                        if (data.getType().equals(MARKER_TYPE_CHUZU)) {
                                            addMarker(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()), MARKER_TYPE_CHUZU);
                                            // The bean is appended right after its marker, which
                                            // keeps beans aligned with markers.
                                            beans.add(data);
                                        } else if (data.getType().equals(MARKER_TYPE_QIUZU)) {
                                            addMarker(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()), MARKER_TYPE_QIUZU);
                                            beans.add(data);
                                        }
                                    }
                                }
                            } else {
                                MsgBean bean = gson.fromJson(object, MsgBean.class);
                                // On a failed result, the server's message is shown as a toast and
                                // no markers are added.
                                ToastUtils.Toast(getActivity(), bean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void fild() {

                    }
                });

    }


    Unbinder unbinder;
    @BindView(R.id.bmapView)
    TextureMapView bmapView;

    private BaiduMap mBaiduMap;
    private InfoWindow mInfoWindow;
    /**
     * This is true once any response has been received, and it stops lazyLoad from repeating the
     * request.
     */
    boolean mHasLoadedOnce;
    private boolean isPrepared;
    private double lng;
    private double lat;
    private View rootView;

    public MyPreference pref;

    public BufferDialog loading;
    String id;
    /**
     * The three icons are created with the fragment and recycled in onDestroy.
     */
    BitmapDescriptor markerMyself = BitmapDescriptorFactory
            .fromResource(R.mipmap.marker_myself);
    BitmapDescriptor markerChuzu = BitmapDescriptorFactory
            .fromResource(R.mipmap.marker_chuzu);
    BitmapDescriptor markerQiuzu = BitmapDescriptorFactory
            .fromResource(R.mipmap.marker_qiuzu);
    private int index = 0;

    /**
     * These lists are parallel: markers.get(i) is the overlay for beans.get(i).
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    ArrayList<RentInitBean.DataBean> beans = new ArrayList<RentInitBean.DataBean>();

    public Gson gson = new Gson();
    public JsonParser parser = new JsonParser();

    /**
     * These codes are compared with each listing's type string: "0" is a rental offer, "1" is a
     * rental request, and "2" is the user's own position.
     */
    public static final String MARKER_TYPE_MYSELF = "2";
    public static final String MARKER_TYPE_CHUZU = "0";
    public static final String MARKER_TYPE_QIUZU = "1";

    /**
     * markertitle is one of the MARKER_TYPE codes. Each call appends exactly one entry to markers.
     * For type "2", this method also appends a placeholder bean, while for the other types the
     * caller appends the bean.
     */
    public void addMarker(double lat, double lon, String markertitle) {
        Marker marker = null;
        // 添加地图标志
        LatLng point = new LatLng(lat, lon);
        if (markertitle.equals(MARKER_TYPE_MYSELF)) {
            // The placeholder carries only its type, which is enough for the click handler to show
            // the prompt text.
            RentInitBean.DataBean bean = new RentInitBean.DataBean();
            bean.setType(MARKER_TYPE_MYSELF);
            beans.add(bean);
            // 构建MarkerOption，用于在地图上添加Marker
            OverlayOptions options = new MarkerOptions()
                    .position(point).icon(markerMyself).zIndex(9)
                    .draggable(true);
            // 在地图上添加Marker，并显示
            marker = (Marker) mBaiduMap.addOverlay(options);
        } else if (markertitle.equals(MARKER_TYPE_CHUZU)) {
            // 构建MarkerOption，用于在地图上添加Marker
            OverlayOptions options = new MarkerOptions()
                    .position(point).icon(markerChuzu).zIndex(9)
                    .draggable(true);
            // 在地图上添加Marker，并显示
            marker = (Marker) mBaiduMap.addOverlay(options);
        } else if (markertitle.equals(MARKER_TYPE_QIUZU)) {
            // 构建MarkerOption，用于在地图上添加Marker
            OverlayOptions options = new MarkerOptions()
                    .position(point).icon(markerQiuzu).zIndex(9)
                    .draggable(true);
            // 在地图上添加Marker，并显示
            marker = (Marker) mBaiduMap.addOverlay(options);
        }
        markers.add(marker);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The map view is paused and resumed together with the fragment.
        bmapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    /**
     * This releases the map view and the three icons, then clears the ButterKnife bindings.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();
        markerChuzu.recycle();
        markerMyself.recycle();
        markerQiuzu.recycle();
        unbinder.unbind();
    }
}
