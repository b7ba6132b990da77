/*
 * Shows a paged list of articles for one category, taken from the launching intent's "cateId"
 * extra. onCreate binds the views, sets up the adapter and the refresh callbacks in initView, then
 * fetches the first page with initData. Each reply's pid is stored and sent with the next request.
 * Each reply's items are appended to the beans list the adapter was built on, so load-more grows
 * the list and pull-to-refresh clears it before fetching again. A non-success reply sets noMore,
 * after which load-more only shows a toast. The top-right button opens the search screen for the
 * same category.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.beans.ArticleListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ArticleListActivity extends BaseActivity {
    /**
     * Backing list shared with articleAdapter. Item clicks index into it by adapter position, so
     * it must hold exactly what the adapter shows.
     */
    private List<ArticleBean.DataBean> beans = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private String cateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        ButterKnife.bind(this);
        // May be null if the extra is absent. It is passed unchanged into every list request and
        // on to the search screen.
        cateId = getIntent().getStringExtra("cateId");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getResources().getString(R.string.article_list));
        // skipIds is later handed to progress.showEmpty when the first reply brings no data.
        skipIds.add(R.id.rl_topbar);
        ViewUtils.setRefreshLayout(context, refreshLayout);
        rvArticle.setLayoutManager(new LinearLayoutManager(ArticleListActivity.this));
        articleAdapter = new ArticleAdapter(context, false, R.layout.item_article_, beans);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleBean.DataBean bean = beans.get(position);
            // The user id is appended as a query parameter: for example, info_url "/a/1" with user
            // 42 opens "/a/1?uid=42".
            PageUtils.goWebArticleShare(context, bean.getInfo_url() + "?uid=" + pref.getUserId(), getResources().getString(R.string.article_info), "1", bean.getImgurl(), bean.getShortdes(), bean.getTitle(), pref);
        });
        rvArticle.setAdapter(articleAdapter);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // noMore is set true after a non-success reply. From then on load-more only shows the
            // no-more toast.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(context, getResources().getString(R.string.no_more)).show();
                refreshlayout.finishLoadMore(200);
            }
        });
        // Refresh empties the list and notifies the adapter before the new request, so old pages
        // are not kept above the new first page. reSetLoad is called between clearing and sending,
        // before initData reads pid.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            beans.clear();
            articleAdapter.notifyDataSetChanged();
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_ARTICLE_LIST, HttpSend.getArticleList("", cateId, pid), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) JsonParser.parseString(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ArticleListBean bean = gson.fromJson(object, ArticleListBean.class);
                        // The server's pid replaces the local one, so the next load-more asks for
                        // the following page.
                        pid = bean.getPid();
                        beans.addAll(bean.getData());
                        articleAdapter.setNewData(beans);
                        progress.showContent();
                    } else {
                        noMore = true;
                        // The empty view appears only when nothing has been loaded at all. A
                        // failure after earlier pages keeps those items on screen.
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getResources().getString(R.string.no_data), "", skipIds);
                        }
                    }
                });
            }

        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // Hands over the same cateId, so the search screen sends its requests with this
                // category id.
                PageUtils.goPage(context, "cateId", cateId, ArticleSelectActivity.class);
                break;
        }
    }
}
