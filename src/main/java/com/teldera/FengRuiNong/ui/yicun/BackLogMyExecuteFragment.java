/*
 * Shows the missions the current user must carry out, filtered by one of three status tabs, and
 * opens a detail page when a row is tapped. The chosen status is kept in type. initData stores it,
 * clears beans and posts the request; on success it refills beans and passes the type to the
 * adapter along with the rows. Tab clicks call initData with a new status and then recolour the
 * tabs through setButton, while refresh and load-more reuse the stored type.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.BacklogMyExecuteAdapter;
import com.teldera.FengRuiNong.beans.BackLogMyExecuteBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BackLogMyExecuteFragment extends LazyLoadFragment {
    @BindView(R.id.rv_backlog)
    RecyclerView rvBacklog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    @BindView(R.id.btn_ing)
    LinearLayout btnIng;
    @BindView(R.id.btn_overdue)
    LinearLayout btnOverdue;
    @BindView(R.id.btn_finshi)
    LinearLayout btnFinshi;
    Unbinder unbinder;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    @BindView(R.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R.id.tv_finshi)
    TextView tvFinshi;
    private View rootView;
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    private BacklogMyExecuteAdapter adapter;
    private List<BackLogMyExecuteBean.DataBean> beans = new ArrayList<>();
    private boolean noMore;

    /**
     * Status currently shown and sent with each request. It is one of the three constants below
     * and starts as "1".
     */
    private String type = TYPE_ING;
    private static final String TYPE_ING = "1";
    private static final String TYPE_OUT = "2";
    private static final String TYPE_FINIS = "3";


    public BackLogMyExecuteFragment() {
    }

    public static BackLogMyExecuteFragment newInstance() {
        return new BackLogMyExecuteFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_backlog_my_execute, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        lazyLoad();

        return rootView;
    }


    public void initView() {
        // Puts ll_status into the skipIds list, which initData later passes to ViewUtils.showEmpty
        // together with progress.
        skipIds.add(R.id.ll_status);
        ViewUtils.setRefreshLayout(requireContext(), refreshLayout);
        rvBacklog.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the initial type and receives setType after each successful
        // load.
        adapter = new BacklogMyExecuteAdapter(requireContext(), R.layout.item_backlog_my_execute, type, beans);
        adapter.setOnItemClickListener((adapter, view, position) -> PageUtils.goBackLogInfo(requireContext(), beans.get(position).getId(), "2"));

        rvBacklog.setAdapter(adapter);

        // noMore is private and is set only on a failed response; nothing in this class resets it.
        // After one failure, load-more only shows a toast.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (!noMore) {
                initData(type);
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.no_more));
                refreshlayout.finishLoadMore(200);
            }
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            beans.clear();
            reSetLoad();
            initData(type);
        });
    }


    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // The first load always requests the in-progress status, which matches the default type.
        initData(TYPE_ING);
    }

    public void initData(String type) {
        // Stored before the request so that refresh and load-more repeat the same status. Because
        // beans is cleared here, each response replaces the list: switching from "1" with 8 rows
        // to "2" empties the list at once, then shows only the rows the "2" query returns.
        this.type = type;
        beans.clear();
        OkHttpNewUtils.post(loading, NewConfig.GET_MISSION_LIST_PERFORM, HttpSend.getMissionListPerform(pref.getUserId(), type), result -> {
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            mHasLoadedOnce = true;
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(json)) {
                    BackLogMyExecuteBean bean = gson.fromJson(json, BackLogMyExecuteBean.class);
                    beans.addAll(bean.getData());
                    // The adapter's type changes together with the rows it describes.
                    adapter.setType(type);
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    noMore = true;
                    // initData clears beans before posting, so a failed response normally finds
                    // the list empty and shows the empty state.
                    if (beans.size() == 0) {
                        ViewUtils.showEmpty(requireContext(), progress, skipIds);

                    }
                }

            });

        });
    }


    /**
     * Maps btn_ing, btn_overdue and btn_finshi to statuses "1", "2" and "3", loads that status,
     * then highlights the tapped tab.
     */
    @OnClick({R.id.btn_ing, R.id.btn_overdue, R.id.btn_finshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ing:
                initData(TYPE_ING);
                setButton(true, false, false);
                break;
            case R.id.btn_overdue:
                initData(TYPE_OUT);
                setButton(false, true, false);
                break;
            case R.id.btn_finshi:
                initData(TYPE_FINIS);
                setButton(false, false, true);
                break;
        }
    }


    /**
     * Every call from onViewClicked sets exactly one flag true. The selected tab gets
     * project_color text on its left, center or right tab image. The other tabs get white text on
     * a plain project_color background.
     */
    public void setButton(boolean isIng, boolean isOverdue, boolean isFinish) {
        tvIng.setTextColor(isIng ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvOverdue.setTextColor(isOverdue ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvFinshi.setTextColor(isFinish ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));


        btnIng.setBackground(isIng ? getResources().getDrawable(R.mipmap.top_tab_bg_left) : getResources().getDrawable(R.color.project_color));
        btnOverdue.setBackground(isOverdue ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        btnFinshi.setBackground(isFinish ? getResources().getDrawable(R.mipmap.top_tab_bg_right) : getResources().getDrawable(R.color.project_color));

    }

}
