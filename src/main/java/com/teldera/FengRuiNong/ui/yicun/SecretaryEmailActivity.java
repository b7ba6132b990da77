/*
 * Collects a title, a body and up to nine picked images, and submits them as one secretary-mail
 * request. initView wires an image grid: its add tile opens the picture picker and its image tiles
 * open a full-screen preview. onActivityResult swaps the picked list into the field and the
 * adapter. The commit button validates both texts before commit sends them. The adapter, the
 * picker, the preview and the upload all share the selectList field, so each reads whatever list
 * the last pick stored.
 */
package com.teldera.FengRuiNong.ui.yicun;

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

/**
 * 书记信箱：填写标题、内容，可附图片提交
 */
public class SecretaryEmailActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_titlet)
    EditText edTitlet;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    private ImageSelectGridAdapter mAdapter;
    /**
     * Starts empty, so commit takes the plain-post branch until images are picked.
     * onActivityResult replaces this object rather than filling it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secretary_email);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.Secretary_mail));
        // Four tiles per row, so with the limit of nine set below, the images fill at most three
        // rows (4 + 4 + 1).
        GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(mAdapter = new ImageSelectGridAdapter(context, new ImageSelectGridAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Reads the field at click time, so the picker is handed the latest selection
                // rather than the empty list that existed when the adapter was built.
                ViewUtils.getPicSelector(activity, selectList);
            }
        }));

        mAdapter.setIsLeftRight(true);

        // The adapter must hold the same list object that the preview and commit read.
        // onActivityResult repeats this call after it replaces the list.
        mAdapter.setSelectList(selectList);
        mAdapter.setSelectMax(9);

        mAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position is the tapped tile's index in selectList, and the preview opens on that
                // item.
                PictureSelector.create(activity).themeStyle(R.style.picture)
                        .openExternalPreview(position, selectList);
            }
        });

    }

    /**
     * @param title   标题
     * @param content 内容
     */
    public void commit(String title, String content) {
        // Both branches send the same form data to the same endpoint. Whether any images were
        // picked decides between a multipart upload with the files and a plain post.
        String data = HttpSend.sendSecretaryEmail(pref.getUserId(), title, content);
        if (selectList.size() > 0) {
            OkHttpNewUtils.uploadImgMoreWithData(loading, DataUtils.getFiles(selectList),
                    NewConfig.SEND_SECRETARY_EMAIL, data, new OkHttpNewUtils.HttpCallBack() {
                        @Override
                        public void success(String str) {
                            JsonObject object = (JsonObject) JsonParser.parseString(str);
                            // runOnUiThread moves the toast and finish onto the main thread,
                            // whichever thread delivers the reply. On success the screen closes;
                            // otherwise the server's message is shown and the typed input stays
                            // for another try.
                            runOnUiThread(() -> {
                                if (MyUtils.isSuccess(object)) {
                                    ToastUtils.Toast(context, getString(R.string.publish_ok));
                                    finish();
                                } else {
                                    ViewUtils.showMsg(object, context);
                                }
                            });
                        }
                    });
        } else {
            OkHttpNewUtils.post(loading, NewConfig.SEND_SECRETARY_EMAIL, data, new OkHttpNewUtils.HttpCallBack() {
                @Override
                public void success(String str) {
                    JsonObject object = (JsonObject) JsonParser.parseString(str);
                    // Same reply handling as the image branch, so both paths end the same way.
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(context, getString(R.string.publish_ok));
                            finish();
                        } else {
                            ViewUtils.showMsg(object, context);
                        }
                    });
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result from another request code, leaves the previous selection
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The returned list replaces the old one outright, so the grid and the upload use
                // only what the picker returned.
                selectList = PictureSelector.obtainMultipleResult(data);
                mAdapter.setSelectList(selectList);
                // Every tile is redrawn because the whole list object changed.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_commit:
                // The title is checked first, so when both fields are blank only the title prompt
                // appears. Content is read only after the title passes.
                String title = edTitlet.getText().toString().trim();
                if (!MyUtils.isString(title)) {
                    ToastUtils.Toast(this, getString(R.string.please_input_true_title));
                } else {
                    String content = edContent.getText().toString().trim();
                    if (!MyUtils.isString(content)) {
                        ToastUtils.Toast(this, getString(R.string.please_input_true_content));
                    } else {
                        commit(title, content);
                    }
                }

                break;
        }
    }
}
