/*
 * Shows and submits a user's qualification application. On start it asks the server for the user's
 * existing application and, based on the audit code, shows either the read-only submitted details
 * or the entry form. The form collects a name, an ID number and two images, each from its own
 * picker launch. Each picker result comes back through its request code into cardFilePath or
 * bookFilePath. Submitting checks the fields in a fixed order, uploads both image files with the
 * text and the record id obtained during loading, and closes the screen when the server reports
 * success.
 */
package com.teldera.FengRuiNong.ui.me.apply;

import android.annotation.SuppressLint;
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
import com.teldera.FengRuiNong.beans.ApplyLiveBean;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("SetTextI18n")
public class LiverApplyActivity extends BaseActivity {

    /**
     * Request codes passed to the picker; onActivityResult uses them to tell which of the two
     * image slots a returned result belongs to.
     */
    public static final int TYPE_CARD = 1;
    public static final int TYPE_BOOK = 2;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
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
    @BindView(R.id.iv_book_pic)
    ImageView ivBookPic;
    @BindView(R.id.ll_book_add)
    LinearLayout llBookAdd;
    @BindView(R.id.btn_book_del_img)
    Button btnBookDelImg;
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
    @BindView(R.id.iv_commit_book_pic)
    ImageView ivCommitBookPic;
    @BindView(R.id.ll_commit_info)
    LinearLayout llCommitInfo;

    /**
     * Local paths of the compressed images to upload. An empty string means the slot has no image;
     * the submit checks test for this and the delete buttons reset to it.
     */
    private String cardFilePath = "";
    private String bookFilePath = "";
    /**
     * Picker style resource, assigned in initView so it is set before any picker can be opened.
     */
    private int themeId;
    /**
     * Latest picker results, handed back to the picker through selectionMedia so it reopens with
     * the previous choice already marked.
     */
    private List<LocalMedia> cardList = new ArrayList<>();
    private List<LocalMedia> bookist = new ArrayList<>();

