/*
 * Lists the user's collected articles in a lazily loaded tab with pull-to-refresh and load-more.
 * onCreateView inflates once, binds views, marks the fragment prepared, builds the list in
 * initView and calls lazyLoad. lazyLoad fetches the first page only when the fragment is also
 * visible and no reply has arrived yet. initData posts the user id and current pid: a successful
 * reply updates pid and appends its articles to beans, while any other reply sets noMore, which
 * turns later load-more gestures into a toast.
 */
package com.teldera.FengRuiNong.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.beans.ArticleBean;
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

/**
 * 我的收藏——文章
 */
public class MyCollectArticleFragment extends LazyLoadFragment {
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    Unbinder unbinder;

    /**
     * Cached so that repeat onCreateView calls return the same view without binding or building
     * listeners again.
     */
    private View rootView;
    private boolean isPrepared;
    /**
     * Set by the first reply of any kind, success or not; after that lazyLoad does nothing, and
     * further pages come only from refresh and load-more.
     */
    private boolean mHasLoadedOnce;
    private List<ArticleBean.DataBean> beans = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    /**
     * Set to true only when a reply is not a success, and back to false only by a refresh.
     */
    private boolean noMore;

    public static MyCollectArticleFragment newInstance() {
        return new MyCollectArticleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_collect_article, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    public void initView() {
        ViewUtils.setRefreshLayout(requireContext(), refreshLayout);

        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        articleAdapter = new ArticleAdapter(getActivity(), false, R.layout.item_article_, beans);
        articleAdapter.setOnItemClickListener((adapter, view, i) -> {
            ArticleBean.DataBean dataBean = beans.get(i);
            // Position i indexes beans, the same list the adapter was given. The article URL gets
            // the user id as a query; for example, info_url a/b.html with user 42 opens
            // a/b.html?uid=42.
            PageUtils.goWebArticleShare(requireContext(), beans.get(i).getInfo_url() + "?uid=" + pref.getUserId(), getString(R.string.article_info), "1", dataBean.getImgurl(),
                    dataBean.getShortdes(), dataBean.getTitle(), pref);
        });
        rvArticle.setAdapter(articleAdapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Once noMore is true, load-more sends no request and only ends the animation after
            // 200 ms.
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            // Notifying right after the clear makes the list show empty while the new request is
            // in flight.
            articleAdapter.notifyDataSetChanged();
            reSetLoad();
            noMore = false;
            initData();
        });
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_ARTICLE_COLLECTION_LIST, HttpSend.getArticleCollectionList(pref.getUserId(), pid), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            mHasLoadedOnce = true;
            Activity activity = getActivity();
            // When the fragment is no longer attached to an activity the reply is dropped, leaving
            // beans and the views untouched.
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ArticleBean bean = gson.fromJson(object, ArticleBean.class);
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    articleAdapter.setNewData(beans);
                    progress.showContent();
                } else {
                    noMore = true;
                    if (beans.size() == 0) {
                        // The empty view appears only while beans is empty, so a failing later
                        // page keeps the loaded articles visible.
                        ViewUtils.showEmpty(requireContext(), progress, skipIds);
                    }
                }
            });
        });
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }
}
