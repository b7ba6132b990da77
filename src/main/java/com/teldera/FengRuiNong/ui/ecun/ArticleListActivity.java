/*
 * Paged article list for one category, whose id and display title arrive as intent extras.
 * initData posts HttpSend.getPageArticleList(userId, id, pid) to Config.EVILLAGE, appends the
 * returned list to beans and stores the response's pid as the cursor for the next page.
 * Pull-to-refresh clears the list, resets pid to "0" and noMore, then fetches again. Load-more
 * fetches the next page until noMore is set. An empty page or an unsuccessful response sets noMore
 * and shows the empty state only when nothing has loaded. Tapping an article opens
 * ArticleWebActivity when logged in and RegOrLogActivity otherwise.
 */
package com.teldera.FengRuiNong.ui.ecun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.YiCunArticleBean1;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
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
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    /**
     * Paging cursor sent with each request. "0" asks for the first page, and after each successful
     * response it becomes the pid the server returned.
     */
    String pid = "0";

    WorkArticleAdapter adapter;

    private String id;
    private String titleName;

    /**
     * Ids passed to showEmpty so the top bar stays visible when the progress layout switches to
     * its empty state.
     */
    public List<Integer> skipIds = new ArrayList<>();

    /**
     * The same list instance is given to the adapter, so clearing or appending here changes what
     * the adapter shows.
     */
    List<YiCunArticleBean1.DataBean.ListBean> beans = new ArrayList<>();

    /**
     * Set when a page comes back empty or unsuccessful, and cleared only by pull-to-refresh; a
     * failed request leaves it unchanged.
     */
    boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yicun_article_list);
        ButterKnife.bind(this);
        // id selects the category in the request, and titleName is shown in the top bar.
        this.id = getIntent().getStringExtra("id");
        this.titleName = getIntent().getStringExtra("title");
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(titleName);
        skipIds.add(R.id.rl_topbar);
        rvArticle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkArticleAdapter(this, R.layout.item_work_article, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login is checked when the article is tapped, not when the list is built.
                if (pref.getIsLog()) {
                    Intent intent = new Intent(ArticleListActivity.this, ArticleWebActivity.class);
                    intent.putExtra("title", "文章详情");
                    // The user id is added as a query string; for example, a link a.html with user
                    // 12 becomes a.html?userid=12.
                    intent.putExtra("url", beans.get(position).getArticle_link() +
                            "?userid=" + pref.getUserId());
                    intent.putExtra("img", "");
                    intent.putExtra("type", "1");
                    intent.putExtra("describe", beans.get(position).getShortdes());
                    intent.putExtra("shairTitle", beans.get(position).getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ArticleListActivity.this, RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvArticle.setAdapter(adapter);
        MaterialHeader mHeader = new MaterialHeader(this).setShowBezierWave(true);
        mHeader.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);
        // The header is read back from the layout, and the Bezier wave turned on at creation is
        // switched off, so no wave is shown in the end.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Before the end is reached, each load-more gesture fetches the page after the current
            // pid.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(this, "没有更多了").show();
                // 没有更多数据时稍后结束加载状态
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            // The list is cleared and pid reset before initData, so the request asks for the first
            // page and the results are not appended to the old rows.
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });

    }

    private MaterialHeader mMaterialHeader;


    @Override
    public void initData() {

        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getPageArticleList(pref.getUserId(), id, pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                // Both states are finished because either the refresh or the load-more gesture may
                // have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(data);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        YiCunArticleBean1 bean = gson.fromJson(object, YiCunArticleBean1.class);
                        // The cursor is updated even when the page is empty.
                        pid = bean.getData().getPid();
                        // For example, with 10 rows already shown, a page of 5 makes beans hold
                        // 15, and setNewData hands the adapter that same list.
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            beans.addAll(bean.getData().getList());
                            adapter.setNewData(beans);
                            progress.showContent();
                        } else {
                            // An empty page marks the end. The empty view appears only when no
                            // rows exist at all, so pages already loaded stay on screen.
                            noMore = true;
                            if (beans.size() == 0)
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                        }
                    } else {
                        // An unsuccessful status is handled like an empty page: it ends paging,
                        // and the empty view appears only when the list holds nothing.
                        noMore = true;
                        if (beans.size() == 0)
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
                    }
                });
            }


            @Override
            public void fild() {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (beans.size() == 0) {
                        // The adapter is refreshed before the empty view is shown, and only when
                        // nothing has loaded; rows already loaded are kept.
                        adapter.notifyDataSetChanged();
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), "暂无数据", "", skipIds);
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
            // The right top-bar button is bound but has no action.
            case R.id.btn_top_right:
                break;
        }
    }


    /**
     * Row binding for the article list: it shows the creation time as received, the title, the
     * author after the "来源:" prefix, and the cover image loaded through MyGlide.
     */
    public class WorkArticleAdapter extends BaseQuickAdapter<YiCunArticleBean1.DataBean.ListBean, BaseViewHolder> {
        private Context context;


        public WorkArticleAdapter(Context context, int layoutResId, @Nullable List<YiCunArticleBean1.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.context = context;

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, YiCunArticleBean1.DataBean.ListBean item) {
            helper.setText(R.id.tv_time, item.getCreate_time());
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_comment, "来源:" + item.getAuthor());
            MyGlide.showImage(context, item.getImgurl(), helper.getView(R.id.iv_img));
        }
    }
}