    /**
     * Record id sent with every submission; it stays "0" unless the load step returns an existing
     * application, whose id then replaces it.
     */
    String id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_apply);
        // Binding has to come after setContentView so the views exist, and before initView, which
        // writes to tvTitle.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    public void initView() {
        themeId = R.style.picture_default_styles;

        tvTitle.setText("资质申请");
    }

    /**
     * Loads the user's current application and picks which panel to show. Audit "0" (pending) and
     * "2" (approved) show the read-only panel with the stored name, ID and both images; "1"
     * (rejected) and any non-success reply show the form so the user can apply again.
     */
    public void initData() {
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.initUserApply(pref.getUserId()),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String result) {
                        // The reply is parsed inside the callback, while all view changes are
                        // posted to the UI thread, because Android views may only be touched
                        // there.
                        JsonObject json = (JsonObject) parser.parse(result);
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(json)) {
                                JsonObject jb = json.getAsJsonObject("data");
                                ApplyLiveBean bean = gson.fromJson(jb, ApplyLiveBean.class);
                                id = bean.getId();
                                if (bean.getAudit().equals("0")) {
                                    //未审核
                                    tvStatus.setText("未审核");

                                    tvIdcard.setText("身份证 : " + bean.getCode());
                                    tvName.setText("姓    名 : " + bean.getRealname());

                                    llCommit.setVisibility(View.GONE);
                                    llCommitInfo.setVisibility(View.VISIBLE);

                                    // authimg holds the two image addresses joined by a comma: for
                                    // "a.jpg,b.jpg" indexOf returns 5, so the card view gets
                                    // "a.jpg" (indices 0 to 4) and the book view gets "b.jpg"
                                    // (index 6 onward).
                                    MyGlide.showImage(LiverApplyActivity.this, bean.getAuthimg().substring(0, bean.getAuthimg().indexOf(",")), ivCommitCardPic);
                                    MyGlide.showImage(LiverApplyActivity.this, bean.getAuthimg().substring(bean.getAuthimg().indexOf(",") + 1), ivCommitBookPic);

                                } else if (bean.getAudit().equals("1")) {
                                    //审核未通过
                                    tvStatus.setText("审核未通过");

                                    llCommit.setVisibility(View.VISIBLE);
                                    llCommitInfo.setVisibility(View.GONE);
                                } else if (bean.getAudit().equals("2")) {
                                    tvStatus.setText("审核通过");
                                    tvIdcard.setText("身份证 : " + bean.getCode());
                                    tvName.setText("姓    名 : " + bean.getRealname());

                                    llCommit.setVisibility(View.GONE);
                                    llCommitInfo.setVisibility(View.VISIBLE);
                                    MyGlide.showImage(LiverApplyActivity.this, bean.getAuthimg().substring(0, bean.getAuthimg().indexOf(",")), ivCommitCardPic);
                                    MyGlide.showImage(LiverApplyActivity.this, bean.getAuthimg().substring(bean.getAuthimg().indexOf(",") + 1), ivCommitBookPic);
                                }
                            } else {
                                // A non-success reply is treated as having no application yet, so
                                // the empty form is shown.
                                llCommit.setVisibility(View.VISIBLE);
                                llCommitInfo.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void fild() {
                    }
                });
    }


    /**
     * Sends the two files from getFiles together with the name, ID number and current record id. A
     * result code of "0" counts as success and closes the screen; any other code shows the
     * server's own message and leaves the form filled in.
     */
    public void commit(String name, String idcard) {
        OkHttpUtils.uploadImgMore(loading, getFiles(), Config.USER, "para",
                HttpSend.subUserApply(pref.getUserId(), name, idcard, id),
                new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String result) {
                        JsonObject json = (JsonObject) parser.parse(result);
                        runOnUiThread(() -> {
                            MsgBean bean = gson.fromJson(json, MsgBean.class);
                            if (bean.getResult().equals("0")) {
                                //提交成功
                                ToastUtils.Toast(LiverApplyActivity.this, "提交成功");
                                LiverApplyActivity.this.finish();
                            } else {
                                ToastUtils.Toast(LiverApplyActivity.this, bean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void fild() {
                    }
                });
    }


    /**
     * Wraps the two stored paths, card first and then book. Callers must first confirm both paths
     * are non-empty, as the commit branch of onViewClicked does.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        File card = new File(cardFilePath);
        File book = new File(bookFilePath);
        files.add(card);
        files.add(book);
        return files;
    }

    /**
     * Single handler for all six bound click targets, dispatched on the view id.
     */
    @OnClick({R.id.btn_top_left, R.id.ll_card_add, R.id.btn_card_del_img, R.id.ll_book_add, R.id.btn_book_del_img, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_card_add:
                // The picker opens only after the picture permission is granted; a refusal does
                // nothing.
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
                // Clearing the path makes the submit check reject the form until a new image is
                // picked; the visibility changes restore the add placeholder and hide the preview
                // and delete button.
                cardFilePath = "";
                ivCardPic.setVisibility(View.GONE);
                llCardAdd.setVisibility(View.VISIBLE);
                btnCardDelImg.setVisibility(View.GONE);
                break;
            case R.id.ll_book_add:
                RequestPermissionUtlis.requestPicture(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        selectBookPic();
                    }

                    public void onError() {
                    }
                });
                break;
            case R.id.btn_book_del_img:
                bookFilePath = "";
                ivBookPic.setVisibility(View.GONE);
                llBookAdd.setVisibility(View.VISIBLE);
                btnBookDelImg.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // Checks run in this order and stop at the first failure, so each tap shows at
                // most one hint: name, ID number, card image, then certificate image. Only when
                // all four pass is commit called.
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
                if(cardFilePath.equals("")){
                    ToastUtils.Toast(this,"请上传身份证");
                    return;
                }
                if(bookFilePath.equals("")){
                    ToastUtils.Toast(this,"请上传资质证书");
                    return;
                }
                commit(name,idcard);
                break;
        }
    }


    /**
     * Opens the image picker in single-select mode with a camera entry and compression on,
     * pre-marking the previous card choice. The result returns to onActivityResult under
     * TYPE_CARD.
     */
    public void selectCardPic() {
        // 进入相册
        PictureSelector.create(LiverApplyActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                //glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .glideOverride(160, 160)// int
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(cardList)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(TYPE_CARD);//结果回调onActivityResult code
    }

    /**
     * Same picker setup as selectCardPic, but for the certificate slot: it pre-marks bookist and
     * returns under TYPE_BOOK.
     */
    public void selectBookPic() {
        // 进入相册
        PictureSelector.create(LiverApplyActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                //glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .glideOverride(160, 160)// int
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(bookist)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(TYPE_BOOK);//结果回调onActivityResult code
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker returns a different result code, so the slot keeps whatever image it
        // had.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_CARD:
                    cardList = PictureSelector.obtainMultipleResult(intent);
                    // Only the first selected item is used. The preview is decoded from the
                    // original path, while the upload path is the compressed copy, so the image
                    // shown and the file sent can differ in size.
                    Bitmap bitmapCard = BitmapFactory.decodeFile(cardList.get(0).getPath());
                    cardFilePath = cardList.get(0).getCompressPath();
                    // Showing the image and hiding the add placeholder is the reverse of the
                    // delete branch in onViewClicked.
                    ivCardPic.setImageBitmap(bitmapCard);
                    ivCardPic.setVisibility(View.VISIBLE);
                    btnCardDelImg.setVisibility(View.VISIBLE);
                    llCardAdd.setVisibility(View.GONE);
                    break;
                case TYPE_BOOK:
                    // Same steps as the card case, filling the certificate slot and its views
                    // instead.
                    bookist = PictureSelector.obtainMultipleResult(intent);
                    Bitmap bitmapBook = BitmapFactory.decodeFile(bookist.get(0).getPath());
                    bookFilePath = bookist.get(0).getCompressPath();
                    ivBookPic.setImageBitmap(bitmapBook);
                    ivBookPic.setVisibility(View.VISIBLE);
                    btnBookDelImg.setVisibility(View.VISIBLE);
                    llBookAdd.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
