/*
 * Shows a paged list of articles for the category id passed in the arguments, fetched by POST from
 * Config.KNOWLEAGE with a paging cursor pid that each successful response replaces. onCreateView
 * inflates and binds the view once, sets up the adapter and the refresh layout in initView, then
 * calls lazyLoad, which fetches the first page only when the view is prepared, visible and not yet
 * loaded. Pull-to-refresh clears beans, resets pid and noMore, then fetches again. Load-more
 * fetches the next page with the stored pid until noMore is set. Pages are appended to beans on
 * the UI thread, and tapping an item opens the article page when logged in, otherwise the login
 * screen.
 */
package com.teldera.FengRuiNong.ui.main;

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
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识界面
 */

public class KnowleageFragment extends LazyLoadFragment {
    // 布局View
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BufferDialog mBufferDialog;

    private MaterialHeader mMaterialHeader;
    Unbinder unbinder;
    /**
     * The adapter is built on this same list, so items appended here are what it shows, and click
     * positions index into it directly.
     */
    List<ArticleBean.DataBean> beans=new ArrayList<>();
    Gson gson=new Gson();
    JsonParser parser=new JsonParser();
    /**
     * Paging cursor sent with every request: "0" asks for the first page, and each successful
     * response overwrites it with the pid it returns.
     */
    String pid="0";
    private String id;
    ArticleAdapter adapter;
    //是否已没有更多
    boolean noMore;
    /**
     * Set on the first successful response so that later lazyLoad calls do not fetch again.
     */
    boolean mHasLoadedOnce;
    private boolean isPrepared;
    private View rootView;
    private MyPreference pref = MyPreference.getInstance(getActivity());

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments survive fragment recreation, so id is read back from them even though
        // newInstance also sets the field directly.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        // When the fragment's view is recreated, the kept view is returned as it is, without
        // rebinding or fetching again.
        if(rootView!=null){
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_knowledge, null);

        // 绑定framentl
        unbinder = ButterKnife.bind(this, rootView);
        // Must be set before lazyLoad below, otherwise the first visible creation would not fetch.
        isPrepared = true;

        initView();
        lazyLoad();

        return rootView;
    }
    public static KnowleageFragment newInstance(String id) {
        KnowleageFragment knowleageFragment = new KnowleageFragment();
        knowleageFragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        knowleageFragment.setArguments(args);
        return knowleageFragment;
    }
    public void initView() {
        mBufferDialog = new BufferDialog(getActivity());
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new ArticleAdapter(getActivity(),R.layout.item_article_,beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The login state is checked at click time, so logging in later takes effect
                // without rebuilding the list.
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("url", beans.get(position).getInfo_url());
                    intent.putExtra("img", beans.get(position).getImgurl());
                    intent.putExtra("type", "1");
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
        //刷新 加载更多
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        // Content touches are blocked while a refresh or load is running, so items cannot be
        // tapped while beans is being cleared or appended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout. setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // noMore true means the end was reached, so load-more only shows a toast until a
            // refresh resets it.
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
            // Clearing and resetting pid before initData makes the response fill an empty list
            // from the first page instead of appending to old rows.
            beans.clear();
            noMore=false;
            pid = "0";
            initData();
        });
    }
    @Override
    protected void lazyLoad() {
        // isVisible is inherited from LazyLoadFragment. All three conditions must hold, so a
        // fragment created while hidden waits for a later lazyLoad call.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            initData();
        }
    }
    public void initData() {
        OkHttpUtils.post(mBufferDialog, Config.KNOWLEAGE, "para", HttpSend.getKnowledgeList("", id,pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                // The spinners are closed before parsing, so they stop even if the response is not
                // a success.
                mHasLoadedOnce = true;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(json);
                // If the fragment is no longer attached, the response is dropped: pid, beans and
                // noMore stay unchanged.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ArticleBean request = gson.fromJson(object, ArticleBean.class);
                        // pid is taken from every successful response, even one with no data.
                        pid = request.getPid();
                        //判断data是否为空
                        if (request.getData() != null && request.getData().size() > 0) {
                            //集合 添加数据
                            for (int i = 0; i < request.getData().size(); i++) {
                                beans.add(request.getData().get(i));
                            }
                            // setNewData receives the same list instance, now holding the old rows
                            // plus the new page.
                            adapter.setNewData(beans);
                            //判断data集合是否小于20个
                            if (request.getData().size() < 20) {
                                noMore = true;
                            }
                        } else {
                            noMore = true;
                        }
                    } else {
                       // A response that is not a success also ends paging until the next refresh.
                       noMore = true;
                    }
                });
            }

            // Only the spinners are closed here, and mHasLoadedOnce stays false.
            @Override
            public void fild() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


}
