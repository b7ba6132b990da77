/*
 * Shows a paged list of secretary mail items with pull-to-refresh and load-more. onCreate builds
 * the list and makes the first getEmail request. Each request sends the current pid and appends
 * the returned items, then stores the reply's pid for the next page. A failed reply sets noMore,
 * which turns later load-more gestures into a "no more" message until a refresh calls reSetLoad.
 * pid, noMore, loading, gson and skipIds are fields this class uses but does not declare.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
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
import com.teldera.FengRuiNong.adapter.EmailsAdapter;
import com.teldera.FengRuiNong.beans.EmailsBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class EmailsActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_email)
    RecyclerView rvEmail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    private EmailsAdapter adapter;
    private List<EmailsBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emails);
        ButterKnife.bind(this);
        initView();
        getEmail();
    }

    public void initView() {
        // The top bar's id goes into skipIds, the list later handed to ViewUtils.showEmpty.
        skipIds.add(R.id.rl_topbar);
        ViewUtils.setRefreshLayout(context, refreshLayout);
        tvTitle.setText(getString(R.string.Secretary_mail));
        rvEmail.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EmailsAdapter(context, activity, R.layout.item_emails, beans);
        rvEmail.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests a page only while noMore is false. Otherwise it shows "no more"
            // and closes the footer after 200 ms.
            if (!noMore) {
                getEmail();
            } else {
                Toasty.normal(context, getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears the list and calls reSetLoad before requesting again, so the refresh starts
            // from the first page.
            beans.clear();
            reSetLoad();
            getEmail();
        });
    }

    public void getEmail() {
        OkHttpNewUtils.post(loading, NewConfig.SECRETARY_EMAIL, HttpSend.secretaryEmail(pref.getUserId(), pid), s -> {
            JsonObject resultStr = (JsonObject) JsonParser.parseString(s);
            // Both refresh indicators are closed whatever the outcome.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(resultStr)) {
                    EmailsBean emailsBean = gson.fromJson(resultStr, EmailsBean.class);
                    // The returned pid becomes the cursor for the next load-more request.
                    pid = emailsBean.getPid();
                    // New items are appended to the shared list, and the adapter is handed that
                    // same list again.
                    beans.addAll(emailsBean.getData());
                    adapter.setNewData(beans);
                    progress.showContent();
                } else {
                    // Any unsuccessful response sets noMore, which stops further load-more
                    // requests. The empty view appears only when nothing has loaded.
                    noMore = true;
                    if (beans.size() == 0) {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                }

            });

        });

    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

}
