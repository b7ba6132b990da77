/*
 * Loads one saved check sheet from the server and lists its categories. The activity reads "id",
 * "uid", "type" and the time text from its intent and fetches the sheet in initData. A tap hands
 * the whole sheet and the tapped index to GridWorkItemActivity. An EventBus subscription reloads
 * the sheet when that screen reports a submit, so registering in onCreate and unregistering in
 * onDestroy must stay paired.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridWorkGroupAdapter;
import com.teldera.FengRuiNong.beans.GridWorkContentBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.IntentData;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One grid-work check record: the categories of the sheet that user "uid" filled in for check date
 * "id", with how far each was answered. Tapping a category opens it with its items, note, contact
 * and the watermarked (located) photos. "type" is the category screen's mode: 1 lets the user edit
 * his own record (from his history), 3 only shows it (from the statistics).
 */
public class GridWorkCheckActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * Sent as the date both to the category-list request and to the category screen, so its submit
     * targets the same sheet.
     */
    private String checkDate;
    private String uid;
    /**
     * Falls back to 3 when the extra is missing, so an unknown caller gets the view-only mode.
     */
    private int type;
    /**
     * The last sheet loaded; it stays null until the first successful response, and the item click
     * serialises it as it is.
     */
    private GridWorkContentBean contentBean;
    private List<GridWorkContentBean.DataBean> beans = new ArrayList<>();
    private GridWorkGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_work_check);
        ButterKnife.bind(this);
        checkDate = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        type = getIntent().getIntExtra("type", 3);
        // Event 60 comes from GridWorkItemActivity after an edited category was submitted.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    public void initView() {
        // The top bar and time row go into skipIds, which is handed to ViewUtils.showEmpty with
        // the progress layout when there is nothing to show.
        skipIds.add(R.id.rl_topbar);
        skipIds.add(R.id.tv_time);
        tvTitle.setText(getString(R.string.grid_work_check));
        // The check time as the list showed it.
        tvTime.setText(getIntent().getStringExtra(IntentData.TIME));
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GridWorkGroupAdapter(R.layout.item_grid_work_group, beans);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(context, GridWorkItemActivity.class);
            // Serialised with gson so the category screen can rebuild the full sheet; index picks
            // the category opened.
            intent.putExtra("data", gson.toJson(contentBean));
            intent.putExtra("index", position);
            intent.putExtra("type", type);
            intent.putExtra("date", checkDate);
            startActivity(intent);
        });
        rvList.setAdapter(adapter);
    }

    public void initData() {
        // Sends uid from the intent, not the signed-in user's id, so the sheet of whichever user
        // the caller named is loaded.
        OkHttpNewUtils.post(loading, NewConfig.GET_CATE_GORY_LIST, HttpSend.getCateGoryList(uid, checkDate), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    contentBean = gson.fromJson(object, GridWorkContentBean.class);
                    // The list is rebuilt on every load, so a reload after an edit shows fresh
                    // progress instead of duplicates.
                    beans.clear();
                    if (contentBean.getData() != null) {
                        beans.addAll(contentBean.getData());
                    }
                    adapter.setNewData(beans);
                    // An empty category list and a failed request both end in the empty state;
                    // unlike GridWorkActivity, no server message is shown here.
                    if (beans.size() > 0) {
                        progress.showContent();
                    } else {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                } else {
                    ViewUtils.showEmpty(context, progress, skipIds);
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == MyEvent.REFRESH_GRID_WORK) {
            // Events may arrive on the poster's thread, so the reload is posted to the UI thread.
            runOnUiThread(this::initData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops reloads once the screen is gone; without it the bus would keep
        // holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
