/*
 * A form for publishing a petition or demand, with a title, content and optional images. The
 * "type" extra is sent with the request. Submitting checks both text fields, then sends either a
 * multipart upload of the chosen files or a plain post to the same RELEASE_LETTERS endpoint. On
 * success it posts a REFRESH_PETITION event so the list fragments reload, then closes. Picked
 * images come back through onActivityResult and replace selectList.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class PetitionOrDemandsEditActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_commit)
    FancyButton btnCommit;
    private String type;
    /**
     * Replaced as a whole in onActivityResult, so the adapter has to be told about the new list
     * through update.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageSelectGridAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_petition_demands);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initView();
        // The photo directory is created here if it does not exist yet.
        File dir = new File(NewConfig.DIRECTORY_PHOTO);
        if (!dir.exists()) {//如果不存在，那就建立这个文件夹
            dir.mkdirs();
        }
    }

    public void initView() {
        tvTitle.setText(getString(R.string.publish));
        // The image grid is four columns wide and scrolls vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        mAdapter = new ImageSelectGridAdapter(this, new ImageSelectGridAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The current selection is handed to the picker, whose result returns through
                // onActivityResult.
                ViewUtils.getPicSelector(PetitionOrDemandsEditActivity.this, selectList);
            }
        });
        recycler.setAdapter(mAdapter);
        mAdapter.setSelectList(selectList);
        mAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens at the tapped position within the current selectList.
                PictureSelector.create(PetitionOrDemandsEditActivity.this).themeStyle(R.style.picture)
                        .openExternalPreview(position, selectList);
            }
        });
    }

    public void commit(String title, String content) {
        // The same params are used by both branches. Only the transport differs, depending on
        // whether images were picked.
        String params = HttpSend.releaseLetters(pref.getUserId(), title, content, type);

        if (selectList.size() > 0) {
            OkHttpNewUtils.uploadImgMoreWithData(
                    loading,
                    DataUtils.getFiles(selectList),
                    NewConfig.RELEASE_LETTERS,
                    params,
                    response -> {
                        // parser is a BaseActivity field; parsing happens before switching to the
                        // UI thread.
                        JsonObject object = (JsonObject) parser.parse(response);
                        runOnUiThread(() -> {
                            ViewUtils.showMsg(object, PetitionOrDemandsEditActivity.this);
                            // On failure the server message is still shown and the form stays
                            // open, so the user can resubmit.
                            if (MyUtils.isSuccess(object)) {
                                // PetitionAndDemandsListFragment.onEvent clears its list and
                                // refetches when it receives this event.
                                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_PETITION));
                                finish();
                            }
                        });
                    }
            );

        } else {
            OkHttpNewUtils.post(
                    loading,
                    NewConfig.RELEASE_LETTERS,
                    params,
                    response -> {
                        JsonObject object = (JsonObject) parser.parse(response);
                        runOnUiThread(() -> {
                            ViewUtils.showMsg(object, PetitionOrDemandsEditActivity.this);
                            if (MyUtils.isSuccess(object)) {
                                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_PETITION));
                                finish();
                            }
                        });
                    }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is applied. A cancelled pick keeps the previous
        // selection.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // This gives selectList a new reference, while the adapter still holds the list from
            // initView, so update must follow.
            selectList = PictureSelector.obtainMultipleResult(data);
            mAdapter.update(selectList);
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_commit:
                String title = edTitle.getText().toString();
                // A title for which MyUtils.isString returns false is rejected before anything is
                // sent, and content is checked the same way.
                if (!MyUtils.isString(title)) {
                    ToastUtils.showToast(this, getString(R.string.please_input_true_title));
                    return;
                }
                String content = edContent.getText().toString();
                if (!MyUtils.isString(content)) {
                    ToastUtils.showToast(this, getString(R.string.please_input_true_content));
                    return;
                }
                // Both texts are sent exactly as typed, without trimming.
                commit(title, content);
                break;
        }
    }

}
