/*
 * Screen for replying to a task: the user types text, picks up to nine images, chooses a
 * completion step from a popup and submits. onCreate reads the task id from the launching intent
 * and sets up a four-column image grid; tapping the grid's add cell asks for camera and file
 * permission, then opens the picture picker. The picker result replaces selectList, which the grid
 * shows and commit uploads. The submit button checks the text and step, then commit sends the
 * reply with or without image files; on success it posts a refresh event and closes.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.teldera.FengRuiNong.view.popview.StetpPop;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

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
     * Task id from the intent extra "id"; null if the launching intent did not carry it.
     */
    private String id = "";
    /**
     * One limit shared by the grid adapter and the picker, so neither allows more than nine items.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter adapter;
    /**
     * Current picks; handed to the adapter and to the picker as its pre-selection, and replaced as
     * a whole on each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int aspect_ratio_x, aspect_ratio_y;
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    /**
     * Progress value from the step popup, stored without the "%" shown on screen; submitting is
     * refused while it is empty.
     */
    private String step = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_reply);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        addListener();
        // Creates the photo directory, with any missing parents, if it does not exist yet.
        File file = new File(Config.DIRECTORY_PHOTO);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        tvTitle.setText("回复");
        btnTopRight.setText("提交");
        themeId = R.style.picture_default_styles;
        // Four columns, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter holds the same list object as selectList until onActivityResult swaps in a
        // new list.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);

    }

    /**
     * 添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The picker opens only from onOk; onError is empty, so a refused permission leaves
            // the screen unchanged.
            RequestPermissionUtlis.requestCameraFile(pref, TaskReplyActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                @Override
                public void onOk() {
                    // Passing selectList to selectionMedia marks the earlier picks, so the
                    // returned result is the full new set and can replace the old list outright.
                    PictureSelector.create(TaskReplyActivity.this)
                            .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(themeId)//主题样式设置
                            .maxSelectNum(maxSelectNum)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                            .previewImage(false)// 是否可预览图片
                            .previewVideo(false)// 是否可预览视频
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                            .hideBottomControls(false)// 是否隐藏uCrop工具栏
                            .isGif(true)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(false)// 是否开启点击声音
                            .selectionMedia(selectList)// 传入已选图片
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }

                @Override
                public void onError() {

                }
            });
        }
    };

    /**
     * Builds one request string from user id, reply text, task id and step, then picks multipart
     * upload when images exist and a plain post otherwise; both branches treat the response the
     * same way.
     */
    public void commit(String content) {
        String send = HttpSend.replyMission(pref.getUserId(), content, id, step);
        if (selectList.size() > 0) {
            OkHttpUtils.yicunUploadImgMore(loading, getFiles(), Config.APIYICUN, "para", send, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String data) {
                    JsonObject object = (JsonObject) parser.parse(data);
                    // The response arrives on the HTTP callback thread, so toasts and finish are
                    // moved to the UI thread.
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(TaskReplyActivity.this, "回复成功");
                            // Tells listeners of this event to reload, then closes the screen.
                            EventBus.getDefault().post(new Event("FENGRUINONGREFRESH_TASK_REPLY"));
                            finish();
                        } else {
                            // On a non-success response the server's message is shown and the
                            // screen stays open so the user can retry.
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(TaskReplyActivity.this, bean.getMsg());
                        }
                    });
                }

                @Override
                public void fild() {

                }
            });
        } else {
            OkHttpUtils.post(loading, Config.APIYICUN, "para", send, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String data) {
                    JsonObject object = (JsonObject) parser.parse(data);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(TaskReplyActivity.this, "回复成功");
                            EventBus.getDefault().post(new Event("FENGRUINONGREFRESH_TASK_REPLY"));
                            finish();
                        } else {
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(TaskReplyActivity.this, bean.getMsg());
                        }
                    });
                }

                @Override
                public void fild() {

                }
            });
        }
    }

    /**
     * Maps each pick to its compressed file, in selection order; for example three picks give
     * three Files in the same order. It relies on compress(true) in the picker having set a
     * compressed path.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            files.add(new File(selectList.get(i).getCompressPath()));
        }
        return files;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results are used; a cancelled picker keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    // The adapter must be given the new list because selectList now refers to a
                    // different object than the one set in initView.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right,R.id.ll_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_step:
                XPopup.Builder builder = new XPopup.Builder(this);
                BasePopupView basePopupView = builder.asCustom(new StetpPop(TaskReplyActivity.this, new StetpPop.PopCallBack() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onYes(String selectedStep) {
                        step = selectedStep;
                        // Example: choosing "50" stores "50" and shows "50%"; an empty choice
                        // clears the label and still blocks submitting.
                        tvStep.setText(selectedStep.equals("") ? "" : (selectedStep + "%"));
                    }
                }));
                basePopupView.show();
                break;
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Checks run in order: the text must pass PublicUtils.isString, then a step must
                // be chosen; only then is commit called.
                String content = edContent.getText().toString();
                if (!PublicUtils.isString(content)) {
                    ToastUtils.Toast(this, "请输入正确的内容");
                } else if (step.equals("")) {
                    ToastUtils.Toast(this, "请选择完成进度");
                } else {
                    commit(content);
                }
                break;
            default:
                break;
        }
    }
}
