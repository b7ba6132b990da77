/*
 * Shows a paged list of articles fetched by posting the user id, the intent's id and the cursor
 * pid to Config.EVILLAGE. Each successful response replaces pid, and its items are appended to
 * beans, which the adapter also displays. Pull-to-refresh resets beans, noMore and pid before
 * reloading, while load-more fetches the next page until noMore is set. Tapping an item opens
 * ArticleWebActivity for a logged-in user and RegOrLogActivity otherwise. Leaving through the
 * top-left button or the back key sets the result StaticData.REFRESH_WORK.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.teldera.FengRuiNong.config.StaticData;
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
    /**
     * Assigned in initView from the header installed on refreshLayout.
     */
    private MaterialHeader mMaterialHeader;

    /**
     * Taken from the "id" intent extra and sent with every page request.
     */
    private String id;
    private String titleName;

    /**
     * Page cursor sent to the server: "0" asks for the first page, and every successful response
     * overwrites it with its own pid.
     */
    String pid = "0";
    /**
     * Set when a response fails the success check or brings an empty list. Only a pull-to-refresh
     * clears it, so load-more stays blocked until then.
     */
    boolean noMore;
    /**
     * Passed to progress.showEmpty as the skip list. After initView it holds R.id.rl_topbar.
     */
    public List<Integer> skipIds = new ArrayList<>();
    WorkArticleAdapter adapter;

    /**
     * The same list instance the adapter holds. Pages are appended here, so clear it only while
     * also resetting pid and noMore.
     */
    List<YiCunArticleBean1.DataBean.ListBean> beans = new ArrayList<>();


    /**
     * The extras must be read before initView and initData, because the title text uses titleName
     * and the first request uses id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yicun_article_list);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        titleName = getIntent().getStringExtra("title");
        initView();
        initData();
    }


    @Override
    public void initView() {
        tvTitle.setText(titleName);
        skipIds.add(R.id.rl_topbar);
        rvArticle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets beans itself, so appending to beans changes what the list shows.
        adapter = new WorkArticleAdapter(this,R.layout.item_work_article,beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For a logged-in user the url is article_link plus "?uid=" plus the user id. For
                // example, a link "a/b" and user id 42 give "a/b?uid=42". The position indexes
                // beans, which is the list the adapter shows.
                if (pref.getIsLog()) {

                    Intent intent = new Intent(ArticleListActivity.this, ArticleWebActivity.class);
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("url",beans.get(position).getArticle_link() + "?uid=" + pref.getUserId());
                    intent.putExtra("img", "");
                    intent.putExtra("type","1");
                    intent.putExtra("describe",beans.get(position).getShortdes());
                    intent.putExtra("shairTitle",beans.get(position).getTitle());
                    intent.putExtra("flag","0");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(ArticleListActivity.this, RegOrLogActivity.class);
                    startActivity(intent);
                }
            }
        });
        rvArticle.setAdapter(adapter);


        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);

        // Content ignores touches while a refresh or load-more runs, so items cannot be tapped
        // while beans may be cleared or extended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Reads back the header set above and turns its bezier wave off, so the final header shows
        // no wave.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);

        ArticleListActivity activity = this;
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When noMore is set, no request is made. A toast is shown and the footer is closed
            // after 500 ms instead of being left spinning.
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(activity, "没有更多了").show();
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The reset happens before initData, so the request carries pid "0" and the first page
            // replaces the old list instead of being appended to it.
            beans.clear();
            noMore = false;
            pid = "0";
            initData();
        });
    }

    @Override
    public void initData() {
        // Requests the page named by pid. The response is parsed on the callback thread, and all
        // view and list changes run inside runOnUiThread.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getPageArticleList(pref.getUserId(),id,pid), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        YiCunArticleBean1 bean = gson.fromJson(object, YiCunArticleBean1.class);
                        // pid is updated even when the list is empty, so the next request uses
                        // whatever cursor the server returned last.
                        pid = bean.getData().getPid();
                        // A non-empty page is appended. An empty page sets noMore, and the empty
                        // state appears only when nothing was loaded before, so earlier pages stay
                        // on screen.
                        if (bean.getData().getList() != null && bean.getData().getList().size()>0) {
                            beans.addAll(bean.getData().getList());
                            adapter.setNewData(beans);
                            progress.showContent();
                        } else {
                            noMore = true;
                            if (beans.size()==0){
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无数据","",skipIds);
                            }
                        }
                    } else {
                        // A response that fails MyUtils.isSuccess is treated like an empty page.
                        noMore = true;
                        if (beans.size()==0){
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无数据","",skipIds);
                        }
                    }
                });
            }

            @Override
            public void fild() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                runOnUiThread(() -> {
                    adapter.notifyDataSetChanged();
                    if (beans.size()==0){
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile),"暂无数据","",skipIds);
                    }
                });

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Only btn_top_left has a case here. It sets REFRESH_WORK as the result before finishing,
        // just like the back key.
        switch (view.getId()) {
            case R.id.btn_top_left:
                setResult(StaticData.REFRESH_WORK);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(StaticData.REFRESH_WORK);
            finish();
            // Returning true consumes the back key, so the default back handling does not run
            // after finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 文章适配器
     */
    public class WorkArticleAdapter extends BaseQuickAdapter<YiCunArticleBean1.DataBean.ListBean, BaseViewHolder> {
        /**
         * Used only as the context for loading each item's image.
         */
        private Context context;

        public WorkArticleAdapter(Context context, int layoutResId, @Nullable List<YiCunArticleBean1.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.context = context;
        }

        /**
         * Fills one row with the create time, the title, the author behind a source prefix, and
         * the image loaded from imgurl.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, YiCunArticleBean1.DataBean.ListBean item) {
            helper.setText(R.id.tv_time, item.getCreate_time());
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_comment, "来源:" + item.getAuthor());
            MyGlide.showImage(context, item.getImgurl(), helper.getView(R.id.iv_img));
        }
    }
}
