/*
 * Shows a paged list of knowledge articles for one category id, with pull-to-refresh and
 * load-more. onCreateView inflates and binds the layout once, initView sets up the adapter and the
 * refresh callbacks, and lazyLoad starts the first initData only when the views are ready and the
 * fragment is visible. initData posts the category id and the pid cursor to the server. Each
 * successful response appends its articles to beans, moves pid forward and sets noMore when the
 * page is short. Refresh resets beans, pid and noMore before fetching again, and load-more fetches
 * only while noMore is false.
 */
package com.teldera.FengRuiNong.ui.school.article;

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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class KnowleageFragment extends LazyLoadFragment {


    /*****************刷新加载*****************/
    private MaterialHeader mMaterialHeader;
    /**
     * Becomes true once a page returns fewer than 20 items or no data at all; while it is true,
     * load-more shows a toast instead of sending a request.
     */
    boolean noMore;
    /*****************缓存页面*****************/
    boolean mHasLoadedOnce;
    Unbinder unbinder;
    /*****************请求、解析、存储*****************/
    List<ArticleBean.DataBean> beans = new ArrayList<>();
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    /*****************其他*****************/
    String pid="0";
    /**
     * Category id sent with every request; onCreateView reads it back from the arguments, so it
     * survives the system recreating the fragment.
     */
    private String id;

    private View rootView;
    private boolean isPrepared;
    private Loading mLoading;
    private MyPreference pref = MyPreference.getInstance(getActivity());

    /**
     * Stores the id both in the field and in the arguments bundle, and onCreateView takes it from
     * the bundle.
     */
    public static KnowleageFragment newInstance(String id) {
        KnowleageFragment fragment = new KnowleageFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        // rootView is kept across view recreation, so binding, setup and the first load happen
        // once per fragment instance, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_knowledge, null);
            unbinder = ButterKnife.bind(this, rootView);
            // lazyLoad requires isPrepared, so initData never runs before refreshLayout and
            // rvArticle are bound.
            isPrepared = true;
            initView();
            lazyLoad();
        }

        return rootView;
    }

    /*****************控件*****************/
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ArticleAdapter adapter;
    public void initView() {
        mLoading = new Loading(getActivity());
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same beans list that initData appends to, and initData calls
        // setNewData(beans) after each page it adds.
        adapter = new ArticleAdapter(getActivity(),false, R.layout.item_article_, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a logged-in user opens the article; anyone else is sent to the login or
                // registration screen.
                if (pref.getIsLog()) {
                    Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                    intent.putExtra("title", "文章详情");
                    // Appends the user id as a query parameter: for example, an info_url of
                    // ".../a.html" with user id 42 becomes ".../a.html?uid=42".
                    intent.putExtra("url", beans.get(position).getInfo_url() + "?uid=" + pref.getUserId());
                    intent.putExtra("img", beans.get(position).getImgurl());
                    intent.putExtra("type", "1");
                    intent.putExtra("flag", "0");
                    intent.putExtra("describe", beans.get(position).getShortdes());
                    intent.putExtra("shairTitle", beans.get(position).getTitle());
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(getActivity(), RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvArticle.setAdapter(adapter);

        /*****************刷新*****************/
        MaterialHeader header = new MaterialHeader(getActivity()).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Reads back the header set above and turns off the Bezier wave that was switched on when
        // the header was built.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (noMore) {
                Toasty.normal(getActivity(), "没有更多了").show();
                // With no more pages, no request is sent; finishLoadMore runs 500 ms later to
                // close the footer spinner.
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }else{
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // Clears the list and resets the cursor to "0" before fetching, so the response
            // rebuilds the list from its first page.
            beans.clear();
            noMore=false;
            pid="0";
            initData();
        });
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the views are bound, the fragment is visible and no request has succeeded
        // yet. mHasLoadedOnce is set only in success, so a failed first load is tried again on the
        // next lazyLoad.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    public void initData() {
        // The "para" field carries an empty first value, the category id and the current pid
        // cursor.
        OkHttpUtils.post(mLoading, Config.KNOWLEAGE,
                "para", HttpSend.getKnowledgeList("",id, pid), new OkHttpUtils.HttpCallBack() {
                    @Override
                    public void success(String json) {
                        // Marks the first load as done and closes whichever spinner, refresh or
                        // load-more, started this request.
                        mHasLoadedOnce = true;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        JsonObject jsonObject = (JsonObject) parser.parse(json);
                        // When the fragment has no activity, the result is dropped, because there
                        // is no UI thread to post to.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            if (MyUtils.isSuccess(jsonObject)) {
                                ArticleBean bean = gson.fromJson(jsonObject, ArticleBean.class);
                                // The pid returned by the server becomes the cursor for the next
                                // load-more request.
                                pid=bean.getPid();
                                if ((bean.getData() != null) && (bean.getData().size() > 0)) {
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        beans.add(bean.getData().get(i));
                                    }
                                    adapter.setNewData(beans);
                                    // A page of fewer than 20 items is treated as the last one: 20
                                    // items keep load-more active, while 7 items set noMore.
                                    if (bean.getData().size()<20){
                                        noMore=true;
                                    }
                                }else {
                                    noMore=true;
                                }
                            }else{
                                // A failed status ends paging only when nothing has loaded yet;
                                // with items already shown, load-more can try again.
                                if (beans.size()==0){
                                    noMore=true;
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
}
