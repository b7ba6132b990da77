/*
 * Builds a training live room from a topic picked on TrainSelectActivity and a cover image picked
 * with PictureSelector, then uploads both and opens the room. onViewClicked routes taps on the
 * back button, topic row, cover area, delete button and submit button. onActivityResult fills the
 * state that commit later reads: picFilePath, subject_id, periods_id, title and selectList. commit
 * sends the compressed cover together with the parameters from HttpSend.createChatRoom and, on
 * success, opens LiveActivity with values split out of the server message. Audio and camera
 * permission is requested when the screen opens, and a refusal closes it.
 */
package com.teldera.FengRuiNong.ui.main.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.me.apply.LiverApplyActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PermissionUtils;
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
 *  创建直播间
 */
public class CreateTrainActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_des)
    EditText edDes;
    @BindView(R.id.iv_live_pic)
    ImageView ivLivePic;
    @BindView(R.id.ll_live_add)
    LinearLayout llLiveAdd;
    @BindView(R.id.btn_del_img)
    Button btnDelImg;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    private static final String TYPE_LIVE = "0";
    /**
     * Room type that commit sends, so every room created on this screen is sent with this type.
     */
    private static final String TYPE_TRAINING = "1";
    /**
     * Path of the compressed cover to upload. An empty string means no cover is chosen, which
     * blocks submit, and the delete button sets it back to empty.
     */
    private String picFilePath = "";
    /**
     * Filled only when the topic screen returns result code 12. Until then they stay null and are
     * passed to createChatRoom as they are.
     */
    private String periods_id, subject_id, title;
    // 图片选择
    private int themeId;
    /**
     * Last picker result. It is passed back to the picker so the earlier pick shows as selected,
     * and each new pick replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_train);
        ButterKnife.bind(this);
        initView();

        // If the user refuses audio or camera access, onError finishes the activity and the screen
        // closes.
        RequestPermissionUtlis.requestAudioCamera(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
            @Override
            public void onOk() {

            }

            @Override
            public void onError() {
                finish();
            }
        });


    }

    @Override
    public void initView() {
        themeId = R.style.picture_default_styles;

        tvTitle.setText("创建直播间");

    }

    /**
     *  提交服务器
     */
    public void commit(String roomName, String des) {
        // The cover file is uploaded together with the request parameters under the form field
        // "para". The loading view is handed to the upload helper.
        OkHttpUtils.uploadImg(loading, picFilePath, Config.LIVE, "para", HttpSend.createChatRoom(roomName,des,pref.getUserId(),TYPE_TRAINING,periods_id,subject_id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject jsonObject = (JsonObject) parser.parse(json);
                MsgBean bean = gson.fromJson(jsonObject, MsgBean.class);
                // Screen changes and navigation are posted to the main thread.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)){

                        ToastUtils.Toast(CreateTrainActivity.this,"提交成功");
                        // The message holds three fields separated by "|". For "u|m|c", the room
                        // url is "u", members is "m" and chat_id is "c". Fewer than three fields
                        // would fail at data[2].
                        String[] data =bean.getMsg().split("\\|");
                        Intent intent =  new Intent(CreateTrainActivity.this,LiveActivity.class);
                        intent.putExtra("url",data[0]);
                        intent.putExtra("chat_id",data[2]);
                        intent.putExtra("members",data[1]);
                        startActivity(intent);
                        finish();
                    }else {
                        // Result code "2" means the user is not yet a certified anchor, so the
                        // certification screen opens with a prompt. Any other failure only shows
                        // the server message.
                        if (MyUtils.getResult(jsonObject).equals("2")){
                            Intent intent =new Intent(CreateTrainActivity.this,LiverApplyActivity.class);
                            startActivity(intent);
                            ToastUtils.showToast(CreateTrainActivity.this,"您还没有认证为主播，立即认证");
                        }else {
                            ToastUtils.showToast(CreateTrainActivity.this,bean.getMsg());
                        }
                    }
                });

            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.ll_name, R.id.btn_top_left, R.id.ll_live_add, R.id.btn_del_img, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_live_add:
                // The picker opens only after camera and storage access is granted; a refusal does
                // nothing.
                RequestPermissionUtlis.requestCameraFile(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        selectPic();
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.btn_del_img:
                // Returns the cover area to its empty state, so submit will ask for a cover again.
                picFilePath = "";
                ivLivePic.setVisibility(View.GONE);
                llLiveAdd.setVisibility(View.VISIBLE);
                btnDelImg.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // The room name is the topic title that onActivityResult sets, not typed text. The
                // description sent is always the empty string.
                String roomName = tvName.getText().toString().trim();
                String des = "";
                // Checks run in order, topic first and then cover, and either failure stops before
                // any request is made.
                if (!PublicUtils.isString(roomName)) {
                    ToastUtils.Toast(this, "请选择聊天室名称");
                    return;
                }
                if (picFilePath.equals("")) {
                    ToastUtils.Toast(this, "请上传直播封面");
                    return;

                }

                commit(roomName,des);
                break;
            case R.id.ll_name:
                Intent intent = new Intent(this, TrainSelectActivity.class);
                // The topic screen answers with result code 12, and onActivityResult matches that
                // code rather than this request code.
                startActivityForResult(intent,10);
                break;
        }
    }


    /**
     * Opens the gallery in single-pick mode with a camera button and compression turned on. Images
     * under 100 KB are left uncompressed, and the choice comes back through onActivityResult with
     * CHOOSE_REQUEST.
     */
    public void selectPic() {
        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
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
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The preview is decoded from the original file, while the upload uses the
                    // compressed path, so the image shown and the file sent can differ in size.
                    Bitmap newMap = BitmapFactory.decodeFile(selectList.get(0).getPath());
                    picFilePath = selectList.get(0).getCompressPath();
                    ivLivePic.setImageBitmap(newMap);
                    ivLivePic.setVisibility(View.VISIBLE);
                    btnDelImg.setVisibility(View.VISIBLE);
                    llLiveAdd.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }else if (resultCode ==12){

            // Any result code 12 is taken as a topic pick, whatever the request code. The returned
            // data must carry subject_id, title and periods_id, and title becomes the room name.
            subject_id = data.getStringExtra("subject_id");
            title = data.getStringExtra("title");
            periods_id = data.getStringExtra("periods_id");
            tvName.setText(title);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 4:
                // For request code 4, a failed grant check closes the screen; other request codes
                // are ignored.
                if (!PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    finish();
                }

                break;
        }
    }
}
