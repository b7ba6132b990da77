/*
 * Searches the articles of one category: the user types a query and taps the action label, and
 * matches are fetched page by page into a list that opens each one in ArticleWebActivity. A
 * TextWatcher on the input switches the label between 搜索 and 取消 and shows the clear button only
 * while there is text. A new search, a pull-to-refresh and a load-more all go through initData
 * with the saved query, cateId and the pid cursor, appending to the shared beans list. noMore
 * stops further requests after a short page, an empty page or a failure status.
 */
package com.teldera.FengRuiNong.ui.school.article;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.bean.ArticleBean;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ArticleSelectActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_sound)
    Button btnSound;
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    private MaterialHeader mMaterialHeader;
    /**
     * searchText holds the last submitted query. It is null until the first search, and refresh and
     * load-more reuse it rather than the current text.
     */
    private String cateId,searchText;
    /**
     * Set by a short page, an empty page or a non-success reply; refresh and each new search clear
     * it.
     */
    boolean noMore;

    /**
     * Paging cursor; "0" requests the first page, and each successful reply replaces it with the
     * response's pid field.
     */
    String pid = "0";
    ArticleAdapter adapter;

    /**
     * Shared with the adapter; item clicks read it by position.
     */
    List<ArticleBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_select);
        ButterKnife.bind(this);


        cateId = getIntent().getStringExtra("cateId");

        // Nothing is fetched on open; the first request waits for a search.
        initView();
    }

    @Override
    public void initView() {

        rvArticle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleAdapter(this,false, R.layout.item_article_, beans);
        // There is no login check here: the URL gets ?uid= and the stored user id appended.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ArticleSelectActivity.this, ArticleWebActivity.class);
                intent.putExtra("url", beans.get(position).getInfo_url() + "?uid=" + pref.getUserId());
                intent.putExtra("title", "文章详情");
                intent.putExtra("type", "1");
                intent.putExtra("flag","0");
                intent.putExtra("img", beans.get(position).getImgurl());
                intent.putExtra("describe", beans.get(position).getShortdes());
                intent.putExtra("shairTitle", beans.get(position).getTitle());
                startActivity(intent);
            }
        });
        rvArticle.setAdapter(adapter);

        MaterialHeader header = new MaterialHeader(this).setShowBezierWave(true);
        header.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(header);
        //底部加载
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);//全局设置主题颜色
        //当刷新时候禁用列表
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        //禁止拖动中头部
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);


        Activity activity = ArticleSelectActivity.this;
        // Once noMore is set, load-more only toasts and finishes the footer after 500 ms.
        refreshLayout.setOnLoadMoreListener(m -> {
            if (!noMore) {
                initData(searchText);
            } else {
                Toasty.normal(activity, "没有更多了").show();
                m.getLayout().postDelayed(() -> m.finishLoadMore(), 500);
            }
        });

        // Refresh empties the list and restarts paging from pid "0".
        refreshLayout.setOnRefreshListener(m -> {
            beans.clear();
            noMore = false;
            pid = "0";
            initData(searchText);
        });


        // This activity is its own TextWatcher; only onTextChanged does any work.
        edSelect.addTextChangedListener(this);
    }


    public void initData(String searchText) {

        OkHttpUtils.post(loading, Config.ARTICLE, "para",
                HttpSend.getArticleList(searchText, cateId, pid),
                new OkHttpUtils.HttpCallBack() {

                    @Override
                    public void success(String s) {

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        JsonObject object = (JsonObject) parser.parse(s);
                        runOnUiThread(() -> {
                            if (MyUtils.isSuccess(object)) {

                                // The cursor is read straight from the top-level pid field before
                                // the body is mapped to ArticleBean.
                                JsonPrimitive id = object.getAsJsonPrimitive("pid");
                                pid = gson.fromJson(id, String.class);

                                ArticleBean bean = gson.fromJson(object, ArticleBean.class);
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        beans.add(bean.getData().get(i));
                                    }
                                    adapter.setNewData(beans);

                                    // Pages count as 20 items: a reply with, say, 13 items is
                                    // taken as the last page and sets noMore, while exactly 20
                                    // lets another load-more run.
                                    if (bean.getData().size() < 20) {
                                        noMore = true;
                                    }

                                } else {
                                    noMore = true;
                                }
                            } else {

                                // A failure status ends paging and shows the server's msg text in
                                // a toast.
                                noMore = true;
                                MsgBean msgBean=gson.fromJson(object,MsgBean.class);
                                ToastUtils.Toast(ArticleSelectActivity.this,msgBean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void fild() {
                        // A network failure only stops the animations; pid and noMore stay, so the
                        // next load-more retries the same page.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @OnClick({R.id.btn_close, R.id.btn_sound, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Clearing the text also fires onTextChanged, which hides this button and switches
                // the label back to 取消.
                btnClose.setVisibility(View.GONE);
                edSelect.setText("");
                break;
            case R.id.btn_sound:
                break;
            case R.id.tv_cancle:

                // The label doubles as the action: while it reads 搜索 a tap starts a new search,
                // otherwise it closes the screen.
                if (tvCancle.getText().equals("搜索")){
                    // Old results are cleared before the query is checked, so a rejected query
                    // still leaves an empty list.
                    beans.clear();
                    adapter.notifyDataSetChanged();

                    searchText=edSelect.getText().toString();
                    // Only a query that MyUtils.isString accepts resets paging and is sent;
                    // anything else just shows a toast.
                    if (MyUtils.isString(searchText)){
                        noMore = false;
                        pid="0";
                        initData(searchText);
                    }else {
                        ToastUtils.Toast(this,"请输入正确的搜索内容");
                    }
                }else {
                    finish();
                }
                break;
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Any non-empty text, even a single space, shows the clear button and switches the label
        // to 搜索; empty text restores 取消.
        if (s.length()>0){
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText("搜索");
        }else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText("取消");
        }
    }

    /**
     * Required by TextWatcher; no work is needed before or after a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
