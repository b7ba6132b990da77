/*
 * Lists the current user's diary entries page by page, using a pid cursor returned by the server,
 * with pull-to-refresh and load-more. It opens the add screen and, on item tap, the detail screen.
 * initData posts the user id, pid and title. A successful reply stores the next pid and appends
 * its entries to beans, which the adapter shares. A non-success reply sets noMore, and a network
 * failure only toasts. Refresh, and any return from a started screen, clears beans, sets pid back
 * to "0" and clears noMore before reloading.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class DiaryListActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_diary)
    RecyclerView rvDiary;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * Built over the beans list itself, so changes to beans are what it displays.
     */
    DiaryListAdapter adapter;
    /**
     * "0" requests the first page. After each successful load it holds the pid from the server,
     * which the next request sends.
     */
    String pid="0";
    /**
     * Views the progress layout keeps visible when it shows its empty state; the top bar is added
     * in initView.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Only appended to during paging and only cleared on a reload.
     */
    List<DiaryListBean.DataBean> beans=new ArrayList<>();
    /**
     * True means no further pages. It is set when the server answers
     * unsuccessfully and cleared on every reload from the first page.
     */
    boolean noMore;
    private MaterialHeader mMaterialHeader;
    /**
     * Sent with every list request; nothing in this class changes it from empty.
     */
    private String title="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    public void initView() {
        // Keeps the top bar on screen when the empty state replaces the content.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText("党员日记");
        btnTopRight.setText("添加");
        rvDiary.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiaryListAdapter(R.layout.item_diary_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(DiaryListActivity.this,DiaryInfoActivity.class);
                // The position indexes beans directly, because the adapter holds that same list.
                intent.putExtra("id",beans.get(position).getId());
                // Request code 203; onActivityResult reloads without checking codes.
                startActivityForResult(intent,203);
            }
        });
        rvDiary.setAdapter(adapter);
        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // Content cannot be touched while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // The header is read back and its wave turned off, which overrides the
        // setShowBezierWave(true) set when it was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        DiaryListActivity activity = this;
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Fetches the next page only while noMore is false. After that, load-more only shows a
            // toast.
            if (!activity.noMore) {
                initData();
            } else {
                Toasty.normal(activity, "没有更多了").show();
                // The footer is closed 500 ms later, not at once.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // Clearing the list and resetting pid and noMore first makes the reload replace the
            // data instead of appending to it.
            activity.beans.clear();
            activity.noMore = false;
            pid="0";
            initData();
        });

    }

    @Override
    public void initData() {
        // With pid "0" this fetches the first page; later calls send the cursor from the last
        // success.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getPartyNoteList(pref.getUserId(),pid,title), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                final JsonObject json = (JsonObject) parser.parse(data);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        DiaryListBean bean = gson.fromJson(json, DiaryListBean.class);
                        // Example: the first call sends "0" and the server returns pid p, so the
                        // next load-more sends p.
                        DiaryListActivity.this.pid=bean.getPid();
                        beans.addAll(bean.getData());
                        // Hands the adapter the same beans list, now with the new page appended.
                        adapter.setNewData(beans);
                        progress.showContent();
                    }else {
                        // Any non-success answer is treated as the end of the pages. The empty
                        // state appears only if nothing was loaded: a failed first page shows it,
                        // while a failed third page leaves the list as it is.
                        noMore=true;
                        if(beans.size()==0){
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据",
                                    "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toasty.normal(DiaryListActivity.this, "加载失败").show();
                    // noMore is left unchanged here, so a later load-more retries with the same
                    // pid.
                    if(beans.size()==0){
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "加载失败",
                                "", skipIds);
                    }
                });
            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Request code 200; whatever the add screen returns, onActivityResult reloads.
                startActivityForResult(new Intent(this, DiaryAddActivity.class), 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code, such as 204 after a
        // delete. notifyDataSetChanged clears stale rows before the new request answers.
        beans.clear();
        adapter.notifyDataSetChanged();
        noMore = false;
        pid="0";
        initData();
    }
}
