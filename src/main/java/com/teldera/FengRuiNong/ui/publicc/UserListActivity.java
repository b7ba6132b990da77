/*
 * Shows a paged list of users in one of three modes picked by the intent's type: a live host's
 * fans, an expert's fans, or the hosts the current user follows. onCreate reads id and type, sets
 * the title, wires the list and the refresh callbacks, then loads the first page right away.
 * initData picks the endpoint and parameters by type and sends the inherited pid. On success it
 * appends the items to beans, which the adapter shows, and keeps the returned pid for the next
 * page.
 */
package com.teldera.FengRuiNong.ui.publicc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Toasty.Toasty;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.UserListAdapter;
import com.teldera.FengRuiNong.beans.UserListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class UserListActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //直播我的粉丝
    public static final String TYPE_LIVER = "liver";
    //专家粉丝列表
    public static final String TYPE_EXPERT = "expert";
    // 我关注的主播
    public static final String TYPE_FOLLOW = "follow";
    private UserListAdapter adapter;
    private List<UserListBean.DataBean> beans = new ArrayList<>();
    // 主播或专家ID
    private String id;
    /**
     * Compared against the three TYPE constants; any value other than liver or expert falls
     * through to follow mode in initData.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Only follow mode gets its own title, and the two fans modes share fans_list.
        tvTitle.setText(type.equals(TYPE_FOLLOW) ?
                getString(R.string.my_follow_liver) : getString(R.string.fans_list));
        initView();
        // The first page loads at once, with no visibility check.
        initData();
    }

    public void initView() {

        ViewUtils.setRefreshLayout(this, refreshLayout);

        rvFans.setLayoutManager(new LinearLayoutManager(this));

        // The adapter shares beans, so appending to or clearing beans changes what it shows.
        adapter = new UserListAdapter(this, R.layout.item_user_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (type.equals(TYPE_FOLLOW)) {
                    // 我关注的主播

                } else {
                    // 我的粉丝
                }
            }
        });
        rvFans.setAdapter(adapter);

        // Load-more fetches the next page with the stored pid until a failure sets noMore; after
        // that it only shows the no-more toast.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!noMore) {
                initData();
            } else {
                Toasty.normal(UserListActivity.this, getString(R.string.no_more)).show();
                refreshLayout.finishLoadMore(200);
            }
        });

        // Clears the items and calls the inherited reSetLoad before initData, so the request is
        // built after the reset and starts a fresh list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            beans.clear();
            reSetLoad();
            initData();
        });
    }

    public void initData() {

        String api;
        String params;

        // 直播我的粉丝
        if (type.equals(TYPE_LIVER)) {
            // Example: type "liver" posts getList(id, pid) to GET_FANS_LIST_LIVE.
            params = HttpSend.getList(id, pid);
            api = NewConfig.GET_FANS_LIST_LIVE;
        }
        // 专家粉丝列表
        else if (type.equals(TYPE_EXPERT)) {
            params = HttpSend.getFansList(id, pid);
            api = NewConfig.GET_FANS_LIST;
        }
        // 我关注的主播
        else {
            // Follow mode sends the logged-in user's id and ignores the id from the intent.
            params = HttpSend.getMyAttention(pref.getUserId(), pid);
            api = NewConfig.GET_MY_ATTENTION;
        }
        OkHttpNewUtils.post(loading, api, params, new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(() -> {

                    if (MyUtils.isSuccess(object)) {
                        UserListBean bean = gson.fromJson(object, UserListBean.class);
                        // The returned pid is sent with the next load-more request.
                        pid = bean.getPid();
                        // Appending lets pages accumulate; refresh empties the list first so a new
                        // first page is not added after the old items.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                    } else {
                        ViewUtils.showMsg(object, UserListActivity.this);
                        // Any failure sets noMore, even with items already loaded. After that,
                        // load-more only shows the no-more toast.
                        noMore = true;
                    }
                });

            }
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
