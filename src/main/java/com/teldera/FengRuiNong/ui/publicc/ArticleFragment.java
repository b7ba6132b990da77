/*
 * Shows a refreshable, pageable list of articles for one category id, picking the article or the
 * knowledge endpoint by type. newInstance stores id and type both in fields and in the argument
 * bundle. onCreateView inflates and binds the layout once, wires the list and the refresh
 * callbacks in initView, then tries lazyLoad. lazyLoad calls initData only when the views are
 * ready, the fragment is visible and no page has loaded yet. initData posts the inherited pid; on
 * success it appends the returned items to beans, which the adapter shows, and keeps the new pid
 * for the next page.
 */
package com.teldera.FengRuiNong.ui.publicc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class ArticleFragment extends LazyLoadFragment {

    private String id;
    /**
     * Only OTHER is tested in initData, so KNOWAGE, the default, and any other value all select
     * the knowledge list.
     */
    private String type = KNOWAGE;

    public static final String KNOWAGE = "0";
    public static final String OTHER = "1";

    /**
     * 国家农业政策
     */
    public static final String ARTICLE_POLICY = "9";
    public static final String ARTICLE_LAW = "17";
    public static final String ARTICLE_FARM_NEWS = "18";

    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    Unbinder unbinder;
    /**
     * Set once the views are bound, so lazyLoad cannot run initData before refreshLayout and
     * adapter exist.
     */
    private boolean isPrepared;
    /**
     * Set only in the success callback. Once true, lazyLoad never fetches again, so becoming
     * visible again does not reload. Refresh and load-more call initData directly and skip this
     * check.
     */
    private boolean mHasLoadedOnce;
    private View rootView;
    private ArticleAdapter adapter;
    /**
     * The same list object is given to the adapter and used for click positions. Success appends
     * to it and refresh clears it.
     */
    private List<ArticleBean.DataBean> beans = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The fields serve this live instance, and the bundle copy lets a recreated fragment restore
     * id and type in onCreateView.
     */
    public static ArticleFragment newInstance(String id, String type) {
        ArticleFragment fragment = new ArticleFragment();
        fragment.id = id;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached root keeps the existing views, bindings and loaded items instead of
        // inflating and binding a second time.
        if (rootView != null) {
            return rootView;
        }
        // A fragment that the system recreates keeps only its arguments.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            // Falls back to KNOWAGE when the bundle has no type key.
            type = getArguments().getString("type", KNOWAGE);
        }
        rootView = inflater.inflate(R.layout.fragment_article, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;

        initView();
        // First load attempt. If the fragment is not visible yet, nothing is fetched here and a
        // later lazyLoad call must do it.
        lazyLoad();

        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // Example: prepared and visible but already loaded once returns here, so only refresh or
        // load-more can fetch again.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        initData();
    }

    public void initView() {

        ViewUtils.setRefreshLayout(getActivity(), refreshLayout);

        rvPrice.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new ArticleAdapter(getActivity(), false, R.layout.item_article_, beans);
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // The position indexes beans directly, which holds only while beans is the list the
            // adapter displays.
            ArticleBean.DataBean bean = beans.get(position);
            // The page address is info_url with "?uid=" and the current user id appended.
            PageUtils.goWebArticleShare(getActivity(),
                    bean.getInfo_url() + "?uid=" + pref.getUserId(),
                    getResources().getString(R.string.article_info), "1",
                    bean.getImgurl(), bean.getShortdes(), bean.getTitle(), pref);
        });
        rvPrice.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more stops fetching once noMore is true and only shows the no-more toast.
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(requireContext(), getResources().getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });

        // Clears the items and calls the inherited reSetLoad before initData, so the request is
        // built after the reset and the fresh page is not appended to old items.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            reSetLoad();
            initData();
        });
    }

    public void initData() {

        // Example: type "1" posts getArticleList parameters to GET_ARTICLE_LIST, while "0" posts
        // getKnowledgeList parameters to GET_KNOWLEDGE_LIST.
        String url = type.equals(ArticleFragment.OTHER) ? NewConfig.GET_ARTICLE_LIST : NewConfig.GET_KNOWLEDGE_LIST;
        String param = type.equals(ArticleFragment.OTHER) ?
                HttpSend.getArticleList("", id, pid) :
                HttpSend.getKnowledgeList("", id, pid);

        OkHttpNewUtils.post(loading, url, param, new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                // Set before the activity check, so a response that arrives after detaching still
                // marks the first load as done.
                mHasLoadedOnce = true;
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) JsonParser.parseString(response);
                FragmentActivity activity = getActivity();
                // With no activity the fragment is detached; the parsed result is dropped and no
                // UI is touched.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {

                    if (MyUtils.isSuccess(object)) {

                        ArticleBean bean = gson.fromJson(object, ArticleBean.class);
                        // The returned pid is sent with the next load-more request.
                        pid = bean.getPid();
                        // Appending lets pages accumulate; refresh empties the list first so a new
                        // first page is not added after the old items.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                    } else {
                        ViewUtils.showMsg(object, activity);
                        // noMore is set only when the failure leaves the list empty; with items
                        // already shown it stays unchanged, so load-more keeps retrying.
                        if (beans.size() == 0) {
                            noMore = true;
                        }
                    }
                });
            }
        });

    }
}
