/*
 * Lets the user write a titled message, optionally attach images picked from the gallery or
 * camera, and submit it to Config.EVILLAGE. onCreate binds the views and sets up a four-column
 * grid whose adapter shares the selectList field. Tapping the grid's add tile asks for camera and
 * file permission, then opens PictureSelector; its result comes back through onActivityResult,
 * which replaces selectList and refreshes the grid. The commit button checks both text fields,
 * then commit sends a multipart upload of the compressed image files when any are selected, or a
 * plain post otherwise. On success it shows a toast and finishes; on a rejected request it shows
 * the server's message.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridImageAdapter;
import com.teldera.FengRuiNong.bean.Event;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class SecretaryEmailActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView    tvTitle;
    @BindView(R.id.ed_titlet)
    EditText    edTitlet;
    @BindView(R.id.ed_content)
    EditText    edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_commit)
    FancyButton  btnCommit;

    /**
     * Passed to withAspectRatio in the picker; because enableCrop(false) is set there, no crop
     * step uses them.
     */
    private int                  aspect_ratio_x;
    private int                  aspect_ratio_y;
    private int                  themeId;
    private GridImageAdapter     adapter;
    /**
     * Shared by the adapter (grid tile limit) and the picker (maxSelectNum), so both stop at the
     * same count, e.g. nine images.
     */
    private int                  maxSelectNum = 9;
    /**
     * Shared state: the adapter draws it, the picker is seeded with it and getFiles reads it.
     * onActivityResult replaces the reference, so the adapter must be handed the new list each
     * time.
     */
    private List<LocalMedia>     selectList   = new ArrayList<>();
    /**
     * Limits the gallery to images; it is passed to openGallery.
     */
    private int                  chooseMode   = PictureMimeType.ofImage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secretary_email);
        // Binding must come before initView, which writes to tvTitle and recycler.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("书记信箱");
        themeId = R.style.picture_default_styles;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter calls onAddPicClickListener when its add tile is tapped; the field is
        // initialised at declaration, so it already exists here.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter receives the same list object as selectList, not a separate list.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
    }

    /**
     * Permission is requested first; the gallery opens only from onOk, so a denied request opens
     * nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            RequestPermissionUtlis.requestCameraFile(pref, SecretaryEmailActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                // selectionMedia(selectList) pre-ticks the current images, so the picker returns
                // the whole new selection rather than additions. compress(true) produces the
                // compress path that getFiles uploads. The result arrives in onActivityResult
                // under CHOOSE_REQUEST.
                @Override
                public void onOk() {
                    // 进入相册
                    PictureSelector.create(SecretaryEmailActivity.this)
                            .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(themeId)// 主题样式设置
                            .maxSelectNum(maxSelectNum)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .previewImage(false)// 是否可预览图片
                            .previewVideo(false)// 是否可预览视频
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .hideBottomControls(false)// 是否显示uCrop工具栏
                            .isGif(true)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(false)// 是否开启点击声音
                            .selectionMedia(selectList)// 是否传入已选图片
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }

                // On denial nothing happens and the current selection stays as it was.
                @Override
                public void onError() {

                }
            });
        }
    };


    /**
     * The same para string built from user id, title and content is sent in both branches under
     * the form key "para"; only the transport differs.
     */
    public void commit(String title, String content) {
        String para = HttpSend.sendSecretaryEmail(pref.getUserId(), title, content);
        // Any selected image switches to the multipart upload; with an empty list no files are
        // sent.
        if (selectList.size() > 0) {
            OkHttpUtils.yicunUploadImgMore(loading, getFiles(), Config.EVILLAGE, "para", para, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String body) {
                    // The cast assumes the body is a JSON object; a top-level array or primitive
                    // throws ClassCastException. runOnUiThread puts the toast and finish on the
                    // main thread, whichever thread delivers the callback.
                    JsonObject object = (JsonObject) parser.parse(body);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(SecretaryEmailActivity.this,"发布成功");
                            // Broadcast before finish so subscribers matching this event string
                            // can reload their list.
                            EventBus.getDefault().post(new Event("FENGRUINONGREFRESH_TASK_LIST"));
                            finish();
                        } else {
                            // A rejected request keeps the screen open with the typed text, and
                            // shows the msg field from the response.
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(SecretaryEmailActivity.this, bean.getMsg());
                        }
                    });
                }

                // Transport failures show nothing here; the activity stays open.
                @Override
                public void fild() {

                }
            });
        } else {
            // Text-only path: the same parse-and-finish handling as the upload branch.
            OkHttpUtils.post(loading, Config.EVILLAGE, "para", para, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String body) {
                    JsonObject object = (JsonObject) parser.parse(body);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(SecretaryEmailActivity.this,"发布成功");
                            finish();
                        } else {
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(SecretaryEmailActivity.this, bean.getMsg());
                        }
                    });
                }

                @Override
                public void fild() {

                }
            });
        }
    }


    //获取所有文件的List集合
    public List<File> getFiles() {
        // Builds one File per selected item in selection order, e.g. three chosen images give a
        // three-element list.
        List<File> list = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            // Uses the compressed copy, not the original path, which relies on compress(true) in
            // the picker setup.
            list.add(new File(selectList.get(i).getCompressPath()));
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not return RESULT_OK, so the previous selection and grid stay
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The returned list replaces selectList and already includes the re-ticked
                    // earlier picks, so nothing is merged by hand.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // setList is needed because selectList now points to a new list the adapter
                    // has not seen.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Title is checked before content, so the user sees at most one warning per tap.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Trimmed first, so leading and trailing spaces are neither checked nor sent.
                String title = edTitlet.getText().toString().trim();
                if (!PublicUtils.isString(title)) {
                    ToastUtils.Toast(this, "请输入正确的标题");
                    return;
                }
                String content = edContent.getText().toString().trim();
                if (!PublicUtils.isString(content)) {
                    ToastUtils.Toast(this, "请输入正确的内容");
                    return;
                }
                // Reached only when both fields pass PublicUtils.isString.
                commit(title, content);
                break;
            case R.id.btn_top_left:
                finish();
                break;
        }
    }
}
