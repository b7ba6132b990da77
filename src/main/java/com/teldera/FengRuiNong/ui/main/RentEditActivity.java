/*
 * Form for publishing a rental post with title, description, phone, contact, one of two rent
 * types, a category and an optional single image. onCreate reads lat and lng from the intent and
 * requests the category list. The type row opens a picker over that list, or requests it again if
 * it has not arrived. The top-right button checks the fields and the chosen category, then commit
 * uploads the image path with the form parameters and closes the screen on success. Picking an
 * image goes through a permission request, the picture selector and onActivityResult.
 */
package com.teldera.FengRuiNong.ui.main;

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
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 编辑租赁信息  编辑图文
 */
public class RentEditActivity extends BaseActivity {
    private static final String RENT_TYPE_XUQIU = "1";
    private static final String RENT_TYPE_GONGYING = "0";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_del_img)
    Button btnDelImg;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.view_gongying)
    View viewGongying;
    @BindView(R.id.ll_gongying)
    LinearLayout llGongying;
    @BindView(R.id.view_xuqiu)
    View viewXuqiu;
    @BindView(R.id.ll_xuqiu)
    LinearLayout llXuqiu;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Stays null until the category request succeeds; the type row treats null as not yet loaded.
     */
    private List<RentTypeBean.DataBean> beans;
    /**
     * lat and lng come straight from intent extras and are passed on unchanged to
     * HttpSend.editRent, null if the caller did not set them.
     */
    private String lng;
    private String lat;
    /**
     * Starts as "0", the value of RENT_TYPE_GONGYING, and changes only through resetType.
     */
    private String rentType = "0";
    /**
     * Empty means no category chosen, which blocks publishing; only the picker callback sets it.
     */
    private String rentCateId = "";


    @BindView(R.id.tv_gongying)
    TextView tvGongying;
    @BindView(R.id.tv_xuqiu)
    TextView tvXuqiu;
    @BindView(R.id.tv_chuzu)
    TextView tvChuzu;

    /**
     * Index into beans of the chosen category, also given to the picker as its starting selection.
     */
    private int pubType = 0;
    /**
     * Only the first entry is shown and uploaded; an empty list means no image.
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();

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
        tvTitle.setText(getString(R.string.supei));
        btnTopRight.setText(getString(R.string.publish));
    }


    public void initData() {
        String url = NewConfig.GET_RENT_CATEGORY;
        String params = HttpSend.getRentCategory();
        OkHttpNewUtils.post(loading, url, params, response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            // beans is written inside runOnUiThread, the same thread onViewClicked reads it on. On
            // failure it keeps its old value, null on the first load, so the next tap on the type
            // row retries.
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    beans = gson.fromJson(object, RentTypeBean.class).getData();
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    public void commit(String title, String describe, String contact, String phone) {
        String url = NewConfig.PUT_RENT_INFO;
        String params = HttpSend.editRent(pref.getUserId(), title, describe, contact, phone, lng, lat, rentCateId, rentType);
        // With no image chosen the upload gets an empty path; otherwise it sends the compressed
        // file of the first selection.
        String filePath = selectList.size() > 0 ? selectList.get(0).getCompressPath() : "";
        OkHttpNewUtils.uploadImg(loading, filePath, url, params, response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.showToast(context, getString(R.string.publish_ok));
                    // The screen closes only on success; on failure the message is shown and the
                    // form keeps its input.
                    this.finish();
                } else {
                    ViewUtils.showMsg(object, context);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_right, R.id.btn_top_left, R.id.btn_del_img, R.id.ll_add, R.id.ll_gongying, R.id.ll_xuqiu, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                String title = edTitle.getText().toString();
                String describe = edDescribe.getText().toString();
                String phone = edPhone.getText().toString();
                String contact = edContact.getText().toString();
                // Checks run in field order and stop at the first failure, so only one toast is
                // shown per tap.
                if (!MyUtils.isString(title)) {
                    ToastUtils.Toast(context, getString(R.string.please_input_true_title));
                    return;
                }
                if (!MyUtils.isString(describe)) {
                    ToastUtils.Toast(context, getString(R.string.please_input_true_select_content));
                    return;
                }
                if (!MyUtils.isString(phone)) {
                    ToastUtils.Toast(context, getString(R.string.please_input_true_phone));
                    return;
                }
                if (!MyUtils.isString(contact)) {
                    ToastUtils.Toast(context, getString(R.string.please_input_true_contact));
                    return;
                }

                // Filled text fields are not enough: a category must also have been picked from
                // the server list.
                if (rentCateId.equals("")) {
                    ToastUtils.Toast(context, getString(R.string.please_select_type));
                    return;
                }

                commit(title, describe, contact, phone);
                break;
            case R.id.btn_del_img:
                // Clearing the list makes commit send an empty image path.
                selectList.clear();
                ivPic.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                btnDelImg.setVisibility(View.GONE);
                break;
            case R.id.ll_add:
                RequestPermissionUtlis.requestPicture(pref, context, () -> {
                    ViewUtils.getPicSelectorSingle(activity, selectList);
                });
                break;
            case R.id.ll_gongying:
                resetType(RENT_TYPE_GONGYING);
                break;
            case R.id.ll_xuqiu:
                resetType(RENT_TYPE_XUQIU);
                break;
            case R.id.ll_type:
                // Without categories no picker is shown; the request is sent again and the user
                // must tap once more after it returns.
                if (beans == null) {
                    initData();
                    break;
                }
                // The callback's index is used directly into beans, so the options from
                // DataUtils.getRentCate must keep the order of beans; picking index 2 sets
                // rentCateId to beans.get(2).getId() and shows that bean's category_name.
                ViewUtils.showPiker(context, getString(R.string.pleaset_select_publish_type), pubType, DataUtils.getRentCate(beans), pubType -> {
                    this.pubType = pubType;
                    rentCateId = beans.get(pubType).getId();
                    tvType.setText(beans.get(pubType).getCategory_name());
                });
                break;
        }
    }

    /**
     * Marks the chosen option with the checked image and project color and the other with the
     * unchecked image and gray text; only rentType is sent, and the views just reflect it.
     */
    public void resetType(String rentType) {
        this.rentType = rentType;
        viewGongying.setBackgroundResource(this.rentType.equals(RENT_TYPE_GONGYING) ? R.mipmap.sex_checked : R.mipmap.sex_unchecked);
        viewXuqiu.setBackgroundResource(this.rentType.equals(RENT_TYPE_XUQIU) ? R.mipmap.sex_checked : R.mipmap.sex_unchecked);
        tvGongying.setTextColor(this.rentType.equals(RENT_TYPE_GONGYING) ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.text_gray_more));
        tvXuqiu.setTextColor(this.rentType.equals(RENT_TYPE_XUQIU) ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.text_gray_more));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current image unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            selectList = PictureSelector.obtainMultipleResult(data);
            // The new selection replaces the old list, so a previous image is dropped rather than
            // kept beside the new one.
            Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
            ivPic.setImageBitmap(bitmap);
            ivPic.setVisibility(View.VISIBLE);
            btnDelImg.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
        }
    }
}
