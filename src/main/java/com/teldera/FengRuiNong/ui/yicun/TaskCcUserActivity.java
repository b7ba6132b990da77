/*
 * Shows the list of copied users for one task. It reads the task id from the "id" intent extra,
 * requests the list from the server once in onCreate, and fills a RecyclerView adapter that shares
 * the beans list.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.TaskCcUserAdapter;
import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class TaskCcUserActivity extends BaseActivity {
    @BindView(R.id.rv_cc)
    RecyclerView rvCc;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Task id from the intent; if the extra is missing it stays null and is passed to the request
     * as is.
     */
    private String id;
    private List<TaskCsUserBean.DataBean> beans = new ArrayList<>();
    private TaskCcUserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_cc);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.cc_member));
        rvCc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskCcUserAdapter(context, R.layout.item_task_cc_user, beans);
        rvCc.setAdapter(adapter);
    }

    /**
     * On success the server data is appended to beans and handed to the adapter. The list only
     * starts empty because this runs once per activity; a failed response leaves it empty with no
     * message.
     */
    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_RECEIVE_CC_USER_LIST, HttpSend.getReceiveCcUserList(id), s -> {
            // The response is assumed to be a JSON object; the cast fails on any other JSON type.
            JsonObject object = (JsonObject) parser.parse(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    TaskCsUserBean bean = gson.fromJson(object, TaskCsUserBean.class);
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
