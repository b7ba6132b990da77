/*
 * Creates a live room from a name and one picture. Tapping the add area asks for picture
 * permission and opens a single-image picker. onActivityResult stores the compressed image path in
 * picFilePath and swaps the add area for a preview with a delete button. The commit button checks
 * that both name and picture are present, then uploads the picture with the room request. On
 * success the reply message supplies the values for opening the live page, while a result of "2"
 * leads to the apply screen instead.
 */
package com.teldera.FengRuiNong.ui.school;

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
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.me.ApplyLiverActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class CreateLiveActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_live_pic)
    ImageView ivLivePic;
    @BindView(R.id.btn_del_img)
    Button btnDelImg;
    @BindView(R.id.ll_live_add)
    LinearLayout llLiveAdd;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    /**
     * Filled by the picker result, and also passed to the picker as the current selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private static final String TYPE_LIVE = "0";
    private static final String TYPE_TRAINING = "1";
    /**
     * An empty string means no picture is chosen. The delete button resets it to this, and commit
     * refuses to send while it is empty.
     */
    private String picFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_live);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.create_live_room));
    }


    public void commit(String name) {
        // Uploads the file at picFilePath together with the room fields. The type is TYPE_LIVE and
        // the user id comes from pref.
        OkHttpNewUtils.uploadImg(loading, picFilePath, NewConfig.BUILD_CHAT_ROOM, HttpSend.buildChatRoom(name, "", pref.getUserId(), TYPE_LIVE, "", ""), result -> {
            JsonObject object = (JsonObject) JsonParser.parseString(result);
            // Parsed as MsgBean before the result is checked, so both branches can read the
            // message.
            MsgBean bean = gson.fromJson(object, MsgBean.class);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.Toast(context, getString(R.string.submit_ok));
                    // The message must hold at least three '|'-separated parts, passed in the
                    // order 0, 2, 1: for example, "a|b|c" opens the live page with "a", "c", "b".
                    String[] ss = bean.getMsg().split("\\|");
                    PageUtils.goLive(context, ss[0], ss[2], ss[1]);
                    finish();
                } else {
                    // Result "2" sends the user to the apply screen with the not-certified toast.
                    // Other failures leave the form open and show the server's message.
                    if (MyUtils.getResult(object).equals("2")) {
                        PageUtils.goPage(context, ApplyLiverActivity.class);
                        ToastUtils.showToast(context, getString(R.string.you_not_certification_cant_live));
                        finish();
                    } else {
                        ToastUtils.Toast(context, bean.getMsg());
                    }
                }
            });
        });

    }

    @OnClick({R.id.btn_top_left, R.id.btn_commit, R.id.btn_del_img, R.id.ll_live_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_commit:
                // Trimmed first, so a name made only of spaces goes to the empty-name check.
                String name = edName.getText().toString().trim();
                if (!MyUtils.isString(name)) {
                    ToastUtils.Toast(context, getString(R.string.please_input_live_name));
                } else if (picFilePath.equals("")) {
                    ToastUtils.Toast(context, getString(R.string.please_upload_live_img));
                } else {
                    commit(name);
                    break;
                }
                break;
            case R.id.btn_del_img:
                // Clearing the path is what blocks commit. The visibility changes only bring back
                // the add area.
                picFilePath = "";
                llLiveAdd.setVisibility(View.VISIBLE);
                ivLivePic.setVisibility(View.GONE);
                btnDelImg.setVisibility(View.GONE);
                break;
            case R.id.ll_live_add:
                // The picker opens only through the permission helper's callback.
                RequestPermissionUtlis.requestPicture(pref, context, () -> ViewUtils.getPicSelectorSingle(activity, selectList));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK is read as a picker result, and only the first
        // selected item is used.
        if (resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The compressed path serves both the preview and the upload, so the compressed file
            // is the one sent.
            Bitmap bm = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
            picFilePath = selectList.get(0).getCompressPath();
            ivLivePic.setImageBitmap(bm);
            ivLivePic.setVisibility(View.VISIBLE);
            btnDelImg.setVisibility(View.VISIBLE);
            llLiveAdd.setVisibility(View.GONE);
        }

    }
}
