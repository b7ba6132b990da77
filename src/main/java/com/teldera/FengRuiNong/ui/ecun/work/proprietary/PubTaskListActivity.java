/*
 * Shows the current user's tasks as a paged list, with pull-to-refresh, load-more, a tap to open a
 * task's details, and a floating button that opens the publish screen. Paging uses the string
 * cursor pid: it starts at "0", each successful response replaces it with the server's value, and
 * the next initData sends it back. Pull-to-refresh and a matching EventBus event both reset pid,
 * clear beans and clear noMore before loading again. beans is the same list object the adapter
 * displays, so each page is appended to what is already shown. loading, pref, parser and gson are
 * inherited from BaseActivity.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PubTaskListAdapter;
import com.teldera.FengRuiNong.bean.Event;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskPublishActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.release.floatingview.FloatRootView;
import com.release.floatingview.FloatingManage;
import com.release.floatingview.listener.FloatClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PubTaskListActivity extends BaseActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Holds the top bar id. It is passed to progress.showEmpty as the list of views to skip, so
     * the top bar stays on screen in the empty state.
     */
    public List<Integer> skipIds = new ArrayList<>();
    PubTaskListAdapter adapter;
    List<TaskListBean.DataBean> beans = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MaterialHeader mMaterialHeader;
    /**
     * Paging cursor sent with each request. "0" asks for the first page, and later values come
     * from the previous response.
     */
    String pid = "0";
    /**
     * noMore becomes true once a page comes back with fewer than 10 items or the server reports
     * failure; after that, load-more only shows a toast.
     */
    boolean noMore;
    private FloatingManage floatingManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pubtasklist);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        // Registering here lets onEvent receive list-refresh events from other screens.
        EventBus.getDefault().register(this);

        skipIds.add(R.id.topbar);
        tvTitle.setText("任务列表");
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given beans itself, so appending or clearing that list changes what the
        // adapter shows.
        adapter = new PubTaskListAdapter(this, R.layout.item_task_list, beans);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(PubTaskListActivity.this, PubTaskInfoActivity.class);
            // position is valid as an index into beans because the adapter displays that same
            // list.
            intent.putExtra("id", beans.get(position).getId());
            startActivity(intent);
        });
        rvTask.setAdapter(adapter);


        MaterialHeader header = new MaterialHeader(this)
                .setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // Content touches are blocked while a refresh or a load-more is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // This is the same header set above, so setting the wave to false here overrides the true
        // given at construction; the wave ends up off.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // While more pages may exist, load-more fetches the next page using the current pid.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(this, "没有更多了").show();
                // With no more pages, the footer is closed 500 ms later rather than at once.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clearing and resetting before the request means the response fills an empty list
            // starting from the first page.
            beans.clear();
            noMore = false;
            pid = "0";
            initData();

        });

        floatingManage = new FloatingManage(this);
        // Adds the floating button with an empty toast text; its click opens TaskPublishActivity.
        floatingManage.toast("").add();

        floatingManage.getView().setFloatClickListener(new FloatClickListener() {
            @Override
            public void onClick(FloatRootView floatRootView) {
                Intent intent = new Intent(PubTaskListActivity.this,
                        TaskPublishActivity.class);
                startActivity(intent);
            }
        });
    }

    public void initData() {
        // The request carries the user id and the current cursor, so the same call serves the
        // first page and every later one.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getMissionList(pref.getUserId(), pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                // Ends whichever refresh or load-more animation is running, before the results are
                // applied on the UI thread.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject jsonObject = (JsonObject) parser.parse(s);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jsonObject)) {
                        TaskListBean bean = gson.fromJson(jsonObject, TaskListBean.class);
                        // Moves the cursor forward, so the next load-more asks for the page after
                        // this one.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        // A page smaller than 10 ends paging. For example, 10 items leave noMore
                        // false, while 7 set it true; a full page followed by an empty one also
                        // ends it, since 0 < 10.
                        if (bean.getData().size() < 10)
                            noMore = true;
                        progress.showContent();
                    } else {
                        // A server-reported failure also ends paging. The empty state appears only
                        // when nothing was loaded before, so rows already shown stay visible.
                        noMore = true;
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无任务", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                // A transport failure leaves noMore unchanged, so the user can pull up again to
                // retry the same pid.
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无任务", "", skipIds);
                    }
                });
            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;

        }
    }

    @Subscribe
    public void onEvent(Event event) {
        if (event.getAction().equals("FENGRUINONGREFRESH_TASK_LIST")) {
            beans.clear();
            // Unlike pull-to-refresh, this clears the visible rows at once instead of waiting for
            // the new response.
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        }
    }

}
