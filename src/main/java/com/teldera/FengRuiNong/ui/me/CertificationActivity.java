/*
 * Collects a real name, an ID number and a village, and submits them as an identity certification
 * request to NewConfig.TO_EXAMINE. The name and number can be typed, or filled by scanning the
 * front of an ID card with the Tencent OCR SDK, which initView configures. The village row opens
 * SelectVillageActivity. The village and its five region ids arrive as a VILLAGE_DATA event on
 * EventBus, and the activity is registered for events from initView until onDestroy. A successful
 * submit posts REFRESH_RENZHENG and closes the screen.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IdCardScanBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.SelectVillageDataBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.CustomConfigUtil;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 身份认证
 */
public class CertificationActivity extends BaseActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_village)
    TextView tvVillage;
    @BindView(R.id.ll_village)
    LinearLayout llVillage;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.btn_scan)
    Button btnScan;

    /**
     * The region ids start empty and are overwritten only by a VILLAGE_DATA event. commit sends
     * whatever they hold when it is called.
     */
    private String province_id = "", city_id = "", county_id = "", town_id = "", village_id = "";

    /**
     * Credentials passed to OcrSDKConfig.newBuilder in initView.
     */
    private static final String SECRET_ID = "YOUR_SECRET_ID";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);

        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so initView must run only once per instance.
        EventBus.getDefault().register(this);
        //开启证件照扫描
        OcrModeType mode = OcrModeType.OCR_DETECT_AUTO_MANUAL;
        OcrType type = OcrType.IDCardOCR_FRONT;
        // The type set here and the OcrType passed in scan() are both IDCardOCR_FRONT, so both
        // places target the front side of the card.
        OcrSDKConfig config = OcrSDKConfig.newBuilder(SECRET_ID, SECRET_KEY, null)
                .ocrType(type)
                .setModeType(mode).build();
        OcrSDKKit.getInstance().initWithConfig(getApplicationContext(), config);
        tvTitle.setText(getString(R.string.identity_authentication));

        btnTopRight.setText(getString(R.string.submit));
    }

    @OnClick({R.id.btn_top_left, R.id.ll_village, R.id.btn_top_right, R.id.btn_scan})
    public void onViewClicked(View view) {
        // All four click targets share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_village:
                PageUtils.goPage(context, SelectVillageActivity.class);
                break;
            case R.id.btn_top_right:
                //提交
                String sname = edName.getText().toString().trim();
                // The checks run in the order name, ID number, village. The first one that fails
                // shows its toast and returns without submitting.
                if (!MyUtils.isString(sname)) {
                    ToastUtils.Toast(this, getString(R.string.please_input_real_name));
                    return;
                }
                String scode = edCode.getText().toString().trim();
                if (!MyUtils.isString(scode)) {
                    ToastUtils.Toast(this, getString(R.string.please_input_idcard));
                    return;
                }
                String svillage = tvVillage.getText().toString().trim();
                // The village counts as unset while its text equals the please_select string.
                // onEvent replaces that text once a village arrives.
                if (svillage.equals(getString(R.string.please_select))) {
                    ToastUtils.Toast(this, getString(R.string.please_select_village));
                    return;
                }
                // The third argument, sent as qrcode, is always empty on this path.
                commit(sname, scode, "");
                break;
            case R.id.btn_scan:
                // scan() runs only from the onOk callback, that is, after RequestPermissionUtlis
                // reports success.
                RequestPermissionUtlis.requestPicture(pref, context, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        scan();
                    }
                });
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Other event types are ignored. The cast assumes that a VILLAGE_DATA event always carries
        // a SelectVillageDataBean.
        if (event.getType() == MyEvent.VILLAGE_DATA) {
            SelectVillageDataBean bean = (SelectVillageDataBean) event.getObject();
            String province = bean.getProvince();
            province_id = bean.getProvince_id();
            String city = bean.getCity();
            city_id = bean.getCity_id();
            String county = bean.getCounty();
            county_id = bean.getCounty_id();
            String town = bean.getTown();
            town_id = bean.getTown_id();
            String village = bean.getVillage();
            village_id = bean.getVillage_id();
            // The village_text format receives five values in the order province, city, county,
            // town, village.
            tvVillage.setText(String.format(getString(R.string.village_text), province, city, county, town, village));

            MyLog.d("===province_id" + province_id + "   city_id=" + city_id + "   county_id=" + county_id + "  town_id=" + town_id + "   village_id=" + village_id);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus keeps a reference to the finished activity and would
        // still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    //提交审核
    public void commit(String name, String code, String qrcode) {
        // The request carries the stored user id and the five region ids, followed by the given
        // qrcode, ID number and name, in HttpSend.subUserApply's parameter order. On a failed
        // reply nothing is shown and the screen stays open.
        OkHttpNewUtils.post(loading, NewConfig.TO_EXAMINE, HttpSend.subUserApply(pref.getUserId(), province_id, city_id, county_id, town_id, village_id, qrcode, code, name), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.Toast(this, getString(R.string.submit_ok));
                    // Posted before finish so that other subscribers can refresh their
                    // certification state.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_RENZHENG));
                    finish();
                }
            });
        });
    }

    /**
     * 扫描身份证
     */
    public void scan() {
        // On success, both edit fields are filled from the parsed result. On failure, only the
        // SDK's error message is shown.
        OcrSDKKit.getInstance().startProcessOcr(this, OcrType.IDCardOCR_FRONT, CustomConfigUtil.getInstance().getSwitchConfig(), new ISDKKitResultListener() {
            @Override
            public void onProcessSucceed(String result, String costTime, String customField) {
                // The result string is parsed as JSON into IdCardScanBean. Its idNum and name
                // overwrite whatever the user typed in the two fields.
                JsonObject object = (JsonObject) JsonParser.parseString(result);
                IdCardScanBean bean = gson.fromJson(object, IdCardScanBean.class);
                edCode.setText(bean.getIdNum());
                edName.setText(bean.getName());
            }

            @Override
            public void onProcessFailed(String errorCode, String errorMsg, String customField) {
                ToastUtils.showToast(CertificationActivity.this, errorMsg);
            }
        });

    }
}
