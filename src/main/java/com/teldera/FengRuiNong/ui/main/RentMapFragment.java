/*
 * Shows rental listings as markers on a Baidu map centred on a given position. newInstance stores
 * the position, a category value and the id of a listing type. onCreateView restores these values,
 * builds the map in initView and calls lazyLoad, which asks the server for listings unless a
 * response has already arrived. initData keeps the listings whose cate equals that id and adds one
 * marker for each listing through addMarker. markers and beans grow in step, so a tapped marker's
 * index finds its listing, and a click on its info window starts RentInfoActivity.
 */
package com.teldera.FengRuiNong.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.RentInitBean;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * 租房地图模式
 */
public class RentMapFragment extends LazyLoadFragment {


    @BindView(R.id.bmapView)
    TextureMapView bmapView;
    Unbinder unbinder;

    /**
     * Map centre given to newInstance; it is also sent to the server and passed on to
     * RentInfoActivity.
     */
    private double lat, lng;
    private View rootView;
    /**
     * Used only as the cate extra passed on to RentInfoActivity.
     */
    private int cateType;
    private boolean isPrepared, mHasLoadedOnce;
    private BaiduMap mBaiduMap;
    /**
     * Id of the listing type; a listing is kept only when its cate equals this value.
     */
    private String id;
    /**
     * Each marker tap replaces this with a new info window.
     */
    private InfoWindow mInfoWindow;


    // 指定显示的大头针图标

    BitmapDescriptor markerMyself = BitmapDescriptorFactory
            .fromResource(R.mipmap.marker_myself);

    /**
     * Icon for listings of type "0"; it is recycled in onDestroy together with the other two
     * icons.
     */
    BitmapDescriptor markerChuzu = BitmapDescriptorFactory
            .fromResource(R.mipmap.marker_chuzu);

    BitmapDescriptor markerQiuzu = BitmapDescriptorFactory
            .fromResource(R.mipmap.marker_qiuzu);

    //自己的图标
    public static final String MARKER_TYPE_MYSELF = "2";
    //出租信息
    public static final String MARKER_TYPE_CHUZU = "0";
    //求租信息
    public static final String MARKER_TYPE_QIUZU = "1";

    /**
     * markers.get(i) and beans.get(i) describe the same listing, so every append to one list needs
     * a matching append to the other, or a tap opens the wrong listing.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    private ArrayList<RentInitBean.DataBean> beans = new ArrayList<>();

    /**
     * The system calls this empty constructor when it recreates the fragment, which is why
     * onCreateView reads the arguments bundle rather than relying on the fields set in
     * newInstance.
     */
    public RentMapFragment() {

    }

    /**
     * Values are set on the fields and also copied into the arguments so they survive recreation;
     * mBean must not be null because its id is read.
     */
    public static RentMapFragment newInstance(RentTypeBean.DataBean mBean, double lat, double lng, int cate) {

        RentMapFragment fragment = new RentMapFragment();

        fragment.lat=lat;
        fragment.lng=lng;
        fragment.cateType=cate;
        fragment.id=mBean.getId();
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putInt("cate", cate);
        args.putString("id", mBean.getId());
        fragment.setArguments(args);


        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (rootView != null) {
            // Reusing the existing view keeps the map and its markers instead of inflating the
            // layout and fetching again.
            return rootView;
        }
        Bundle args = getArguments();
        if (args != null) {
            lat = args.getDouble("lat");
            lng = args.getDouble("lng");
            cateType = args.getInt("cate");
            id = args.getString("id");
        }
        rootView = inflater.inflate(R.layout.fragment_rent_map, null);

        unbinder = ButterKnife.bind(this,rootView);

        // This flag must be set before lazyLoad runs, or lazyLoad returns without loading.
        isPrepared = true;
        initView();
        lazyLoad();

        return rootView;
    }

    @Override
    protected void lazyLoad() {

        // Loads only when the view is ready, the fragment is visible and no response has arrived
        // yet; mHasLoadedOnce is set in the response callback, not here.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        //加载数据
        initData(String.valueOf(lng),String.valueOf(lat));
    }


