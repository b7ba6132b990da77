/*
 * Lets the user tick carbon-copy recipients and hands the whole list back through EventBus. The
 * list comes either from the JSON in the "data" extra, which restores earlier ticks, or from a
 * POST request made with the stored user id. One list is shared by the activity and its adapter:
 * row taps flip a flag in it, and the confirm button serializes it. initView must run before
 * either fill path, because both write through the adapter it creates.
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
import com.teldera.FengRuiNong.adapter.TaskSelectCcUserAdapter;
import com.teldera.FengRuiNong.beans.MyEvent;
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

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送任务界面 选择 抄送人
 */
public class TaskSelectCcActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_cc)
    RecyclerView rvCc;

    /**
     * Built in initView over beans, so row taps and refills act on the same list.
     */
    private TaskSelectCcUserAdapter adapter;
    /**
     * The one list behind the adapter, the toggles and the JSON sent back; it is never replaced.
     */
    private List<TaskCsUserBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_select_cc);
        ButterKnife.bind(this);
        // An empty string means load the list from the server. Anything else is the TaskCsUserBean
        // JSON this screen posted last time, with its check marks.
        String data = getIntent().getStringExtra("data");
        initView();
        if (data == null || data.equals("")) {
            initData();
        } else {
            // Malformed JSON in the extra makes parseString throw, and a JSON value that is not an
            // object fails the cast.
            JsonObject object = (JsonObject) JsonParser.parseString(data);
            TaskCsUserBean bean = gson.fromJson(object, TaskCsUserBean.class);
            // beans is still empty at this point, so the restored list becomes the whole list.
            beans.addAll(bean.getData());
            adapter.setNewData(beans);
        }
    }

    public void initView() {
        tvTitle.setText(getString(R.string.select_cc_user));
        btnTopRight.setText(getString(R.string.sure));
        rvCc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaskSelectCcUserAdapter(context, R.layout.item_task_select_user, beans, position -> {
            // Flips the tapped person and rebinds, so the check mark follows the bean.
            beans.get(position).setChecked(!beans.get(position).isChecked());
            adapter.setNewData(beans);
        });
        rvCc.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_CC_USER_LIST, HttpSend.getCcUserList(pref.getUserId()), str -> {
            // Malformed text makes parseString throw, and a JSON value that is not an object fails
            // the cast.
            JsonObject object = (JsonObject) JsonParser.parseString(str);
            runOnUiThread(() -> {
                // A failed result leaves the list empty.
                if (MyUtils.isSuccess(object)) {
                    TaskCsUserBean bean = gson.fromJson(object, TaskCsUserBean.class);
                    // beans is not cleared first. This path runs only when no list came in the
                    // intent, so the list starts empty.
                    if (bean.getData() != null) {
                        beans.addAll(bean.getData());
                    }
                    adapter.setNewData(beans);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Both top-bar buttons arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_top_left:
                // Back posts nothing.
                finish();
                break;
            case R.id.btn_top_right:
                // The whole list, checked or not, goes back as JSON with event code 16; the
                // publish screen keeps the checked ones.
                TaskCsUserBean bean = new TaskCsUserBean();
                bean.setData(beans);
                EventBus.getDefault().post(new MyEvent(MyEvent.SELECT_CC_USER_DATA, gson.toJson(bean)));
                finish();
                break;
        }
    }
}
