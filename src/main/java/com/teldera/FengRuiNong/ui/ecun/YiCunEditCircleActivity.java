/*
 * Screen for writing a post from the text in edContent, up to nine images chosen with
 * PictureSelector and shown in a four-column grid, and a visibility value held in look. onCreate
 * binds the views, sets up the grid and asks for storage permission, clearing the picture cache
 * when it is granted. Tapping the add tile opens the gallery, and onActivityResult replaces
 * selectList with the picked media. Submitting builds the JSON request and either uploads the
 * compressed files with it or posts it alone. On a success response the screen finishes; otherwise
 * it toasts the server's message.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridImageAdapter;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.ecun.circle.ActivitySelectLook;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.FullyGridLayoutManager;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class YiCunEditCircleActivity extends BaseActivity {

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
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.ll_look)
    LinearLayout llLook;

    private String id = "";
    /**
     * Set in initView and passed to the picker as its theme.
     */
    private int themeId;
    private GridImageAdapter adapter;


    /**
     * One cap shared by the picker's maxSelectNum and the adapter's setSelectMax.
     */
    private int maxSelectNum = 9;
    /**
     * Shared by the adapter, the picker's preselection and getFiles; onActivityResult replaces it
     * with a new list rather than changing it in place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Values of look: TYPE_ALL (1) shows the public label, and any other value shows the partial
     * label.
     */
    public static final int TYPE_BUFEN = 0, TYPE_ALL = 1;
    /**
     * Never assigned in this class, so withAspectRatio receives 0, 0.
     */
    private int aspect_ratio_x, aspect_ratio_y;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Sent in the request as a string, so the default TYPE_ALL goes out as "1".
     */
    private int look = TYPE_ALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_yicun_circle);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because initView writes to the bound tvTitle, btnTopRight
        // and recycler.
        initView();
        addListener();
        // Creates the photo directory and any missing parents; the result of mkdirs is not
        // checked.
        File file = new File(Config.DIRECTORY_PHOTO);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void initView() {
        tvTitle.setText("发布");
        btnTopRight.setText("提交");
        themeId = R.style.picture_default_styles;
        // Four columns, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);

        // The adapter calls onAddPicClickListener when its add tile is tapped, and setList starts
        // it on the same list instance as selectList.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);

        //照片权限
        RxPermissions permissions = new RxPermissions(this);
        // The permission result comes back asynchronously. Granting deletes the picture selector's
        // cache directory, and denying only shows a toast, so the screen stays usable either way.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(YiCunEditCircleActivity.this);
                        } else {
                            Toast.makeText(YiCunEditCircleActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提交
    public void commit(String content) {
        String json = HttpSend.editCircle(pref.getUserId(), content, look + "");
        // Both branches send the same JSON under the "para" key and handle the reply the same way;
        // only the upload with images also sends the files.
        if (selectList.size() > 0) {
            OkHttpUtils.yicunUploadImgMore(loading, getFiles(), Config.APIYICUN, "para", json, new OkHttpUtils.HttpCallBack() {
                @Override
                public void fild() {
                }

                @Override
                public void success(final String json) {
                    // The cast assumes the body is a JSON object. The toast and finish are posted
                    // with runOnUiThread so they run on the main thread, whatever thread the
                    // callback arrives on.
                    final JsonObject object = (JsonObject) parser.parse(json);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(YiCunEditCircleActivity.this, "发布成功");
                            finish();
                        } else {
                            // A response that is not a success is mapped to MsgBean so that the
                            // server's msg text can be shown.
                            MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(YiCunEditCircleActivity.this, msgBean.getMsg());
                        }
                    });
                }
            });
        } else {

            OkHttpUtils.post(loading, Config.APIYICUN, "para", json, new OkHttpUtils.HttpCallBack() {
                @Override
                public void fild() {

                }

                @Override
                public void success(final String json) {
                    final JsonObject object = (JsonObject) parser.parse(json);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            ToastUtils.Toast(YiCunEditCircleActivity.this, "发布成功");
                            finish();
                        } else {
                            MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                            ToastUtils.showToast(YiCunEditCircleActivity.this, msgBean.getMsg());
                        }
                    });
                }
            });
        }
    }


    /**
     * Returns one File per selected item, in selection order, built from the compressed path,
     * which compress(true) in the picker provides. An empty selection gives an empty list.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getCompressPath());
            files.add(file);
        }
        return files;
    }

    /**
     * 选择图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Opens the image gallery for picking 1 to 9 items, with a camera tile, cropping off,
            // and compression on and synchronous. Images under 100 KB are left uncompressed, and
            // the current selectList is passed so that earlier picks stay checked.
            PictureSelector.create(YiCunEditCircleActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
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
                    .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(true)// 是否显示裁剪矩形网格
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on resultCode: RESULT_OK together with CHOOSE_REQUEST carries the picker
        // result, and 101 is read as the visibility screen's reply.
        switch (resultCode) {
            case RESULT_OK:
                //图片选择结果回调
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // Both the field and the adapter are pointed at the new list, so the grid and
                    // getFiles stay in step.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 101:
                // A missing extra defaults to 0, so look becomes 0 and shows the partial label. A
                // negative type leaves look and the label unchanged.
                if (data.getIntExtra("type", 0) >= 0) {
                    look = data.getIntExtra("type", 0);
                    if (look == TYPE_ALL) {
                        tvLook.setText("公开");
                    } else {
                        tvLook.setText("部分");
                    }
                }
                break;
        }

    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.ll_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                String content = edContent.getText().toString();
                // Content that fails PublicUtils.isString only gets a toast, and nothing is sent.
                if (PublicUtils.isString(content)) {
                    commit(content);
                } else {
                    ToastUtils.Toast(this, "请输入正确的内容");
                }
                break;
            case R.id.ll_look:
                Intent intent = new Intent(this, ActivitySelectLook.class);
                // The current look is passed as "type", and the screen is opened with request code
                // 90.
                intent.putExtra("type", look);
                startActivityForResult(intent, 90);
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
