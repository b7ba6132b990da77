/*
 * Screen for writing and publishing a circle post. The user types or dictates text through the
 * speech recognizer dialog, picks up to nine images or one video through PictureSelector, and sets
 * a visibility held in look. Submitting calls commit, which takes one of three paths: a plain form
 * post when nothing is picked, a multi-file upload of the compressed images, or compressVideo,
 * which shrinks large videos on a worker thread before upLoadVideo sends one file. selectList is
 * the shared state: onActivityResult replaces it, the adapter shows it, and commit, getFiles and
 * compressVideo read it. Every success path broadcasts a circle-list refresh and closes the
 * screen.
 */
package com.teldera.FengRuiNong.ui.ecun.circle;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.FullyGridLayoutManager;
import com.google.gson.JsonObject;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 发布居圈
 */
public class EditCircleActivity extends BaseActivity {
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
    @BindView(R.id.btn_voice)
    Button btnVoice;

    /**
     * Picker theme style, set in initView before any gallery can open.
     */
    private int themeId;
    /**
     * Only the starting cap for the grid adapter; onActivityResult later sets 1 for a video pick
     * or 9 otherwise.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Both keep their default of 0 in the shown code and only feed withAspectRatio, while cropping
     * is turned off.
     */
    private int aspect_ratio_x, aspect_ratio_y;
    /**
     * Lets the picker offer images and videos in the same gallery.
     */
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Visibility sent with each post as a string, e.g. "1" for TYPE_ALL; onActivityResult updates
     * it, and tvLook shows 公开 for TYPE_ALL and 部分 for any other value.
     */
    private int look = TYPE_ALL;
    public static final int TYPE_ALL = 1;
    public static final int TYPE_BUFEN = 0;

