/*
 * Lets a user file a health application with a real name, an ID number and two card images, or see
 * the state of an application filed before. On start, initData asks the server for the user's
 * current record and switches among three panels: the status line llStatus, the entry form
 * llCommit and the read-only summary llCommitInfo. Each image slot is filled in three steps: a
 * permission check, a PictureSelector gallery opened with its own request code, and
 * onActivityResult, which stores the compressed file path in zhengmianPath or fanmianPath. The
 * commit button checks the four inputs and passes them to commit, which uploads both files
 * together with the record id obtained earlier.
 */
package com.teldera.FengRuiNong.ui.me.apply;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class HealthApplyActivity extends BaseActivity {

    /**
     * Request codes that route a picker result in onActivityResult to the zhengmian slot (1) or
     * the fanmian slot (2), so they must stay distinct.
     */
    public static final int TYPE_ZHENGMIAN = 1;
    public static final int TYPE_FANMIAN = 2;
    @BindView(R.id.gone_view)
    View goneView;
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
     * Picker style resource set in initView; both pickers read it, so initView must run before
     * either image slot is tapped.
     */
    private int themeId;
    /**
     * Paths of the picked images that getFiles sends; an empty string means the slot has no image,
     * and commit refuses to run while either path is empty.
     */
    private String zhengmianPath = "", fanmianPath = "";
    /**
     * Record id sent with each submission; it stays "0" until initData receives an existing record
     * and copies its id, so a resubmission after rejection carries the earlier record's id.
     */
    String id = "0";

    /**
     * Last picker result for each slot, passed back to the picker through selectionMedia so it
     * opens with the previous pick marked.
     */
    private List<LocalMedia> zhengmianList = new ArrayList<>();
    private List<LocalMedia> fanmianList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_apply);
        // Binding must come before initData, because its response handler writes to the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        themeId = R.style.picture_default_styles;
    }

    public void initData() {
        // Posts the user id to Config.USER under the form key "para"; the failure callback fild is
        // empty, so on failure the layout stays as inflated.
        OkHttpUtils.post(loading, Config.USER, "para", HttpSend.initHealthApply(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // Parsing happens in the callback, and every view change is then made inside
                // runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ApplyBean bean = gson.fromJson(object, ApplyBean.class);
                        ApplyBean.DataBean data = bean.getData();
                        id = data.getId();
                        // Audit "0" means not yet reviewed: the screen shows the status "未审核" with
                        // the filed name, ID number and both images, and hides the form.
                        if (data.getAudit().equals("0")) {
                            tvStatus.setText("未审核");
                            tvIdcard.setText("身份证 : " + data.getCode());
                            tvName.setText("姓    名 : " + data.getRealname());
                            llCommit.setVisibility(View.GONE);
                            llStatus.setVisibility(View.VISIBLE);
                            llCommitInfo.setVisibility(View.VISIBLE);

                            // authimg holds two image references split at the first comma; for
                            // "a.jpg,b.jpg" the text before the comma, "a.jpg", goes to the card
                            // view and the rest, "b.jpg", goes to the book view.
                            MyGlide.showImage(HealthApplyActivity.this, data.getAuthimg().substring(0, data.getAuthimg().indexOf(",")), ivCommitCardPic);
                            MyGlide.showImage(HealthApplyActivity.this, data.getAuthimg().substring(data.getAuthimg().indexOf(",")+1, data.getAuthimg().length()), ivCommitBookPic);

                        } else if (data.getAudit().equals("1")) {
                            // Audit "1" means rejected: the status asks for a new application and
                            // the form is shown again, and it will submit with the id saved above.
                            tvStatus.setText("审核未通过,重新申请");

                            llStatus.setVisibility(View.VISIBLE);
                            llCommit.setVisibility(View.VISIBLE);
                            llCommitInfo.setVisibility(View.GONE);
                        } else if (data.getAudit().equals("2")) {
                            // Audit "2" means approved, with the same read-only summary as the
                            // pending case and the form hidden. Any other audit value changes
                            // nothing except id.
                            tvStatus.setText("审核通过");
                            llStatus.setVisibility(View.VISIBLE);
                            tvIdcard.setText("身份证 : " + data.getCode());
                            tvName.setText("姓    名 : " + data.getRealname());
                            llCommit.setVisibility(View.GONE);
                            llCommitInfo.setVisibility(View.VISIBLE);
                            MyGlide.showImage(HealthApplyActivity.this, data.getAuthimg().substring(0, data.getAuthimg().indexOf(",")), ivCommitCardPic);
                            MyGlide.showImage(HealthApplyActivity.this, data.getAuthimg().substring(data.getAuthimg().indexOf(",")+1, data.getAuthimg().length()), ivCommitBookPic);

                        }
                    } else {
                        // When the response is not a success, only result "1" shows the bare form
                        // with status and summary hidden; any other result leaves the inflated
                        // layout untouched.
                        if (MyUtils.getResult(object).equals("1")) {
                            llCommit.setVisibility(View.VISIBLE);
                            llStatus.setVisibility(View.GONE);
                            llCommitInfo.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void commit(String name, String idcard) {
        // Builds the request from the user id, the two checked strings and id, which is "0" unless
        // initData found a record.
        String param = HttpSend.subHealthApply(pref.getUserId(), name, idcard, id);
        // Sends the two files from getFiles together with the parameters in one upload call;
        // failures go to the empty fild, so the form simply stays open.
        OkHttpUtils.uploadImgMore(loading, getFiles(), Config.USER, "para", param, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    MsgBean bean = gson.fromJson(object, MsgBean.class);
                    // Result "0" means accepted, so the screen shows a toast and closes. Any other
                    // result shows the server's msg and keeps the form open for correction.
                    if (bean.getResult().equals("0")) {
                        ToastUtils.Toast(HealthApplyActivity.this, "提交成功");
                        finish();
                    } else {
                        ToastUtils.Toast(HealthApplyActivity.this, bean.getMsg());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public List<File> getFiles() {
        // The list always holds two entries, zhengmian first and fanmian second. Because
        // onViewClicked refuses to call commit while either path is empty, neither File is built
        // from an empty path when it is uploaded.
        List<File> list = new ArrayList<>();

        File file1 = new File(zhengmianPath);
        File file2 = new File(fanmianPath);
        list.add(file1);
        list.add(file2);
        return list;
    }

    /**
     * One handler serves the six views wired by the binding class, and each case is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.btn_top_left, R.id.ll_card_add, R.id.btn_card_del_img, R.id.ll_book_add, R.id.btn_book_del_img, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_card_add:
                // The picker opens only after RequestPermissionUtlis reports onOk; onError does
                // nothing, so a refused permission leaves the slot empty.
                RequestPermissionUtlis.requestPicture(pref, HealthApplyActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        selectCardPic();
                    }

                    public void onError() {

                    }
                });
                break;
            case R.id.btn_card_del_img:
                // Clearing the path is what makes commit refuse again until a new picture is
                // picked, and the views return to the add state.
                zhengmianPath = "";
                ivCardPic.setVisibility(View.GONE);
                llCardAdd.setVisibility(View.VISIBLE);
                btnCardDelImg.setVisibility(View.GONE);
                break;
            case R.id.ll_book_add:
                RequestPermissionUtlis.requestPicture(pref, HealthApplyActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        selectBookPic();
                    }

                    public void onError() {

                    }
                });
                break;
            case R.id.btn_book_del_img:
                fanmianPath = "";
                ivBookPic.setVisibility(View.GONE);
                llBookAdd.setVisibility(View.VISIBLE);
                btnBookDelImg.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // Checks run in order: name, ID number, zhengmian image, then fanmian image. The
                // first failure shows its toast and returns, and PublicUtils.isString decides what
                // counts as filled after trimming.
                String name = edName.getText().toString().trim();
                if (!PublicUtils.isString(name)) {
                    ToastUtils.Toast(this, "请填写真实姓名");
                    return;
                }
                String idcard = edIdcard.getText().toString().trim();
                if (!PublicUtils.isString(idcard)) {
                    ToastUtils.Toast(this, "请填写身份证号码");
                    return;
                }
                if (zhengmianPath.equals("")){
                    ToastUtils.Toast(this, "请上传身份证正面");
                    return;
                }
                if (fanmianPath.equals("")) {
                    ToastUtils.Toast(this, "请上传身份证反面");
                    return;
                }

                commit(name, idcard);
                break;
        }
    }

    /**
     * Opens a single-selection image gallery with camera and compression turned on, and the result
     * arrives in onActivityResult under TYPE_ZHENGMIAN.
     */
    public void selectCardPic() {
        PictureSelector.create(HealthApplyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(zhengmianList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(TYPE_ZHENGMIAN);//结果回调onActivityResult code
    }
    /**
     * Same picker setup as selectCardPic, but it is fed with fanmianList and answers under
     * TYPE_FANMIAN.
     */
    public void selectBookPic() {
        PictureSelector.create(HealthApplyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(fanmianList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(TYPE_FANMIAN);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other result code, leaves the slot as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_ZHENGMIAN:
                    // Only the first picked item is read. The preview decodes the original file
                    // from getPath, but the path kept for upload comes from getCompressPath, so
                    // the compressed copy is what gets uploaded.
                    zhengmianList = PictureSelector.obtainMultipleResult(data);
                    Bitmap bitmap_zhengmian = BitmapFactory.decodeFile(zhengmianList.get(0).getPath());
                    zhengmianPath = zhengmianList.get(0).getCompressPath();

                    ivCardPic.setImageBitmap(bitmap_zhengmian);
                    ivCardPic.setVisibility(View.VISIBLE);
                    btnCardDelImg.setVisibility(View.VISIBLE);
                    llCardAdd.setVisibility(View.GONE);

                    break;
                case TYPE_FANMIAN:
                    // Mirrors the zhengmian case for the fanmian slot and its views.
                    fanmianList = PictureSelector.obtainMultipleResult(data);
                    Bitmap bitmap_fanmian = BitmapFactory.decodeFile(fanmianList.get(0).getPath());
                    fanmianPath = fanmianList.get(0).getCompressPath();

                    ivBookPic.setImageBitmap(bitmap_fanmian);
                    ivBookPic.setVisibility(View.VISIBLE);
                    btnBookDelImg.setVisibility(View.VISIBLE);
                    llBookAdd.setVisibility(View.GONE);

                    break;

                default:
                    break;
            }
        }
    }
}
