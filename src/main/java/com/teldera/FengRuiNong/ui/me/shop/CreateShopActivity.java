/*
 * Shows the user's shop application and its review state, and lets them submit a real name, ID
 * number and ID photo. onCreate binds the views and calls initData. initData posts the user id to
 * the shop endpoint and, from the returned audit code, picks which of the status, form and
 * submitted-info panels are visible; it also keeps the application id. On the form path,
 * onViewClicked asks for permission and opens the picker, and onActivityResult stores the
 * compressed image path in filePath. commit then uploads that file with the form fields and the
 * kept id, so filePath and id are the state these steps share.
 */
package com.teldera.FengRuiNong.ui.me.shop;

import android.app.Activity;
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
import com.teldera.FengRuiNong.bean.ApplyBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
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

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 店铺申请/审核
 */

public class CreateShopActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.iv_card_pic)
    ImageView ivCardPic;
    @BindView(R.id.ll_card_add)
    LinearLayout llCardAdd;
    @BindView(R.id.btn_card_del_img)
    Button btnCardDelImg;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.iv_commit_card_pic)
    ImageView ivCommitCardPic;
    @BindView(R.id.ll_commit_info)
    LinearLayout llCommitInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Picker style, set in initView and handed to the gallery in selectCardPic.
     */
    private int themeId;
    /**
     * Path of the compressed ID photo to upload; the empty string means no photo is chosen and
     * blocks the submit check in onViewClicked.
     */
    private String filePath = "";
    /**
     * Application id read by initData and sent unchanged by commit, so a submit made before the
     * lookup returns carries "0".
     */
    String id = "0";

    /**
     * Last picker result, passed back to the picker through selectionMedia so it opens with the
     * earlier choice.
     */
    private List<LocalMedia> zhengmianList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shop);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Only sets the picker theme; views are already bound by ButterKnife.bind in onCreate, which
     * must run first.
     */
    public void initView() {
        themeId = R.style.picture_default_styles;
    }

    /**
     * The response is parsed on the callback thread, and all view changes go through
     * runOnUiThread. Audit "0" (unreviewed) and "2" (approved) hide the form and show the
     * submitted name, ID number and photo, differing only in the status text. "1" (rejected) shows
     * the form again so the user can resubmit. An unsuccessful result hides the status and shows
     * only the form, and any other audit value leaves the layout's visibility as it is.
     */
    public void initData() {
        String shopInfo = HttpSend.initApply(pref.getUserId());
        OkHttpUtils.post(loading, Config.SHOP, "para", shopInfo, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String content) {
                JsonObject object = (JsonObject) parser.parse(content);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ApplyBean bean = gson.fromJson(object, ApplyBean.class);
                        ApplyBean.DataBean item = bean.getData();
                        // Kept so that a resubmission after a rejection sends this application's
                        // id instead of "0".
                        id = item.getId();
                        if (item.getAudit().equals("0")) {//未审核
                            tvStatus.setText("未审核");
                            llStatus.setVisibility(View.VISIBLE);
                            llCommit.setVisibility(View.GONE);
                            llCommitInfo.setVisibility(View.VISIBLE);
                            MyGlide.showImage(CreateShopActivity.this, item.getAuthimg(), ivCommitCardPic);
                            tvIdcard.setText("身份证 : " + item.getCode());
                            tvName.setText("姓    名 : " + item.getRealname());
                        } else if (item.getAudit().equals("1")) {//审核失败
                            tvStatus.setText("审核未通过");
                            llStatus.setVisibility(View.VISIBLE);
                            llCommit.setVisibility(View.VISIBLE);
                            llCommitInfo.setVisibility(View.GONE);
                        } else if (item.getAudit().equals("2")) {//审核成功
                            tvStatus.setText("审核通过");
                            llStatus.setVisibility(View.VISIBLE);
                            llCommit.setVisibility(View.GONE);
                            llCommitInfo.setVisibility(View.VISIBLE);
                            MyGlide.showImage(CreateShopActivity.this, item.getAuthimg(), ivCommitCardPic);
                            tvIdcard.setText("身份证 : " + item.getCode());
                            tvName.setText("姓    名 : " + item.getRealname());
                        }
                    } else {
                        llStatus.setVisibility(View.GONE);
                        llCommit.setVisibility(View.VISIBLE);
                        llCommitInfo.setVisibility(View.GONE);

                    }
                });
            }

            // Request failure leaves the layout untouched.
            @Override
            public void fild() {

            }
        });
    }

    /**
     * Sends the user id, the trimmed name and ID number, and id, uploading filePath as the image
     * to Config.USER rather than the Config.SHOP endpoint initData reads from. A result of "0"
     * toasts success and closes the screen; any other result shows the server's msg and keeps the
     * form so the user can retry.
     */
    public void commit(String name, String idcard) {
        String upData = HttpSend.subApply(pref.getUserId(), name, idcard, id);
        OkHttpUtils.uploadImg(loading, filePath, Config.USER, "para", upData, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String content) {
                JsonObject object = (JsonObject) parser.parse(content);
                runOnUiThread(() -> {
                    MsgBean bean = gson.fromJson(object, MsgBean.class);
                    if (bean.getResult().equals("0")) {
                        ToastUtils.Toast(CreateShopActivity.this, "提交成功");
                        finish();
                    } else {
                        ToastUtils.Toast(CreateShopActivity.this, bean.getMsg());
                    }
                });
            }

            // A failed upload gives no feedback here, and the form stays as filled.
            @Override
            public void fild() {

            }
        });
    }

    /**
     * Routes the back button, the add-photo area, the delete-photo button and submit, all wired
     * through the ButterKnife binding.
     */
    @OnClick({R.id.btn_top_left, R.id.ll_card_add, R.id.btn_card_del_img, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_card_add:
                // The picker opens only after the permission callback reports success; a denial
                // does nothing.
                RequestPermissionUtlis.requestPicture(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        selectCardPic();
                    }

                    public void onError() {

                    }
                });
                break;
            case R.id.btn_card_del_img:
                // Resetting filePath to "" makes the submit check ask for a photo again, and the
                // add area replaces the preview.
                filePath = "";
                ivCardPic.setVisibility(View.GONE);
                llCardAdd.setVisibility(View.VISIBLE);
                btnCardDelImg.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // Checks run in order name, ID number, photo; the first to fail shows its toast
                // and returns without sending anything.
                String name = edName.getText().toString().trim();
                if(!PublicUtils.isString(name)){
                    ToastUtils.Toast(this,"请填写真实姓名");
                    return;
                }
                String idcard = edIdcard.getText().toString().trim();
                if(!PublicUtils.isString(idcard)){
                    ToastUtils.Toast(this,"请填写身份证号码");
                    return;
                }
                if (filePath.equals("")) {
                    ToastUtils.Toast(this, "请上传身份证");
                    return;
                }
                commit(name, idcard);
                break;
        }
    }

    /**
     * Opens a single-choice gallery with a camera option and compression on, so the result carries
     * a compressed path for upload. Request code 201 must match the case in onActivityResult, or
     * the picked image is ignored.
     */
    public void selectCardPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(zhengmianList)
                .minimumCompressSize(100)
                .forResult(201);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick returns another result code, so filePath and the preview stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 201:
                    zhengmianList = PictureSelector.obtainMultipleResult(intent);
                    // The preview is decoded from the original file while the upload uses the
                    // compressed copy; in single mode only the first entry is read.
                    Bitmap zhengBitmap = BitmapFactory.decodeFile(zhengmianList.get(0).getPath());
                    filePath = zhengmianList.get(0).getCompressPath();
                    ivCardPic.setImageBitmap(zhengBitmap);
                    ivCardPic.setVisibility(View.VISIBLE);
                    btnCardDelImg.setVisibility(View.VISIBLE);
                    llCardAdd.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
