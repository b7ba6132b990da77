/*
 * Lets the user compose a task (title, content, receivers, optional cc users, an end date, an
 * optional scheduled publish time and up to nine images or one video) and sends it to the server.
 * onViewClicked validates the form and hands off to commit, which chooses a plain post, a
 * multipart image upload or a compress-then-upload video path; all three paths end in
 * refreshTaskList. Receiver and cc selections arrive as EventBus events from other screens, so the
 * activity registers in initView and unregisters in onDestroy. Picked media comes back through
 * onActivityResult, and speech dictation appends recognized text to the content field.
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
import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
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
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskPublishActivity extends BaseActivity {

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
	@BindView(R.id.ed_titlet)
	EditText edTitle;
	@BindView(R.id.tv_receive)
	TextView tvReceive;
	@BindView(R.id.ll_select_receive)
	LinearLayout llSelectReceive;
	@BindView(R.id.tv_chaosong)
	TextView tvCc;
	@BindView(R.id.ll_select_chaosong)
	LinearLayout llSelectCc;
	@BindView(R.id.btn_voice)
	Button btnVoice;
	@BindView(R.id.ll_end_time)
	LinearLayout llEndTime;
	@BindView(R.id.tv_end_time)
	TextView tvEndTime;
	@BindView(R.id.ll_regularly_send)
	LinearLayout llRegularlySend;

	@BindView(R.id.tv_regularly_send)
	TextView tvRegularlySend;


	private ImageSelectGridAdapter mAdapter;

	/**
	 * Media picked for the task, which commit reads to choose the upload path; only the first item
	 * is checked for video, since selecting a video caps the picker at one item.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();

	/**
	 * An empty string means "not chosen": an empty endTime blocks submission, while an empty
	 * publishTime is sent as is. receiveJson and ccJson keep the raw selection JSON so it can be
	 * handed back to the selection screens.
	 */
	private String receiveJson = "", ccJson = "", endTime = "", publishTime = "";

	private TimePickerView mDatePicker;
	private TimePickerView publishDatePicker;
	/**
	 * Replaced wholesale by each selection event in onEvent; a submit with no receivers is
	 * refused.
	 */
	private List<TaskRecUserBean.DataBean.UserListBean> receiveBeans = new ArrayList<>();
	private List<TaskCsUserBean.DataBean> ccBeans = new ArrayList<>();

	private RecognizerDialog mIatDialog;
	/**
	 * Cleared before each dictation dialog opens.
	 */
	private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

	/**
	 * The six flags pick the year, month, day, hour, minute and second columns, so the end date
	 * shows only the date and the publish time adds hour and minute.
	 */
	private boolean[] timeConfig = {true, true, true, false, false, false};
	private boolean[] publishTimeConfig = {true, true, true, true, true, false};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.bind must follow setContentView so the views exist, and initView relies on
		// the bound fields.
		setContentView(R.layout.activity_task_pub);
		ButterKnife.bind(this);
		initView();
		// Makes sure the photo directory exists; mkdirs also creates any missing parent
		// directories.
		File file = new File(NewConfig.DIRECTORY_PHOTO);
		if (!file.exists())
			file.mkdirs();
	}

	public void initView() {
		// The speech utility is set up before the recognizer and dialog below are created.
		SpeechUtility.createUtility(this, "appid=" + "YOUR_IFLYTEK_APP_ID");
		// Pairs with the unregister in onDestroy; without it, onEvent never receives the selection
		// events.
		EventBus.getDefault().register(this);
		tvTitle.setText(getString(R.string.publish_task));
		btnTopRight.setText(getString(R.string.submit));
		GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
		recycler.setLayoutManager(manager);
		// The adapter callback opens the picker with the current list, and the picker's result
		// arrives in onActivityResult.
		recycler.setAdapter(mAdapter = new ImageSelectGridAdapter(context, () -> {
			ViewUtils.getPicOrVideoSelector(activity, selectList);
		}));
		mAdapter.setSelectList(selectList);
		// Tapping a thumbnail previews the whole selection, starting at that position.
		mAdapter.setOnItemClickListener((position, v) -> {
			PictureSelector.create(activity).themeStyle(R.style.picture).openExternalPreview(position, selectList);

		});

		SpeechRecognizer speechRecognizer = SpeechRecognizer.createRecognizer(context, mInitListener);
		ViewUtils.setParam(speechRecognizer);
		mIatDialog = new RecognizerDialog(context, mInitListener);
		mIatDialog.setListener(mRecognizerDialogListener);
	}


	/**
	 * With no media the task is posted plainly, and images go as a multipart upload with params.
	 * If the first item's MIME type is a video type, the video is compressed first and then
	 * uploaded. The caller always passes an empty cycle.
	 */
	public void commit(String title, String content, String receiveUser, String ccUser, String publishTime, String cycle, String expectTime) {

		// Built up front but used only by the image and no-media paths; the video path builds its
		// own parameter string.
		String params = HttpSend.pubTask(pref.getUserId(), title, content, receiveUser, ccUser, publishTime, cycle, expectTime);
		if (selectList.size() > 0) {
			if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
				showDialog(getString(R.string.vidoe_commpressing));
				// Uses the real path when the picker supplies one, else the stored path.
				String path = selectList.get(0).getRealPath() != null ?
						selectList.get(0).getRealPath() : selectList.get(0).getPath();
				MyLog.d("=====>" + gson.toJson(selectList.get(0)));
				// Compression runs asynchronously, and onOk receives the compressed file's path,
				// which shadows the original path.
				MyUtils.compressVideo(context, path, (int) selectList.get(0).getDuration(), new MyUtils.VideoProcessorCallBack() {
					@Override
					public void onOk(String path) {
						// The loading message is a view update, so it is posted to the UI thread
						// because the callback may run on another thread.
						runOnUiThread(() -> {
							updateLoadingMsg(getString(R.string.vidoe_updateing));
						});
						OkHttpNewUtils.uploadVideo(path, NewConfig.RELEASE_MISSION, HttpSend.pubVideoTask(pref.getUserId(), title, content, receiveUser, ccUser, publishTime, cycle, expectTime), response -> {
							// The video path closes the loading dialog itself, while the other two
							// paths pass loading to the HTTP helper.
							dissmiss();
							refreshTaskList((JsonObject) parser.parse(response));
						});
					}

					@Override
					public void onError() {
						dissmiss();
						ToastUtils.showToast(context, getString(R.string.video_compress_error));
					}
				});
			} else {
				OkHttpNewUtils.uploadImgMoreWithData(loading, DataUtils.getFiles(selectList), NewConfig.RELEASE_MISSION, params, response -> {
					refreshTaskList((JsonObject) parser.parse(response));
				});
			}
		} else {
			OkHttpNewUtils.post(loading, NewConfig.RELEASE_MISSION, params, response -> {
				refreshTaskList((JsonObject) parser.parse(response));
			});
		}
	}

	/**
	 * On success it toasts, posts REFRESH_MY_CREATE_BACKLOG and closes the screen; otherwise it
	 * shows the server's message. It runs on the UI thread because it is called from network
	 * callbacks.
	 */
	public void refreshTaskList(JsonObject jsonObject) {
		runOnUiThread(() -> {
			if (MyUtils.isSuccess(jsonObject)) {
				ToastUtils.Toast(context, getString(R.string.publish_ok));
				// tells the task list to refresh
				EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_MY_CREATE_BACKLOG));
				finish();
			} else {
				ViewUtils.showMsg(jsonObject, context);
			}
		});

	}

	@OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.ll_select_receive,
			R.id.ll_select_chaosong, R.id.btn_voice, R.id.ll_end_time, R.id.ll_regularly_send})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_top_left:
				finish();
				break;
			case R.id.btn_top_right:
				// Checks stop at the first failure, in this order: title, content, at least one
				// receiver, end date. For example, a filled title with blank content toasts the
				// content message and sends nothing.
				String title = edTitle.getText().toString().trim();
				if (!MyUtils.isString(title)) {
					ToastUtils.Toast(this, getString(R.string.please_input_true_title));
					return;
				}
				String content = edContent.getText().toString().trim();
				if (!MyUtils.isString(content)) {
					ToastUtils.Toast(this, getString(R.string.please_input_true_content));
					return;
				}
				if (receiveBeans.size() == 0) {
					ToastUtils.Toast(this, getString(R.string.please_select_receive_user));
					return;
				}
				if (endTime.equals("")) {
					ToastUtils.Toast(this, getString(R.string.please_select_end_time));
					return;
				}
				// publishTime stays empty unless the regularly-send picker was used.
				commit(title, content, DataUtils.getReceiveIds(receiveBeans), DataUtils.getCcIds(ccBeans), publishTime, "", endTime);
				break;

			case R.id.ll_select_receive:
				// Passes the current selection JSON under the key "data"; the new selection comes
				// back as an event handled in onEvent.
				PageUtils.goPage(context, "data", receiveJson, SelectReceiveActivity.class);
				break;
			case R.id.ll_select_chaosong:
				PageUtils.goPage(context, "data", ccJson, TaskSelectCcActivity.class);
				break;
			case R.id.btn_voice:
				// The dialog opens only after audio permission is granted; on refusal nothing
				// happens.
				requestAudioPermission(new PermissionCallBack() {
					@Override
					public void onPermission() {
						mIatResults.clear();
						mIatDialog.show();
					}

					@Override
					public void onPermissionError() {

					}
				});

				break;
			case R.id.ll_end_time:
				showDatePicker();
				break;
			case R.id.ll_regularly_send:
				showPublishDatePicker();
				break;
		}
	}


	private void showDatePicker() {
		// Built once on first use and reused, so later picks overwrite endTime and the label.
		if (mDatePicker == null) {
			mDatePicker = new TimePickerBuilder(context, (date, v) ->
			{
				// The same day-formatted string is both shown and later sent as the expected time.
				endTime = MyUtils.getDateFormateYMD(date);
				tvEndTime.setText(endTime);

			}).setTitleText(getString(R.string.end_time)).setType(timeConfig).build();
		}
		mDatePicker.show();
	}

	private void showPublishDatePicker() {
		if (publishDatePicker == null) {
			// Built once and reused. The callback divides the millisecond time by 1000 with
			// integer division, so 90,500 ms becomes "90", while the label shows the date down to
			// the minute.
			publishDatePicker = new TimePickerBuilder(context, (date, v) ->
			{
				// publish time is sent as unix seconds
				publishTime = String.valueOf(date.getTime() / 1000);
				tvRegularlySend.setText(MyUtils.getDateFormateYMDHM(date));

			}).setTitleText(getString(R.string.regularly_send1)).setType(publishTimeConfig).build();
		}
		publishDatePicker.show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case PictureConfig.CHOOSE_REQUEST:
					// The result replaces the list reference, so the adapter is given the new list
					// below; an empty result leaves the adapter untouched.
					selectList = PictureSelector.obtainMultipleResult(data);
					if (selectList.size() > 0) {
						// A video as first item limits the selection to one item; otherwise up to
						// nine images are allowed.
						if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
							mAdapter.setSelectMax(1);
						} else {
							mAdapter.setSelectMax(9);
						}
						mAdapter.update(selectList);
					}
					break;
			}
		}

	}

	@Subscribe
	public void onEvent(MyEvent event) {
		// Each event's JSON is kept raw for reopening the selector, parsed into beans and reduced
		// to a member list whose size is then shown.
		switch (event.getType()) {
			case MyEvent.SELECT_RECEIVE_USER_DATA:
				receiveJson = event.getData();
				JsonObject receiveJsonObject = (JsonObject) parser.parse(receiveJson);
				TaskRecUserBean taskRecUserBean = gson.fromJson(receiveJsonObject, TaskRecUserBean.class);
				receiveBeans = DataUtils.getReceiveMembers(taskRecUserBean.getData());
				tvReceive.setText(receiveBeans.size() + "人");
				break;
			case MyEvent.SELECT_CC_USER_DATA:
				ccJson = event.getData();
				JsonObject ccJsonObject = (JsonObject) parser.parse(ccJson);
				TaskCsUserBean taskCsUserBean = gson.fromJson(ccJsonObject, TaskCsUserBean.class);
				ccBeans = DataUtils.getCsMembers(taskCsUserBean.getData());
				tvCc.setText(String.format(getString(R.string.cc_text1), ccBeans.size()));
				break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the bus keeps no reference to the destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
		@Override
		public void onResult(RecognizerResult recognizerResult, boolean b) {
			// Each result is parsed to text and appended to the trimmed content, so repeated
			// dictation builds up the text; the last-result flag is not checked.
			String text = MyUtils.parseIatResult(recognizerResult.getResultString());
			String str = edContent.getText().toString().trim() + text;
			edContent.setText(str);
		}

		@Override
		public void onError(SpeechError speechError) {
			ToastUtils.Toast(context, speechError.getPlainDescription(true));
		}
	};

}