    private SpeechRecognizer mIat;// 语音听写对象
    private RecognizerDialog mIatDialog;// 语音听写UI
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up each @BindView id, and
        // initView uses those bound views, so these calls must stay in this order.
        setContentView(R.layout.activity_edit_yicun_circle);
        ButterKnife.bind(this);
        initView();
        addListener();
        createDir();
    }

    @Override
    public void initView() {
        tvTitle.setText("发布");
        btnTopRight.setText("提交");
        themeId = R.style.picture_default_styles;
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        // 使用UI听写功能，请根据sdk文件目录下的notice.txt,放置布局文件和图片资源
        mIatDialog = new RecognizerDialog(this, mInitListener);
        // Both recognizer objects share mInitListener; dictation results arrive in
        // mRecognizerDialogListener, which appends them to edContent.
        mIatDialog.setListener(mRecognizerDialogListener);

        // Four columns, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EditCircleActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter calls onAddPicClickListener from its add tile.
        adapter = new GridImageAdapter(EditCircleActivity.this, onAddPicClickListener);
        adapter.setOnItemClickListener((position, v) -> {
            // Only video items respond to a tap, and the player gets the file path; image items
            // ignore taps.
            if (selectList.get(position).getPictureType().equals("video/mp4")) {
                // 跳转至播放视频页面
                Intent intent = new Intent(EditCircleActivity.this, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", selectList.get(position).getPath());
                startActivity(intent);
            }
        });
        // The adapter holds this list object; because onActivityResult swaps selectList for a new
        // list, it has to call setList again there.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The gallery opens only after camera and file permissions succeed; a refusal goes to
            // onError, which does nothing.
            RequestPermissionUtlis.requestCameraFile(pref, EditCircleActivity.this, new RequestPermissionUtlis.PermissionCallBack() {
                // selectionMedia(selectList) marks the current picks as already chosen, so
                // onActivityResult receives the whole new selection, not an addition;
                // compress(true) is what fills the compress paths that getFiles reads.
                @Override
                public void onOk() {
                    // 进入相册
                    PictureSelector.create(EditCircleActivity.this)
                            .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(themeId)// 主题样式设置 具体参考 values/styles
                            .maxSelectNum(9)// 最大图片选择数量 int
                            .minSelectNum(0)// 最小选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            //照片多选
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                            .previewImage(false)// 是否可预览图片 true or false
                            .previewVideo(true)// 是否可预览视频 true or false
                            .videoMaxSecond(16)// 显示多少秒以内的视频or音频也可适用 int
                            .recordVideoSecond(15)//视频秒数录制 int
                            .enablePreviewAudio(false) // 是否可播放音频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .synOrAsy(true)//同步true或异步false 压缩
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                            .isGif(false)// 是否显示gif图片 true or false
                            .openClickSound(false)// 是否开启点击声音 true or false
                            .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }

                @Override
                public void onError() {

                }
            });
        }
    };

    /**
     * Chooses the path from the first selected item only. If it is video/mp4, the whole post goes
     * through compressVideo; otherwise every item is sent as an image; with nothing selected, only
     * text and visibility are posted. param serves the two non-video paths, and the video path
     * builds its own through HttpSend.releaseVideo.
     */
    public void commit(String content) {
        String param = HttpSend.editCircle(pref.getUserId(), content, look + "");
        if (selectList.size() > 0) {
            if (selectList.get(0).getPictureType().equals("video/mp4")) {
                //先压缩视频然后再上传到服务器
                compressVideo(content);
            } else {
                // Posts the form field para plus the files from getFiles to Config.APIYICUN, with
                // the loading dialog passed in.
                OkHttpUtils.yicunUploadImgMore(loading, getFiles(), Config.APIYICUN, "para", param, new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String data) {
                        // Parsing runs on the callback's thread; everything that touches views or
                        // the activity moves to the main thread through runOnUiThread.
                        JsonObject jsonObject = (JsonObject) parser.parse(data);
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(jsonObject)) {
                                // The broadcast lets any registered list screen reload before this
                                // screen closes.
                                Intent intent = new Intent("FENGRUINONGREFRESH_CIRCLE_LIST");
                                sendBroadcast(intent);
                                ToastUtils.Toast(EditCircleActivity.this, "发布成功");
                                finish();
                            } else {
                                // On a non-success response the server message is read through
                                // MsgBean and shown, and the screen stays open so the user can
                                // submit again.
                                MsgBean msgBean = gson.fromJson(jsonObject, MsgBean.class);
                                ToastUtils.showToast(EditCircleActivity.this, msgBean.getMsg());
                            }
                        });


                    }

                    @Override
                    public void fild() {

                    }
                });
            }
        } else {
            // Text-only post: same endpoint and field as the image path, no files, same success
            // handling.
            OkHttpUtils.post(loading, Config.APIYICUN, "para", param, new OkHttpUtils.HttpCallBack() {
                @Override
                public void success(String data) {
                    JsonObject jsonObject = (JsonObject) parser.parse(data);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(jsonObject)) {
                            Intent intent = new Intent("FENGRUINONGREFRESH_CIRCLE_LIST");
                            sendBroadcast(intent);
                            ToastUtils.Toast(EditCircleActivity.this, "发布成功");
                            finish();
                        } else {
                            MsgBean msgBean = gson.fromJson(jsonObject, MsgBean.class);
                            ToastUtils.showToast(EditCircleActivity.this, msgBean.getMsg());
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
     * @param content
     * @param uploadPath
     * @描述 上传视频
     */
    public void upLoadVideo(String content, String uploadPath) {
        // Sends one video file, either the compressed output or the original, to Config.EVILLAGE.
        // compressVideo has already shown the loading dialog when this runs, so both the success
        // and the failure callbacks dismiss it.
        OkHttpUtils.uploadVideo(uploadPath, Config.EVILLAGE, "para",
                HttpSend.releaseVideo(pref.getUserId(), content, look + ""), new OkHttpUtils.HttpCallBack() {
                    public void success(String msg) {
                        loading.dismiss();
                        JsonObject jsonObject = (JsonObject) parser.parse(msg);
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(jsonObject)) {
                                Intent intent = new Intent("FENGRUINONGREFRESH_CIRCLE_LIST");
                                sendBroadcast(intent);
                                ToastUtils.Toast(EditCircleActivity.this, "发布成功");
                                finish();
                            } else {
                                MsgBean msgBean = gson.fromJson(jsonObject, MsgBean.class);
                                ToastUtils.showToast(EditCircleActivity.this, msgBean.getMsg());
                            }
                        });

                    }

                    @Override
                    public void fild() {
                        runOnUiThread(() -> {
                            // The dialog must be closed here because compressVideo opened it.
                            loading.dismiss();
                            ToastUtils.showToast(EditCircleActivity.this, "视频上传失败，请稍后重试");
                        });
                    }
                });
    }

    /**
     * @param content
     * @描述 压缩视频上传服务器
     */
    public void compressVideo(String content) {
        // The dialog stays up through compression and upload until a callback in upLoadVideo
        // dismisses it or compression fails.
        loading.showTitle("正在压缩视频，请稍候");
        String videoPath = selectList.get(0).getPath();
        // A content URI for the same file; MediaMetadataRetriever reads the video through it,
        // while VideoProcessor takes the plain path.
        Uri uri = MyUtils.getMediaUriFromPath(EditCircleActivity.this, selectList.get(0).getPath());
        String uploadPath = Config.UPLOAD_VIDEO_PATH;
        File file = new File(uploadPath);
        // Output from an earlier post is deleted before this run writes to the same path.
        if (file.exists()) {
            file.delete();
        }
        try {
            long fileSize = MyUtils.getFileSize(new File(videoPath));
            // The threshold is 10,000,000 in whatever unit MyUtils.getFileSize returns; larger
            // files are compressed, and smaller ones go to upLoadVideo unchanged.
            if (fileSize > 10 * 1000000) {//压缩视频
                // Compression blocks, so it runs on a new thread, and the upload below is started
                // from that thread once process() returns.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isOkCompress = true;
                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            String widths, height, bitrate;
                            try {
                                // The inner finally releases the retriever even when reading the
                                // metadata throws.
                                retriever.setDataSource(EditCircleActivity.this, uri);
                                widths = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                            } finally {
                                retriever.release();
                            }
                            // extractMetadata can return null for a key it cannot read; parseInt
                            // then throws, and the catch turns that into the failure toast.
                            int width = Integer.parseInt(widths);
                            int videoheight = Integer.parseInt(height);
                            int videoBitrate = Integer.parseInt(bitrate);
                            // Each side is cut to a quarter and the bitrate to an eighth: a
                            // 1920x1080 clip at 8,000,000 becomes 480x270 at 1,000,000. The whole
                            // clip is kept, from 0 to the duration the picker recorded.
                            VideoProcessor.processor(getApplicationContext())
                                    .input(videoPath)
                                    .output(uploadPath)
                                    .outWidth(width / 4)
                                    .outHeight(videoheight / 4)
                                    .startTimeMs(0)
                                    .endTimeMs((int) selectList.get(0).getDuration())
                                    .bitrate(videoBitrate / 8)
                                    .progressListener(new VideoProgressListener() {
                                        @Override
                                        public void onProgress(float progress) {

                                        }
                                    }).process();
                        } catch (Exception e) {
                            // The flag stops the upload below when compression threw, and the
                            // toast asks the user to pick another video.
                            isOkCompress = false;
                            runOnUiThread(() -> {
                                loading.dismiss();
                                ToastUtils.showToast(EditCircleActivity.this, "视频压缩失败，请换一个视频上传");
                            });
                            e.printStackTrace();
                        }
                        if (isOkCompress) {
                            upLoadVideo(content, uploadPath);
                        }
                    }
                }).start();
            } else {
                // Small files skip compression and upload from their original path.
                upLoadVideo(content, videoPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the upload list from each item's compress path, not its original path, in selection
     * order; this depends on compress(true) in the picker.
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
        // A result other than OK is checked only against code 101 below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", gson.toJson(media));
                    }
                    // A video as the first item caps the grid at one tile; otherwise nine are
                    // allowed. Only the first item is checked.
                    if (selectList.get(0).getPictureType().equals("video/mp4")) {
                        adapter.setSelectMax(1);
                    } else {
                        adapter.setSelectMax(9);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else if (resultCode == 101) {
            if (data.getIntExtra("type", 0) >= 0) {
                look = data.getIntExtra("type", 0);
                // Any value other than TYPE_ALL is shown as 部分.
                if (look == TYPE_ALL) {
                    tvLook.setText("公开");
                } else {
                    tvLook.setText("部分");
                }
            }

        }
    }

    /**
     * 参数设置
     */
    public void setParam() {

        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "4000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private void showTip(final String str) {
        ToastUtils.Toast(this, str);
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        // The init status code is not checked.
        @Override
        public void onInit(int code) {
        }
    };

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // Each result is parsed to plain text and appended after the trimmed current content, so
        // e.g. "你好 " plus "世界" becomes "你好世界".
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = MyUtils.parseIatResult(results.getResultString());
            String content = edContent.getText().toString().trim();
            edContent.setText(content + text);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            // Recognition errors are shown as a toast with the SDK's plain description.
            showTip(error.getPlainDescription(true));
        }

    };

    /**
     * ButterKnife routes clicks on all four views here, and the view id picks the action.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.btn_voice, R.id.ll_look})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // The untrimmed text is both checked and sent.
                String content = edContent.getText().toString();
                if (PublicUtils.isString(content)) {
                    commit(content);
                } else {
                    ToastUtils.Toast(this, "请输入正确的内容");
                }
                break;
            case R.id.btn_voice:
                // After audio permission is granted, the results are reset and setParam runs
                // before the dialog opens, so the session uses these parameters.
                RequestPermissionUtlis.requestAudio(pref, this, new RequestPermissionUtlis.PermissionCallBack() {
                    @Override
                    public void onOk() {
                        mIatResults.clear();
                        // 设置参数
                        setParam();
                        // 显示听写对话框
                        mIatDialog.show();
                        showTip("请开始说话…");
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.ll_look:
                Intent intent = new Intent(this, ActivitySelectLook.class);
                intent.putExtra("type", look);
                // Request code 90 is not checked on return; onActivityResult reads the choice from
                // any result coded 101.
                startActivityForResult(intent, 90);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops any running session before destroy frees the recognizer.
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 2 is handled as the audio request. The first-request flag is cleared
            // whatever the outcome, and a grant starts dictation the same way as the onOk path in
            // onViewClicked.
            case 2:// 录音权限请求
                pref.setIsFirstRequestAudioPermission(false);
                if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                    mIatResults.clear();
                    // 设置参数
                    setParam();
                    // 显示听写对话框
                    mIatDialog.show();
                    showTip("请开始说话…");
                }
                break;
        }
    }
    /**
     * Creates the photo directory, with any parent directories, if it does not exist; onCreate
     * calls it once after the views are set up.
     */
    private void createDir() {
        File file = new File(Config.DIRECTORY_PHOTO);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
