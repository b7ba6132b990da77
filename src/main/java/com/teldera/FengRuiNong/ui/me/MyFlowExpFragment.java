/*
 * Fragment that lists the experts the current user follows, one per row. The list is fetched once,
 * when the view exists and the fragment is visible. The response is parsed into the shared beans
 * list, which the adapter shows. Row buttons either unfollow an expert, which clears the list and
 * fetches it again, or open a question editor for that expert. Tapping a row opens the expert's
 * info page. The fields loading, pref, gson, skipIds and isVisible are inherited from
 * LazyLoadFragment.
 */
package com.teldera.FengRuiNong.ui.me;

import android.app.Activity;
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
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FlowExpertAdapter;
import com.teldera.FengRuiNong.beans.MyFlowExpertBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.main.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.ui.publicc.EditContentActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class MyFlowExpFragment extends LazyLoadFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    Unbinder unbinder;

    private View rootView;
    /**
     * Set once the view is inflated and bound, so lazyLoad never touches views that do not exist
     * yet.
     */
    private boolean isPrepared;
    /**
     * 标记是否加载过了Fragment视图
     */
    private boolean mHasLoadedOnce;

    /**
     * The same list instance is handed to the adapter and filled in place, so row positions in
     * callbacks index straight into it.
     */
    private List<MyFlowExpertBean.DataBean> beans = new ArrayList<>();
    private FlowExpertAdapter adapter;


    public static MyFlowExpFragment newInstance() {
        return new MyFlowExpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached view when the fragment's view is recreated, so it is not inflated or
        // bound twice and its loaded rows are kept.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_flow_exp, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        // Covers a fragment that is already visible at creation time; otherwise the visibility
        // change in the base class calls lazyLoad later.
        lazyLoad();
        return rootView;
    }


    @Override
    protected void lazyLoad() {
        // Loads only once, and only when the view is ready and shown; a later refresh must clear
        // mHasLoadedOnce or call initData directly.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //适配器
        adapter = new FlowExpertAdapter(getActivity(), R.layout.item_flow_expert, beans, new FlowExpertAdapter.CallBack() {
            @Override
            public void onUnFlow(int pos) {
                // Unfollowing uses the same request as following, with this row's user id.
                flow(beans.get(pos).getUser_id());
            }

            @Override
            public void onAsk(int pos) {
                PageUtils.goEditContent(requireContext(), "expert", beans.get(pos).getUser_id(), EditContentActivity.class);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> PageUtils.goPage(requireContext(), "id", beans.get(position).getUser_id(), ExpertInfoActivity.class));
        rv.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_FOLLOW_EXPERT_LIST, HttpSend.getFollowExpertList(pref.getUserId()), s -> {
            JsonObject rootObject = (JsonObject) JsonParser.parseString(s);
            // Set as soon as any response arrives, even a failed one, so later visibility changes
            // do not load again.
            mHasLoadedOnce = true;
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(rootObject)) {
                    MyFlowExpertBean bean = gson.fromJson(rootObject, MyFlowExpertBean.class);
                    // Appends the new rows, so callers that reload must clear beans first, as flow
                    // does.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    ViewUtils.showEmpty(requireContext(), progress, skipIds);
                }
            });
        });
    }

    public void flow(String expertId) {
        OkHttpNewUtils.post(NewConfig.SET_ATTENTION, HttpSend.flow(pref.getUserId(), expertId), s -> {
            JsonObject rootObject = (JsonObject) JsonParser.parseString(s);
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(rootObject)) {
                    // Clears the list before reloading, so the unfollowed expert drops out and the
                    // other rows are not added twice.
                    beans.clear();
                    initData();
                }
            });
        });
    }
}
