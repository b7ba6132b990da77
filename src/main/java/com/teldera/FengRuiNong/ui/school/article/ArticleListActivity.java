/*
 * Shows a paged list of articles for the category id passed in the launching intent, and opens the
 * tapped one in ArticleWebActivity. onCreate reads cateId, initView wires the adapter and the
 * pull-to-refresh layout, and initData posts one page request. Refresh clears beans and resets pid
 * and noMore, while load-more keeps them. Both paths go through initData, which appends to the
 * same beans list the adapter shows.
 */
package com.teldera.FengRuiNong.ui.school.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.bean.ArticleBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.vlonjatg.progressactivity.ProgressLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ArticleListActivity extends BaseActivity {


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
    ArticleAdapter articleAdapter;
    private MaterialHeader mMaterialHeader;
    private String cateId;
    /**
     * Set once the server replies with a non-success status; load-more then only shows a toast
     * until a pull-to-refresh clears it.
     */
    boolean noMore;

    /**
     * Paging cursor sent with every request; "0" asks for the first page, and each successful
     * reply overwrites it with the server's value.
     */
    String pid = "0";

    /**
     * Passed to showEmpty as the view ids to skip; initView adds the top bar.
     */
    public List<Integer> skipIds = new ArrayList<>();
    /**
     * Item clicks index into this list by adapter position, so it must stay the same list the
     * adapter was given.
     */
    List<ArticleBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        ButterKnife.bind(this);

        cateId = getIntent().getStringExtra("cateId");

        initView();
        initData();
    }

    @Override
    public void initView() {

        tvTitle.setText("文章列表");
        skipIds.add(R.id.rl_topbar);
        rvArticle.setLayoutManager(new LinearLayoutManager(this));
        articleAdapter = new ArticleAdapter(this,false, R.layout.item_article_, beans);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a logged-in user opens the article, with the user id appended as a query,
                // e.g. user id 42 gives info_url followed by ?uid=42; others go to
                // RegOrLogActivity.
                if (pref.getIsLog()) {
                    Intent intent = new Intent(ArticleListActivity.this, ArticleWebActivity.class);
                    intent.putExtra("url", beans.get(position).getInfo_url() + "?uid=" + pref.getUserId());
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("type", "1");
                    intent.putExtra("flag","0");
                    intent.putExtra("img", beans.get(position).getImgurl());
                    intent.putExtra("describe", beans.get(position).getShortdes());
                    intent.putExtra("shairTitle", beans.get(position).getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ArticleListActivity.this, RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvArticle.setAdapter(articleAdapter);

        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        //底部加载
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);//全局设置主题颜色
        //当刷新时候禁用列表
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        //禁止拖动中头部
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Reads back the header just installed and turns its bezier wave off, so the true passed
        // at construction does not last.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);

        Activity activity = ArticleListActivity.this;
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more fetches the page after the current pid unless a failure status came back;
            // then it toasts and finishes the footer after 500 ms so the spinner does not hang.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(activity, "没有更多了").show();
                refreshlayout.getLayout().postDelayed(() -> refreshlayout.finishLoadMore(), 500);
            }
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The list is emptied before the request, so the first page replaces the old rows
            // instead of following them.
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });

    }


    @Override
    public void initData() {

        // Sends cateId and the current pid under the form key "para"; the first argument to
        // getArticleList stays empty here, where the search screen passes its query.
        OkHttpUtils.post(loading, Config.ARTICLE, "para", HttpSend.getArticleList("", cateId, pid),
                new OkHttpUtils.HttpCallBack() {

                    @Override
                    public void success(String s) {

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        JsonObject object = (JsonObject) parser.parse(s);
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {
                                ArticleListBean bean = gson.fromJson(object, ArticleListBean.class);

                                // Stores the server's cursor for the next load-more, appends the
                                // page, and hands the same list back to the adapter.
                                pid = bean.getPid();
                                beans.addAll(bean.getData());
                                articleAdapter.setNewData(beans);

                                progress.showContent();
                            } else {
                                // A non-success reply ends paging; the empty placeholder appears
                                // only when nothing has loaded, so a failing later page keeps the
                                // rows already shown.
                                noMore = true;
                                if (beans.size() == 0) {
                                    progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                                }
                            }
                        });
                    }

                    @Override
                    public void fild() {
                        // A failed request stops both animations but leaves pid and noMore
                        // unchanged, so the next load-more retries the same page.
                        runOnUiThread(() -> {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (beans.size() == 0) {
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                            }
                        });
                    }
                });
    }


    /**
     * The left button closes this screen; the right one opens ArticleSelectActivity for the same
     * cateId.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:

                Intent intent=new Intent(this,ArticleSelectActivity.class);
                intent.putExtra("cateId",cateId);
                startActivity(intent);

                break;
        }
    }
}
