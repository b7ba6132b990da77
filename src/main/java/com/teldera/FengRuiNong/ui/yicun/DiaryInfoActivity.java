/*
 * Shows one diary entry, identified by the "id" intent extra that the list screen passes, and lets
 * the user delete it. onCreate reads the id before initData requests the detail, so the request
 * carries it. Delete goes through a confirmation dialog. On success a REFRESH_DIARY event tells
 * the list to reload, and this screen closes.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.DiaryInfoBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class DiaryInfoActivity extends BaseActivity {
	@BindView(R.id.btn_top_left)
	FancyButton btnTopLeft;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.btn_top_right)
	FancyButton btnTopRight;
	@BindView(R.id.rl_topbar)
	RelativeLayout rlTopbar;
	@BindView(R.id.tv_dtitle)
	TextView tvDtitle;
	@BindView(R.id.tv_content)
	TextView tvContent;
	@BindView(R.id.btn_delete)
	FancyButton btnDelete;
	@BindView(R.id.rv_pic)
	RecyclerView rvPic;

	/**
	 * Data from the last detail reply; set only when that reply succeeds.
	 */
	private DiaryInfoBean.DataBean bean;
	/**
	 * Entry id from the intent; null if the extra is absent, and sent as-is in both the detail and
	 * delete requests.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diary_info);
		ButterKnife.bind(this);

		// Must run before initData, which sends this id.
		id = getIntent().getStringExtra("id");
		initView();
		initData();
	}

	public void initView() {
		tvTitle.setText(getString(R.string.diary_info));
	}

	public void initData() {
		OkHttpNewUtils.post(loading, NewConfig.GET_PARTY_NOTE_DETAIL, HttpSend.getPartyNoteDetail(id), result -> {
			JsonObject object = JsonParser.parseString(result).getAsJsonObject();
			runOnUiThread(() -> {
				// A failed reply leaves the title, content and pictures empty; no message is shown
				// here.
				if (MyUtils.isSuccess(object)) {
					bean = gson.fromJson(object, DiaryInfoBean.class).getData();
					tvContent.setText(bean.getContent());
					tvDtitle.setText(bean.getTitle());
					// Null and empty image lists are treated alike: the picture grid is hidden.
					if (bean.getImages() == null || bean.getImages().size() == 0) {
						rvPic.setVisibility(View.GONE);
					} else {
						rvPic.setVisibility(View.VISIBLE);
						ViewUtils.showImgs2(activity, rvPic, bean.getImages());
					}
				}
			});
		});
	}

	public void delete() {
		// Sends both the user id and the entry id.
		OkHttpNewUtils.post(loading, NewConfig.PARTY_NOTE_DELETE, HttpSend.partyNoteDelete(pref.getUserId(), id),
				result -> {
					JsonObject object = JsonParser.parseString(result).getAsJsonObject();
					runOnUiThread(() -> {
						// Success closes the screen without a toast; failure shows the server
						// message through showMsg.
						if (MyUtils.isSuccess(object)) {
							MyEvent event = new MyEvent(MyEvent.REFRESH_DIARY);
							EventBus.getDefault().post(event);
							finish();
						} else {
							ViewUtils.showMsg(object, context);
						}
					});
				});
	}

	@OnClick({R.id.btn_top_left, R.id.btn_delete})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_top_left:
				finish();
				break;
			case R.id.btn_delete:
				// delete runs only from the dialog's yes callback, never straight from the tap.
				ViewUtils.showConfirmDialog(context, getString(R.string.are_you_sure_delete_this_diary), new ViewUtils.DialogCallBack() {
					@Override
					public void onYes() {
						delete();
					}
				});
				break;
		}
	}
}
