/*
 * A form for creating a chat room: the user enters a name and a description and picks one cover
 * image, and submitting uploads the image together with the form fields. On a "0" result the
 * pipe-separated reply message is split into the values that start LiveActivity, and this screen
 * closes. picFilePath is shared by the picker result, the delete-image button and the submit
 * check.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.school.LiveActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CreateChatRoom extends BaseActivity implements View.OnClickListener{
    private LinearLayout llPicAdd;
    private RelativeLayout rlBack;
    private Button btnCommit,btnPicDel;
    private BufferDialog mBufferDialog;
    private ImageView ivPic;
    private EditText edDes,edName;
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(this);

    /**
     * Picker theme, set in initView and passed to the picture selector.
     */
    private int themeId;
    /**
     * Empty while no cover is chosen; set to the compressed path after picking and cleared by the
     * delete button, and submitting is blocked while it is empty.
     */
    private String picFilePath = "";
    //存放照片的数组
    private List<LocalMedia> selectList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_LIVE_CREATE_CHAT_ROOM) {
                mBufferDialog.dismiss();
                String responsestr = (String) msg.obj;
                JsonObject obj = (JsonObject) parser.parse(responsestr);
                MsgBean bean = gson.fromJson(obj, MsgBean.class);
                // On success the message holds three pipe-separated fields: index 0 is the url, 1
                // the members and 2 the chat id, so "u|m|c" gives url u, members m and chat_id c.
                // The pipe is escaped because split takes a regex.
                if (bean.getResult().equals("0")) {
                    ToastUtils.Toast(CreateChatRoom.this, "提交成功");
                    String[] str = bean.getMsg().split("\\|");
                    Intent intent = new Intent(CreateChatRoom.this,LiveActivity.class);
                    intent.putExtra("url", str[0]);
                    intent.putExtra("chat_id", str[2]);
                    intent.putExtra("members", str[1]);
                    startActivity(intent);
                    // Finishing removes the form from the back stack, so returning from the live
                    // screen does not show it again.
                    finish();
                } else {
                    ToastUtils.Toast(CreateChatRoom.this, bean.getMsg());
                }
            }else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
                ToastUtils.Toast(CreateChatRoom.this, "提交失败，请稍后重试");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_room);
        initView();
        addListener();
    }

    /**
     * Only binds views and the dialog; this screen loads no data on start.
     */
    public void initView() {
        themeId = R.style.picture_default_styles;
        mBufferDialog = new BufferDialog(this);
        llPicAdd = findViewById(R.id.ll_live_add);
        edDes = findViewById(R.id.ed_des);
        edName = findViewById(R.id.ed_name);
        ivPic = findViewById(R.id.iv_live_pic);
        rlBack = findViewById(R.id.rl_left);
        btnCommit = findViewById(R.id.btn_commit);
        btnPicDel = findViewById(R.id.btn_del_img);
    }

    /**
     * The form built from the name, description and user id is sent as "para" alongside the file
     * at picFilePath to Config.LIVE.
     */
    public void commit(String name,String desc) {
        mBufferDialog.show();
        String form = HttpSend.createChatRoom(name, desc, pref.getUserId());

        OkHttpUtils.uploadImg(Config.LIVE, picFilePath, "para", form, handler, HttpMsgType.HTTP_MEG_LIVE_CREATE_CHAT_ROOM);
    }

    public void addListener() {
        rlBack.setOnClickListener(this);
        llPicAdd.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btnPicDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Checks run in order (name, description, cover), and the first one that fails
                // shows its toast and stops the submit.
                String name = edName.getText().toString().trim();
                if (!PublicUtils.isString(name)) {
                    ToastUtils.Toast(CreateChatRoom.this, "请填写聊天室名称");
                    return;
                }
                String desc = edDes.getText().toString().trim();
                if (!PublicUtils.isString(desc)) {
                    ToastUtils.Toast(CreateChatRoom.this, "请填写聊天室说明");
                    return;
                }
                if(picFilePath.equals("")){
                    ToastUtils.Toast(CreateChatRoom.this, "请上传直播封面");
                    return;
                }
                commit(name,desc);
                break;
            case R.id.btn_del_img:
                // Clears the path and swaps back to the add tile; selectList is kept, so reopening
                // the picker shows the previous choice.
                picFilePath = "";
                ivPic.setVisibility(View.GONE);
                llPicAdd.setVisibility(View.VISIBLE);
                btnPicDel.setVisibility(View.GONE);
                break;
            case R.id.ll_live_add:
                selectPic();
                break;
            case R.id.rl_left:
                finish();
                break;
            default:
                break;
        }
    }

    public void selectPic() {
        // Single-image selection with the camera allowed and compression on; the result comes back
        // to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(CreateChatRoom.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4 )// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage( false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound( false)// 是否开启点击声音
                .selectionMedia(selectList)// 传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current cover and path unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList =  PictureSelector.obtainMultipleResult(data);
                    // The preview is decoded from the original path, while the upload uses the
                    // compressed path produced because compress(true) is set.
                    Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getPath());
                    picFilePath = selectList.get(0).getCompressPath();
                    ivPic.setImageBitmap(bitmap);
                    ivPic.setVisibility(View.VISIBLE);
                    btnPicDel.setVisibility(View.VISIBLE);
                    llPicAdd.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
