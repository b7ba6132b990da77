/*
 * Shows one job posting, fetched from the server by the "id" extra, with map, contact and company
 * sections. onCreate reads the id and a coordinate pair, and initView centers the map on that pair
 * and wires the report link. getJobInfo fills the texts, loads the images, adds a company marker
 * when its coordinates are present and sets the join button. The map view follows the activity
 * through onResume, onPause and onDestroy. Taps on back, call, join and the company row go through
 * onViewClicked; call and company need the loaded bean, while join needs only the id.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.JobInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.BaiduMapContainer;
import com.teldera.FengRuiNong.view.MyScrollview;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

public class JobInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.my_scrollview)
    MyScrollview myScrollview;
    @BindView(R.id.bannerContainer)
    BaiduMapContainer bannerContainer;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jingyan)
    TextView tvJingyan;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_addrss)
    TextView tvAddrss;
    @BindView(R.id.tv_anquan)
    TextView tvAnquan;
    @BindView(R.id.iv_contact_head)
    ImageView ivContactHead;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_company_head)
    ImageView ivCompanyHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.btn_call)
    Button btnCall;
    @BindView(R.id.btn_join)
    FancyButton btnJoin;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    /**
     * Built when the activity instance is created and reused as the icon for the company marker.
     */
    BitmapDescriptor markerMyself = BitmapDescriptorFactory.fromResource(R.mipmap.marker_myself);
    private BaiduMap mBaiduMap;
    private JobInfoBean.DataBean bean;
    private String id;
    /**
     * Centre for the initial map view; both default to 0.0 when the extras are absent.
     */
    private double lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lng = getIntent().getDoubleExtra("lng", 0.0);
        initView();
        getJobInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        // The map receives the activity's lifecycle calls, and pause and destroy reach the map
        // before super runs.
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        map.onDestroy();
        super.onDestroy();
    }

    public void initView() {
        tvTitle.setText(R.string.job_info);

        // The span's click opens the report picker; without LinkMovementMethod on the next line
        // the TextView would not deliver clicks to the span.
        tvAnquan.setText(ViewUtils.getClickableSpan(context, new ViewUtils.ClickableSpanCallBack() {
            @Override
            public void onClick() {
                report();
            }
        }));
        tvAnquan.setMovementMethod(LinkMovementMethod.getInstance());

        mBaiduMap = map.getMap();

        // Centres on the coordinates from the intent, not the company's; the company marker is
        // added later from the response.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng));
        mBaiduMap.animateMapStatus(u);
        bannerContainer.setScrollView(myScrollview);
    }

    public void getJobInfo() {
        // Sends the job id with the user id, caches the raw response through pref and parses it
        // before switching to the UI thread. bean stays null until a successful response, which
        // the call and company taps check.
        OkHttpNewUtils.post(loading, NewConfig.GET_JOB_INFO, HttpSend.getJobInfo(id, pref.getUserId()), s -> {
            pref.setMainJson(s);
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, JobInfoBean.class).getData();
                    JobInfoBean.DataBean.CompanyBean companyBean = bean.getCompany();
                    JobInfoBean.DataBean.JobArrBean jobArrBean = bean.getJobArr();
                    tvName.setText(jobArrBean.getJob());
                    tvMoney.setText(jobArrBean.getPay());
                    tvAddrss.setText(jobArrBean.getCompany_address());
                    tvJingyan.setText(jobArrBean.getJy());
                    tvXueli.setText(jobArrBean.getEducation());
                    MyGlide.showImage(context, jobArrBean.getHeadimg(), ivContactHead);
                    tvContactName.setText(jobArrBean.getPhone_name());
                    tvContactAddress.setText(jobArrBean.getCompany_address());
                    tvContent.setText(jobArrBean.getOther_requirements());
                    tvCompanyName.setText(companyBean.getName());
                    tvCompanyInfo.setText(companyBean.getCompany_size());
                    MyGlide.showImage(context, companyBean.getCompany_headimg(), ivCompanyHead);
                    // Empty strings skip the marker; any other value must parse as a double, or
                    // parseDouble throws NumberFormatException.
                    if (!companyBean.getLatitude().equals("") && !companyBean.getLongitude().equals("")) {
                        addMarker(Double.parseDouble(companyBean.getLatitude()), Double.parseDouble(companyBean.getLongitude()));
                    }
                    // Join is enabled only when baoming is exactly "0"; any other value disables
                    // it.
                    btnJoin.setEnabled(bean.getJobArr().getBaoming().equals("0"));
                }
            });
        });
    }

    /**
     * Lists the report types in a picker starting at index 0. The chosen position indexes the same
     * array fetched again from DataUtils, and that text goes into the report request along with
     * the user id and job id. The server message is shown on the UI thread.
     */
    public void report() {
        ViewUtils.showPiker(activity, getString(R.string.report), 0, DataUtils.getReportType(), new ViewUtils.PikerCallBack() {
            @Override
            public void onSelect(int position) {
                String[] reportType = DataUtils.getReportType();
                OkHttpNewUtils.post(loading, NewConfig.REPORT, HttpSend.yicunInsReflect(pref.getUserId(), id, reportType[position], "2"), s -> {
                    runOnUiThread(() -> {
                        JsonObject object = (JsonObject) JsonParser.parseString(s);
                        ViewUtils.showMsg(object, context);
                    });
                });
            }
        });

    }

    public void join() {
        OkHttpNewUtils.post(loading, NewConfig.SIGN_UP, HttpSend.signUp(id, pref.getUserId()), s -> {
            pref.setMainJson(s);
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                ViewUtils.showMsg(object, context);
                // The button is disabled after any response; success or failure is left to the
                // message shown.
                btnJoin.setEnabled(false);
            });
        });
    }

    /**
     * Places a draggable marker with the preloaded icon at zIndex 9; each call adds another
     * overlay.
     */
    public void addMarker(double lat, double lng) {
        LatLng point = new LatLng(lat, lng);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(markerMyself).zIndex(9).draggable(true);
        mBaiduMap.addOverlay(option);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_call, R.id.btn_join, R.id.ll_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_call:
                // bean is null until getJobInfo succeeds, so these taps do nothing before then.
                if (bean == null) break;
                MyUtils.callPhone(context, bean.getJobArr().getPhone());
                break;
            case R.id.btn_join:
                join();
                break;
            case R.id.ll_company:
                if (bean == null) break;
                // Passes the company part of the response as JSON under the "data" extra.
                PageUtils.goPage(context, "data", gson.toJson(bean.getCompany()), CompanyInfoActivity.class);
                break;
        }
    }
}
