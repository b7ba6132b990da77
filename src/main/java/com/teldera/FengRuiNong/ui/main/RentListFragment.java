/*
 * Shows one rent category's listings for the hosting RentListActivity in a list that supports
 * pull-to-refresh and load-more. onCreateView restores the category and coordinates from the
 * arguments, binds the views, builds the adapter and listeners, then calls lazyLoad. lazyLoad
 * fetches only when isPrepared and isVisible are set and mHasLoadedOnce is not. initData posts the
 * host's current type, the coordinates, the category id and the pid from the previous reply. It
 * appends the returned items to beans, and a failed reply sets noMore. A refresh, or an EventBus
 * event carrying a different type, clears beans, calls reSetLoad and fetches again.
 */
package com.teldera.FengRuiNong.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RentAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.RentListBean;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RentListFragment extends LazyLoadFragment {
    @BindView(R.id.rv_rent)
    RecyclerView rvRent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    Unbinder unbinder;
    /**
     * Caching the inflated view lets onCreateView return it on later calls, without inflating
     * again or re-running initView.
     */
    private View rootView;
    /**
     * Set only after the views are bound, so a visibility change that reaches lazyLoad earlier
     * cannot fetch into null views.
     */
    private boolean isPrepared;
    /**
     * Set by the first reply of any kind, after which lazyLoad no longer fetches. Refresh,
     * load-more and type changes call initData directly.
     */
    private boolean mHasLoadedOnce;
    private RentTypeBean.DataBean bean;
    private String lat, lng, type;
    private final static String TYPE_XQF = "1";
    private final static String TYPE_GYF = "0";
    private RentListActivity rentListActivity;
    /**
     * The one list the adapter shows. initData appends to it, and refresh and type changes clear
     * it.
     */
    private List<RentListBean.DataBean> beans = new ArrayList<>();
    private RentAdapter adapter;
    /**
     * Passed unchanged to progress.showEmpty when nothing has loaded.
     */
    public List<Integer> skipIds = new ArrayList<>();

    /**
     * The activity reference is kept so every request reads the activity's current type. The
     * other values are also kept in arguments, and onCreateView takes the host activity again, so
     * a fragment that the system recreates still loads.
     */
    public static RentListFragment newInstance(RentTypeBean.DataBean bean,
                                               String lat, String lng,
                                               RentListActivity agoActivity) {

        RentListFragment fragment = new RentListFragment();
        fragment.bean = bean;
        fragment.lat = lat;
        fragment.lng = lng;
        fragment.rentListActivity = agoActivity;
        Bundle args = new Bundle();
        // The bean is stored as a JSON string so it fits in the arguments Bundle, and onCreateView
        // parses it back.
        args.putString("bean", fragment.gson.toJson(bean));
        args.putString("lat", lat);
        args.putString("lng", lng);
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        if (getArguments() != null) {
            // Without arguments, the values assigned in newInstance remain in use.
            bean = gson.fromJson(getArguments().getString("bean"), RentTypeBean.DataBean.class);
            lat = getArguments().getString("lat");
            lng = getArguments().getString("lng");
        }
        // requireActivity throws if the fragment is detached, and the cast throws if the host is
        // not a RentListActivity.
        rentListActivity = (RentListActivity) requireActivity();
        // Inflating with a null parent means the layout's root layout_ attributes are not resolved
        // against a container.
        rootView = inflater.inflate(R.layout.fragment_rent_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        // Covers the case where the fragment is already visible when its view is first created.
        lazyLoad();
        return rootView;
    }

    public void initView() {
        // Registration lasts until onDestroy, which holds onEvent's subscription for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        ViewUtils.setRefreshLayout(requireActivity(), refreshLayout);
        rvRent.setLayoutManager(new LinearLayoutManager(requireActivity()));
         adapter = new RentAdapter(requireActivity(), false, R.layout.item_rent_list, beans, new RentAdapter.RentCallBack() {
             @Override
             public void onImg(String url, ImageView iv) {
                 ViewUtils.showImg(requireActivity(), url, iv);
             }

             @Override
             public void onCall(String mobile) {
                MyUtils.callPhone(requireActivity(),mobile);
             }

             @Override
             public void onDelete(int id) {

             }
         });
        rvRent.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore becomes true after the first non-success response. From then on, load-more
            // only shows the "no more" toast.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(requireActivity(), getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared before fetching, so the fresh reply replaces the old rows
            // instead of being appended to them.
            beans.clear();
            reSetLoad();
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        initData();
    }

    public void initData() {
        // Reading the type from the host on every request means a change made on the activity
        // applies to the next page fetched.
        type=rentListActivity.getType();
        // pid holds the value returned by the last successful reply, which ties each request to
        // the previous one.
        OkHttpNewUtils.post(loading, NewConfig.GET_RENT_INFO, HttpSend.getRentInfo(lng, lat,type,bean.getId(),pid), response -> {
            // The indicators are stopped before parsing, so they end even when the reply fails or
            // the parse below throws.
            mHasLoadedOnce = true;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            JsonObject object = (JsonObject) JsonParser.parseString(response);
            Activity activity = getActivity();
            // By the time a reply arrives the fragment may be detached, which makes getActivity
            // return null. The reply is then dropped, after the flags and indicators above are
            // already updated.
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    RentListBean bean = gson.fromJson(object, RentListBean.class);
                    pid=bean.getPid();

                    // Items are appended to the running list, and the same list is handed back.
                    // For example, a first page of 10 and a second of 10 leave 20 rows.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);

                    progress.showContent();
                }else {
                    noMore=true;
                    // The empty view appears only when no rows exist. A failure on a later page
                    // keeps the rows already shown.
                    if (beans == null || beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getString(R.string.no_data), "", skipIds);

                    }
                }
            });
        });
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // A rent-change event carries a type string. Only a different value clears the list and reloads
        // it.
        if (event.getType() == MyEvent.EVENT_RENT_CHANGE) {
            String data = event.getData();
            // Nothing happens while type is still null, before the first initData. For example,
            // with type "0", an event carrying "1" reloads and one carrying "0" does nothing.
            if (type != null && !type.equals(data)) {
                type = data;
                beans.clear();
                reSetLoad();
                initData();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
