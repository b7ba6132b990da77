/*
 * Shows a paged list of articles for one category, loading the first page lazily once the
 * fragment's view exists and it is visible, and further pages on pull-up. initData posts the
 * category and the pid cursor to the article endpoint. The success callback appends the returned
 * items to the shared beans list, keeps the returned pid as the next cursor, and sets noMore when
 * a page is short, empty or unsuccessful. Pull-down refresh clears beans, resets pid and noMore,
 * and reloads from the start. Tapping a row opens ArticleWebActivity with that article's url,
 * image, description and title.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.teldera.FengRuiNong.bean.ArticleBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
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
    Unbinder unbinder;
    private BufferDialog mBufferDialog;
    // Category id sent with every list request; assigned only through newInstance.
    private String cateId;

    ArticleAdapter adapter;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    private View rootView;
    // Set once the layout is inflated and bound, so lazyLoad never reaches initData before
    // rvArticle and refreshLayout exist.
    private boolean isPrepared;
    // Paging cursor: "0" asks for the first page; after each successful response it holds the pid
    // that response returned.
    String pid = "0";
    // Backing list shared by the adapter and the click listener, so a clicked position indexes
    // straight into it; it grows by one page per load.
    List<ArticleBean.DataBean> beans = new ArrayList<>();
    // Set on the first successful response; from then on becoming visible again no longer triggers
    // a request.
    boolean mHasLoadedOnce;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MaterialHeader mMaterialHeader;
    boolean noMore;

    public static PolicyFragment newInstance(String cateId) {
        PolicyFragment fragment = new PolicyFragment();
        fragment.cateId = cateId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning the cached view keeps the list, cursor and binding from the first inflation
        // and stops initView from running a second time.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_policy, null);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;

        initView();
        // Also called here so a fragment that is already visible when its view is created loads
        // its first page.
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
        mBufferDialog = new BufferDialog(getActivity());
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built on beans itself, and setNewData later passes the same list back.
        adapter = new ArticleAdapter(getActivity(), R.layout.item_article_, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                intent.putExtra("url", beans.get(position).getInfo_url());
                intent.putExtra("title", "文章详情");
                intent.putExtra("type", "1");
                intent.putExtra("img", beans.get(position).getImgurl());
                intent.putExtra("describe", beans.get(position).getShortdes());
                intent.putExtra("shairTitle", beans.get(position).getTitle());
                startActivity(intent);
            }
        });
        rvArticle.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));

        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        // Touches on the list are blocked while a refresh or a load-more is in progress.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // noMore true means paging has ended; the footer then shows a toast and is stopped after
        // 500 ms without sending a request.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(getActivity(), "没有更多了").show();
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // Resetting pid to "0" and clearing noMore makes the next request fetch the first page
        // again and re-enables pull-up loading.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    public void initData() {
        String param = HttpSend.getArticleList("", cateId, pid);
        OkHttpUtils.post(mBufferDialog, Config.ARTICLE, "para", param, new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(json);
                final android.app.Activity activity = getActivity();
                // A detached fragment has no activity, so the result is dropped and no state
                // changes.
                if (activity == null) {
                    return;
                }
                // The list, cursor, adapter and noMore are all updated on the UI thread.
                activity.runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        JsonPrimitive jsonPrimitivePid = object.getAsJsonPrimitive("pid");
                        pid = gson.fromJson(jsonPrimitivePid, String.class);

                        ArticleBean articleBean = gson.fromJson(object, ArticleBean.class);
                        if (articleBean.getData() != null && articleBean.getData().size() > 0) {
                            for (int i = 0; i < articleBean.getData().size(); i++) {
                                beans.add(articleBean.getData().get(i));
                            }
                            adapter.setNewData(beans);
                            // A page of 20 items leaves noMore false; a page of 7 is appended and
                            // sets noMore, so the next pull-up only shows the toast.
                            if (articleBean.getData().size() < 20) {
                                noMore = true;
                            }
                        } else {
                            noMore = true;
                        }
                    } else {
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
}
