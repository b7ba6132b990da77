/*
 * Shows a paged list of farm market price records inside a pull-to-refresh layout, filtered by
 * city, county and category. Every fetch goes through initData, which posts the current filters
 * together with pid, appends the returned rows to the shared beans list that the adapter shows,
 * and keeps the pid from the response for the next request. Pull-to-refresh and a new filter
 * choice both clear beans and call reSetLoad before fetching again. Load-more reuses the same
 * filters.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FarmPriceAdapter;
import com.teldera.FengRuiNong.beans.FarmPriceBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.teldera.FengRuiNong.view.popview.FarmFilterPop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class FarmPriceActivity extends BaseActivity {

    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter holds the same beans list that initData appends to, so setNewData(beans) after
     * each change redraws the whole accumulated list.
     */
    private FarmPriceAdapter adapter;

    private List<FarmPriceBean.DataBean> beans = new ArrayList<>();

    /**
     * These start empty and are replaced only by the filter popup's callback. Every fetch,
     * including refresh and load-more, sends their current values.
     */
    private String city = "", county = "", cateId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_price);
        ButterKnife.bind(this);
        // initView has to run first because the response callback of initData uses refreshLayout
        // and adapter.
        initView();
        initData(city, county, cateId);
    }

    public void initView() {
        ViewUtils.setRefreshLayout(this, refreshLayout);
        tvTitle.setText("农业行情");
        btnTopRight.setText("筛选");
        rvPrice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FarmPriceAdapter(R.layout.item_farm_price, beans);

        rvPrice.setAdapter(adapter);
        // Load-more fetches only while noMore is false. After a failed response sets it true,
        // load-more shows the no-more toast instead.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                initData(city, county, cateId);
            } else {
                ToastUtils.showToast(this, getString(R.string.no_more));
                layout.finishLoadMore(200);
            }
        });
        // Refresh drops the accumulated rows and calls reSetLoad before fetching, so the first
        // page that comes back is not appended after the old rows.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            adapter.setNewData(beans);
            reSetLoad();
            initData(city, county, cateId);
        });
    }

    /**
     * Rows are appended, never replaced. For example, a first response with 10 rows and a
     * load-more response with 10 more leave 20 rows in beans, in arrival order. Callers that want
     * a fresh list clear beans first.
     */
    public void initData(String city, String county, String cate_id) {
        OkHttpNewUtils.post(loading, NewConfig.GET_MARKET_RECORD, HttpSend.getMarketInfo(pid, city, county, cate_id), res -> {
            // Both the refresh and the load-more spinners are stopped before the response is
            // parsed, whatever the outcome.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject object = (JsonObject) JsonParser.parseString(res);
            // The beans and adapter changes are made on the UI thread.
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    FarmPriceBean bean = gson.fromJson(object, FarmPriceBean.class);
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                } else {
                    // noMore is set on any unsuccessful response, whatever its cause, after the
                    // server's message is shown.
                    ViewUtils.showMsg(object, this);
                    noMore = true;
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
                // The filter popup is anchored to the tapped right button and destroyed on
                // dismiss. Its callback hands back category, city name and county name.
                XPopup.Builder pop = new XPopup.Builder(this);
                pop.atView(view).autoOpenSoftInput(true).isViewMode(true).isDestroyOnDismiss(true)
                        .asCustom(new FarmFilterPop(this, this, loading, (cate_id, city_name, county_name) -> {
                            // The new filters are stored so that later refresh and load-more reuse
                            // them. The list is then cleared and reset the same way a
                            // pull-to-refresh does before fetching.
                            city = city_name;
                            county = county_name;
                            cateId = cate_id;
                            beans.clear();
                            reSetLoad();
                            adapter.setNewData(beans);
                            initData(city, county, cateId);
                        }))
                        .show();
                break;
        }
    }


}
