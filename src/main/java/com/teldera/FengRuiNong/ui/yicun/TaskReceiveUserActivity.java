/*
 * Lists the users who received one task, loaded by a single POST request with the task id from the
 * intent. The activity and its adapter share one list: the response handler clears it, refills it
 * and passes the same list back to the adapter. Whether rows show read state is fixed once, when
 * initView builds the adapter from the type extra. A successful response with rows shows the
 * content, and an empty list or a failed result shows the empty state.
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
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.TaskReceiveAdapter;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * The receivers of one task, grouped by village. The task id comes in "id"; "type" "0" is the
 * publisher's view, which also shows each receiver's unread / read / replied state, and "1" the
 * view of someone who received the task.
 */
public class TaskReceiveUserActivity extends BaseActivity {

    /**
     * Compared with the type extra. A null or any other value gives the receiver's view.
     */
    private static final String PUB = "0";

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_cun)
    RecyclerView rvCun;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    private String id;
    private String type;
    /**
     * Created once at construction and never replaced, so the adapter built in initView keeps
     * pointing at it.
     */
    private List<TaskRecUserBean.DataBean> beans = new ArrayList<>();
    private TaskReceiveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_receive_user);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initView();
        initData();
    }

    public void initView() {
        // Kept visible when the empty state is shown.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText(getString(R.string.receive_member));
        rvCun.setLayoutManager(new LinearLayoutManager(context));
        // initView runs before initData, so the adapter exists when the response arrives.
        adapter = new TaskReceiveAdapter(PUB.equals(type), context, R.layout.item_task_receive, beans);
        rvCun.setAdapter(adapter);
    }

    /**
     * Asks for every receiver whatever their read state (an empty status).
     */
    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_RECEIVE_JOB_USER_LIST, HttpSend.getReceiveJobUserList(id, ""), s -> {
            // Malformed text makes parseString throw, and a JSON value that is not an object fails
            // the cast.
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    TaskRecUserBean bean = gson.fromJson(object, TaskRecUserBean.class);
                    // Clearing first means a repeated call replaces the rows rather than adding to
                    // them.
                    beans.clear();
                    // A null data field is treated as no receivers.
                    if (bean.getData() != null) {
                        beans.addAll(bean.getData());
                    }
                    adapter.setNewData(beans);
                    if (beans.size() > 0) {
                        progress.showContent();
                    } else {
                        ViewUtils.showEmpty(context, progress, skipIds);
                    }
                } else {
                    // A failed result shows the same empty state as an empty list.
                    ViewUtils.showEmpty(context, progress, skipIds);
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
