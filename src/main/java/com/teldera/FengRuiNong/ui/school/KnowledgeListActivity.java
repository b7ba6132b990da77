/*
 * Lists the articles of one knowledge category, with pull-to-refresh and paged loading. onCreate
 * rebuilds the category from the JSON "data" extra. initView then wires the list and the refresh
 * listeners, and initData requests the first page. Each request sends the category id and the
 * current pid; a successful response replaces pid with the server's value and appends its
 * articles, so later load-more requests continue from there. Refresh clears the list and calls
 * reSetLoad before requesting again.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.beans.KnowledgeBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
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
import java.util.Objects;

public class KnowledgeListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    private List<ArticleBean.DataBean> beans = new ArrayList<>();
    private ArticleAdapter adapter;
    private KnowledgeBean.DataBean cateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_list);
        ButterKnife.bind(this);
        // The extra is required: a missing "data" string throws NullPointerException here, before
        // any view is set up.
        cateBean = gson.fromJson(JsonParser.parseString(Objects.requireNonNull(getIntent().getStringExtra("data"))), KnowledgeBean.DataBean.class);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(cateBean.getCategory_name());
        ViewUtils.setRefreshLayout(activity, refreshLayout);
        rvArticle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ArticleAdapter(activity, false, R.layout.item_article_, beans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleBean.DataBean bean = beans.get(position);
            // The article page opens with the user id appended as a query parameter; for info_url
            // "page" and user id 7, the address is "page?uid=7".
            PageUtils.goWebArticleShare(activity, bean.getInfo_url() + "?uid=" + pref.getUserId(),
                    getResources().getString(R.string.article_info),
                    "1", bean.getImgurl(),
                    bean.getShortdes(), bean.getTitle(), pref);
        });
        rvArticle.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When noMore is true, load-more only shows "no more". noMore is set true only when a
            // request fails while the list is still empty.
            if (!noMore) {
                initData();
            } else {
                ToastUtils.showToast(context, getResources().getString(R.string.no_more));
                refreshLayout.finishLoadMore(200);
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying first empties the screen at once, before the fresh first page
            // arrives.
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_KNOWLEDGE_LIST, HttpSend.getKnowledgeList("", cateBean.getId(), pid), s -> {
            // Both indicators stop as soon as any response comes back, whether or not it
            // succeeded.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ArticleBean bean = gson.fromJson(object, ArticleBean.class);
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    // setNewData receives the same list that was just appended to, so the adapter
                    // shows all pages loaded so far.
                    adapter.setNewData(beans);
                } else {
                    ViewUtils.showMsg(object, context);
                    if (beans.size() == 0) {
                        noMore = true;
                    }
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
