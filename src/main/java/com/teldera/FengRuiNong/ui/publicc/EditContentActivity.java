/*
 * Lets the user write text and attach up to nine images, then posts them to the PUT_STORY
 * endpoint. The intent's type decides whether an id is read: only EDIT_TYPE_EXPERT takes it, and
 * otherwise id stays empty. The picker result arrives in onActivityResult and replaces selectList,
 * which the grid adapter shows and commit sends. Submitting goes through onViewClicked, which
 * checks the text before calling commit. commit sends a multipart upload when images are selected
 * and a plain post otherwise; either way it closes the screen on success or shows the server
 * message.
 */
package com.teldera.FengRuiNong.ui.publicc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ImageSelectGridAdapter;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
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

public class EditContentActivity extends BaseActivity {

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

    public static final String EDIT_TYPE_EXPERT = "expert";
    private ImageSelectGridAdapter mAdapter;
    /**
     * Starts empty and is sent as is unless the intent's type is EDIT_TYPE_EXPERT.
     */
    private String id = "";

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_content);
        ButterKnife.bind(this);

        String type = getIntent().getStringExtra("type");
        // Only the expert type reads an id from the intent; any other type posts with the empty
        // default.
        if (type.equals(EDIT_TYPE_EXPERT)) {
            id = getIntent().getStringExtra("id");
        }

        initView();
    }

    public void initView() {

        tvTitle.setText(getString(R.string.publish));
        btnTopRight.setText(getString(R.string.submit));

        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        mAdapter = new ImageSelectGridAdapter(this, new ImageSelectGridAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {

                // The current selection goes to the picker, and the picked images come back
                // through onActivityResult.
                ViewUtils.getPicSelector(EditContentActivity.this, selectList);
            }
        });
        // The adapter holds this list reference. Because onActivityResult assigns a new list, it
        // must call setSelectList again there.
        mAdapter.setSelectList(selectList);
        // The grid allows at most nine images.
        mAdapter.setSelectMax(9);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览
                PictureSelector.create(EditContentActivity.this)
                        .themeStyle(R.style.picture)
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Field initializers run before onCreate, so this list is already non-null when initView uses
     * it above.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    public void commit(String content) {

        // Both branches send the same parameters, built from the current user id, id, the text and
        // two empty strings.
        String param = HttpSend.editCircle(pref.getUserId(), id, content, "", "");

        // Example: with three images selected, the files from DataUtils.getFiles go out with the
        // parameters in one upload; with none, only the parameters are posted.
        if (selectList.size() > 0) {

            OkHttpNewUtils.uploadImgMoreWithData(loading, DataUtils.getFiles(selectList), NewConfig.PUT_STORY, param, new OkHttpNewUtils.HttpCallBack() {
                @Override
                public void success(String response) {
                    JsonObject object = (JsonObject) JsonParser.parseString(response);

                    // The parsed result is handled on the main thread, because it shows toasts and
                    // may finish the activity.
                    runOnUiThread(() -> {

                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(EditContentActivity.this, getString(R.string.publish_ok));
                            // Closes the screen only on success; on failure it stays open with the
                            // text and images, so the user can submit again.
                            finish();
                        } else {
                            ViewUtils.showMsg(object, EditContentActivity.this);
                        }
                    });
                }
            });
        } else {
            // Same success and failure handling as the upload branch, without files.
            OkHttpNewUtils.post(loading, NewConfig.PUT_STORY, param, new OkHttpNewUtils.HttpCallBack() {
                @Override
                public void success(String response) {
                    JsonObject object = (JsonObject) JsonParser.parseString(response);

                    runOnUiThread(() -> {

                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(EditContentActivity.this, getString(R.string.publish_ok));
                            finish();
                        } else {
                            ViewUtils.showMsg(object, EditContentActivity.this);
                        }
                    });
                }
            });
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:

                finish();
                break;
            case R.id.btn_top_right:

                String content = edContent.getText().toString();

                // MyUtils.isString decides whether the text is acceptable. If it is not, a toast
                // is shown and nothing is sent.
                if (MyUtils.isString(content)) {

                    commit(content);
                } else {

                    ToastUtils.Toast(this, getString(R.string.please_input_true_select_content));
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, which leaves the current selection
        // unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择返回
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // This replaces the list object instead of filling the old one, so the adapter is
                // handed the new reference and then redrawn.
                selectList = PictureSelector.obtainMultipleResult(data);
                mAdapter.setSelectList(selectList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
