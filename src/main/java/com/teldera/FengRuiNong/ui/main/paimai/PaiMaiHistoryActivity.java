/*
 * Shows a paged list of past auctions with pull-to-refresh and load-more, fetching each page from
 * the auction endpoint. initData posts the current cursor pid, appends the returned items to the
 * shared beans list that backs the adapter, and stores the server's next pid for the following
 * call. The refresh listener resets beans, noMore and pid before calling initData. The load-more
 * listener calls initData only until noMore is set. Tapping a row opens PaiMaiInfoActivity with
 * that row's id.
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
import com.teldera.FengRuiNong.adapter.PaiMaiHistoryAdapter;
import com.teldera.FengRuiNong.beans.PaiMaiBean;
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaiMaiHistoryActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_paimai)
    RecyclerView rvPaimai;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Paging cursor sent with each request. "0" requests the first page, and each successful
     * response replaces it with the pid the server returns.
     */
    String pid = "0";
    /**
     * Set once a page comes back short or the server reports failure. Load-more then only shows a
     * toast until a pull-to-refresh clears the flag.
     */
    boolean noMore;
    /**
     * Backing list for the adapter. initData appends to it and the click listener indexes into it
     * by position.
     */
    List<PaiMaiBean.DataBean> beans = new ArrayList<>();
    PaiMaiHistoryAdapter adapter;

    private MaterialHeader mMaterialHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paimai_history);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("往期拍卖");

        rvPaimai.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaiMaiHistoryAdapter(this,R.layout.item_paimai_history,beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PaiMaiHistoryActivity.this,PaiMaiInfoActivity.class);
                intent.putExtra("id",beans.get(position).getId());
                startActivity(intent);
            }
        });
        rvPaimai.setAdapter(adapter);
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
        PaiMaiHistoryActivity activity = this;
        refreshLayout.setOnLoadMoreListener(layout -> {
            if(!noMore){
                initData();
            }else{
                Toasty.normal(activity,"没有更多了").show();
                // When nothing more is left, no request is made; the footer is just closed after
                // 500 ms.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                },500);
            }
        });
        // Clears the list and resets the end flag and cursor, so a refresh reloads from the first
        // page instead of appending to the old ones.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.AUCTION, "para", HttpSend.getAuctionList("1",pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                final JsonObject object = (JsonObject) parser.parse(result);
                // Both spinners are stopped on any parsed response, whether the result is a
                // success or not.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                runOnUiThread(() -> {
                    if(MyUtils.isSuccess(object)){
                        PaiMaiBean bean = gson.fromJson(object,PaiMaiBean.class);
                        // New items are appended rather than replacing the old ones, so successive
                        // pages accumulate in the same list handed to the adapter.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        pid = bean.getPid();
                        // A page of fewer than 20 items is taken as the last. For example, pages
                        // of 20 and then 7 items set noMore after the second call, and the next
                        // load-more only shows the toast.
                        if(bean.getData().size()<20){
                            noMore = true;
                        }
                    }else{
                        // A failed result also ends paging, so no further requests are made until
                        // the user refreshes.
                        noMore = true;
                    }
                });
            }

            @Override
            public void fild() {
                // Passing false marks both operations as failed. Neither beans nor pid changes, so
                // the next attempt requests the same page again.
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    Toasty.normal(PaiMaiHistoryActivity.this,"加载失败").show();
                });
            }
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
