/*
 * Shows the user's chat groups in a list fetched from the server and opens a group chat when a row
 * is tapped. onCreate binds the views, then initView sets the title, the right button's text and
 * an adapter over the shared beans list. initData posts the group-list request and, on success,
 * adds the returned groups to that same list on the UI thread. The right button opens member
 * selection and the left one closes the screen.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GroupListAdapter;
import com.teldera.FengRuiNong.beans.GroupListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyGroupActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_groups)
    RecyclerView rvGroups;

    /**
     * Backing list shared with the adapter: initData adds to it, and the row click handler indexes
     * into it by adapter position, so both must work on this same list object.
     */
    private ArrayList<GroupListBean.DataBean.GroupBean> beans = new ArrayList<>();
    private GroupListAdapter adapter;
    /**
     * Payload of the last successful response; it carries the is_group flag and the group list.
     */
    private GroupListBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        btnTopRight.setText(getString(R.string.create));
        tvTitle.setText(getString(R.string.my_groups));
        rvGroups.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GroupListAdapter(R.layout.item_group, beans);
        // Caches the group name under its id and opens the chat, then finishes this screen so
        // going back from the chat skips it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            mCache.put(beans.get(position).getGroup_id(), beans.get(position).getGroup_name());
            PageUtils.goChatGroup(context, beans.get(position).getGroup_id(), beans.get(position).getGroup_name());
            finish();
        });
        rvGroups.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading,
                NewConfig.GET_GROUP_LIST,
                HttpSend.getGroupList(pref.getUserId()),
                res -> {
                    // The callback may run off the main thread, so parsing happens here and views
                    // are touched only inside runOnUiThread.
                    JsonObject json = (JsonObject) parser.parse(res);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(json)) {
                            bean = gson.fromJson(json, GroupListBean.class).getData();
                            // Create button is hidden when is_group is exactly "0" and shown for
                            // any other value.
                            btnTopRight.setVisibility(bean.getIs_group().equals("0") ? View.GONE : View.VISIBLE);
                            // addAll appends, so each successful call adds the returned groups
                            // after any rows already in the list.
                            beans.addAll(bean.getGroup());
                            adapter.setNewData(beans);
                        }
                    });
                });
    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Both top buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                PageUtils.goPage(context, SelectMemberActivity.class);
                break;
        }
    }
}
