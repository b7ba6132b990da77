/*
 * Shows a paged list of visit records fetched from the server, with pull-to-refresh, load-more, a
 * detail screen per row and an add screen. Paging state lives in three fields shared by every
 * request: beans holds the rows loaded so far, pid is the cursor sent with the next request, and
 * noMore stops further loads after a non-success response. Refresh and a return from any child
 * screen reset all three and call initData again, so the list is rebuilt from the first page.
 * initView must run before initData because the response handler uses the adapter and refresh
 * layout it sets up.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.StaticData;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class VisitListActivity extends BaseActivity {

    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    /**
     * Paging cursor: "0" asks for the first page, and each successful response replaces it with
     * the pid the server returns, which the next load-more sends back.
     */
    String pid = "0";
    /**
     * Passed to the empty-state call so the top bar stays visible when the content area is
     * replaced.
     */
    public List<Integer> skipIds = new ArrayList<>();
    @BindView(R.id.rv_visit)
    RecyclerView rvVisit;
    VisitListAdapter adapter;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The same list instance is handed to the adapter, so rows added here are the rows the adapter
     * shows.
     */
    List<VisitListBean.DataBean> beans = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TimePickerView pvTime;
    private MaterialHeader mMaterialHeader;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    /**
     * Sent with every request; nothing in this class changes it from the empty string.
     */
    private String title = "";
    /**
     * Set when a response is not a success; only a refresh or a result from a child screen clears
     * it.
     */
    boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText("访问记录");
        btnTopRight.setText("添加");
        rvVisit.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitListAdapter(R.layout.item_diary_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VisitListActivity.this, VisitInfoActivity.class);
                // beans is the adapter's list, so the position indexes the row that was tapped.
                intent.putExtra("id", beans.get(position).getId());
                startActivityForResult(intent, StaticData.START_VISIT_INFO);
            }
        });
        rvVisit.setAdapter(adapter);


        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        
        VisitListActivity activity = this;
        // Load-more reuses initData with the current pid, so it appends the next page instead of
        // reloading.
        refreshLayout.setOnLoadMoreListener((layout) -> {

            if (!activity.noMore) {
                activity.initData();
            } else {
                Toasty.normal(activity, "没有更多了").show();
                // No request is made in this branch, so the footer has to be closed here, 500 ms
                // later, or the load-more indicator would stay open.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);

            }
        });
        refreshLayout.setOnRefreshListener((layout) -> {
            // Without resetting noMore, a refresh after the last page had been reached would never
            // load again.
            activity.beans.clear();
            activity.noMore = false;
            activity.pid = "0";
            activity.initData();
        });
    }

    @Override
    public void initData() {
        // The request carries the user id, the current cursor and title; the handler appends
        // rather than replaces, so callers must clear beans first to start over.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getVisitRecord(pref.getUserId(), pid, title), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject jsonObject = (JsonObject) parser.parse(result);
                // Both indicators are closed, whichever of refresh or load-more started this
                // request.
                // The list and views are only touched on the UI thread.
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (MyUtils.isSuccess(jsonObject)) {
                        VisitListBean bean = gson.fromJson(jsonObject, VisitListBean.class);
                        // Example: the first call sends pid "0"; if the server answers with pid
                        // "17", the next load-more sends "17" and its rows are appended after the
                        // first page.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        progress.showContent();
                    } else {
                        // A non-success answer is treated as the end of data; the empty view is
                        // shown only when no page has loaded, so earlier rows stay visible after
                        // the last page.
                        noMore = true;
                        if (beans.size() == 0)
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                    }
                });

            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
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
            case R.id.btn_top_right:
                // Request code 300 is never checked on return, because onActivityResult reloads
                // for every result.
                startActivityForResult(new Intent(this, VisitAddActivity.class), 300);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request and result code, including a cancelled detail or add screen,
        // resetting paging exactly as a refresh does.
        beans.clear();
        noMore = false;
        pid = "0";
        initData();
    }
}
