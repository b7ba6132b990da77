/*
 * Lets the user write a circle post from typed or dictated text, optional pictures or a single
 * video, and a visibility choice, then sends it to the server. initView sets up speech dictation,
 * registers with EventBus and builds the media grid. Picker results arrive in onActivityResult and
 * replace selectList. The submit click runs commit, which picks a text, picture or video upload
 * from what selectList holds, and each success callback ends in refreshCircle. The visibility
 * choice comes back as a CIRCLE_SELECT_LOOK event that updates look. onDestroy undoes the EventBus
 * registration and releases the recognizer.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.teldera.FengRuiNong.utils.RequestPermissionUtlis;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

    private ImageSelectGridAdapter mAdapter;
    /**
     * Shared with the grid adapter and passed to the picker as its current selection;
     * onActivityResult replaces this reference, so the adapter gets the new list through update.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * A post is public unless a CIRCLE_SELECT_LOOK event changes this value; commit sends it as a
     * decimal string, e.g. TYPE_ALL goes out as "1".
     */
    private int look = TYPE_ALL;
    public final static int TYPE_BUFEN = 0;//部分人可见
    public final static int TYPE_ALL = 1;//所有人可见

    @BindView(R.id.btn_voice)
    Button btnVoice;

    private SpeechRecognizer mIat;// 语音听写对象
    private RecognizerDialog mIatDialog;// 语音听写UI
    /**
     * Cleared each time the dictation dialog is about to open.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_circle);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // 请勿在“=”与appid之间添加任何空字符或者转义符
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        tvTitle.setText(getString(R.string.publish));
        btnTopRight.setText(getString(R.string.submit));

        // Pairs with the unregister in onDestroy; without it onEvent never receives the visibility
        // chosen in CircleSelectLookActivity.
        EventBus.getDefault().register(this);
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        ViewUtils.setParam(mIat);
        // Dictation goes through this dialog, whose results reach mRecognizerDialogListener and
        // are appended to edContent.
        mIatDialog = new RecognizerDialog(context, mInitListener);
        mIatDialog.setListener(mRecognizerDialogListener);

        // Thumbnails are laid out four per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(context, 4,
                GridLayoutManager.VERTICAL, false);

        recycler.setLayoutManager(manager);
        // The adapter's add action asks for picture permission first and opens the picker only
        // once it is granted; the picker's answer returns through onActivityResult.
        mAdapter = new ImageSelectGridAdapter(context, () -> {
            RequestPermissionUtlis.requestPicture(pref, context, () -> {
                ViewUtils.getPicOrVideoSelector(activity, selectList);
            });
        });
        recycler.setAdapter(mAdapter);
        mAdapter.setSelectList(selectList);
        // Tapping a thumbnail opens a full preview of the selection starting at that position.
        mAdapter.setOnItemClickListener((position, v) -> {
            PictureSelector.create(activity)
                    .themeStyle(R.style.picture)
                    .openExternalPreview(position, selectList);
        });
    }

    public void commit(String content) {
        // Built before the branch and used by the picture and text uploads; the video branch
        // builds its own parameters with releaseVideo.
        String s = HttpSend.editCircle(pref.getUserId(), content, String.valueOf(look));
        if (selectList.size() > 0) {
            // Only the first item decides the path, and any video type takes the video branch.
            // Any other type goes to the picture branch.
            if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                // 视频请求
                showDialog(getString(R.string.vidoe_commpressing));
                // Uses the real path when the picker supplies one and falls back to getPath when
                // it is null.
                String videoPath = selectList.get(0).getRealPath() != null ? selectList.get(0).getRealPath() : selectList.get(0).getPath();
                MyUtils.compressVideo(context, videoPath, (int) selectList.get(0).getDuration(), new MyUtils.VideoProcessorCallBack() {
                    @Override
                    public void onOk(String info) {
                        // The loading text is changed through runOnUiThread, so the update lands
                        // on the main thread whichever thread calls onOk.
                        runOnUiThread(() -> {
                            updateLoadingMsg(getString(R.string.vidoe_updateing));
                        });
                        //压缩成功 上传视频
                        OkHttpNewUtils.uploadVideo(info, NewConfig.RELEASE, HttpSend.releaseVideo(pref.getUserId(), content, String.valueOf(look)), new OkHttpNewUtils.HttpCallBack() {
                            @Override
                            public void success(String response) {
                                // Closes the dialog opened before compression, then hands the
                                // parsed reply to refreshCircle.
                                dissmiss();
                                JsonObject resultJson = (JsonObject) JsonParser.parseString(response);
                                refreshCircle(resultJson);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        // A failed compression closes the dialog and shows a toast; nothing is
                        // uploaded, and the activity stays open.
                        dissmiss();
                        ToastUtils.showToast(context, getString(R.string.video_compress_error));
                    }
                });
            } else {
                // 图片请求
                OkHttpNewUtils.uploadImgMoreWithData(loading, DataUtils.getFiles(selectList), NewConfig.RELEASE, s, new OkHttpNewUtils.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        // The reply is parsed as a JSON object, and refreshCircle decides from it
                        // whether the post succeeded.
                        JsonObject resultJson = (JsonObject) JsonParser.parseString(response);
                        refreshCircle(resultJson);
                    }
                });
            }

        } else {
            // 文本请求
            OkHttpNewUtils.post(loading, NewConfig.RELEASE, s, new OkHttpNewUtils.HttpCallBack() {
                @Override
                public void success(String response) {
                    JsonObject resultJson = (JsonObject) JsonParser.parseString(response);
                    refreshCircle(resultJson);
                }
            });

        }
    }

    /**
     * 更新UI
     *
     * @param resultJson
     */
    public void refreshCircle(JsonObject resultJson) {
        // Callers are network callbacks, so all UI work here runs through runOnUiThread. On
        // success a REFRESH_CIRCLE_LIST event lets other screens reload before this one finishes;
        // on failure the server message is shown and the screen stays open so the user can submit
        // again.
        runOnUiThread(() -> {
            if (MyUtils.isSuccess(resultJson)) {
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_CIRCLE_LIST));
                ToastUtils.Toast(context, getString(R.string.publish_ok));
                finish();
            } else {
                ViewUtils.showMsg(resultJson, context);
            }
        });
    }

    @OnClick({R.id.btn_voice, R.id.btn_top_left, R.id.btn_top_right, R.id.ll_look})
    public void onViewClicked(View view) {
        // One handler serves four views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                String content = edContent.getText().toString();
                // Blocks commit unless MyUtils.isString accepts the text.
                if (MyUtils.isString(content)) {
                    commit(content);
                } else {
                    ToastUtils.Toast(this, getString(R.string.please_input_true_content));
                }
                break;
            case R.id.ll_look:
                // The current visibility is passed as "type"; the new choice comes back through
                // EventBus to onEvent, not as an activity result.
                Intent look = new Intent(context, CircleSelectLookActivity.class);
                look.putExtra("type", this.look);
                startActivity(look);
                break;
            case R.id.btn_voice:
                requestAudioPermission(new PermissionCallBack() {
                    @Override
                    public void onPermission() {
                        // Earlier results are cleared before the dialog opens; a refused
                        // permission does nothing.
                        mIatResults.clear();
                        mIatDialog.show();
                    }

                    @Override
                    public void onPermissionError() {
                    }
                });
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            case MyEvent.CIRCLE_SELECT_LOOK:
                // The event data must be a numeric string, or parseInt throws
                // NumberFormatException. Any value other than TYPE_ALL, e.g. 0 (TYPE_BUFEN), shows
                // the partial-visibility label.
                look = Integer.parseInt(event.getData());
                if (look == TYPE_ALL) {
                    tvLook.setText(getString(R.string.publicd));
                } else {
                    tvLook.setText(getString(R.string.part));
                }
                break;
        }
    }

    /**
     * 语音 监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each result chunk is appended to the trimmed current text, e.g. " good " plus "day"
            // gives "goodday".
            String text = MyUtils.parseIatResult(results.getResultString());
            String content = edContent.getText().toString().trim();
            content = content + text;
            edContent.setText(content);
        }

        @Override
        public void onError(SpeechError error) {
            ToastUtils.Toast(context, error.getPlainDescription(true));
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request is handled; a cancelled pick leaves the
        // selection as it was.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // A video as the first item limits the grid to one item; otherwise up to nine
                // pictures are allowed.
                if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                    mAdapter.setSelectMax(1);
                } else {
                    mAdapter.setSelectMax(9);
                }
                mAdapter.update(selectList);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The recognizer is cancelled before it is destroyed so any dictation still running stops
        // first.
        if (null != mIat) {
            mIat.cancel();
            mIat.destroy();
        }
    }

}
