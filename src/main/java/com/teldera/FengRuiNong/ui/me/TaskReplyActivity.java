/*
 * Lets the user reply to a task with text, an optional step and images, then uploads the reply.
 * The task id arrives as the "id" intent extra and is sent back unchanged with the user id,
 * content and step. Images are chosen through PictureSelector; onActivityResult replaces
 * selectList with the result, and commit turns that list into files through DataUtils.getFiles. A
 * successful upload posts REFRESH_TASK_REPLY on the default EventBus and closes the screen, while
 * any other response shows the server's message and keeps the screen open.
 */
package com.teldera.FengRuiNong.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ImageSelectGridAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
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

import org.greenrobot.eventbus.EventBus;

public class TaskReplyActivity extends BaseActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    /**
     * Becomes null if the starting intent carries no "id" extra, because getStringExtra overwrites
     * the empty default.
     */
    private String id = "";
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageSelectGridAdapter mAdapter;
    /**
     * Holds the getTaskStepData value for the picked index, and stays empty, and is sent empty, if
     * no step is chosen.
     */
    private String step = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_reply);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.reply));
        btnTopRight.setText(getString(R.string.submit));

        // Shows four thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The callback runs only after RequestPermissionUtlis.requestPicture grants access, and it
        // reads the selectList field when called, so it sees the list set by the last
        // onActivityResult rather than the one from construction.
        mAdapter = new ImageSelectGridAdapter(context, () -> RequestPermissionUtlis.requestPicture(pref, context, () -> {
            ViewUtils.getPicSelector(activity, selectList);
        }));
        recycler.setAdapter(mAdapter);
        mAdapter.setSelectList(selectList);
        mAdapter.setOnItemClickListener((position, v) -> {
            // Preview also reads the current selectList, so the position must index the same list
            // the adapter last received.
            PictureSelector.create(activity).themeStyle(R.style.picture).openExternalPreview(position, selectList);
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.ll_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // The raw text is checked and sent untrimmed.
                String content = edContent.getText().toString();
                if (!MyUtils.isString(content)) {
                    ToastUtils.Toast(this, getString(R.string.please_input_true_content));
                } else {
                    commit(content);
                }
                break;
            case R.id.ll_step:
                // The label comes from getTaskStep and the stored value from getTaskStepData at
                // the same index, so the two arrays must line up: picking index 2 shows
                // getTaskStep()[2] and stores getTaskStepData()[2].
                ViewUtils.showPiker(context, getString(R.string.select_step), 0, DataUtils.getTaskStep(), index -> {
                    step = DataUtils.getTaskStepData()[index];
                    tvStep.setText(DataUtils.getTaskStep()[index]);
                });
                break;
        }
    }

    public void commit(String content) {
        // Sends the selected images as files together with the reply fields in one call, using the
        // shared loading indicator.
        OkHttpNewUtils.uploadImgMoreWithData(loading, DataUtils.getFiles(selectList), NewConfig.REPLY_MISSION, HttpSend.replyMission(pref.getUserId(), content, id, step), response -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    ToastUtils.showToast(context, getString(R.string.reply_ok));
                    // Listeners on the default EventBus receive this to reload task replies, and
                    // it is posted just before the activity closes.
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_TASK_REPLY));
                    finish();
                } else {
                    ViewUtils.showMsg(jsonObject, context);
                }
            });
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The field is replaced, not filled, so the adapter gets the new list through
                // update below.
                selectList = PictureSelector.obtainMultipleResult(data);
                // An empty result leaves the grid as it was, and the limit of 9 is set only once a
                // selection exists.
                if (selectList.size() > 0) {
                    mAdapter.setSelectMax(9);
                    mAdapter.update(selectList);
                }
                break;
        }
    }
}
