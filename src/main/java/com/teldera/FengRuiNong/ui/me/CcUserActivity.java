/*
 * Shows a list of TaskCsUserBean.DataBean entries fetched for the "id" string extra of the
 * starting intent. onCreate binds the views, then initView connects the RecyclerView to an adapter
 * over the beans list. Then initData posts the request and, on a successful reply, appends the
 * entries to that same list on the UI thread. The top-left button only closes the screen.
 */
package com.teldera.FengRuiNong.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.TastkCcUserAdapter;
import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class CcUserActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_chaosong)
    RecyclerView rvChaosong;

    private TastkCcUserAdapter adapter;
    /**
     * The backing list shared with the adapter. initData appends to it rather than replacing it.
     */
    private List<TaskCsUserBean.DataBean> beans = new ArrayList<>();
    /**
     * Null if the intent has no "id" extra. It is passed as is to HttpSend.getReceiveCcUserList.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_user);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // initView must run before initData so that the adapter exists when the response arrives.
        initView();
        initData();
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.cc_member));
        rvChaosong.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TastkCcUserAdapter(context, R.layout.item_cc_user, beans);
        rvChaosong.setAdapter(adapter);
    }

    public void initData() {
        // The response is parsed on the callback's thread, and the list and adapter are touched
        // only inside runOnUiThread. A reply that fails MyUtils.isSuccess leaves the list
        // unchanged and shows no message.
        OkHttpNewUtils.post(loading, NewConfig.GET_RECEIVE_CC_USER_LIST, HttpSend.getReceiveCcUserList(id), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    TaskCsUserBean bean = gson.fromJson(object, TaskCsUserBean.class);
                    beans.addAll(bean.getData());
                    // Passes the same list instance the adapter was built with, now holding the
                    // appended entries.
                    adapter.setNewData(beans);
                }
            });
        });
    }
}
