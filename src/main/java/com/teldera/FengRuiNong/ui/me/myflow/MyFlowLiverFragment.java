/*
 * Shows a paged list of users fetched from the server and lets the user open each one's page. Each
 * request posts the stored user id and a cursor, pid, to Config.PERSION. Each successful reply
 * replaces pid and appends its items to the shared beans list that backs the adapter.
 * Pull-to-refresh clears the list and resets the cursor. Load-more continues from the cursor until
 * noMore is set. The first fetch happens in onCreateView through lazyLoad, and it runs only when
 * the view is prepared, the inherited isVisible flag is true and nothing has loaded yet.
 */
package com.teldera.FengRuiNong.ui.me.myflow;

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
import com.teldera.FengRuiNong.adapter.FlowListAdapter;
import com.teldera.FengRuiNong.bean.FansBean;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.main.live.LiverIndexActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class MyFlowLiverFragment extends LazyLoadFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    FlowListAdapter adapter;
    private View rootView;// 缓存Fragment view
    private boolean isPrepared;//判断Fragment是否已经准备好
    /**
     * Set by a short, empty or failed page. While true, load-more sends no request. Only
     * pull-to-refresh clears it.
     */
    boolean noMore;
    boolean mHasLoadedOnce;// 标志位，标志已经初始化完成。
    private MaterialHeader mMaterialHeader;
    private Loading loading;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * Paging cursor sent with every request. It is "0" for the first page and again after a
     * refresh, and is otherwise the pid returned by the last successful reply.
     */
    String pid = "0";

    /**
     * The same list instance is handed to the adapter, so item click positions index straight into
     * it. It grows page by page and is emptied only by refresh.
     */
    List<FansBean.DataBean> beans = new ArrayList<>();
    private MyPreference pref = MyPreference.getInstance(getActivity());
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();

    public static MyFlowLiverFragment newInstance() {
        return new MyFlowLiverFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 判断当前是否已经缓存过Fragment，加快Fragment页面初始化过程中二次加载的速度
        if (null != rootView) {
            return rootView;
        }

        // isPrepared must be true before lazyLoad runs, or its guard returns without fetching.
        rootView = inflater.inflate(R.layout.fragment_flow_liver, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    public void initView() {
        loading = new Loading(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FlowListAdapter(getActivity(), "1", R.layout.item_fans_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), LiverIndexActivity.class);
                // The position is used on beans directly, which holds because the adapter was
                // built on this same list.
                intent.putExtra("id", beans.get(position).getUid());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表
        mMaterialHeader = ((MaterialHeader) refreshLayout.getRefreshHeader());
        mMaterialHeader.setShowBezierWave(false);//设置是否启动 显示波浪进度
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                // The 500 ms delay keeps the footer animation up briefly before it is closed,
                // since no request will finish it.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 500);
            }

        });
        // The list, flag and cursor are reset before initData so that the first page is requested
        // with pid "0" and replaces, rather than extends, the old items.
        refreshLayout.setOnRefreshListener(refreshlayout -> {

            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();

        });
    }

    /**
     * Both listeners and lazyLoad call this. Each call fetches the page after the current pid. The
     * UI is updated on the main thread.
     */
    public void initData() {
        OkHttpUtils.post(loading, Config.PERSION, "para", HttpSend.getMyAttention(pref.getUserId(), pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // Both indicators are stopped whichever gesture started the request, since only
                // one can be active.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Any reply counts as loaded, so a later lazyLoad will not fetch again even when
                // the server reported an error.
                mHasLoadedOnce = true;
                JsonObject json = (JsonObject) parser.parse(result);
                android.app.Activity activity = getActivity();
                // If the fragment is already detached, the parsed reply is dropped and no view is
                // touched.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(json)) {
                        FansBean bean = gson.fromJson(json, FansBean.class);
                        // pid is taken from every successful reply, including an empty page,
                        // before the items are checked.
                        pid = bean.getPid();
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            beans.addAll(bean.getData());
                            // Re-setting the same list refreshes the adapter. For example, 20
                            // items plus a second page of 7 makes 27 rows and sets noMore.
                            adapter.setNewData(beans);
                            progress.showContent();
                            // A page with fewer than 20 items is taken as the last one. Once
                            // noMore is true, load-more only shows a toast and sends no request,
                            // until the next pull-to-refresh.
                            if (bean.getData().size() < 20) {
                                noMore = true;
                            }
                        } else {
                            // An empty page ends paging. The empty view appears only if no earlier
                            // page added items, so existing rows stay visible.
                            noMore = true;
                            if (beans.size() == 0) {
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                            }
                        }
                    } else {
                        // On a server-side failure the message is shown and paging stops, keeping
                        // whatever is already listed.
                        MsgBean bean = gson.fromJson(json, MsgBean.class);
                        ToastUtils.Toast(getActivity(), bean.getMsg());
                        noMore = true;
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });


    }

    /**
     * Empty list passed to showEmpty, so no child view ids are listed.
     */
    public List<Integer> skipIds = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        // For example, when isPrepared and isVisible are true and nothing has loaded yet, this
        // fetches once. After the first reply sets mHasLoadedOnce, later calls return early.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }
}
