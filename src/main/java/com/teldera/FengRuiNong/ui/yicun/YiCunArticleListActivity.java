/*
 * Shows a server-paged list of articles for the id and title passed in the launching intent. Each
 * request sends the inherited pid cursor, and each successful response replaces it. initData
 * appends every non-empty page to beans. An empty page or a failed response sets noMore, and the
 * empty state appears only if nothing has loaded yet. Pull-to-refresh clears the list and noMore
 * before fetching again, while load-more fetches only while noMore is false. Leaving through the
 * top-left button or the back key posts a REFRESH_WORK event before finishing.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.teldera.FengRuiNong.adapter.YiCunArticleAdapter;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.YiCunArticleBean1;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Description：一村一品文章列表
 */
public class YiCunArticleListActivity extends BaseActivity {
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

    private YiCunArticleAdapter adapter;
    /**
     * View ids handed to progress.showEmpty; initView puts the top bar id here.
     */
    public List<Integer> skipIds = new ArrayList<>();
    private String id, titleName;
    /**
     * Passed to the adapter at construction and to setNewData after every page; item clicks index
     * into this list by position.
     */
    private List<ArticleBean.DataBean> beans = new ArrayList<>();

    /**
     * Set after an empty page or a failed response; only pull-to-refresh clears it.
     */
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        ButterKnife.bind(this);
        // Both extras are read before initView and initData, because the title is shown there and
        // the id is sent with every request.
        id = getIntent().getStringExtra("id");
        titleName = getIntent().getStringExtra("title");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(titleName);
        skipIds.add(R.id.rl_topbar);
        btnTopRight.setVisibility(View.GONE);

        ViewUtils.setRefreshLayout(context, refreshLayout);
        rvArticle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YiCunArticleAdapter(this, R.layout.item_article_, beans);
        // The position indexes beans directly and the user id is appended as a query parameter,
        // e.g. info_url "x/a.html" with user 42 opens "x/a.html?uid=42".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleBean.DataBean bean = beans.get(position);
            PageUtils.goWebArticleShare(context, bean.getInfo_url() + "?uid=" + pref.getUserId(), getResources().getString(R.string.article_info), "1", bean.getImgurl(), bean.getShortdes(), bean.getTitle(), pref);
        });
        rvArticle.setAdapter(adapter);

        // Once noMore is set, no request is made; a toast is shown and the load-more animation is
        // ended after 200 ms.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(this, getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
        // Items are cleared and the adapter notified before fetching, so stale rows aren't shown
        // or clicked while the first page loads.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            noMore = false;
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_PAGE_ARTICLE_LIST, HttpSend.getPageArticleList(pref.getUserId(), id, pid), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                // Both animations are finished because the same request serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) JsonParser.parseString(response);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        YiCunArticleBean1 articleBean = gson.fromJson(object, YiCunArticleBean1.class);
                        // The cursor is taken from every successful response, even an empty page,
                        // so the next request continues from where the server left off.
                        pid = articleBean.getPid();
                        if (articleBean.getData() != null && articleBean.getData().size() > 0) {
                            beans.addAll(articleBean.getData());
                            adapter.setNewData(beans);
                            progress.showContent();
                        } else {
                            noMore = true;
                            // An empty later page keeps the loaded items on screen and only stops
                            // further paging.
                            if (beans.size() == 0) {
                                progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getString(R.string.no_data), "", skipIds);
                            }
                        }
                    } else {
                        // A failed response is treated like the end of data, so load-more stops
                        // until the next refresh.
                        noMore = true;
                        if (beans.size() == 0) {
                            progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getString(R.string.no_data), "", skipIds);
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
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_WORK));
                finish();
                break;
            // The top-right button has no action; initView hides it.
            case R.id.btn_top_right:
                break;
        }
    }

    //回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is handled like the top-left button, and returning true consumes the key so the
        // default back handling does not also run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_WORK));
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

}
