/*
 * Composes a new circle post made of text and up to nine gallery images, sends it and announces
 * success. onCreate picks up an id for "expert" posts, and initView builds the image grid and asks
 * for storage permission. The add tile opens PictureSelector, whose result replaces selectList in
 * onActivityResult. The send button checks the text and then calls submit, which uploads the
 * compressed images or posts a plain form. The Handler then receives the reply by its message code
 * and reacts to it.
 */
package com.teldera.FengRuiNong.ui.circle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridImageAdapter;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.FullyGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

@SuppressLint("HandlerLeak")
public class EditCircleActivity extends BaseActivity implements View.OnClickListener {
    private MyPreference pref = MyPreference.getInstance(this);
    private EditText edContent;
    private TextView tvSend;
    private RelativeLayout rlBack;
    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private String content;
    private BufferDialog mBufferDialog;
    /**
     * Stays empty unless the caller passed type "expert"; it is sent as the id field of the
     * request.
     */
    private String id="";
    private int themeId;                            //主题
    private RecyclerView recyclerView;
    /**
     * Never assigned, so both stay 0; they only reach withAspectRatio, where cropping is disabled.
     */
    private int aspect_ratio_x, aspect_ratio_y;
    /**
     * The same limit caps both the grid adapter and the picker.
     */
    private int maxSelectNum = 9;
    /**
     * Replaced as a whole by each picker result; the compressed path of each entry becomes an
     * upload file.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Only images can be picked.
     */
    private int chooseMode = PictureMimeType.ofImage();        //可以是：image,audio,video,All;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        // The caller must always supply a "type" extra, because equals is called on it directly.
        if (getIntent().getStringExtra("type").equals("expert")) {
            id = getIntent().getStringExtra("id");
        }
        initView();
        addListener();
        // Creates the photo directory if it is missing, so files can be written there.
        File file = new File(Config.DIRECTORY_PHOTO);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void initView() {
        mBufferDialog = new BufferDialog(this);
        edContent = findViewById(R.id.ed_content);
        tvSend = findViewById(R.id.tv_send);
        rlBack = findViewById(R.id.rl_left);

        recyclerView = findViewById(R.id.recycler);
        themeId = R.style.picture_default_style;
        // Four columns per row in the thumbnail grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter shows selectList, stops offering the add tile at maxSelectNum images, and
        // calls onAddPicClickListener from that tile.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        //申请权限
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(EditCircleActivity.this);
                        } else {
                            Toast.makeText(EditCircleActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    /**
     * 添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Passing selectList keeps earlier picks checked in the picker. Compression fills
            // getCompressPath, which getFiles and the log rely on. The result comes back to
            // onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(EditCircleActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(false)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// 长宽 越小图片加载速度越快节省内存
                    .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

        }
    };

    /**
     * Shows the waiting dialog; the Handler dismisses it on either reply. The request carries the
     * user id, id, content and two empty strings. With images it goes through uploadImg, otherwise
     * through post_Form, and both deliver HTTP_MEG_EDIT_CIRCLE to the handler.
     */
    public void submit() {
        mBufferDialog.show();
        String request = HttpSend.editCircle(pref.getUserId(), id,
                content, "", "");
        if (selectList.size() > 0) {
            OkHttpUtils.uploadImg(Config.STORY, "para", request, handler,
                    HttpMsgType.HTTP_MEG_EDIT_CIRCLE, getFiles());
        } else {
            OkHttpUtils.post_Form(Config.STORY, "para", request, handler,
                    HttpMsgType.HTTP_MEG_EDIT_CIRCLE);
        }

    }

    /**
     * Maps each selected item to its compressed file, keeping the selection order.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            files.add(new File(selectList.get(i).getCompressPath()));
        }
        return files;
    }

    @Override
    public void addListener() {
        tvSend.setOnClickListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_send:
                // Text is stored in content only after PublicUtils.isString accepts it, because
                // submit reads the field rather than the editor.
                String contents = edContent.getText().toString();
                if (PublicUtils.isString(contents)) {
                    content = contents;
                    submit();
                } else {
                    ToastUtils.Toast(this, "请输入正确的内容");
                }
                break;
        }
    }

    /**
     * 图片选择回传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        Log.i("图片-----》", localMedia.getCompressPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * Created during field initialisation on the main thread, so replies are handled on the UI
     * thread. Result "0" shows a toast, broadcasts "FENGRUINONGEDIT_CIRCLE_OK" so listeners can
     * reload, and closes the screen. Result "2" shows the server's message. Any other result only
     * dismisses the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_EDIT_CIRCLE) {
                mBufferDialog.dismiss();
                String data = (String) msg.obj;
                JsonObject object = (JsonObject) parser.parse(data);
                MsgBean msgBean = gson.fromJson(object, MsgBean.class);
                if (msgBean.getResult().equals("0")) {
                    ToastUtils.Toast(EditCircleActivity.this, "发布成功");
                    Intent intent = new Intent("FENGRUINONGEDIT_CIRCLE_OK");
                    sendBroadcast(intent);
                    finish();
                } else if (msgBean.getResult().equals("2")) {
                    ToastUtils.Toast(EditCircleActivity.this, msgBean.getMsg());
                }

            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
                Toast.makeText(EditCircleActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
