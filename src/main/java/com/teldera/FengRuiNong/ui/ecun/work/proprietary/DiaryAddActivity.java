/*
 * Lets the user write a title and content, attach up to nine images, and submit them. Tapping the
 * grid's add tile goes through RequestPermissionUtlis.requestCameraFile and then opens
 * PictureSelector. The picker's result arrives in onActivityResult, replaces selectList and
 * redraws the grid. The submit button reads both fields, rejects them if PublicUtils.isString
 * fails, and calls commit. commit sends a multipart upload when images are selected and a plain
 * post otherwise, then sets result 201 and finishes on success. pref, loading, parser and gson are
 * inherited, since this class does not declare them.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class DiaryAddActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;

    private int aspect_ratio_x, aspect_ratio_y;
    /**
     * Used both as the grid's limit and as the picker's maxSelectNum, so the two caps always
     * agree.
     */
    private int maxSelectNum = 9;
    /**
     * Passed to the picker as selectionMedia, so the picker opens with the current picks already
     * checked; onActivityResult swaps in a new list object.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    /**
     * Both fields hold the text read at the last submit tap; commit reads them, so they must be
     * set before it runs.
     */
    private String title = "";
    private String content = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_add);
        ButterKnife.bind(this);
        initView();
        addListener();
        File file = new File(Config.DIRECTORY_PHOTO);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("发布");
        btnTopRight.setText("提交");
        themeId = R.style.picture_default_styles;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);

        // onAddPicClickListener is an instance field initializer, so it is already set when
        // onCreate calls initView.
        adapter = new GridImageAdapter(this, onAddPicClickListener);

        // The grid shares this list object until onActivityResult replaces it and calls setList
        // again.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            RequestPermissionUtlis.requestCameraFile(pref, DiaryAddActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                @Override
                public void onOk() {
                    // compress(true) makes the picker fill each item's compressed path, which
                    // getFiles reads; the CHOOSE_REQUEST code is the one onActivityResult matches.
                    PictureSelector.create(DiaryAddActivity.this)
                            .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(themeId)// 主题样式
                            .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or
                            .previewImage(false)// 是否可预览图片 true or false
                            .previewVideo(false)// 是否可预览视频 true or false
                            .enablePreviewAudio(false) // 是否可播放音频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .synOrAsy(true)// 同步 or 异步压缩
                            .glideOverride(160, 160)// int glide 加载宽高
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                            .hideBottomControls(false)// 是否隐藏裁剪工具栏
                            .isGif(true)// 是否显示gif图片 true or false
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(false)// 是否开启点击声音 true or false
                            .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }

                @Override
                public void onError() {

                }
            });


        }
    };


    /**
     * The request body comes from the user id, content and title; the branch depends only on
     * whether any image is selected. For example, three picks upload three files with the body,
     * and zero picks send the body alone to the same endpoint.
     */
    public void commit() {
        String para = HttpSend.addPartyNote(pref.getUserId(), content, title);


        if (selectList.size() > 0) {
            OkHttpUtils.yicunUploadImgMore(loading, getFiles(), Config.EVILLAGE, "para", para, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String mes) {
                    // The reply is parsed on the callback thread, and toasts, setResult and finish
                    // are posted to the UI thread.
                    JsonObject jo = (JsonObject) parser.parse(mes);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jo)) {
                            ToastUtils.Toast(DiaryAddActivity.this, "添加成功");
                            // The caller receives resultCode 201 in its onActivityResult; leaving
                            // with the back button gives no such result.
                            setResult(201);
                            finish();
                        } else {
                            // A non-success reply is read as MsgBean and its msg text is shown,
                            // and the screen stays open so the user can retry.
                            MsgBean bean = gson.fromJson(jo, MsgBean.class);
                            ToastUtils.showToast(DiaryAddActivity.this, bean.getMsg());
                        }
                    });
                }

                @Override
                public void fild() {
                    runOnUiThread(() -> ToastUtils.Toast(DiaryAddActivity.this, "网络异常，请稍后重试"));
                }
            });
        } else {
            OkHttpUtils.post(loading, Config.EVILLAGE, "para", para, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String mes) {
                    JsonObject jo = (JsonObject) parser.parse(mes);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jo)) {
                            ToastUtils.Toast(DiaryAddActivity.this, "发布成功");
                            setResult(201);
                            finish();
                        } else {
                            MsgBean bean = gson.fromJson(jo, MsgBean.class);
                            ToastUtils.showToast(DiaryAddActivity.this, bean.getMsg());
                        }
                    });
                }

                @Override
                public void fild() {
                    runOnUiThread(() -> ToastUtils.Toast(DiaryAddActivity.this, "网络异常，请稍后重试"));
                }
            });
        }

    }

    /**
     * Maps each selected item to a File at its compressed path, in selection order; new File
     * throws NullPointerException on a null path.
     */
    public List<File> getFiles() {
        List<File> list = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            list.add(new File(selectList.get(i).getCompressPath()));
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker does not return RESULT_OK, so the previous selection and grid are
        // left as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    // setList is needed because selectList now points to a new object that the
                    // grid does not hold yet.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;

                default:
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

                // The fields are read at tap time, so edits made after a failed submit are picked
                // up on the next tap.
                title = edTitle.getText().toString();
                content = edContent.getText().toString();


                // Title is checked before content; the first failing field shows its toast and
                // nothing is sent.
                if (!PublicUtils.isString(title)) {
                    ToastUtils.Toast(this, "请输入正确的标题");
                    return;
                }
                if (!PublicUtils.isString(content)) {
                    ToastUtils.Toast(this, "请输入正确的内容");
                    return;
                }
                commit();
                break;
        }
    }
}
