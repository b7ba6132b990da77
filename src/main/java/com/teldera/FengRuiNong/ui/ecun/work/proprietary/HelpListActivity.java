/*
 * Lists the user's help records page by page and opens the detail or add screens from the list.
 * initView sets up the adapter over the shared beans list, the item click that opens
 * HelpInfoActivity, and the pull-to-refresh and load-more handlers. initData posts a list request
 * carrying the user id and the paging cursor pid. Each successful response stores the server's
 * next pid, appends its rows to beans and redraws the list. Refresh and any return from a launched
 * screen clear beans, reset noMore and set pid to "0" before fetching again.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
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

public class HelpListActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MaterialHeader mMaterialHeader;
    HelpListAdapter adapter;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;

    /**
     * Paging cursor sent with each list request; "0" asks for the first page, and every success
     * replaces it with the pid the server returns.
     */
    String pid = "0";
    boolean noMore;
    /**
     * Ids passed to the empty-state call so the top bar stays visible while the list area shows
     * the empty message.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Backing list shared with the adapter. Each page's rows are appended here, so it must be
     * cleared before a reload from page one or rows would repeat.
     */
    List<HelpListBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_record);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        skipIds.add(R.id.rl_topbar);

        tvTitle.setText("帮扶记录");
        btnTopRight.setText("添加");

        rvHelp.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HelpListAdapter(R.layout.item_help_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HelpListActivity.this,HelpInfoActivity.class);
                // position indexes beans directly, which holds because the adapter was given this
                // same list.
                intent.putExtra("id",beans.get(position).getId());
                startActivityForResult(intent,122);
            }
        });
        rvHelp.setAdapter(adapter);


        final HelpListActivity activity = this;

        MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        // This is the header set just above, so the false here overrides the earlier true for the
        // wave.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);

        refreshLayout.setOnLoadMoreListener(layout -> {
            // noMore becomes true after a failed page request. After that, load more shows only a
            // toast until a refresh resets it.
            if (!activity.noMore) {
                activity.initData();
            } else {
                Toasty.normal(activity, "没有更多了").show();
                // The footer is closed 500 ms later instead of at once.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });

        refreshLayout.setOnRefreshListener(layout -> {
            // All three resets must happen before initData. If pid were not set back to "0", the
            // refresh would fetch the page after the last one loaded, not the first page.
            activity.beans.clear();
            activity.noMore = false;
            activity.pid = "0";
            activity.initData();
        });
    }

    @Override
    public void initData() {
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getHelpRecordList(pref.getUserId(),pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject jo = (JsonObject) parser.parse(result);
                // Both finish calls run on success and non-success alike, ending whichever of
                // refresh or load-more started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(jo)) {
                        HelpListBean bean = gson.fromJson(jo,HelpListBean.class);
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        // beans is the adapter's own list, so setNewData redraws it with the
                        // appended rows.
                        adapter.setNewData(beans);
                        progress.showContent();

                    }else {
                        noMore = true;
                        // Example: if the first page fails, beans is empty and the empty view
                        // shows. If a later page fails, the loaded rows stay and only noMore is
                        // set.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                runOnUiThread(()->{
                    // false marks the refresh or load as failed. beans, pid and noMore are
                    // untouched, so the next load-more retries the same page.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    Toasty.normal(HelpListActivity.this, "网络错误").show();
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
                startActivityForResult(new Intent(this,HelpAddActivity.class),121);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code. Returning from the add screen (121) or the
        // detail screen (122), whether something was saved, deleted or cancelled, always reloads
        // from the first page.
        beans.clear();
        noMore = false;
        pid = "0";
        initData();
    }
}
