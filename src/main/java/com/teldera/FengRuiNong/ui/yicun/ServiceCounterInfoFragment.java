/*
 * Lists the articles of one child module in a pull-to-refresh list, loading them only once the
 * page is both built and visible. onCreateView restores id, binds the views, marks the fragment
 * prepared and calls lazyLoad, which lets the first getArticleList through. Each response's pid is
 * stored and sent with the next request, and its items are appended to the shared beans list; an
 * empty or failed page sets noMore, which turns later load-more gestures into a toast.
 * Pull-to-refresh clears the list and starts over.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ServiceCounterArticleAdapter;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceCounterInfoFragment extends LazyLoadFragment {

    private String id;
    /**
     * Public, empty list handed to showEmpty on both empty states.
     */
    public List<Integer> skipIds = new ArrayList<>();
    private List<ArticleBean.DataBean> beans = new ArrayList<>();


    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ServiceCounterArticleAdapter adapter;
    private View rootView;

    /**
     * isPrepared turns true once views are bound; mHasLoadedOnce turns true when the first
     * response arrives; lazyLoad needs the first and not the second.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    public ServiceCounterInfoFragment() {

    }

    /**
     * id is also kept in the arguments Bundle, so an instance the system recreates through the
     * empty constructor can restore it.
     */
    public static ServiceCounterInfoFragment newInstance(String id) {
        ServiceCounterInfoFragment fragment = new ServiceCounterInfoFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated instance comes through the empty constructor with id unset, so it is read
        // back from the arguments; this runs before the cached-view return so it applies either
        // way.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_service_counter_article, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Set before lazyLoad so the call made here can pass its guard when the page is already
        // visible.
        isPrepared = true;
        initView();
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        getArticleList();
    }

    public void initView() {
        ViewUtils.setRefreshLayout(getActivity(), refreshLayout);
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ServiceCounterArticleAdapter(getActivity(), R.layout.item_article_, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The link gets the user id as a query parameter: a link of a/1.html and user id
                // 42 open a/1.html?uid=42.
                ArticleBean.DataBean article = beans.get(position);
                PageUtils.goWebArticleShare(getActivity(),
                        article.getArticle_link() + "?uid=" + pref.getUserId(),
                        getString(R.string.article_info), "1", "",
                        article.getShortdes(),
                        article.getTitle(), pref);
            }
        });
        rvArticle.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore is set true when a page comes back empty or fails, so true here means nothing
            // more to load. The spinner is stopped after 200 ms.
            if (!noMore) {
                getArticleList();
            } else {
                Toasty.normal(getActivity(),getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is emptied and the adapter notified before reSetLoad and the new request,
            // so the reloaded items replace the old ones instead of following them.
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            getArticleList();
        });
    }

    public void getArticleList() {
        OkHttpNewUtils.post(loading, NewConfig.MODULE_CONTENT, HttpSend.moduleContent(id, pid, pref.getUserId()), s -> {
            // Set on any response, success or not, so lazyLoad never triggers another fetch; later
            // pages come only from load-more and refresh.
            mHasLoadedOnce = true;
            // Both spinners are stopped before the attachment check, so they stop even when the
            // rest of the response is dropped.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (getActivity() == null) {
                return;
            }
            JsonObject object = (JsonObject) parser.parse(s);
            getActivity().runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {

                    ArticleBean articleBean = gson.fromJson(object, ArticleBean.class);
                    pid = articleBean.getPid();
                    // A non-empty page is appended to beans and the same list is handed back to
                    // the adapter.
                    if (articleBean.getData() != null && articleBean.getData().size() > 0) {
                        beans.addAll(articleBean.getData());
                        adapter.setNewData(beans);
                        progress.showContent();
                    } else {
                        noMore = true;
                        // The empty view replaces the list only when nothing has been loaded; an
                        // empty later page keeps the items shown.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),
                                    getString(R.string.no_data), "", skipIds);
                        }
                    }
                } else {
                    noMore = true;
                    if (beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),
                                getString(R.string.no_data), "", skipIds);
                    }
                }
            });
        });
    }
}
