/*
 * Shows and edits the signed-in user's profile: it loads the profile from the server into a bean,
 * fills the name, nickname, sex, birthday and avatar views, and writes the user's edits back into
 * that same bean. On submit, if a new avatar was picked, the image is uploaded first and its
 * returned URL is stored in the bean. Only then is the profile posted. A successful post saves the
 * nickname locally, broadcasts a refresh event and closes the screen. Every network callback
 * parses JSON and then hops to the UI thread before touching views or the bean.
 */
package com.teldera.FengRuiNong.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.UpLoadImageBean;
import com.teldera.FengRuiNong.beans.UserInfoBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class UserEditActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_nice_name)
    TextView tvNiceName;
    @BindView(R.id.ed_nick_name)
    EditText edNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_woman)
    RadioButton rbSexWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birth)
    RelativeLayout rlBirth;
    /**
     * Media picked by the picture selector. It is replaced in onActivityResult, and a non-empty
     * list is what makes submit upload an avatar first.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Sex codes stored in the profile bean: "0" pairs with the man button and "1" with the woman
     * button.
     */
    private static final String SEX_MAN = "0";
    private static final String SEX_WOMAN = "1";
    /**
     * Profile loaded by initData. It stays null until that response arrives, so every handler that
     * writes into it returns early while it is null.
     */
    private UserInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        // Must follow setContentView, because binding looks the annotated views up in the window's
        // layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.user_info));
        btnTopRight.setText(getString(R.string.submit));
        // Keeps the bean's sex in step with the radio group. It also fires when initData checks a
        // button, so the loaded value is written straight back.
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (bean == null) {
                return;
            }
            if (rbSexMan.getId() == checkedId) {
                bean.setSex(SEX_MAN);
            }
            if (rbSexWoman.getId() == checkedId) {
                bean.setSex(SEX_WOMAN);
            }
        });
    }

    public void initData() {
        // Loads the profile for the stored user id. A failed response leaves bean null and the
        // form empty.
        OkHttpNewUtils.post(loading, NewConfig.GET_PERSON_INFO, HttpSend.getUserInfo(pref.getUserId()), json -> {
            JsonObject object = (JsonObject) parser.parse(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    UserInfoBean infoBean = gson.fromJson(object, UserInfoBean.class);
                    bean = infoBean.getData();
                    tvBirthday.setText(bean.getBirth());
                    edName.setText(bean.getRealname());
                    edNickName.setText(bean.getNickname());
                    MyGlide.showImage(context, bean.getHeadimg(), ivHead);
                    if (bean.getSex().equals(SEX_MAN)) {
                        rbSexMan.setChecked(true);
                    } else if (bean.getSex().equals(SEX_WOMAN)) {
                        rbSexWoman.setChecked(true);
                    } else {
                        rbSexMan.setChecked(true);
                    }

                }
            });
        });
    }

    /**
     * Uploads the picked image and then chains into submit. On failure it shows a toast and does
     * not submit, so no field edits are sent either.
     */
    public void uploadHead() {
        HttpSend.getUploadHead(pref.getUserId());
        OkHttpNewUtils.uploadImages(loading, DataUtils.getFiles(selectList), NewConfig.UPLOAD_IMAGES, json -> {
            JsonObject object = (JsonObject) parser.parse(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    UpLoadImageBean bean = gson.fromJson(object, UpLoadImageBean.class);
                    // Only the first returned URL is used, matching the single-image selection. It
                    // goes both to preferences and to the bean that submit sends.
                    pref.setHeadUrl(bean.getData().get(0));
                    this.bean.setHeadimg(bean.getData().get(0));
                    submit();
                } else {
                    ToastUtils.showToast(context, getString(R.string.head_update_error));
                }
            });
        });
    }

    /**
     * Posts the whole bean, including any sex, birthday and avatar changes already written into
     * it. The screen closes only on success; a failure leaves it open with nothing shown.
     */
    public void submit() {
        OkHttpNewUtils.post(loading, NewConfig.MODIFYD_ETAIL, HttpSend.submitUserInfo(bean), json -> {
            JsonObject object = (JsonObject) parser.parse(json);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    // The nickname is re-read from the field, so it matches what was copied into
                    // the bean when submit was tapped.
                    pref.setUserName(edNickName.getText().toString().trim());
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_ME));
                    finish();
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.iv_head, R.id.rl_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                if (bean == null) {
                    break;
                }
                // Text fields are copied into the bean only here, unlike sex and birthday, which
                // are written as they change.
                bean.setRealname(edName.getText().toString().trim());
                bean.setNickname(edNickName.getText().toString().trim());
                // A picked image routes through uploadHead, which itself calls submit after a
                // successful upload.
                if (selectList.size() > 0) {
                    uploadHead();
                } else {
                    submit();
                }
                break;
            case R.id.iv_head:
                // The selector opens only through the permission helper's callback and receives
                // selectList to show the current choice.
                RequestPermissionUtlis.requestPicture(pref, context, () -> ViewUtils.getPicSelectorSingle(activity, selectList));
                break;
            case R.id.rl_birth:
                ViewUtils.showTimePicker(context, getString(R.string.birthday), date -> {
                    if (bean == null) {
                        return;
                    }
                    // Updates both the bean and the label so they agree. Before the profile loads,
                    // the picked date is discarded.
                    bean.setBirth(date);
                    tvBirthday.setText(date);
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the list instead of appending. The preview decodes the compressed
                    // copy's path, not the original file.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                    ivHead.setImageBitmap(bitmap);
                    break;
            }
        }
    }
}
