/*
 * Shows one tab's list of grid logs, loaded from the log-list endpoint with the tab's type code,
 * the user id and the area ids. It loads again whenever a village is picked. newInstance puts the
 * type in the arguments, and onCreateView reads it back, so a recreated fragment keeps its tab.
 * onCreateView inflates and binds only once, then tries lazyLoad, which fetches only when the
 * views exist, the page is visible and no response has yet arrived. The filter button opens
 * GridStatisticalUserFilterActivity. That screen posts a MyEvent that onEvent, registered on
 * EventBus in initView and unregistered in onDestroy, turns into a fresh request.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridLogAdapter;
import com.teldera.FengRuiNong.beans.GridLogBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 网格统计-网格日志统计
 */
public class GridStatisticalLogFragment extends LazyLoadFragment {
    @BindView(R.id.btn_filter)
    Button btnFilter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.view_arrow)
    View viewArrow;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private String type;
    private GridLogAdapter adapter;
    /**
     * This is the same list object the adapter holds. Responses are appended to it, and onEvent
     * clears it before a new request so results from two villages never mix.
     */
    private List<GridLogBean.DataBean> beans = new ArrayList<>();
    /**
     * All three ids are sent with every request. Within this class only villageId is ever
     * assigned, by onEvent.
     */
    private String countyId = "", townId = "", villageId = "";
    Unbinder unbinder;

    /**
     * type is held in the field and also put into the fragment's arguments Bundle.
     */
    public static GridStatisticalLogFragment newInstance(String type) {
        GridStatisticalLogFragment fragment = new GridStatisticalLogFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private View rootView;
    /**
     * isPrepared becomes true once the views are bound. mHasLoadedOnce becomes true on the first
     * response, which stops lazyLoad from fetching again.
     */
    private boolean isPrepared;
    private boolean noMore;
    private boolean mHasLoadedOnce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root is returned as is, so the layout is not inflated again, the views are not
        // rebound and EventBus registration in initView is not repeated.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_grid_statistical_log, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        // Reading the type from the arguments keeps it when the fragment was created by the system
        // rather than by newInstance.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        initView();
        // This call lets a page that is already visible load as soon as its views exist. The guard
        // in lazyLoad stops a second fetch.
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // For example, a page built while off screen has isVisible false and returns here. It
        // fetches only when lazyLoad runs again with isVisible true.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }


    public void initView() {
        // The filter row's id is added to skipIds once, before any request. skipIds is later
        // passed to ViewUtils.showEmpty on a failed response.
        skipIds.add(R.id.ll_filter);
        EventBus.getDefault().register(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GridLogAdapter(R.layout.item_grid_statistical_log, type, false, beans);
        rvList.setAdapter(adapter);
    }

    public void initData() {
        // The callback parses the reply, then hands all view work to the UI thread through the
        // host activity.
        OkHttpNewUtils.post(loading, NewConfig.GET_LOG_LIST, HttpSend.getLogList(pref.getUserId(), type, countyId, townId, villageId), s -> {
            final JsonObject object = (JsonObject) JsonParser.parseString(s);
            // This flag is set for failed responses too, so lazyLoad never retries. A new request
            // then comes only from onEvent.
            mHasLoadedOnce = true;
            Activity activity = getActivity();
            // The reply can arrive after the fragment has left its activity. In that case the
            // result is dropped.
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    GridLogBean bean = gson.fromJson(object, GridLogBean.class);
                    // New rows are appended to beans and the same list is given back to the
                    // adapter. Any rows onEvent did not clear would stay in front.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    // On an unsuccessful response the progress layout switches to its empty state.
                    ViewUtils.showEmpty(requireContext(), progress, skipIds);
                }
            });
        });


    }


    @OnClick({R.id.btn_filter})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_filter) {
            // The chosen village comes back through EventBus to onEvent, not as an activity
            // result.
            PageUtils.goPage(requireContext(), GridStatisticalUserFilterActivity.class);
        }
    }


    @Subscribe
    public void onEvent(MyEvent event) {
        // Events of any other MyEvent type are ignored.
        if (event.getType() == MyEvent.VILLAGE_ID) {
            // Area picked in GridStatisticalUserFilterActivity
            Map<String, Object> map = event.getDatas();
            villageId = (String) map.get("id");
            String townName = (String) map.get("name");
            btnFilter.setText(townName);
            // The list is cleared first so the appended response holds only the newly chosen
            // village's logs.
            beans.clear();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the single register call in initView.
        EventBus.getDefault().unregister(this);
    }


}
