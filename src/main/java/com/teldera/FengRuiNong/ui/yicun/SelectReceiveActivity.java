/*
 * Lets the user tick which people receive a task and hands the ticked list back over EventBus. The
 * list is made of groups, each with a user_list. onCreate either restores a list passed in as JSON
 * or, when that extra is empty, loads the list from the server. The adapter's callbacks flip check
 * flags in beans and refresh the list. The confirm button serializes all of beans and closes the
 * screen.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.TaskSelectReceiveAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送任务界面 选择 分配到哪些 责任人
 */
public class SelectReceiveActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_cun)
    RecyclerView rvCun;

    private TaskSelectReceiveAdapter adapter;
    /**
     * Holds every group with its users and their check flags. Confirm sends this whole list back,
     * ticked or not.
     */
    private List<TaskRecUserBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_select_receive);
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra("data");
        // initView must run first, because both branches below hand beans to the adapter it
        // creates.
        initView();
        // An empty extra means there is no earlier selection, so the list is fetched. Otherwise
        // the extra holds the same TaskRecUserBean JSON that confirm posts, so a list this screen
        // sent out can come back with its flags intact.
        if (data.equals("")) {
            initData();
        } else {
            JsonObject object = (JsonObject) JsonParser.parseString(data);
            TaskRecUserBean bean = gson.fromJson(object, TaskRecUserBean.class);
            beans.addAll(bean.getData());
            adapter.setNewData(beans);
        }

    }


    public void initView() {
        tvTitle.setText(getString(R.string.select_receive_user));
        btnTopRight.setText(getString(R.string.sure));
        rvCun.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskSelectReceiveAdapter(context, R.layout.item_task_select_receive, beans, new TaskSelectReceiveAdapter.TaskCallBack() {
            @Override
            public void onAll(int position) {
                // A group with no users is skipped, so tapping its select-all changes nothing.
                if (beans.get(position).getUser_list() != null && beans.get(position).getUser_list().size() > 0) {
                    // DataUtils.getTaskUser returns the list to use, and it is stored back into
                    // beans so that confirm sends the updated flags.
                    beans = DataUtils.getTaskUser(beans, position);
                    adapter.setNewData(beans);
                }
            }

            @Override
            public void onSingle(int partentPositon, int childPosition) {
                // Flips one user's flag, then recomputes the group's select-all flag with
                // DataUtils.isTaskCheckedAll, so the group flag follows its children.
                beans.get(partentPositon).getUser_list().get(childPosition).setCheked(!beans.get(partentPositon).getUser_list().get(childPosition).isCheked());
                beans.get(partentPositon).setCheckedAll(DataUtils.isTaskCheckedAll(beans, partentPositon));
                adapter.setNewData(beans);
            }
        });
        rvCun.setAdapter(adapter);

    }

    public void initData() {
        String data = HttpSend.getVillageJobUser(pref.getUserId());
        OkHttpNewUtils.post(loading, NewConfig.GET_VILLAGE_JOB_USER, data, str -> {
            JsonObject object = (JsonObject) JsonParser.parseString(str);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    TaskRecUserBean bean = gson.fromJson(object, TaskRecUserBean.class);
                    // Appends to the empty list. A failed reply leaves it empty, with no message
                    // shown.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                }
            });
        });

    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                // The whole list goes out, ticked and unticked users alike, so the receiver has to
                // pick out the checked ones itself.
                TaskRecUserBean bean = new TaskRecUserBean();
                bean.setData(beans);
                EventBus.getDefault().post(new MyEvent(MyEvent.SELECT_RECEIVE_USER_DATA, gson.toJson(bean)));
                finish();
                break;
        }
    }


}
