/*
 * Lists, page by page, the tasks the current user has received, with pull-to-refresh and
 * load-more. onCreateView inflates once and caches the root. lazyLoad sends the first request only
 * when the view is ready and the fragment is visible. Each request carries the user id and the pid
 * cursor, and RecTaskAllCallBack appends the page to beans, advances pid and sets noMore.
 * Pull-to-refresh resets the list, the cursor and noMore and starts over. Load-more either asks
 * for the next page or, once noMore holds, only shows a toast.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.RecTaskListAdapter;
import com.teldera.FengRuiNong.beans.TaskListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class RecTaskAllFragment extends LazyLoadFragment {

    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * The callback passes this list to the progress layout's showEmpty; nothing here adds to it.
     */
    public List<Integer> skipIds = new ArrayList<>();

    RecTaskListAdapter adapter;
    /**
     * The adapter and RecTaskAllCallBack share this list, and item clicks index into it, so it
     * must stay in step with the adapter's data.
     */
    List<TaskListBean.DataBean> beans = new ArrayList<>();

    private MaterialHeader mMaterialHeader;
    /**
     * The callback sets this on the first reply, and lazyLoad checks it, so becoming visible again
     * does not reload.
     */
    boolean mHasLoadedOnce;
    private boolean isPrepared;
    private View rootView;

    private MyPreference pref = MyPreference.getInstance(getActivity());

    public static RecTaskAllFragment newInstance() {
        return new RecTaskAllFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is reused when the view is requested again, so the bindings, adapter and loaded
        // list survive instead of being rebuilt.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_rectask_all, null);
        unbinder = ButterKnife.bind(this, rootView);
        // isPrepared must be true before lazyLoad, or this first call returns without loading.
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    private Loading loading;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();

    public void initView() {
        loading = new Loading(getActivity());
        rvTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecTaskListAdapter(getActivity(), R.layout.item_task_list, beans);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecTaskInfoActivity.class);
                // The clicked row's task id goes to RecTaskInfoActivity under the key "id".
                intent.putExtra("id", beans.get(position).getId());
                startActivity(intent);
            }
        });
        rvTask.setAdapter(adapter);

        mMaterialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);//设置主题颜色
        refreshLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);

        // This reads back the header just installed and turns its wave off, so it ends up without
        // the Bezier wave despite the setting above.
        mMaterialHeader = ((MaterialHeader) refreshLayout.getRefreshHeader());
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore is true once the last page has arrived; load-more then only shows a toast and
            // closes the footer after 500 ms.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                // The footer closes after 500 ms through RecTaskAllFinishLoadMore, not at once.
                refreshLayout.getLayout().postDelayed(new RecTaskAllFinishLoadMore(this, refreshLayout), 500);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the request keeps positions valid. Setting pid back to
            // "0" makes the next reply the first page again, whatever cursor the last page left.
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        // isVisible is not declared here, so it comes from LazyLoadFragment. Both flags must hold:
        // a call before onCreateView, or while hidden, does nothing.
        if (!isPrepared || !isVisible) {
            return;
        }
        if (!mHasLoadedOnce) {
            initData();
        }
    }

    public void doFilter() {
        Intent intent = new Intent(getActivity(), TaskFilterActivity.class);
        // This starts from the host activity with request code 105, so the activity receives the
        // result, not this fragment's onActivityResult.
        getActivity().startActivityForResult(intent, 105);
    }

    /**
     * "0" asks for the first page; each successful reply replaces it with that reply's pid.
     */
    String pid = "0";
    // true once the last page has been loaded
    boolean noMore;

    public void initData() {
        // Each call appends a page to beans. To get a fresh list, clear beans and reset pid and
        // noMore first, as the refresh listener does.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getUserMissionList(pref.getUserId(), pid), new RecTaskAllCallBack(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
