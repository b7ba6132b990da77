/*
 * Shows a paged, filterable list of market price records inside a lazily loaded tab. onCreateView
 * inflates the view only once, binds it, wires refresh and load-more, registers the filter
 * receiver and tries lazyLoad, which fetches only when the view is prepared, the tab is visible
 * and nothing has loaded yet. Each initData posts the current pid and the city, county and
 * category filters, appends the returned rows to the shared beans list and keeps the returned pid
 * for the next request. A pull-to-refresh or a filter submit clears beans and calls reSetLoad
 * before fetching again.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.XPop.XPopup;
import com.flyco.tablayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FarmPriceAdapter;
import com.teldera.FengRuiNong.beans.FarmPriceBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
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

/**
 * The 行情 page of FarmServiceActivity: the same paged market price list as FarmPriceActivity. The
 * host's 筛选 button sends FENGRUINONGFARM_SHOW_FILTER, which opens the filter pop under the tab strip
 * handed to newInstance.
 */
public class FarmPriceFragment extends LazyLoadFragment {

    /**
     * Both the host's broadcast and the receiver's check use this exact string, so they must stay
     * equal.
     */
    public static final String ACTION_SHOW_FILTER = "FENGRUINONGFARM_SHOW_FILTER";

    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Set once the view is inflated and bound; until then lazyLoad does nothing.
     */
    private boolean isPrepared;
    /**
     * Set by the first response, so lazyLoad fetches at most once; refresh, load-more and the
     * filter call initData directly and skip this guard.
     */
    private boolean mHasLoadedOnce;
    /**
     * Cached root view; later onCreateView calls return it instead of inflating, binding and
     * registering the receiver again.
     */
    private View rootView;
    /**
     * Anchor for the filter pop; it is set only through newInstance.
     */
    private SlidingTabLayout tab;
    private MyBroadcastReceiver receiver;
    private FarmPriceAdapter adapter;
    /**
     * The adapter gets this same list, so every clear or addAll here is what setNewData then
     * shows.
     */
    private List<FarmPriceBean.DataBean> beans = new ArrayList<>();

    /**
     * Filters start empty and only the filter pop's callback changes them.
     */
    private String city = "", county = "", cateId = "";

    /**
     * The tab goes in a plain field, not in the arguments Bundle, so a fragment the system
     * recreates from its no-arg constructor has no tab.
     */
    public static FarmPriceFragment newInstance(SlidingTabLayout tab) {
        FarmPriceFragment fragment = new FarmPriceFragment();
        fragment.tab = tab;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips binding, initView, addFilter and lazyLoad, so each runs
        // once per fragment instance.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_farm_price, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        addFilter();
        // Fetches right away if the tab is already visible; otherwise the guard in lazyLoad stops
        // it.
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initView() {
        ViewUtils.setRefreshLayout(getActivity(), refreshLayout);
        rvPrice.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FarmPriceAdapter(R.layout.item_farm_price, beans);
        rvPrice.setAdapter(adapter);
        // Load-more sends the pid kept from the last response; once a failure has set noMore it
        // only shows a toast and ends the footer after 200 ms.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.no_more));
                layout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // The list is emptied before the request so the response replaces the rows instead of
            // adding to them.
            beans.clear();
            adapter.setNewData(beans);
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        // Both the refresh and the load-more indicators are finished before the body is parsed, so
        // they stop whatever the result.
        OkHttpNewUtils.post(loading, NewConfig.GET_MARKET_RECORD, HttpSend.getMarketInfo(pid, city, county, cateId), res -> {
            mHasLoadedOnce = true;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject object = (JsonObject) JsonParser.parseString(res);
            FragmentActivity activity = getActivity();
            // A detached fragment has no activity to update, so the response is dropped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    FarmPriceBean bean = gson.fromJson(object, FarmPriceBean.class);
                    // The next initData sends this pid, so each load-more asks for the rows after
                    // the ones already shown.
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                } else {
                    ViewUtils.showMsg(object, activity);
                    // Any non-success response counts as the end of the list; load-more then stops
                    // requesting until noMore is cleared.
                    noMore = true;
                }
            });
        });
    }

    /**
     * Opens the filter pop under the tab strip; a submit reloads the list from the first page.
     */
    public void showFilter() {
        XPopup.Builder pop = new XPopup.Builder(requireActivity());
        // atView places the pop under the tab strip, and isDestroyOnDismiss builds a fresh pop on
        // every open.
        pop.atView(tab).autoOpenSoftInput(true).isViewMode(true).isDestroyOnDismiss(true)
                .asCustom(new FarmFilterPop(requireActivity(), requireActivity(), loading, (cate_id, city_name, county_name) -> {
                    // A submit replaces all three filters, then clears the rows and fetches, so
                    // the new list starts from the first page.
                    city = city_name;
                    county = county_name;
                    cateId = cate_id;
                    beans.clear();
                    reSetLoad();
                    adapter.setNewData(beans);
                    initData();
                }))
                .show();
    }

    /**
     * The receiver is registered on the host activity, once per view, and removed in onDestroy.
     */
    public void addFilter() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION_SHOW_FILTER);
        // Registered on the host activity, so a broadcast reaches the fragment only while that
        // activity and this receiver are alive.
        MyUtils.registerReceiver(requireActivity(), receiver, intentFilter);
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_SHOW_FILTER.equals(intent.getAction())) {
                showFilter();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when onCreateView never ran, since only addFilter creates the receiver.
        if (receiver != null) {
            requireActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
