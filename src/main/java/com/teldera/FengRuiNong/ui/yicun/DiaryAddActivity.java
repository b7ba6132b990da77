/*
 * Lets the user write a diary entry with a title, body and optional pictures, then submits it to
 * the server. Pictures come from the PictureSelector library and arrive in selectList through
 * onActivityResult, and the grid adapter shows and previews them. Tapping submit copies both text
 * fields into title and content and checks them. Only then does it call commit, which uses a
 * multipart upload when pictures exist and a plain post otherwise. On success it posts a
 * REFRESH_DIARY event, which the diary list screen listens for, and closes.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class DiaryAddActivity extends BaseActivity {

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
	 * Grid adapter for the picked pictures; it must be handed selectList again whenever that list
	 * object is replaced.
	 */
	private ImageSelectGridAdapter mAdapter;

	/**
	 * Pictures chosen so far. onActivityResult swaps in a new list rather than filling this one,
	 * so every consumer reads the field afresh instead of holding an old reference.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();

	/**
	 * Filled from the edit texts on submit; commit reads these, so they must be set before it
	 * runs.
	 */
	private String title = "";
	private String content = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diary_add);
		ButterKnife.bind(this);

		initView();
	}

	public void initView() {
		tvTitle.setText(getString(R.string.publish));
		btnTopRight.setText(getString(R.string.submit));

		// Four columns, vertical, not reversed.
		GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
		recycler.setLayoutManager(layoutManager);
		mAdapter = new ImageSelectGridAdapter(context, new ImageSelectGridAdapter.OnAddPicClickListener() {
			@Override
			public void onAddPicClick() {
				// Reads the selectList field at click time, so a list replaced in onActivityResult
				// is the one passed.
				ViewUtils.getPicSelector(activity, selectList);
			}
		});
		recycler.setAdapter(mAdapter);
		mAdapter.setSelectList(selectList);
		// The adapter is given 9 as its selection limit.
		mAdapter.setSelectMax(9);
		// Preview opens at the tapped position over the current selectList.
		mAdapter.setOnItemClickListener((position, v) -> PictureSelector.create(activity)
				.themeStyle(R.style.picture)
				.openExternalPreview(position, selectList));
	}

	public void commit() {
		// The body is built once and shared by both branches below; with pictures it travels
		// alongside the files.
		String body = HttpSend.addPartyNote(pref.getUserId(), content, title);
		// With at least one picture, the files and body go in one upload; with none, a plain post
		// to the same endpoint is used.
		if (selectList.size() > 0) {
			OkHttpNewUtils.uploadImgMoreWithData(loading,
					DataUtils.getFiles(selectList),
					NewConfig.ADD_PARTY_NOTE,
					body, result -> {
						// Parsing happens in the network callback; the toast, event and finish are
						// posted with runOnUiThread.
						JsonObject object = JsonParser.parseString(result).getAsJsonObject();
						runOnUiThread(() -> {
							if (MyUtils.isSuccess(object)) {
								ToastUtils.Toast(context, getString(R.string.add_ok));
								// REFRESH_DIARY makes the list screen clear and reload its entries
								// before this screen closes.
								MyEvent event = new MyEvent(MyEvent.REFRESH_DIARY);
								EventBus.getDefault().post(event);
								finish();
							} else {
								ViewUtils.showMsg(object, context);
							}
						});
					});
		} else {
			OkHttpNewUtils.post(loading, NewConfig.ADD_PARTY_NOTE, body, result -> {
				JsonObject object = JsonParser.parseString(result).getAsJsonObject();
				runOnUiThread(() -> {
					if (MyUtils.isSuccess(object)) {
						ToastUtils.Toast(context, getString(R.string.add_ok));
						MyEvent event = new MyEvent(MyEvent.REFRESH_DIARY);
						EventBus.getDefault().post(event);
						finish();
					} else {
						ViewUtils.showMsg(object, context);
					}
				});
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks leave selectList unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// picture selector result
				case PictureConfig.CHOOSE_REQUEST:
					// The picker returns a new list, so the adapter must be given this object and
					// refreshed, or it keeps showing the old one.
					selectList = PictureSelector.obtainMultipleResult(data);
					mAdapter.setSelectList(selectList);
					mAdapter.notifyDataSetChanged();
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
				// Both fields are read fresh on each tap; title is checked first, so a bad title
				// hides any content error.
				title = edTitle.getText().toString();
				content = edContent.getText().toString();
				if (!MyUtils.isString(title)) {
					ToastUtils.Toast(this, getString(R.string.please_input_true_title));
					return;
				}
				if (!MyUtils.isString(content)) {
					ToastUtils.Toast(this, getString(R.string.please_input_true_content));
					return;
				}
				// Reached only when both checks pass.
				commit();
				break;
		}
	}
}
