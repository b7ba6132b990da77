/*
 * Screen for creating a training live room: the user picks a subject and period in
 * TrainSelectActivity, picks one cover picture, then submits. The picked subject and period arrive
 * through EventBus in onEvent, which stores their ids and shows the title in tvName. The picture
 * path comes back through onActivityResult into picFilePath. onViewClicked checks for a name and a
 * picture before commit uploads the image with the room fields.
 */
package com.teldera.FengRuiNong.ui.school;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.MyEvent;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateTrainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_live_pic)
    ImageView ivLivePic;
    @BindView(R.id.ll_live_add)
    LinearLayout llLiveAdd;
    @BindView(R.id.btn_del_img)
    Button btnDelImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed path of the chosen cover; an empty string means no picture, which blocks
     * submission, and the delete button restores it.
     */
    private String picFilePath = "";
    private static final String TYPE_LIVE = "0";
    private static final String TYPE_TRAINING = "1";

    /**
     * Filled only by onEvent; they stay null until a training selection has been received.
     */
    private String subject_id,periods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_train);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so a TRAIN_SELECT event posted while this
        // screen exists reaches onEvent.
        EventBus.getDefault().register(this);
        tvTitle.setText(context.getString(R.string.create_live_room));
    }

    public void commit(String name) {
        // Uploads the picture at picFilePath together with the room parameters: the training type,
        // the current user id and the selected period and subject ids. The callback parses the
        // response and switches to the UI thread for every screen change.
        OkHttpNewUtils.uploadImg(loading, picFilePath, NewConfig.BUILD_CHAT_ROOM, HttpSend
                .createChatRoom(name, "",
                        pref.getUserId(), TYPE_TRAINING,periods_id,subject_id), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            MsgBean bean = gson.fromJson(object, MsgBean.class);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ToastUtils.Toast(context, context.getString(R.string.submit_ok));
                    // On success the message holds '|'-separated fields that are passed out of
                    // order: for "a|b|c", goLive receives "a", "c", "b". A message with fewer than
                    // three fields throws ArrayIndexOutOfBoundsException.
                    String[] ss = bean.getMsg().split("\\|");
                    PageUtils.goLive(context, ss[0], ss[2], ss[1]);
                    finish();
                } else {
                    // Result "2" opens ApplyLiverActivity; any other failure leaves this screen
                    // open and shows the server's message.
                    if (MyUtils.getResult(object).equals("2")) {
                        PageUtils.goPage(context, ApplyLiverActivity.class);
                        ToastUtils.showToast(context,getString(R.string.you_not_certification_cant_live));
                        finish();
                    } else {
                        ToastUtils.Toast(context, bean.getMsg());
                    }
                }
            });


        });
    }

    @OnClick({R.id.btn_top_left,  R.id.btn_commit,R.id.ll_live_add
            ,R.id.btn_del_img,R.id.ll_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.ll_name:
                PageUtils.goPage(context,TrainSelectActivity.class);
                break;
            case R.id.btn_commit:
                // Validation checks the name first, then the picture; each failure shows a toast
                // and returns without sending anything.
                String name = tvName.getText().toString().trim();
                if (!MyUtils.isString(name)) {
                    ToastUtils.Toast(context, context.getString(R.string.please_input_live_name));
                    return;
                }
                if (picFilePath.equals("")) {
                    ToastUtils.Toast(context, context.getString(R.string.please_upload_live_img));
                    return;
                }
                commit(name);

                break;
            case R.id.ll_live_add:
                // The picker is opened from the callback given to the permission helper; its
                // selection returns through onActivityResult.
                RequestPermissionUtlis.requestPicture(pref, context, () -> ViewUtils.getPicSelectorSingle(activity, selectList));

                break;
            case R.id.btn_del_img:
                // Returns to the no-picture state: clearing picFilePath makes the next commit ask
                // for a picture again, and the add area reappears.
                picFilePath = "";
                ivLivePic.setVisibility(View.GONE);
                llLiveAdd.setVisibility(View.VISIBLE);
                btnDelImg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled as a picture pick, whatever its request code; only the first
        // selected item is used, through its compressed path.
        if (resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
            picFilePath = selectList.get(0).getCompressPath();
            ivLivePic.setImageBitmap(bitmap);
            ivLivePic.setVisibility(View.VISIBLE);
            btnDelImg.setVisibility(View.VISIBLE);
            llLiveAdd.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        int code = event.getType();
        // a training subject/period was picked in TrainSelectActivity
        if (code == MyEvent.TRAIN_SELECT) {
            // The event's data map must hold String values under subject_id, title and periods_id;
            // any other type throws ClassCastException on these casts.
            Map<String,Object> map = event.getDatas();
            subject_id = (String) map.get("subject_id");
            String title = (String) map.get("title");
            periods_id = (String) map.get("periods_id");
            tvName.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
