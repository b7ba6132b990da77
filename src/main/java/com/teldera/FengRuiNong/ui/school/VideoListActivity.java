/*
 * Lists the videos of one category, with pull-to-refresh and paging. The category arrives as JSON
 * in the "data" extra, which VideoFragment writes, and is parsed before initView and the first
 * getVideoList call, because both read it. Each getVideoList call sends the current pid, keeps the
 * pid from the reply for the next call, and appends the page to beans. Refresh clears the list and
 * calls reSetLoad before starting over. Tapping a row opens the player with that video's id.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoListAdapter;
import com.teldera.FengRuiNong.beans.VideoCateBean;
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

public class VideoListActivity extends BaseActivity {
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private VideoListAdapter adapter;
    private VideoCateBean.DataBean cateBean;
    /**
     * Grows with each successful page and is cleared only on refresh; the adapter and the click
     * handler share it.
     */
    private List<VideoListBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra("data");
        // Parsed first, because initView uses the category name and getVideoList uses the category
        // id.
        cateBean = gson.fromJson(JsonParser.parseString(data), VideoCateBean.DataBean.class);
        initView();
        getVideoList();
    }

    public void initView() {
        tvTitle.setText(cateBean.getCategory_name());
        ViewUtils.setRefreshLayout(context, refreshLayout);
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoListAdapter(R.layout.item_video_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageUtils.goVideoPlay(context, beans.get(position).getId(), 1, pref);
            }
        });
        rvVideo.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore, pid and reSetLoad are not declared here and come from BaseActivity. noMore
            // is set true when a page request fails. Load-more then only shows the no-more toast.
            if (!noMore) {
                getVideoList();
            } else {
                ToastUtils.showToast(context, getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is emptied and the adapter notified before paging restarts, so old rows do
            // not stay visible while the first page loads.
            beans.clear();
            adapter.notifyDataSetChanged();
            // Runs before the request, so the request reads the paging state that reSetLoad
            // leaves.
            reSetLoad();
            getVideoList();
        });
    }

    public void getVideoList() {
        OkHttpNewUtils.post(loading, NewConfig.GET_VIDEO_LIST, HttpSend.getVideo("", cateBean.getId(), pid), result -> {
            JsonObject object = (JsonObject) JsonParser.parseString(result);
            // Both indicators are stopped on every reply, success or failure, before the UI update
            // is queued.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    VideoListBean bean = gson.fromJson(object, VideoListBean.class);
                    // The pid from the reply replaces the one just sent, so the next load-more
                    // sends the new value.
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                    // Each branch switches the views one way only: a success with rows shows the
                    // list, and a failure with no rows shows the no-data view. A success that
                    // leaves the list empty changes neither view.
                    if (beans.size() > 0) {
                        rvVideo.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    }
                } else {
                    noMore = true;
                    // With rows already shown, a failure keeps them and only stops paging.
                    if (beans.size() == 0) {
                        rvVideo.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    }
                }
            });
        });
    }

    /**
     * The title bar's left button closes the screen.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
