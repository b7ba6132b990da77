/*
 * Shows the current user's own rent listings in a pull-to-refresh list and lets each one be
 * deleted. onCreate binds the views, initView sets up the adapter and the refresh and load-more
 * listeners, and initData posts the user id. On a success answer initData swaps the rows in beans;
 * on any other answer it sets noMore and shows the empty view if nothing is listed. The adapter
 * gets the same beans list and its callbacks look rows up in it by position, so beans is only
 * cleared and refilled, never replaced. delete posts one id and on success reloads through
 * initData.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.widget.ImageView;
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
import com.teldera.FengRuiNong.adapter.RentAdapter;
import com.teldera.FengRuiNong.beans.RentListBean;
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

public class MyRentListActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rv_rent)
    RecyclerView rvRent;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;

    /**
     * Handed to RentAdapter at construction; onDelete reads rows from it by adapter position, so
     * its order must match what is on screen.
     */
    private List<RentListBean.DataBean> beans = new ArrayList<>();
    private RentAdapter rentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getResources().getString(R.string.my_rent_publish));
        // skipIds is passed to progress.showEmpty in initData along with the empty-state image and
        // text.
        skipIds.add(R.id.rl_topbar);

        ViewUtils.setRefreshLayout(context, refreshLayout);

        rvRent.setLayoutManager(new LinearLayoutManager(this));
        rentAdapter = new RentAdapter(context, true, R.layout.item_rent_list, beans, new RentAdapter.RentCallBack() {
            @Override
            public void onImg(String imgUrl, ImageView ivTest) {
                ViewUtils.showImg(activity, imgUrl, ivTest);
            }

            @Override
            public void onCall(String phone) {
                MyUtils.callPhone(context, phone);
            }

            @Override
            public void onDelete(int position) {
                // The position must index beans; the row stays on screen until the delete answer
                // arrives and the list is fetched again.
                delete(beans.get(position).getId());
            }
        });
        rvRent.setAdapter(rentAdapter);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // noMore is set only when a list request returns a non-success response; after that,
            // load-more shows a toast instead of requesting again.
            if (!noMore) {
                // The request carries only the user id and its answer replaces beans, so
                // load-more refetches the whole list rather than appending a page.
                initData();
            } else {
                Toasty.normal(context, getResources().getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });
        // Pull-to-refresh calls the inherited reSetLoad before fetching, while load-more goes
        // straight to initData.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reSetLoad();
            initData();
        });
    }

    public void initData() {
        // Both spinners are stopped first, before the answer is checked, so a failed answer still
        // ends a refresh or a load-more.
        OkHttpNewUtils.post(loading, NewConfig.RENT_LIST, HttpSend.getRentList(pref.getUserId()), result -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(result);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    RentListBean listBean = gson.fromJson(jsonObject, RentListBean.class);
                    // Cleared only when new rows arrive, so the rows shown stay in beans while the
                    // request runs and after a failure, and the answer replaces them.
                    beans.clear();
                    beans.addAll(listBean.getData());
                    rentAdapter.setNewData(beans);
                    progress.showContent();
                } else {
                    noMore = true;
                    // With rows already shown, a failure answer leaves them in place and only
                    // noMore changes; the empty view appears only when the list has no rows.
                    if (beans == null || beans.size() == 0) {
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getString(R.string.no_data), "", skipIds);
                    }
                }
            });
        });
    }

    public void delete(String id) {
        // Posts the single id; the refresh and load-more spinners are stopped whatever the answer,
        // and a failure answer is passed to ViewUtils.showMsg.
        OkHttpNewUtils.post(loading, NewConfig.RENT_DEL, HttpSend.rentDelte(id), result -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(result);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    // On success the rows are emptied and the whole list is fetched again rather
                    // than one row being removed; a failure answer then shows the empty view.
                    beans.clear();
                    rentAdapter.notifyDataSetChanged();
                    initData();
                } else {
                    ViewUtils.showMsg(jsonObject, context);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left})
    public void onViewClicked() {
        // The top-left button only closes this screen.
        finish();
    }
}
