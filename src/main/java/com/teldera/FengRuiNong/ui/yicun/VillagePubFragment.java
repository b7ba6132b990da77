/*
 * Shows a list of items fetched by POST for the id passed to newInstance, and opens an item's
 * article link in a share page when it is tapped. onCreateView builds the view once, then initView
 * wires the list and the refresh layout before the first getPubList call. Every successful reply
 * is appended to the beans list that the adapter shares, and the pid from that reply goes into the
 * next request. Pull to refresh clears the list and fetches again, while load more calls
 * getPubList until noMore is set.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VillagePubAdapter;
import com.teldera.FengRuiNong.beans.CunQingPubBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VillagePubFragment extends BaseFragment {

    /**
     * Set from the arguments in onCreateView and sent with every list request.
     */
    private String id;
    @BindView(R.id.rv_cunqing)
    RecyclerView rvCunqing;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    Unbinder unbinder;
    private VillagePubAdapter adapter;
    /**
     * The same list instance is handed to the adapter and read by the click handler, so positions
     * from the adapter index straight into it.
     */
    private List<CunQingPubBean.DataBean> beans = new ArrayList<>();
    /**
     * Cached so that a second onCreateView returns the same view, with its bindings, list and
     * listeners intact, instead of inflating and fetching again.
     */
    private View rootView;

    /**
     * id is kept in a field and also in the arguments bundle, so it is restored if the system
     * recreates the fragment.
     */
    public static VillagePubFragment newInstance(String id) {
        VillagePubFragment fragment = new VillagePubFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reuse the already built view when the fragment is shown again
        if (rootView != null) {
            return rootView;
        }
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        rootView = inflater.inflate(R.layout.fragment_village_pub, null);
        // Binding must come before initView, which uses rvCunqing, refreshLayout and progress.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        getPubList();
        return rootView;
    }

    public void initView() {
        ViewUtils.setRefreshLayout(requireActivity(), refreshLayout);
        rvCunqing.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VillagePubAdapter(R.layout.item_village_pub, beans);
        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The position comes from the adapter, whose data is beans, so it is within this
            // list's range.
            CunQingPubBean.DataBean bean = beans.get(position);
            PageUtils.goWebArticleShare(requireActivity(), bean.getArticle_link(), getString(R.string.info),
                    "1", "", bean.getTitle(), bean.getTitle(), pref);
        });
        rvCunqing.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // noMore becomes true after a non-success reply. From then on, load more only shows
            // the no-more toast and stops the spinner after 200 ms.
            if (!noMore) {
                getPubList();
            } else {
                Toasty.normal(requireActivity(), getString(R.string.no_more)).show();
                layout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // The list is emptied before the fetch, so the first reply after a refresh takes the
            // place of the old rows instead of adding to them.
            beans.clear();
            reSetLoad();
            getPubList();
        });
    }

    public void getPubList() {
        // pid is replaced after each successful reply, so each load more request carries the pid
        // returned with the previous page.
        OkHttpNewUtils.post(loading, NewConfig.GET_PUBLICITY, HttpSend.getPublicity(id, pid),
                new OkHttpNewUtils.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        // Both spinners are stopped on every reply, whichever gesture started the
                        // request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        JsonObject object = (JsonObject) JsonParser.parseString(response);
                        android.app.Activity activity = getActivity();
                        // The fragment may be detached by the time the reply arrives, and then the
                        // reply is dropped.
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                CunQingPubBean bean = gson.fromJson(object, CunQingPubBean.class);
                                // Rows are appended, not replaced: two pages of 10 leave 20 rows,
                                // and setNewData is given that same list.
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                                pid = bean.getPid();
                                progress.showContent();
                            } else {
                                noMore = true;
                                // The empty state appears only when nothing has been loaded, so a
                                // failed later page leaves the earlier rows on screen.
                                if (beans.size() == 0) {
                                    ViewUtils.showEmpty(requireContext(), progress, skipIds);
                                }
                            }
                        });
                    }
                });
    }
}
