/*
 * Shows a paged list of articles for one module id, fetching each page from the server with a
 * cursor held in pid. Creation inflates the view once, binds the views, sets up the adapter and
 * the refresh layout, then calls lazyLoad. lazyLoad fetches only when the view is ready, the
 * fragment is visible and nothing has loaded yet. Each successful response appends its items to
 * beans, which the adapter shares, and stores the returned pid for the next page. An empty or
 * failed response sets noMore and shows the empty state only if beans is still empty. Pull-down
 * resets beans, noMore and pid before fetching; pull-up fetches the next page unless noMore is
 * set.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.app.Activity;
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
import com.teldera.FengRuiNong.adapter.WorkArticleAdapter;
import com.teldera.FengRuiNong.bean.YiCunArticleBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class WorkArticleFragment extends LazyLoadFragment {
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Loading mLoading;
    /**
     * Set once the view is inflated and bound; before that, lazyLoad returns early so it never
     * touches unbound views.
     */
    private boolean isPrepared;
    /**
     * Set on the first successful response, after which lazyLoad makes no more requests; refresh
     * and load-more call initData directly, so this flag does not block them.
     */
    boolean mHasLoadedOnce;
    private View rootView;
    private String id;
    /*loading加载样式*/
    private MaterialHeader mMaterialHeader;

    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    /**
     * Paging cursor sent with each request; "0" asks for the first page, and each successful
     * response replaces it with the value the server returns.
     */
    String pid = "0";
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    //缓存工具
    private MyPreference pref = MyPreference.getInstance(getActivity());

    WorkArticleAdapter adapter;
    /**
     * Passed to showEmpty whenever the empty state appears; nothing in this class adds to it, so
     * it stays empty here.
     */
    public List<Integer> skipIds = new ArrayList<>();

    /**
     * The id is kept in a field and also in arguments, so it is restored if the system recreates
     * the fragment.
     */
    public static WorkArticleFragment newInstance(String id) {
        WorkArticleFragment fragment = new WorkArticleFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter shares this list, so appending to it and calling setNewData with the same list
     * shows the new rows. The click handler reads from it by position.
     */
    List<YiCunArticleBean.DataBean> beans = new ArrayList<>();//数据
    /**
     * Set when a page comes back empty or unsuccessful; load-more then only shows a toast, and
     * pull-down refresh clears it.
     */
    boolean noMore;//是否已无更多数据


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across onCreateView calls, so returning it here skips inflating again,
        // binding again and a second lazyLoad.
        if (rootView != null) {
            return rootView;
        }
        // Reading id back from the arguments covers a fragment the system has recreated, where the
        // field set in newInstance would no longer be there.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        rootView = inflater.inflate(R.layout.fragment_work_article, null);
        unbinder = ButterKnife.bind(this, rootView);
        // isPrepared must be true before lazyLoad runs, or the guard there would skip the first
        // fetch.
        isPrepared = true;
        initView();
        /*初始化数据*/
        lazyLoad();
        return rootView;
    }


    public void initView() {
        /*加载框初始化*/
        mLoading = new Loading(getActivity());
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorkArticleAdapter(getActivity(), R.layout.item_work_article, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opening details needs login; otherwise the login screen opens. position indexes beans,
                // which is the same list the adapter shows.
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("url", beans.get(position).getArticle_link());
                    intent.putExtra("img", "");
                    intent.putExtra("type", "1");
                    intent.putExtra("flag", "0");
                    intent.putExtra("describe", beans.get(position).getShortdes());
                    intent.putExtra("shairTitle", beans.get(position).getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvArticle.setAdapter(adapter);
        /*加载样式及刷新布局样式*/
        mMaterialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        // Touches on the content are disabled while refreshing or loading, so rows cannot be
        // tapped while beans is being cleared or appended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // The header is read back from the layout and its Bezier wave is switched off, so the wave
        // enabled when it was created ends up off.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        /*上拉自动加载更多*/
        refreshLayout.setOnLoadMoreListener(layout -> {
                    // When noMore is set, no request is made; finishLoadMore is posted 500 ms
                    // later so the footer closes shortly after the toast.
                    if (!noMore) {
                        initData();
                    } else {
                        /*弹框提示没有更多了*/
                        Toasty.normal(getActivity(), "没有更多了").show();
                        layout.getLayout().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layout.finishLoadMore();
                            }
                        }, 500);
                    }
                }
        );
        /*下拉刷新*/
        refreshLayout.setOnRefreshListener((refresh) -> {
            // Clearing beans and setting pid back to "0" before initData makes the response
            // rebuild the list from the first page instead of appending to old rows.
            beans.clear();
            noMore = false;
            pid="0";
            initData();
        });
    }

    /*初始化数据*/
    @Override
    protected void lazyLoad() {
        // Fetches only when the view is bound, the inherited isVisible flag is true and no page
        // has succeeded yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initData() {
        // The request carries the module id, the current pid cursor and the stored user id;
        // mLoading is handed to the HTTP helper along with it.
        String para = HttpSend.moduleContent(id, pid, pref.getUserId());
        OkHttpUtils.post(mLoading, Config.APIYICUN, "para", para, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                // The flag is set and both spinners are stopped before parsing, so they close
                // whether or not the body holds any data.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(response);
                Activity activity = getActivity();
                // A detached fragment has no activity, so the response is dropped without touching
                // any views.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                YiCunArticleBean bean = gson.fromJson(object, YiCunArticleBean.class);
                                // pid is taken from every successful response, even one with no
                                // data, so the cursor always follows the server.
                                pid = bean.getPid();
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    beans.addAll(bean.getData());
                                    adapter.setNewData(beans);
                                    progress.showContent();
                                } else {
                                    noMore = true;
                                    // The empty view appears only when nothing has loaded at all;
                                    // a later empty page just stops paging and keeps the rows
                                    // already shown.
                                    if (beans.size() == 0) {
                                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                                    }
                                }
                            } else {
                                noMore = true;
                                if (beans.size() == 0) {
                                    progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                                }
                            }
                        }
                );
            }

            @Override
            public void fild() {
                // On failure only the spinners stop; beans, pid and noMore are left as they were,
                // so pulling up again retries the same page.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


}
