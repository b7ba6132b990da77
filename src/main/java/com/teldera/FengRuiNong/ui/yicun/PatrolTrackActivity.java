/*
 * Shows a recorded patrol on a Baidu map, with summary figures, the route as a textured polyline,
 * and photo markers that open their photos when tapped. onCreate reads the id and uid extras, and
 * getLine then requests the patrol detail. On success it fills the summary, starts getImg for the
 * photo list and runs drawTask to build the route. The lists are shared state: markers and
 * picBeans line up by index, and the marker click listener relies on this to find a marker's
 * photos. The MapView's lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineDottedLineType;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PatrolTrackPicBean;
import com.teldera.FengRuiNong.beans.PatrolTrackPointBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class PatrolTrackActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.view_mark)
    View viewMark;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_wendu)
    TextView tvWendu;
    @BindView(R.id.tv_shidu)
    TextView tvShidu;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * id names the patrol record, and userId comes from the uid extra and is sent with the detail
     * request.
     */
    private String id, userId;
    /**
     * Stays null when the layout has no map view, because initMap returns early.
     */
    BaiduMap mBaiduMap;
    /**
     * Patrol detail set by getLine; drawTask reads its coordinates.
     */
    private PatrolTrackPointBean.DataBean bean;
    /**
     * Whole photo response, kept so it can be serialized for the photo page.
     */
    private PatrolTrackPicBean picBean;
    /**
     * Arrow texture drawn along the route; it is recycled in onDestroy.
     */
    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png");
    /**
     * Route points added in the background step of drawTask and read on the UI thread in
     * onPostExecute.
     */
    private List<LatLng> polylines = new ArrayList<>();
    /**
     * Kept in the same order as picBeans, so index i in one list matches index i in the other.
     */
    ArrayList<Marker> markers = new ArrayList<>();
    List<PatrolTrackPicBean.DataBean> picBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_track);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("uid");
        // initMap must run before getLine, whose callbacks draw on mBaiduMap.
        initMap();
        getLine();
    }

    private void initMap() {
        tvTitle.setText("查看巡查路线");
        btnTopRight.setText("查看照片");

        // Guards against a missing map view; in that case mBaiduMap is left null.
        if (mapview == null) {
            return;
        }
        mBaiduMap = mapview.getMap();
        if (mBaiduMap == null) {

        }
    }

    public void getLine() {
        // The reply is parsed on the callback thread, and view updates go through runOnUiThread.
        OkHttpNewUtils.post(loading, NewConfig.GET_PATROL_DETAIL, HttpSend.getPatrolDetail(userId, id), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, PatrolTrackPointBean.class).getData();
                    tvDistance.setText(bean.getKm() + "公里");
                    // weather_c and weather_b are format strings filled with the temperature and
                    // the humidity.
                    tvWendu.setText(String.format(getString(R.string.weather_c), bean.getTemperature()));
                    tvShidu.setText(String.format(getString(R.string.weather_b), bean.getHumidity()));
                    tvDate.setText(MyUtils.getDateFormateYMDHMAdd(bean.getPatrol_time()));
                    // The photo list is requested only after the detail succeeds, and the route
                    // drawing is started right after that request.
                    getImg();
                    new drawTask().execute();
                }
            });
        });
    }


    public void getImg() {
        // Sends the logged-in user's id from pref, not the uid extra that getLine sends.
        OkHttpNewUtils.post(loading, NewConfig.GET_IMAGE_LIST, HttpSend.getImageList(pref.getUserId(), id), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    picBean = gson.fromJson(object, PatrolTrackPicBean.class);
                    // Entries are appended rather than replaced, so picBeans grows with each
                    // successful reply.
                    picBeans.addAll(picBean.getData());
                    if (picBeans.size() > 0) {
                        // 添加覆盖物
                        for (int i = 0; i < picBeans.size(); i++) {
                            // Each marker icon is its own inflated view showing the remark, the
                            // image count and the first image.
                            View view = LayoutInflater.from(context).inflate(R.layout.marker_img_view, null, false);
                            ImageView iv = view.findViewById(R.id.iv);
                            TextView tvCount = view.findViewById(R.id.tv_count);
                            TextView tvNote = view.findViewById(R.id.tv_note);
                            tvNote.setText(picBeans.get(i).getRemark());
                            // For example, an entry with 3 images fills total_pic_count with 3.
                            tvCount.setText(String.format(getString(R.string.total_pic_count), picBeans.get(i).getImg().size()));
                            MyGlide.showImage(context, picBeans.get(i).getImg().get(0), iv);
                            view.setBackgroundResource(R.drawable.marker_bg);

                            // A copy of i for the callback, which Java requires to be effectively
                            // final.
                            final int finalI = i;
                            // The marker is created through MyUtils.delay rather than inline;
                            // fromView captures the view as it is drawn at that point.
                            MyUtils.delay(1, new MyUtils.MyCallBack() {
                                @Override
                                public void onDelay() {
                                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                                    // Latitude and longitude arrive as strings, and a non-numeric
                                    // value throws NumberFormatException here.
                                    LatLng point = new LatLng(Double.parseDouble(picBeans.get(finalI).getLatitude()), Double.parseDouble(picBeans.get(finalI).getLongitude()));
                                    OverlayOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor).zIndex(9).draggable(true);
                                    Marker marker = (Marker) mBaiduMap.addOverlay(option);
                                    // Stored so the click handler can map a tapped marker back to
                                    // its picBeans entry by index.
                                    markers.add(marker);
                                }
                            });
                        }
                    }
                }
            });
        });
    }


    /**
     * Converts the patrol coordinates to LatLng points off the UI thread, then draws the route on
     * the UI thread.
     */
    private class drawTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... string) {
            // Each coordinate pair is parsed from strings in the background, so bean must already
            // be set by getLine before execute.
            for (PatrolTrackPointBean.DataBean.CoordinatesBean s : bean.getCoordinates()) {
                polylines.add(new LatLng(Double.parseDouble(s.getLatitude()), Double.parseDouble(s.getLongitude())));
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean flag) {

            // At least three points are required; with two or fewer, a toast reports that there is
            // no track and nothing is drawn.
            if (polylines.size() > 2) {
                OverlayOptions option = new PolylineOptions().points(polylines).width(10)
                        .customTexture(mGreenTexture).color(Color.parseColor("#FF3300"))
                        .dottedLine(false).dottedLineType(PolylineDottedLineType.DOTTED_LINE_CIRCLE);
                // 在地图上绘制折线
                mBaiduMap.addOverlay(option);

                // Centres the map on the middle point of the list at zoom 15; for example, with 9
                // points it uses index 4.
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(polylines.get(polylines.size() / 2), 15);
                mBaiduMap.setMapStatus(update);
                // Padding is given in pixels as left, top, right and bottom.
                mBaiduMap.setViewPadding(30, 0, 30, 20);

                // The marker click listener is set only when a route is drawn, so markers on a
                // patrol without a route do nothing when tapped.
                mBaiduMap.setOnMarkerClickListener(marker -> {
                    // An identity comparison finds the index of the tapped marker, and that index
                    // selects the matching photo entry.
                    for (int i = 0; i < markers.size(); i++) {
                        if (markers.get(i) == marker) {
                            List<String> imgs = picBeans.get(i).getImg();
                            // A single image opens with showImg, and several images open with
                            // showImgs.
                            if (imgs.size() == 1) {
                                ViewUtils.showImg(activity, imgs.get(0), viewMark);
                            } else {
                                ViewUtils.showImgs(activity, imgs, viewMark);
                            }
                        }
                    }
                    // Returning true consumes the click.
                    return true;
                });

            } else {
                ToastUtils.showToast(context, "无轨迹");
            }
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // The photo page opens only if at least one photo entry has arrived, and it
                // receives the whole response as JSON under the key "data".
                if (picBeans.size() > 0) {
                    PageUtils.goPage(context, "data", gson.toJson(picBean), PatrolTrackPictureActivity.class);
                } else {
                    ToastUtils.showToast(context, "该巡查路线无定点拍照");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view receives the activity's resume and pause calls so that it can run its own
        // lifecycle.
        if (mapview != null) {
            mapview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mapview != null) {
            mapview.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The texture is released before the map is cleared and destroyed.
        if (mGreenTexture != null) {
            mGreenTexture.recycle();
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        // 在activity执行onDestroy时执行mapview.onDestroy()，实现地图生命周期管理
        if (mapview != null) {
            mapview.onDestroy();
        }
    }
}
