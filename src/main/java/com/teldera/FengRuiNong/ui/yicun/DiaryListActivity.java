/*
 * Lists the user's diary entries with pull-to-refresh and paged load-more, opens an entry on tap,
 * and opens the add screen from the top-right button. Each page request sends pid, and each
 * successful reply's pid is stored for the next request, while entries pile up in beans. The
 * refresh gesture and a REFRESH_DIARY event from the add or detail screens both clear beans, call
 * reSetLoad and request again. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.DiaryListAdapter;
import com.teldera.FengRuiNong.beans.DiaryListBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiaryListActivity extends BaseActivity {
	@BindView(R.id.btn_top_left)
	FancyButton btnTopLeft;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.btn_top_right)
	FancyButton btnTopRight;
	@BindView(R.id.rl_topbar)
	RelativeLayout rlTopbar;
	@BindView(R.id.rv_diary)
	RecyclerView rvDiary;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.progress)
	ProgressLinearLayout progress;

	private DiaryListAdapter adapter;
	/**
	 * Backing list shared with the adapter; pages are appended, and it is cleared only on refresh
	 * or on the event.
	 */
	private List<DiaryListBean.DataBean> beans = new ArrayList<>();

	/**
	 * Title filter sent with every list request; nothing in this class changes it from empty.
	 */
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diary_list);
		ButterKnife.bind(this);

		initView();
		initData();
	}

	public void initView() {
		// Registered here and unregistered in onDestroy, so each onCreate has a matching removal.
		EventBus.getDefault().register(this);
		// skipIds is later passed to ViewUtils.showEmpty when no entries have loaded.
		skipIds.add(R.id.rl_topbar);

		tvTitle.setText(getString(R.string.party_diary));
		btnTopRight.setText(getString(R.string.add));

		ViewUtils.setRefreshLayout(context, refreshLayout);
		rvDiary.setLayoutManager(new LinearLayoutManager(this));
		adapter = new DiaryListAdapter(R.layout.item_diary_list, beans);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Passes the tapped entry's id under the key "id", which DiaryInfoActivity reads.
				PageUtils.goPage(context, "id", beans.get(position).getId(), DiaryInfoActivity.class);
			}
		});
		rvDiary.setAdapter(adapter);

		refreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// Once a failed reply sets noMore, load-more stops requesting and only shows the
			// no-more toast. The footer then closes after 200 ms.
			if (!noMore) {
				initData();
			} else {
				Toasty.normal(this, getString(R.string.no_more)).show();
				refreshLayout.finishLoadMore(200);
			}
		});
		refreshLayout.setOnRefreshListener(refreshlayout -> {
			// The adapter is told at once, so the old rows go away before the new request returns.
			beans.clear();
			adapter.notifyDataSetChanged();
			reSetLoad();
			initData();
		});
	}

	public void initData() {
		OkHttpNewUtils.post(loading, NewConfig.GET_PARTY_NOTE_LIST,
				HttpSend.getPartyNoteList(pref.getUserId(), pid, title), result -> {
					JsonObject object = JsonParser.parseString(result).getAsJsonObject();
					// Both spinners close as soon as any reply arrives, success or not.
					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore();
					runOnUiThread(() -> {
						if (MyUtils.isSuccess(object)) {
							DiaryListBean bean = gson.fromJson(object, DiaryListBean.class);
							// Stored so the next load-more sends it. For example, if the first
							// reply holds 10 entries, beans has 10; a load-more that returns 10
							// more makes 20, and the whole list goes to setNewData.
							pid = bean.getPid();
							beans.addAll(bean.getData());
							adapter.setNewData(beans);
							progress.showContent();
						} else {
							// Any failed reply, not only an empty page, stops further load-more
							// requests.
							noMore = true;
							// The empty view appears only when nothing has loaded; a failure after
							// earlier pages keeps them on screen.
							if (beans.size() == 0) {
								ViewUtils.showEmpty(context, progress, skipIds);
							}
						}
					});
				});
	}

	@OnClick({R.id.btn_top_left, R.id.btn_top_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_top_left:
				finish();
				break;
			case R.id.btn_top_right:
				PageUtils.goPage(context, DiaryAddActivity.class);
				break;
		}
	}

	@Subscribe
	public void onEvent(MyEvent event) {
		if (event.getType() == MyEvent.REFRESH_DIARY) {
			// Same reset as a pull-to-refresh, but without the immediate adapter notify.
			beans.clear();
			reSetLoad();
			initData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
