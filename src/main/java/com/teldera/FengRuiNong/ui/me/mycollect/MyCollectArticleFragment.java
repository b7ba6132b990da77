/*
 * Shows the user's collected articles as a paged list with pull-to-refresh and load-more. The view
 * is built once and cached in rootView. lazyLoad fires the first request only when the view
 * exists, the page is visible and nothing has loaded yet. initData posts the user id and the pid
 * cursor, appends the returned items to beans (the list the adapter shares) and stores the next
 * pid. Refresh clears the list and restarts from pid "0". noMore, set when a request ends with an
 * empty list, turns later load-more gestures into a toast.
 */
package com.teldera.FengRuiNong.ui.me.mycollect;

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
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.adapter.VideoAdapter;
import com.teldera.FengRuiNong.bean.ArticleBean;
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

/**
 * 我的收藏 文章列表页
 * Fragment
 */
public class MyCollectArticleFragment extends LazyLoadFragment {

    /**
     * Set only when a request ends with no items at all; the refresh listener is the only place
     * that clears it.
     */
    boolean noMore;
    /**
     * Paging cursor sent with each request: "0" asks for the first page, and each successful reply
     * replaces it with the value for the next page.
     */
    String pid = "0";
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    ArticleAdapter articleAdapter;
    private VideoAdapter adapter;
    /**
     * Set by any reply that reaches success, even when the fragment is detached, so lazyLoad never
     * repeats the first request.
     */
    boolean mHasLoadedOnce;// 只加载一次
    private MyPreference pref = MyPreference.getInstance(getActivity());
    Unbinder unbinder;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    /**
     * View ids handed to showEmpty, which the progress layout leaves alone when it swaps in the
     * empty state.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Backing list shared with articleAdapter. Item clicks index into it by adapter position, so
     * it must stay in the adapter's order.
     */
    List<ArticleBean.DataBean> beans = new ArrayList<>();

    //Material风格下拉刷新头部
    private MaterialHeader mMaterialHeader;
    private Loading loading;

    private boolean isPrepared;   // 判断是否初始化(目的：使视图只创建一次)
    private View rootView;

    public static MyCollectArticleFragment newInstance() {
        MyCollectArticleFragment fra = new MyCollectArticleFragment();
        return fra;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips rebinding and initView, so listeners and the adapter are
        // set up once per fragment instance.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_collect_article, null);;
        unbinder = ButterKnife.bind(this, rootView);

        // This must be true before lazyLoad runs, because lazyLoad returns early otherwise.
        isPrepared = true;
        initView();

        // 调用懒加载
        lazyLoad();

        return rootView;
    }

    public void initView() {
        loading = new Loading(getActivity());

        skipIds.add(R.id.rl_topbar);

        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        articleAdapter = new ArticleAdapter(getActivity(), false, R.layout.item_article_, beans);

        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged-in users open the article page with their id appended: info_url page.html
                // and user id 42 give page.html?uid=42. Other users are sent to the login or
                // registration screen instead.
                if (pref.getIsLog()) {
                    Intent article = new Intent(getActivity(), ArticleWebActivity.class);
                    article.putExtra("url", beans.get(position).getInfo_url() + "?uid=" + pref.getUserId());
                    article.putExtra("title", "文章详情");
                    article.putExtra("type", "1");
                    article.putExtra("flag", "0");
                    article.putExtra("img", beans.get(position).getImgurl());
                    article.putExtra("describe", beans.get(position).getShortdes());
                    article.putExtra("shairTitle", beans.get(position).getTitle());
                    startActivity(article);
                } else {
                    Intent intent = new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });

        rvArticle.setAdapter(articleAdapter);

        //刷新
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);//全局设置主题颜色
        refreshLayout.setDisableContentWhenRefresh(true);//刷新是禁止内容的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);

        // The header is read back from the layout and its wave is turned off, which overrides the
        // setShowBezierWave(true) used when it was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // Load-more either fetches the next page with the current pid or, once noMore is set,
        // shows a toast. In that case it ends the footer animation after 500 ms, since no request
        // will end it.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }

        });
        refreshLayout.setOnRefreshListener(layout -> {
            // Clearing the list, resetting noMore and restarting pid at "0" makes a refresh reload
            // from the first page instead of appending.
            beans.clear();
            articleAdapter.notifyDataSetChanged();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getArticleCollectionList(pref.getUserId(), pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                JsonObject object = (JsonObject) parser.parse(result);
                // Both indicators are stopped on every reply, so whichever gesture started the
                // request ends here.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                mHasLoadedOnce = true;
                android.app.Activity activity = getActivity();
                // A detached fragment has no activity to post to, so the reply is dropped.
                // mHasLoadedOnce is already set by this point.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ArticleBean bean = gson.fromJson(object, ArticleBean.class);
                        // The new pid is stored along with the items so the next load-more
                        // continues after this page.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        articleAdapter.setNewData(beans);
                        progress.showContent();
                    } else {
                        // A non-success reply changes state only when nothing has loaded. With
                        // items already shown, noMore stays false and the next load-more repeats
                        // the same pid.
                        if (beans.size() == 0) {
                            noMore = true;
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (beans.size() == 0) {
                        noMore = true;
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from LazyLoadFragment. Together the three checks let the request
        // run only once the view exists, the page is shown and no reply has arrived yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }
}
