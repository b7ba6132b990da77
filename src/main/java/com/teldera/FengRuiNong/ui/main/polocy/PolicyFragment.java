/*
 * Shows one category's article list with pull-to-refresh and paged load-more, fetching pages over
 * HTTP. The category id comes from the arguments. The pid field carries the paging cursor: each
 * successful response replaces it with the server's pid, and the next request sends it back.
 * lazyLoad sends the first request only once the view is ready, the fragment is visible and
 * nothing has loaded yet. Refresh clears the list and resets pid and noMore, while load-more asks
 * for the next page until noMore is set.
 */
package com.teldera.FengRuiNong.ui.main.polocy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak", "InflateParams"})
public class PolicyFragment extends LazyLoadFragment {
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private Loading mLoading;
    private View rootView;
    // Set once the view is bound, so a lazyLoad call that comes before onCreateView does nothing.
    private boolean isPrepared;
    ArticleAdapter adapter;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    // Cursor sent with each request; "0" is the starting value, and refresh puts it back.
    String pid = "0";
    private MyPreference pref;
    // The list backing the adapter: each page is appended here, and refresh clears it.
    List<ArticleBean.DataBean> beans = new ArrayList<>();
    private String cateId;
    boolean noMore;
    // Set by the first successful response; after that lazyLoad sends nothing, and only refresh
    // and load-more fetch again.
    boolean mHasLoadedOnce;

    public PolicyFragment() {
    }

    // cateId is kept in the field and in the arguments Bundle, so a recreated instance reads it back.
    public static PolicyFragment newInstance(String cateId) {
        PolicyFragment fragment = new PolicyFragment();
        fragment.cateId = cateId;
        Bundle args = new Bundle();
        args.putString("cateId", cateId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first inflated view is cached and returned on later calls, so binding, initView and
        // the first lazyLoad run only once per instance.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_policy, null);
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            cateId = getArguments().getString("cateId");
        }
        isPrepared = true;
        initView();
        // Covers the case where the fragment is already visible when its view is first created.
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initView() {
        pref = MyPreference.getInstance(getActivity());
        mLoading = new Loading(getActivity());
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ArticleAdapter(getActivity(), false, R.layout.item_article_, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                // The user id is appended as a uid query parameter; for example, info_url a.html
                // and user id 42 give a.html?uid=42.
                intent.putExtra("url", beans.get(position).getInfo_url() + "?uid=" + pref.getUserId());
                intent.putExtra("title", "文章详情");
                intent.putExtra("type", "1");
                intent.putExtra("flag", "0");
                intent.putExtra("img", beans.get(position).getImgurl());
                intent.putExtra("describe", beans.get(position).getShortdes());
                intent.putExtra("shairTitle", beans.get(position).getTitle());
                startActivity(intent);
            }
        });
        rvArticle.setAdapter(adapter);
        mMaterialHeader = new MaterialHeader(getActivity()).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(Color.parseColor("#" + "fc594e"));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Reading the header back and turning the bezier wave off overrides the true passed when
        // it was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // noMore true means paging has ended. Load-more then shows a toast and closes the
            // footer after 500 ms instead of sending a request.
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
        // beans is cleared and pid reset before initData, so the response rebuilds the list from
        // the first page instead of extending it.
        refreshLayout.setOnRefreshListener(layout -> {
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        // Both refresh and load-more come through here; which page returns depends only on the
        // current pid and cateId.
        OkHttpUtils.post(mLoading, Config.ARTICLE, "para", HttpSend.getArticleList("", cateId, pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // Both indicators are stopped because this one callback serves refresh and
                // load-more alike.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(json);
                Activity activity = getActivity();
                // If the fragment is no longer attached, the response is dropped; the indicators
                // were already stopped above.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        JsonPrimitive asJsonPrimitive = object.getAsJsonPrimitive("pid");
                        // The new cursor replaces the old one, so the next load-more asks for the
                        // page after this one.
                        pid = gson.fromJson(asJsonPrimitive, String.class);
                        ArticleBean bean = gson.fromJson(object, ArticleBean.class);
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                beans.add(bean.getData().get(i));
                            }
                            // The same beans list, holding every page loaded so far, is handed
                            // back to the adapter.
                            adapter.setNewData(beans);
                            // fewer than a full page means nothing more to load
                            if (bean.getData().size() < 20) {
                                noMore = true;
                            }
                        } else {
                            // A missing or empty data array ends paging.
                            noMore = true;
                        }
                    } else {
                        // A failure status also ends paging until a pull-to-refresh resets noMore.
                        noMore = true;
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

    private MaterialHeader mMaterialHeader;
}
