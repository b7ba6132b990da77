/*
 * Shows the current user's integral log as a paged list fetched from the server by cursor. beans
 * is the one list the adapter displays. Each successful request appends that page's data and
 * stores the returned pid as the cursor for the next call. Pull-to-refresh clears beans, resets
 * noMore and sets pid back to "0" before reloading. Load-more requests the next page unless a
 * non-success response has already set noMore. That response also switches the progress layout to
 * its empty state when nothing has been loaded yet.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.IntegralAdapter;
import com.teldera.FengRuiNong.beans.IntegralBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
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

public class IntegralLogActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_log)
    RecyclerView rvLog;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * The adapter is built over this same list, so appending here and calling setNewData with it
     * shows the new rows.
     */
    List<IntegralBean.DataBean> beans = new ArrayList<>();
    IntegralAdapter adapter;
    /**
     * Paging cursor sent with every request. "0" asks for the first page, and each success
     * replaces it with the pid from the response.
     */
    String pid = "0";
    /**
     * Set by the first non-success response and cleared only by a pull-to-refresh.
     */
    boolean noMore;
    public List<Integer> skipIds = new ArrayList<>();
    private MaterialHeader mMaterialHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_log);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("积分记录");
        rvLog.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralAdapter(R.layout.item_integral, beans);
        rvLog.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // Content is blocked while a refresh or load-more runs, so the list cannot be touched
        // while beans is changing.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);

        IntegralLogActivity activity = this;
        // With noMore set, finishLoadMore still has to be called, 500 ms later, or the footer
        // would stay in its loading state.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!activity.noMore)
                initData();
            else {
                Toasty.normal(activity, "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // The list is cleared and the cursor reset before initData. Otherwise the first page would
        // be appended after the old entries, and the request would continue from the last cursor.
        refreshLayout.setOnRefreshListener(layout -> {
            activity.beans.clear();
            activity.noMore = false;
            activity.pid = "0";
            activity.initData();
        });
    }

    public void initData() {
        // Each call sends the user id together with the current pid, so which page comes back
        // depends entirely on pid.
        OkHttpUtils.post(loading, Config.EvillageIntegral, "para", HttpSend.getIntegralLog(pref.getUserId(), pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String msg) {
                // Refresh and load-more both end on any reply, whichever of the two started the
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
               JsonObject object= (JsonObject) parser.parse(msg);
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(object)){
                        IntegralBean bean=gson.fromJson(object,IntegralBean.class);
                        // The new cursor is stored before the next load-more can fire, so that
                        // call asks for the page after this one.
                        pid=bean.getPid();
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        progress.showContent();
                    }else{
                        // Example: after two good pages, a non-success reply sets noMore and keeps
                        // both pages on screen. The empty state appears only when beans has no
                        // entries.
                        noMore=true;
                        if (beans.size()==0){
                            progress.showEmpty(
                                    getResources().getDrawable(R.mipmap.icon_nofile),
                                    "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    // Passing false marks the refresh or load as failed. pid and noMore are left
                    // alone, so the next load-more retries the same cursor.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                });
            }
        });
    }


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
