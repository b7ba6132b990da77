/*
 * Shows a paged list of auctions with pull-to-refresh and load-more, plus a scrolling line of
 * auction results. onCreate binds the views, initView wires the adapter and the refresh layout,
 * then initData requests the first page and getAuctionResult fills the marquee. The list, the
 * paging cursor pid and the noMore flag are shared by initData, the refresh listener and the
 * adapter's status callback; each reload clears the list, clears noMore and sets pid back to "0"
 * before calling initData. Tapping an item opens PaiMaiInfoActivity with that item's id, and the
 * top-right button opens PaiMaiHistoryActivity.
 */
package com.teldera.FengRuiNong.ui.main.paimai;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PaiMaiListAdapter;
import com.teldera.FengRuiNong.beans.PaiMaiBean;
import com.teldera.FengRuiNong.bean.PaiMaiScrollBean;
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
import com.sunfusheng.marqueeview.MarqueeView;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaiMaiListActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_paimai)
    RecyclerView rvPaimai;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    //刷新相关
    private MaterialHeader mMaterialHeader;
    //设置页面跳过id
    public List<Integer> skipIds = new ArrayList<>();
    PaiMaiListAdapter adapter;
    /**
     * Paging cursor sent with each list request; "0" asks for the first page, and each successful
     * response replaces it with the pid the server returns.
     */
    String pid = "0";
    /**
     * The one list the adapter shows; pages are appended to it, so it must be cleared before a
     * reload.
     */
    List<PaiMaiBean.DataBean> beans = new ArrayList<>();
    /**
     * Set when a page comes back short or the response is unsuccessful; while true, load-more only
     * shows a toast instead of sending a request.
     */
    boolean noMore;
    List<String> scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paimai_list);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
        initData();
        getAuctionResult();
    }

    public void initView() {
        // Passed to progress.showEmpty as the view ids to skip when the empty state is shown.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText("积分拍卖");

        btnTopRight.setText("往期拍卖");

        rvPaimai.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaiMaiListAdapter(this, R.layout.item_paimai, beans, new PaiMaiListAdapter.CallBack() {
            @Override
            public void onStatusChange() {
                // beans, noMore and pid must be reset together. Resetting only some of them would
                // append to old items or leave paging stopped.
                beans.clear();
                adapter.notifyDataSetChanged();
                noMore = false;
                pid = "0";
                initData();
            }
        });
        // position indexes beans directly, which matches the rows because the adapter was given
        // that same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PaiMaiListActivity.this, PaiMaiInfoActivity.class);
                intent.putExtra("id", beans.get(position).getId());
                startActivity(intent);
            }
        });
        rvPaimai.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // Content touches are blocked while refreshing or loading, so the list cannot be scrolled
        // or tapped while beans is being cleared and refilled.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        // Reads back the header set above and turns its wave off, overriding the true passed when
        // it was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        final PaiMaiListActivity activity = this;

        // When noMore is set no request is sent, so finishLoadMore has to be called here; the
        // footer closes 500 ms later.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(activity, "没有更多了").show();
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        // Pull-to-refresh performs the same reset as the adapter's status callback and then loads
        // the first page.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    /**
     * Requests the page after pid; the first argument is always "0". The spinners are stopped on
     * both success and failure so the refresh layout does not stay stuck.
     */
    public void initData() {
        OkHttpUtils.post(loading, Config.AUCTION, "para", HttpSend.getAuctionList("0", pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                final JsonObject object = (JsonObject) parser.parse(result);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        PaiMaiBean bean = gson.fromJson(object, PaiMaiBean.class);
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        pid = bean.getPid();
                        // A page of fewer than 20 items is taken as the last: pages of 20 then 7
                        // leave 27 items and set noMore, while a final page of exactly 20 leaves
                        // noMore false, so one more request is sent.
                        if (bean.getData().size() < 20) {
                            noMore = true;
                        }
                    } else {
                        // The empty state appears only when nothing has been loaded; an
                        // unsuccessful later page keeps the items already shown.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "当前暂无拍卖", "", skipIds);
                        }
                        noMore = true;
                    }
                });
            }

            // On failure only the spinners stop; beans, pid and noMore keep their values, so
            // loading again retries the same page.
            @Override
            public void fild() {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                });
            }
        });
    }

    /**
     * 获取拍卖结果滚动信息
     */
    public void getAuctionResult() {
        // Fetches the result lines from a different endpoint than the list; the marquee is made
        // visible only when the response succeeds.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getAuctionResult(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                final JsonObject object = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        PaiMaiScrollBean bean = gson.fromJson(object, PaiMaiScrollBean.class);
                        scroll = bean.getData();
                        marqueeView.setVisibility(View.VISIBLE);
                        marqueeView.startWithList(scroll);
                        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, TextView textView) {

                            }
                        });
                    } else {
                        // Any unsuccessful response hides the marquee entirely.
                        marqueeView.setVisibility(View.GONE);
                    }
                });
            }

            // A network failure leaves the marquee as the layout defines it.
            @Override
            public void fild() {

            }
        });
    }

    /**
     * Handles the two top-bar buttons; other ids do nothing.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                startActivity(new Intent(PaiMaiListActivity.this, PaiMaiHistoryActivity.class));
                break;
        }
    }

}