    public  void initView(){


        mBaiduMap = bmapView.getMap();

        // Centres the map on the stored position, so lat and lng must already have been read from
        // the arguments.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng));



        mBaiduMap.animateMapStatus(u);

        // 对Marker的点击
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {

                // Finds the tapped marker by identity; its index gives the matching listing in
                // beans.
                for (int i = 0; i <markers.size() ; i++) {

                    if (markers.get(i) ==marker){

                        RentInitBean.DataBean bean= beans.get(i);
                        View mView= ViewUtils.getMarkerView(getActivity(),beans.get(i));

                        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                            public void onInfoWindowClick() {

                                Intent intent = new Intent(getActivity(), RentInfoActivity.class);
                                // Sends the fragment's own centre, not the position of the tapped
                                // listing.
                                intent.putExtra("lat", String.valueOf(lat));
                                intent.putExtra("lng", String.valueOf(lng));
                                intent.putExtra("cate", cateType);
                                intent.putExtra("type", bean.getType());
                                intent.putExtra("id", bean.getId());
                                startActivity(intent);

                                mBaiduMap.hideInfoWindow();// 隐藏InfoWindow

                            }
                        };

                        LatLng mll = marker.getPosition();
                        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(mView), mll, -47, listener);
                        mBaiduMap.showInfoWindow(mInfoWindow);



                    }
                }

                // Returning true marks the tap as handled.
                return true;
            }
        });

    }



    public void initData(String lng,String lat){

        // Longitude goes before latitude, the same order as initData's parameters and lazyLoad's
        // call.
        OkHttpNewUtils.post(NewConfig.INIT_RENT_INFO, HttpSend.initRentInfo(lng,lat), data -> {

            // Set as soon as any response arrives, whether it succeeded or not, so lazyLoad will
            // not request again.
            mHasLoadedOnce = true;
            final JsonObject json = (JsonObject) JsonParser.parseString(data);

            // Overlays are added from this callback, so the work is moved to the UI thread.
            // Nothing is shown if the fragment is no longer attached.
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (MyUtils.isSuccess(json)) {

                        RentInitBean bean = gson.fromJson(json, RentInitBean.class);

                        for (RentInitBean.DataBean mBean : bean.getData()) {


                            // Example: if id is "3", only listings with cate "3" stay; type "0"
                            // gets the chuzu icon, type "1" gets the qiuzu icon, and any other
                            // type is dropped with no marker and no bean.
                            if (mBean.getCate().equals(id)) {


                                // The bean is added with its marker only, so both lists keep the
                                // same index.
                                if (mBean.getType().equals(MARKER_TYPE_CHUZU)) {

                                    addMarker(Double.parseDouble(mBean.getLatitude()), Double.parseDouble(mBean.getLongitude()), MARKER_TYPE_CHUZU);
                                    beans.add(mBean);


                                } else if(mBean.getType().equals(MARKER_TYPE_QIUZU)) {

                                    addMarker(Double.parseDouble(mBean.getLatitude()), Double.parseDouble(mBean.getLongitude()), MARKER_TYPE_QIUZU);
                                    beans.add(mBean);
                                }
                            }

                        }


                    } else {



                        ViewUtils.showMsg(json,activity);
                    }
                }
            });
        });

    }


   /**
    * Appends one marker on every call. For type "2" it also appends a bean that carries only that
    * type, because callers add beans only for types "0" and "1". A type that matches none of the
    * three still appends null to markers.
    */
   public void addMarker(double lat, double lng, String type) {

        Marker marker = null;




        LatLng point = new LatLng(lat, lng);
        if (type.equals(MARKER_TYPE_MYSELF)) {

            RentInitBean.DataBean itemBean=new RentInitBean.DataBean();
            itemBean.setType(MARKER_TYPE_MYSELF);
            beans.add(itemBean);


            MarkerOptions option = new MarkerOptions()
                    .position(point).icon(markerMyself).zIndex(9)
                    .draggable(true);

            marker = (Marker) mBaiduMap.addOverlay(option);

        } else if (type.equals(MARKER_TYPE_CHUZU)) {

            MarkerOptions option = new MarkerOptions()
                    .position(point).icon(markerChuzu).zIndex(9)
                    .draggable(true);

            marker = (Marker) mBaiduMap.addOverlay(option);


        }
        else if (type.equals(MARKER_TYPE_QIUZU)) {



            MarkerOptions option = new MarkerOptions()
                    .position(point).icon(markerQiuzu).zIndex(9)
                    .draggable(true);

            marker = (Marker) mBaiduMap.addOverlay(option);


        }

        markers.add(marker);

    }



    @Override
    public void onPause() {
        super.onPause();
        // The map view is passed the fragment's pause and resume so that it follows the fragment's
        // lifecycle.
        bmapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed before its marker icons are released.
        bmapView.onDestroy();
        // All marker icons are recycled here.
        markerMyself.recycle();
        markerChuzu.recycle();
        markerQiuzu.recycle();
    }
}
