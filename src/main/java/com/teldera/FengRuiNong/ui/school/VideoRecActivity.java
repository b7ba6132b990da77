/*
 * Lists recommended videos with pull-to-refresh and page-by-page loading. Each request sends pid
 * as a cursor; a successful response appends rows to beans and replaces pid for the next page, and
 * a non-success response sets noMore. Pull-to-refresh clears the list and resets loading before
 * fetching again. Tapping a row opens VideoPalyActivity with that video's id.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoSelectAdapter;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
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

import mehdi.sakout.fancybuttons.FancyButton;

public class VideoRecActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list is given to the adapter and appended to by each page, so positions in the
     * adapter match indexes here.
     */
    private List<VideoListBean.DataBean> beans = new ArrayList<>();
    private VideoSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_rec);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.recommend_video));
        ViewUtils.setRefreshLayout(this, refreshLayout);
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoSelectAdapter(this, R.layout.item_video_select, beans);
        // The tapped position indexes beans to pass the "id" extra.
        adapter.setOnItemClickListener((adapter, view, position) -> PageUtils.goPage(this,
                "id", beans.get(position).getId(), VideoPalyActivity.class));
        rvVideo.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore set to true means the last request failed. Further load-more attempts only
            // toast and close the footer after 200 ms.
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(this, getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });
        // The list is cleared first so that the fresh first page is not appended after old rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        // Sends an empty first argument and the current pid as the paging cursor.
        OkHttpNewUtils.post(loading, NewConfig.GET_REC_VIDEO_LIST, HttpSend.getRecVideo("", pid),
                new OkHttpNewUtils.HttpCallBack() {
                    @Override
                    public void success(String response) {
                        JsonObject json = (JsonObject) JsonParser.parseString(response);
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(json)) {
                                VideoListBean bean = gson.fromJson(json, VideoListBean.class);
                                // Adds the page to the end of the list, then stores the response's
                                // pid for the next load-more.
                                beans.addAll(bean.getData());
                                adapter.setNewData(beans);
                                pid = bean.getPid();
                            } else {
                                // Stops further load-more requests until a refresh resets loading.
                                noMore = true;
                            }
                            // Both calls run, so whichever of refresh or load-more is active is
                            // closed.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        });
                    }

                    @Override
                    public void fild() {
                        runOnUiThread(() -> {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        });
                    }
                });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
