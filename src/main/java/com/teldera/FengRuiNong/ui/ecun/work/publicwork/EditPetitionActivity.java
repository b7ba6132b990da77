/*
 * Lets the user write a title and content, attach up to nine images and publish them as a letter
 * of the type given in the intent. The grid's add button asks for camera and file permission and
 * then opens PictureSelector. The picker's result comes back in onActivityResult, which replaces
 * selectList and refreshes the grid. The submit button checks the title and content and then calls
 * commit. commit sends a multipart upload of the compressed image files when images are selected,
 * or a plain post when there are none. On success, both paths show a toast, send the
 * FENGRUINONGREFRESH_PETITION broadcast and close the screen; otherwise they show the server's
 * message.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridImageAdapter;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.FullyGridLayoutManager;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class EditPetitionActivity extends BaseActivity {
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
    @BindView(R.id.ed_title)
    EditText edTitle;
    /**
     * Set in initView, which runs before any add-picture click can open the picker.
     */
    private int themeId;
    /**
     * One value drives both the picker's maxSelectNum and the grid's setSelectMax, so both stop at
     * the same count.
     */
    private int maxSelectNum = 9;
    /**
     * Replaced, not appended to, by each picker result. It is also handed back to the picker as
     * the current selection, and its size decides which upload path commit takes.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Never assigned in this class, so both are 0 when passed to withAspectRatio; cropping is
     * disabled in the same call chain.
     */
    private int aspect_ratio_x, aspect_ratio_y;
    /**
     * PictureMimeType.ofImage() makes the gallery offer only images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Read from the intent in onCreate and sent unchanged with each submission; it is null if the
     * extra is missing.
     */
    private String type;
    private GridImageAdapter adapter;
    /**
     * Created during field initialization, before onCreate, but it reads pref and the other fields
     * only when a click happens.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The picker opens only from the inner request's onOk, so both requests must succeed;
            // each onError does nothing, and the selection stays as it was.
            RequestPermissionUtlis.requestCameraFile(pref, EditPetitionActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                @Override
                public void onOk() {
                    RequestPermissionUtlis.requestCameraFile(pref, EditPetitionActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                        @Override
                        public void onOk() {
                            // forResult uses PictureConfig.CHOOSE_REQUEST, the code that
                            // onActivityResult checks for before it reads the selection.
                            PictureSelector.create(EditPetitionActivity.this)
                                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .theme(themeId)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .previewImage(false)// 是否可预览图片 true or false
                                    .previewVideo(false)// 是否可预览视频 true or false
                                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                                    .isCamera(true)// 是否显示拍照按钮 true or false
                                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                    .enableCrop(false)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                                    .isGif(true)// 是否显示gif图片 true or false
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                                    .openClickSound(false)// 是否开启点击声音 true or false
                                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        }

                        public void onError() {

                        }
                    });
                }

                public void onError() {

                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_petition);
        ButterKnife.bind(this);

        // Must be read before any submission, since commit passes it on to
        // HttpSend.releaseLetters.
        type = getIntent().getStringExtra("type");

        initView();
        addListener();

        // mkdirs also creates any missing parent folders of Config.DIRECTORY_PHOTO; nothing
        // happens if the folder already exists.
        File file = new File(Config.DIRECTORY_PHOTO);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    public void initView() {
        tvTitle.setText("发布");
        btnTopRight.setText("提交");

        //设置主题颜色
        themeId = R.style.picture_default_styles;

        // A 4-column vertical grid of picked images, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter receives the very list object that selectList points to now; a later picker
        // result must be passed in again with setList.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);

    }

    /**
     * Expects title and content already checked by onViewClicked; type may be null if the intent
     * had no extra.
     */
    public void commit(String title, String content) {
        String para = HttpSend.releaseLetters(pref.getUserId(), title, content, type);
        // With at least one selected image the form goes as a multipart upload; with none it goes
        // as a plain post to the same Config.APIYICUN endpoint.
        if (selectList.size() > 0) {
            // The file list is built at send time from the current selectList, in the order the
            // images were picked.
            OkHttpUtils.yicunUploadImgMore(loading, getFiles(),
                    Config.APIYICUN, "para", para, new OkHttpUtils.HttpCallBack() {
                        @Override
                        public void success(String s) {
                            JsonObject asJsonObject = (JsonObject) parser.parse(s);
                            runOnUiThread(() -> {
                                if (MyUtils.isSuccess(asJsonObject)) {
                                    ToastUtils.Toast(EditPetitionActivity.this, "发布成功");
                                    // Sent only on success and just before finish(), so any
                                    // receiver of this action learns of the new letter.
                                    Intent intent = new Intent("FENGRUINONGREFRESH_PETITION");
                                    sendBroadcast(intent);
                                    finish();
                                } else {
                                    // A rejected reply is mapped to MsgBean only to read its
                                    // message; the screen stays open so the user can retry.
                                    MsgBean bean = gson.fromJson(asJsonObject, MsgBean.class);
                                    ToastUtils.showToast(EditPetitionActivity.this, bean.getMsg());
                                }
                            });
                        }

                        @Override
                        public void fild() {

                        }
                    });
        } else {
            // No image selected: the same para form goes by plain post, and the success and
            // failure handling match the upload path.
            OkHttpUtils.post(loading, Config.APIYICUN, "para", para, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String s) {
                    JsonObject asJsonObject = (JsonObject) parser.parse(s);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(asJsonObject)) {
                            ToastUtils.Toast(EditPetitionActivity.this, "发布成功");
                            Intent intent = new Intent("FENGRUINONGREFRESH_PETITION");
                            sendBroadcast(intent);
                            finish();
                        } else {
                            MsgBean bean = gson.fromJson(asJsonObject, MsgBean.class);
                            ToastUtils.showToast(EditPetitionActivity.this, bean.getMsg());
                        }
                    });
                }

                @Override
                public void fild() {

                }
            });
        }
    }

    //压缩后的图片文件
    public List<File> getFiles() {
        // Makes one File per selected item from its compressed path, so three picks give three
        // files in selection order.
        List<File> lists = new ArrayList<File>();
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getCompressPath());
            lists.add(file);
        }
        return lists;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any resultCode other than RESULT_OK, keeps the previous selection
        // and grid.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    // setList is required because selectList now refers to a new list the adapter
                    // has not seen; notifyDataSetChanged then redraws the grid.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                String title = edTitle.getText().toString();
                // The title is checked with MyUtils.isString and the content with
                // PublicUtils.isString; a failed check shows a toast and returns, so nothing is
                // sent.
                if (!MyUtils.isString(title)) {
                    ToastUtils.showToast(EditPetitionActivity.this, "请输入正确的标题");
                    return;
                }
                String content = edContent.getText().toString();
                if (!PublicUtils.isString(content)) {
                    ToastUtils.showToast(EditPetitionActivity.this, "请输入正确的内容");
                    return;
                }
                // Runs only when both checks pass; a failed submission leaves the typed text and
                // the images in place.
                commit(title, content);
                break;
        }
    }

    /**
     * The older BaseActivity's listener hook, which this screen calls from onCreate; its clicks are
     * bound by ButterKnife (@OnClick), so there is nothing more to set here.
     */
    public void addListener() {
    }
}
