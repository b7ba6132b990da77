/*
 * Shows the user's collected jobs as a single, unpaged list. Like the article tab, it caches its
 * root view and fetches once through lazyLoad, when the view is ready and visible. The reply's
 * items are appended to beans, the list shared with CompanyJobAdapter, and a tap opens
 * JobInfoActivity for that job. There is no refresh layout, so once a reply reaches success,
 * mHasLoadedOnce blocks further requests for this fragment instance.
 */
package com.teldera.FengRuiNong.ui.me.mycollect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CompanyJobAdapter;
import com.teldera.FengRuiNong.beans.JobListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.main.JobInfoActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 用工列表页
 * Fragment
 */
public class MyCollectJobFragment extends LazyLoadFragment {

    @BindView(R.id.rv_job)
    RecyclerView rvJob;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    /**
     * Built in initView over beans, so the items later added to beans are what it displays.
     */
    CompanyJobAdapter adapter;
    boolean mHasLoadedOnce;// 只加载一次
    private MyPreference pref = MyPreference.getInstance(getActivity());
    Unbinder unbinder;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    public List<Integer> skipIds = new ArrayList<>();
    List<JobListBean.DataBean> beans = new ArrayList<>();

    private Loading loading;

    private boolean isPrepared;   // 判断是否初始化(目的：使视图只创建一次)
    private View rootView;

    public static MyCollectJobFragment newInstance() {
        MyCollectJobFragment fra = new MyCollectJobFragment();
        return fra;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips binding and initView on later calls, so the adapter and
        // click listener are created once.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_collect_job, null);;
        unbinder = ButterKnife.bind(this, rootView);

        // Set before lazyLoad so that its first call can pass the prepared check.
        isPrepared = true;

        initView();

        // 调用懒加载
        lazyLoad();
        return rootView;
    }

    public void initView() {
        loading = new Loading(getActivity());

        rvJob.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CompanyJobAdapter(requireContext(), R.layout.item_job_company, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Passes the job's id and title to the detail screen. position indexes beans, which
               // holds the rows in the adapter's order.
               Intent intent = new Intent(requireContext(), JobInfoActivity.class);
               intent.putExtra("id", beans.get(position).getId());
               intent.putExtra("title", beans.get(position).getJob());
               startActivity(intent);
            }
        });
        rvJob.setAdapter(adapter);
    }

    public void initData() {
        // Only the user id is sent and there is no cursor, so one reply holds the whole list.
        OkHttpUtils.post(loading, Config.LABOR, "para", HttpSend.getJobCollectionList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject object = (JsonObject) parser.parse(result);
                // Set before the activity check, so a reply that arrives after detach still stops
                // lazyLoad from asking again.
                mHasLoadedOnce = true;
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                       JobListBean bean = gson.fromJson(object, JobListBean.class);
                       beans.addAll(bean.getData());
                       adapter.setNewData(beans);
                       progress.showContent();
                    } else {
                        // The empty state appears only when no job has loaded; otherwise the rows
                        // already shown stay visible.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Same gate as the article tab: the view is ready, the page is visible and no reply has
        // reached success yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }
}
