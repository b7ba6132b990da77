/*
 * Shows a paged, pull-to-refresh list of recommended videos and opens the player screen for a
 * tapped item. onCreate binds the views, initView wires the adapter over the shared beans list and
 * sets up the refresh layout, and initData requests the page named by pid. Each successful
 * response appends its items to beans and replaces pid with the one it carries, so the next
 * load-more continues from there. Pull-to-refresh resets beans, pid and noMore, then requests the
 * first page again.
 */
package com.teldera.FengRuiNong.ui.school.video;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VideoSelectAdapter;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.school.VideoPalyActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class RecVideoActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * noMore true means a page request returned no further data; while set, load-more shows a
     * toast instead of requesting. Only pull-to-refresh clears it.
     */
    boolean noMore;
    private MaterialHeader mMaterialHeader;
    VideoSelectAdapter adapter;
    /**
     * Paging cursor sent with each request: "0" asks for the first page, and each successful
     * response overwrites it with the pid it returns.
     */
    String pid = "0";
    /**
     * The adapter is built over this same list, so clearing or appending here changes the rows it
     * shows once it is notified.
     */
    List<VideoListBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_video);
        // Binding has to come before initView, which uses tvTitle, rvVideo and refreshLayout right
        // away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("推荐视频");
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoSelectAdapter(this, R.layout.item_video_select, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RecVideoActivity.this, VideoPalyActivity.class);
                // position is used directly as an index into beans, the list the adapter was built
                // over.
                intent.putExtra("id", beans.get(position).getId());
                intent.putExtra("playType", 1);
                startActivity(intent);
            }
        });
        rvVideo.setAdapter(adapter);
        MaterialHeader materialHeader = new MaterialHeader(this).setShowBezierWave(true);
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(materialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // The header read back is the materialHeader just set, so this turns off the bezier wave
        // that was enabled when it was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(this, "没有更多了").show();
                // The footer is closed 500 ms later rather than at once, so it stays visible
                // briefly alongside the toast.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing beans and resetting pid before initData makes the first page replace the
            // list instead of being appended to the old rows.
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.VIDEO, "para", HttpSend.getRecVideo("", pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // Parsing runs on the callback's thread; only the list and layout changes are
                // posted to the UI thread.
                JsonObject json = (JsonObject) parser.parse(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        VideoListBean bean = gson.fromJson(json, VideoListBean.class);
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        pid = bean.getPid();
                    } else {
                        // Only a non-success response sets noMore; a successful page with no items
                        // leaves load-more enabled, and the next load-more asks again with the
                        // returned pid.
                        noMore = true;
                    }
                    // Both finish calls run after either outcome, so whichever gesture started
                    // this request gets its spinner stopped.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                });
            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    Toasty.normal(RecVideoActivity.this, "加载失败").show();
                    // false marks the refresh or load-more as failed; beans, pid and noMore stay
                    // unchanged, so the next load-more retries the same page.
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
