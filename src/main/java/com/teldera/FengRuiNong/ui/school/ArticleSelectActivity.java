/*
 * Searches articles within the category given by the "cateId" extra. Typing switches the
 * right-hand label between search and cancel. Tapping the label either starts a new search with
 * the field's text or closes the screen. Each search reply appends items to the beans list behind
 * the adapter and stores the returned pid for the next page. Load-more and refresh reuse the last
 * submitted searchText. onCreate sends no request, so the list stays empty until the first search.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.beans.ArticleListBean;
import com.teldera.FengRuiNong.beans.MsgBean;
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

public class ArticleSelectActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.ed_select)
    EditText edSelect;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_sound)
    Button btnSound;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter. Item clicks index into it by position.
     */
    private List<ArticleBean.DataBean> beans = new ArrayList<>();
    private ArticleAdapter adapter;
    /**
     * Holds the last submitted search, not the live field text. It is null until a search is made,
     * and refresh or load-more send whatever it holds.
     */
    private String searchText;
    private String cateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_select);
        ButterKnife.bind(this);
        cateId = getIntent().getStringExtra("cateId");
        initView();
    }

    public void initView() {
        edSelect.addTextChangedListener(this);
        ViewUtils.setRefreshLayout(context, refreshLayout);
        rvArticle.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleAdapter(context, false, R.layout.item_article_, beans);
        // Same link rule as the list screen: the user id is appended as a "?uid=" query.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleBean.DataBean bean = beans.get(position);
            PageUtils.goWebArticleShare(context, bean.getInfo_url() + "?uid=" + pref.getUserId(), getResources().getString(R.string.article_info), "1", bean.getImgurl(), bean.getShortdes(), bean.getTitle(), pref);
        });
        rvArticle.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Same stop rule as the list screen: after a non-success reply noMore is true and
            // load-more only shows a toast.
            if (!noMore) {
                initData(searchText);
            } else {
                refreshlayout.finishLoadMore(200);
                Toasty.normal(context, getResources().getString(R.string.no_more)).show();
            }
        });
        // Refresh clears the shown items and calls reSetLoad before resending the stored search,
        // so old results are not kept above the new first page.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            beans.clear();
            adapter.notifyDataSetChanged();
            reSetLoad();
            initData(searchText);
        });
    }

    public void initData(String searchText) {
        OkHttpNewUtils.post(loading, NewConfig.GET_ARTICLE_LIST, HttpSend.getArticleList(searchText,cateId, pid), result -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject object = (JsonObject) JsonParser.parseString(result);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    ArticleListBean bean = gson.fromJson(object, ArticleListBean.class);
                    // The pid from the reply is kept for the next load-more request.
                    pid = bean.getPid();
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                } else {
                    // Unlike the list screen there is no empty view. The server's message is shown
                    // as a toast, and later load-more pulls stop.
                    noMore = true;
                    MsgBean bean = gson.fromJson(object, MsgBean.class);
                    ToastUtils.Toast(context, bean.getMsg());
                }
            });
        });
    }


    @OnClick({R.id.btn_close, R.id.btn_sound, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Clearing the text fires onTextChanged with length 0, which also turns the label
                // back to cancel.
                btnClose.setVisibility(View.GONE);
                edSelect.setText("");
                break;
            case R.id.tv_cancle:
                // The label text decides the action. It reads search only while the field has
                // text, and cancel otherwise.
                if (tvCancle.getText().equals(getResources().getString(R.string.search))) {
                    // The list is cleared before the input check, so even an input that
                    // MyUtils.isString rejects leaves the list empty.
                    beans.clear();
                    adapter.notifyDataSetChanged();
                    searchText = edSelect.getText().toString();
                    if(MyUtils.isString(searchText)) {
                        // reSetLoad is called before the new search's first request, as on
                        // refresh.
                        reSetLoad();
                        initData(searchText);
                    }else {
                        ToastUtils.Toast(context,getResources().getString(R.string.please_input_true_select_content));
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit. Any non-empty text shows the clear button and sets the label to
        // search: typing "a" gives search, and deleting it gives cancel.
        if (s.length() > 0) {
            btnClose.setVisibility(View.VISIBLE);
            tvCancle.setText(getResources().getString(R.string.search));
        } else {
            btnClose.setVisibility(View.GONE);
            tvCancle.setText(getResources().getString(R.string.cancel));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
