/*
 * Collects identity details for a certification request. The user types or OCR-scans a name and ID
 * number, picks a village through SelectVillageActivity, and can pick two images with
 * PictureSelector that are previewed on screen. Clicks go through onViewClicked. Image picks and
 * the village pick come back through onActivityResult, which fills the path and region fields that
 * getFiles and commit read. scan depends on initView having configured the OCR kit first, and a
 * zhengmian pick calls scan by itself. A submit the server accepts broadcasts a refresh action and
 * closes the screen.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.IdCardScanBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.me.address.SelectVillageActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.CustomConfigUtil;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class CertificationActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_zhiwu)
    EditText edZhiwu;
    @BindView(R.id.tv_village)
    TextView tvVillage;
    @BindView(R.id.ll_village)
    LinearLayout llVillage;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.ll_zhengmian)
    LinearLayout llZhengmian;
    @BindView(R.id.btn_del_zhengmian)
    Button btnDelZhengmian;
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;
    @BindView(R.id.ll_fanmian)
    LinearLayout llFanmian;
    @BindView(R.id.btn_del_fanmian)
    Button btnDelFanmian;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.btn_scan)
    Button btnScan;

    /**
     * Picker style resource, set in initView and passed to both picker builders.
     */
    private int themeId;

    /**
     * Compressed-file paths of the picked images, read by getFiles; they are empty until a pick
     * returns and are reset to empty by the matching delete button.
     */
    private String zhengmianPath = "";
    private String fanmianPath = "";
    /**
     * Region ids and names filled from the village picker's result extras. The ids stay empty
     * strings until then and are what commit sends, while the names only build the village label.
     */
    public String province_id = "";
    public String city_id = "";
    public String county_id = "";
    public String town_id = "";
    public String village_id = "";
    public String province = "";
    private String city = "";
    private String county = "";
    private String town = "";
    private String village = "";

    /**
     * Previous picks, handed back to the picker as its preselection and replaced by each new
     * result.
     */
    private List<LocalMedia> zhengmianList = new ArrayList<>();
    private List<LocalMedia> fanmianList = new ArrayList<>();

    /**
     * Request codes for the two picker launches; onActivityResult switches on them to tell which
     * image came back.
     */
    public static final int TYPE_ZHENGMIAN = 1;
    public static final int TYPE_FANMIAN = 2;

    /**
     * Credentials handed to the OCR SDK configuration in initView.
     */
    private static final String SECRET_ID = "YOUR_SECRET_ID";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // The layout must be set before binding, because binding looks up every annotated view in
        // it and throws when one is absent; initView then uses the bound title views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Registers the OCR kit for front ID card recognition in the AUTO_MANUAL detection mode;
        // scan relies on this having run first.
        OcrSDKConfig newBuilder = OcrSDKConfig.newBuilder(SECRET_ID, SECRET_KEY, null)
                .ocrType(OcrType.IDCardOCR_FRONT).setModeType(OcrModeType.OCR_DETECT_AUTO_MANUAL).build();
        OcrSDKKit.getInstance().initWithConfig(getApplicationContext(), newBuilder);

        themeId = R.style.picture_default_styles;


        tvTitle.setText("身份认证");
        btnTopRight.setText("提交");
    }

    /**
     * Posts the user id, the five region ids, company, card number and name as the "para" field to
     * Config.APIYICUN. Only when MyUtils.isSuccess accepts the reply does it toast, broadcast the
     * FENGRUINONGREFRESH_RENZHENG action and finish. A rejected reply or a failed request leaves
     * the screen open with no message.
     */
    public void commit(String name, String card, String company) {
        OkHttpUtils.post(
                loading,
                Config.APIYICUN,
                "para",
                HttpSend.subUserApply(
                        pref.getUserId(),
                        province_id,
                        city_id,
                        county_id,
                        town_id,
                        village_id,
                        company,
                        card,
                        name
                ),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String json) {
                        JsonObject object = (JsonObject) parser.parse(json);
                        // The toast, the broadcast and finish are posted to the main thread.
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                ToastUtils.Toast(CertificationActivity.this, "提交成功");
                                Intent intent = new Intent("FENGRUINONGREFRESH_RENZHENG");
                                sendBroadcast(intent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fild() {

                    }
                }
        );
    }

    /**
     * Wraps the two stored paths in File objects, zhengmian first and then fanmian. An empty path
     * still yields an entry, so the list always has two elements.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        File file1 = new File(zhengmianPath);
        File file2 = new File(fanmianPath);
        files.add(file1);
        files.add(file2);
        return files;
    }

    /**
     * Opens the OCR kit in front ID card mode. On success the JSON response is mapped to
     * IdCardScanBean, and its ID number and name overwrite the two text fields. On failure the
     * SDK's error message is toasted. It runs from the scan button and after each zhengmian pick.
     */
    public void scan() {
        OcrSDKKit.getInstance().startProcessOcr(CertificationActivity.this, OcrType.IDCardOCR_FRONT, CustomConfigUtil.getInstance().getSwitchConfig(), new ISDKKitResultListener() {
            @Override
            public void onProcessSucceed(String response, String image, String requestId) {
                JsonObject object = (JsonObject) parser.parse(response);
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

    /**
     * Single dispatcher for the eight views wired in the binding; each case is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.btn_top_left,R.id.ll_village, R.id.ll_zhengmian, R.id.btn_del_zhengmian, R.id.ll_fanmian, R.id.btn_del_fanmian, R.id.btn_top_right,R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_village:
                // Launched with request code 12; its reply is handled in onActivityResult's branch
                // for result code 12.
                Intent intent=new Intent(CertificationActivity.this, SelectVillageActivity.class);
                startActivityForResult(intent,12);
                break;
            case R.id.ll_zhengmian:
                // Camera and file permission is requested first. The picker opens only from onOk,
                // and a refusal does nothing.
                RequestPermissionUtlis.requestCameraFile(pref, CertificationActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        selectZheng();
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.btn_del_zhengmian:
                // Clearing the path and swapping the preview back to the placeholder undoes a
                // pick. zhengmianList is kept, so the next picker still preselects the old image.
                zhengmianPath = "";
                ivZhengmian.setVisibility(View.GONE);
                llZhengmian.setVisibility(View.VISIBLE);
                btnDelZhengmian.setVisibility(View.GONE);
                break;
            case R.id.ll_fanmian:
                RequestPermissionUtlis.requestCameraFile(pref, CertificationActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        selectFan();
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.btn_del_fanmian:
                fanmianPath = "";
                ivFanmian.setVisibility(View.GONE);
                llFanmian.setVisibility(View.VISIBLE);
                btnDelFanmian.setVisibility(View.GONE);
                break;
            case R.id.btn_top_right:
                // The checks run in the order name, ID number, village, and stop at the first
                // failure with its own toast; neither image is required.
                String name=edName.getText().toString().trim();
                if (!PublicUtils.isString(name)){
                    ToastUtils.Toast(CertificationActivity.this,"请填写真实姓名");
                    return;
                }
                String code=edCode.getText().toString().trim();
                if (!PublicUtils.isString(code)){
                    ToastUtils.Toast(CertificationActivity.this,"请填写身份证号码");
                    return;
                }
                String village=tvVillage.getText().toString().trim();
                // A label still reading 请选择 counts as no village chosen.
                if (village.equals("请选择")){
                    ToastUtils.Toast(CertificationActivity.this,"请选择村");
                    return;
                }
                commit(name,code,"");
                break;
            case R.id.btn_scan:
                scan();
                break;
        }
    }

    /**
     * Opens the gallery for images only, in single selection with camera capture and compression,
     * preselecting zhengmianList. The result returns to onActivityResult with TYPE_ZHENGMIAN.
     */
    public void selectZheng() {
        PictureSelector.create(CertificationActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(zhengmianList)// 传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(TYPE_ZHENGMIAN);//结果回调onActivityResult code
    }

    /**
     * Same picker setup as selectZheng, differing only in preselecting fanmianList and returning
     * with TYPE_FANMIAN.
     */
    public void selectFan() {
        PictureSelector.create(CertificationActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(fanmianList)// 传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(TYPE_FANMIAN);//结果回调onActivityResult code
    }

    /**
     * Decodes the image scaled down by the largest power of two for which the longer side divided
     * by it is still at least the screen width. The first pass reads only the dimensions, and the
     * loop doubles the sample while halving again would still reach the target. Example: a
     * 4000x3000 image on a 1080-pixel-wide screen gives 4000/2 = 2000 ≥ 1080, so the sample
     * becomes 2; then 4000/4 = 1000 < 1080 stops the loop, giving 2000x1500. Images narrower than
     * the screen keep sample 1.
     */
    private Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int target = getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= target) {
            sample *= 2;
        }
        // The second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_ZHENGMIAN:
                    zhengmianList = PictureSelector.obtainMultipleResult(data);
                    Bitmap bitmap = decodeSampled(zhengmianList.get(0).getPath());
                    zhengmianPath = zhengmianList.get(0).getCompressPath();
                    ivZhengmian.setImageBitmap(bitmap);
                    ivZhengmian.setVisibility(View.VISIBLE);
                    btnDelZhengmian.setVisibility(View.VISIBLE);
                    llZhengmian.setVisibility(View.GONE);
                    // A zhengmian pick also starts scan, so the name and ID number can fill in
                    // from the photo.
                    scan();
                    break;
                case TYPE_FANMIAN:
                    fanmianList = PictureSelector.obtainMultipleResult(data);
                    Bitmap bitmap1 = decodeSampled(fanmianList.get(0).getPath());
                    fanmianPath = fanmianList.get(0).getCompressPath();
                    ivFanmian.setImageBitmap(bitmap1);
                    ivFanmian.setVisibility(View.VISIBLE);
                    btnDelFanmian.setVisibility(View.VISIBLE);
                    llFanmian.setVisibility(View.GONE);
                    break;
            }
        }else if(resultCode==12){
            province = data.getStringExtra("province");
            province_id = data.getStringExtra("province_id");
            city = data.getStringExtra("city");
            city_id = data.getStringExtra("city_id");
            county = data.getStringExtra("county");
            county_id = data.getStringExtra("county_id");
            town = data.getStringExtra("town");
            town_id = data.getStringExtra("town_id");
            village = data.getStringExtra("village");
            village_id = data.getStringExtra("village_id");

            // The label joins the five names with spaces, which also replaces the 请选择 text that
            // blocks submission.
            tvVillage.setText(province + " " + city + " " + county + " " + town + " " + village);

            MyLog.d("===province_id" + province_id + "   city_id=" +city_id+"   county_id="+county_id+"  town_id="
                    +town_id+"   village_id="+village_id);
        }
    }
}
