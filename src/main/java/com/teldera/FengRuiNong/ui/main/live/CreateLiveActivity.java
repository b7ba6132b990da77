/*
 * Lets a user create a live-stream room. onCreate binds the views and asks for audio and camera
 * permission, and it closes the screen if that is refused. Tapping the add area asks for camera
 * and file permission, then opens a single-image picker. onActivityResult stores the compressed
 * cover path and swaps the add area for a preview and a delete button. The commit button checks
 * for a name and a cover, then uploads both to the server. On a success reply, the message is
 * split on "|" and its parts go to LiveActivity. picFilePath is the shared state: it is set by the
 * picker result and cleared by delete, and an empty value blocks commit.
 */
package com.teldera.FengRuiNong.ui.main.live;

import android.app.Activity;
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

public class CreateLiveActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_name)
    EditText edName;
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
    /**
     * Picker style, set in initView before any selectPic call can use it.
     */
    private int themeId;
    /**
     * Room type sent to HttpSend.createChatRoom; commit always passes TYPE_LIVE.
     */
    private static final String TYPE_LIVE = "0";
    private static final String TYPE_TRAINING = "1";
    /**
     * Compressed cover path to upload; the empty string means no cover has been chosen yet.
     */
    private String  picFilePath = "";
    /**
     * Last picker result, handed back to the picker through selectionMedia on the next open.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_room);
        ButterKnife.bind(this);
        initView();
      // Audio and camera are requested on entry; onError finishes the activity, so the form cannot
      // be used without them.
      RequestPermissionUtlis.requestAudioCamera(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
          @Override
          public void onError() {
              finish();
          }

          @Override
          public void onOk() {

          }
      });


    }
    @Override
    public void initView() {
        themeId = R.style.picture_default_styles;
        tvTitle.setText("创建直播间");
    }

    public  void  commit(String name, String des){
          // The cover file at picFilePath is uploaded with a "para" part holding the room fields
          // built by createChatRoom; loading and pref come from BaseActivity.
          OkHttpUtils.uploadImg(loading,picFilePath ,Config.LIVE, "para", HttpSend.createChatRoom(name, des, pref.getUserId(),TYPE_LIVE,"",""), new OkHttpUtils.HttpCallBack() {
              @Override
     public void success(String json) {
        JsonObject object=(JsonObject) parser.parse(json);
         MsgBean    bean=gson.fromJson(object,MsgBean.class);
         // UI work is posted to the main thread, whatever thread the callback arrives on.
         runOnUiThread(() -> {
             if (MyUtils.isSuccess(object)) {
                 ToastUtils.Toast(CreateLiveActivity.this, "提交成功");
                 // The message carries three fields, for example "u|5|12": str[0]="u" is the URL,
                 // str[1]="5" goes to members and str[2]="12" goes to chat_id.
                 String[] str = bean.getMsg().split("\\|");
                 //0 url 1 成员人数 2.chat_id
                 Intent intent = new Intent(CreateLiveActivity.this, LiveActivity.class);
                 intent.putExtra("url", str[0]);
                 intent.putExtra("chat_id", str[2]);
                 intent.putExtra("members", str[1]);
                 startActivity(intent);
                 // Finishing here means leaving LiveActivity does not return to this form.
                 finish();

             } else {
                 // Only result "2" opens LiverApplyActivity with the certification toast. Any
                 // other failure shows the server's message.
                 if(MyUtils.getResult(object).equals("2")){
                    Intent intent=new Intent(CreateLiveActivity.this, LiverApplyActivity.class);
                    startActivity(intent);
                    ToastUtils.showToast(CreateLiveActivity.this,"您还没有认证为主播，立即认证");
                 }else {
                    ToastUtils.showToast(CreateLiveActivity.this,bean.getMsg());
                 }

             }

         });
     }

      @Override
      public void fild() {

      }
  });
    }
    @OnClick({R.id.btn_top_left, R.id.ll_live_add, R.id.btn_del_img, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_live_add:
                // The picker opens only after camera and file access are granted; a refusal leaves
                // the screen unchanged.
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
                // Clearing the path makes commit reject again until a new cover is picked;
                // selectList keeps the old pick.
                picFilePath="";
                ivLivePic.setVisibility(View.GONE);
                llLiveAdd.setVisibility(View.VISIBLE);
                btnDelImg.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                String name = edName.getText().toString().trim();
                // The name is trimmed before the check; the description is not.
                if (!PublicUtils.isString(name)) {
                    ToastUtils.Toast(this, "请填写聊天室名称");
                    return;
                }
                // A cover is required, so commit never uploads without a file path.
                if(picFilePath.equals("")){
                    ToastUtils.Toast(this, "请上传直播封面");
                    return;
                }
                // The description is sent as typed in the description field.
                commit(name, edDes.getText().toString());
                break;
        }
    }

    public void selectPic() {
        // SINGLE mode limits the pick to one image despite maxSelectNum(9). compress(true) with
        // synOrAsy(true) compresses synchronously. forResult returns through onActivityResult with
        // CHOOSE_REQUEST.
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
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST must match the request code passed to forResult in selectPic.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
          // The preview is decoded from the original path, while the upload uses the compressed
          // path from the same entry.
          Bitmap  bitmap= BitmapFactory.decodeFile(selectList.get(0).getPath());
             picFilePath = selectList.get(0).getCompressPath();
            ivLivePic.setImageBitmap(bitmap);
            ivLivePic.setVisibility(View.VISIBLE);
            btnDelImg.setVisibility(View.VISIBLE);
            llLiveAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 4, any denied permission closes the screen.
        if(requestCode==4){
            if(!PermissionUtils.isPermissionRequestSuccess(grantResults)){
                finish();
            }
        }
    }
}
