/*
 * Collects a rent posting (title, description, phone, contact, a rent type from a radio group, a
 * category from a server-loaded list and an optional single picture) and submits it to
 * Config.RENT. onCreate reads lat/lng from the intent and wires the radio group, then initData
 * fetches the categories into beans, which the type popup needs before it can open. Picking a
 * picture goes through a permission request, the gallery picker and onActivityResult, which stores
 * the selection in selectList and shows a preview. The publish button validates the fields in
 * order and calls commit, which uploads with the image when selectList is non-empty and posts
 * without it otherwise; an accepted reply closes the screen.
 */
package com.teldera.FengRuiNong.ui.main.rent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.popview.RentTypePop;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditRentActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.tv_chuzu)
    TextView tvChuzu;
    @BindView(R.id.rb_chuzu)
    RadioButton rbChuzu;
    @BindView(R.id.rb_chengzu)
    RadioButton rbChengzu;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.btn_del_img)
    Button btnDelImg;

    /**
     * Becomes "1" or "0" once a radio button is checked; the "-1" start value is what the publish
     * check tests to know no choice was made.
     */
    private String rentType = "-1";
    /**
     * Category id set only by the popup's onSelect; while it is empty, publishing is blocked.
     */
    private String rentCateId = "";
    /**
     * Read from intent extras in onCreate and passed unchanged into the request body; null when
     * the extra is absent.
     */
    private String lat;
    private String lng;
    private int themeId;
    /**
     * Picker result, replaced whole in onActivityResult, emptied by the delete button and handed
     * back to the picker as its pre-selection; only its first entry is previewed or uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Categories from the server; null until an initData request succeeds, and the popup callback
     * indexes it by the chosen position.
     */
    List<RentTypeBean.DataBean> beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_rent);
        ButterKnife.bind(this);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("速配");
        btnTopRight.setText("发布");
        themeId = R.style.picture_default_styles;
        // Maps the checked button to rentType; any other id leaves the previous value in place.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (rbChengzu.getId() == checkedId) rentType = "1";
            if (rbChuzu.getId() == checkedId) rentType = "0";
        });
    }

    public void initData() {
        // Requests the category list; on a reply that MyUtils.isSuccess accepts, the parsed data
        // replaces beans, while any other reply or a failure leaves beans as it was, so a null
        // list stays null until the next call.
        OkHttpUtils.post(loading, Config.RENT, "para", HttpSend.getRentCategory(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                // beans is assigned inside runOnUiThread, so it is written on the same thread that
                // reads it in the click handler.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        RentTypeBean bean = gson.fromJson(object, RentTypeBean.class);
                        beans = bean.getData();
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.ll_add, R.id.ll_type, R.id.btn_del_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Checks run in a fixed order and each failure shows its own toast and breaks out
                // of the switch, so only the first problem is reported and commit is not reached;
                // for example a phone rejected by PublicUtils.isString stops there, and contact,
                // type and category are not checked.
                String title = edTitle.getText().toString();
                if (!PublicUtils.isString(title)) {
                    ToastUtils.Toast(this, "请输入正确的标题");
                    break;
                }
                String describe = edDescribe.getText().toString();
                if (!PublicUtils.isString(describe)) {
                    ToastUtils.Toast(this, "请输入正确的内容");
                    break;
                }
                String phone = edPhone.getText().toString();
                if (!PublicUtils.isString(phone)) {
                    ToastUtils.Toast(this, "请输入正确的电话号码");
                    break;
                }
                String contact = edContact.getText().toString();
                if (!PublicUtils.isString(contact)) {
                    ToastUtils.Toast(this, "请输入正确的联系人");
                    break;
                }
                if (rentType.equals("-1")) {
                    ToastUtils.Toast(this, "请选择出租类型");
                    break;
                }
                if (rentCateId.equals("")) {
                    ToastUtils.Toast(this, "请选择类别");
                    break;
                }
                commit(title, describe, contact, phone);

                break;
            case R.id.ll_add:
                // The gallery opens only from onOk, after the permission helper reports success;
                // onError does nothing, so a refusal leaves the form as it was.
                RequestPermissionUtlis.requestPicture(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        selectPic();
                    }

                    public void onError() {

                    }
                });
                break;
            case R.id.ll_type:
                // Without the categories the popup would be empty and its confirm would crash, so
                // they are requested again.
                if (beans == null) {
                    initData();
                    break;
                }
                new XPopup.Builder(this)
                        .asCustom(new RentTypePop(this, beans, new RentTypePop.PopCallBack() {
                            @Override
                            public void onSelect(int position) {
                                // position indexes the same beans list handed to the popup, so the
                                // stored id and the shown name come from one entry.
                                rentCateId = beans.get(position).getId();
                                tvType.setText(beans.get(position).getCategory_name());
                            }
                        }))
                        .show();
                break;
            case R.id.btn_del_img:
                // With selectList emptied, the next commit takes the no-image branch, and the add
                // box is shown again.
                selectList.clear();
                ivPic.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                btnDelImg.setVisibility(View.GONE);
                break;
        }
    }

    public void commit(String title, String describe, String contact, String phone) {
        // The request body is built once and used by either branch; only the transport differs.
        String para = HttpSend.editRent(pref.getUserId(), title, describe, contact, phone, lng, lat, rentCateId, rentType);
        if (selectList.size() > 0) {
            // Sends the compressed copy's path, which the picker produces because selectPic sets
            // compress(true).
            OkHttpUtils.uploadImg(loading, selectList.get(0).getCompressPath(), Config.RENT, "para", para, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String json) {
                    JsonObject object = (JsonObject) parser.parse(json);
                    // On an accepted reply the screen closes; otherwise the reply is read as
                    // MsgBean and its message is shown, leaving the form filled for another try.
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.showToast(EditRentActivity.this, "发布成功");
                            finish();
                        } else {
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(EditRentActivity.this, bean.getMsg());
                        }
                    });
                }

                @Override
                public void fild() {

                }
            });
        } else {
            // Same reply handling as the upload branch, without a file.
            OkHttpUtils.post(loading, Config.RENT, "para", para, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String json) {
                    JsonObject object = (JsonObject) parser.parse(json);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.showToast(EditRentActivity.this, "发布成功");
                            finish();
                        } else {
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(EditRentActivity.this, bean.getMsg());
                        }
                    });
                }

                @Override
                public void fild() {

                }
            });
        }

    }

    public void selectPic() {
        // Opens the gallery in single-selection mode with a camera button, compression on and the
        // current selectList as pre-selection; the result comes back through onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(EditRentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Halves the decode size by powers of two until the longer side is below twice the longer
     * screen side; e.g. a 4000x3000 file on a 1080x1920 screen gives maxSide 1920, sample 2, and a
     * 2000x1500 bitmap.
     */
    private Bitmap decodePreview(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) sample *= 2;
        options.inSampleSize = sample;
        // The second pass decodes the pixels with the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, leaving selectList and the preview
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The preview decodes the original file, downsampled to about screen size, not
                    // the compressed copy that gets uploaded.
                    Bitmap bitmap = decodePreview(selectList.get(0).getPath());
                    ivPic.setImageBitmap(bitmap);
                    ivPic.setVisibility(View.VISIBLE);
                    btnDelImg.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
