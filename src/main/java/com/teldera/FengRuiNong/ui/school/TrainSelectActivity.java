/*
 * Shows a list of trainings fetched from the server for the current user and lets the user pick
 * one. onCreate binds the views, sets up the list with an adapter over the beans list, then starts
 * the request. The response replaces beans and the adapter data on the UI thread. Tapping a row
 * posts a TRAIN_SELECT event on the default EventBus with the row's periods_id, title and
 * subject_id, then closes the screen, so the choice reaches any subscriber to that event type.
 */
package com.teldera.FengRuiNong.ui.school;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CreateTrainAdapter;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.beans.TrainBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class TrainSelectActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_train)
    RecyclerView rvTrain;
    private CreateTrainAdapter adapter;
    /**
     * The click handler reads rows from this field, so getTrainData reassigns it in the same step
     * as setNewData to keep the field matching the rows on screen.
     */
    private List<TrainBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_training);
        // Binding must come before initView, which uses tvTitle and rvTrain.
        ButterKnife.bind(this);
        initView();
        getTrainData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.select_train));

        rvTrain.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CreateTrainAdapter(R.layout.item_create_train,beans);
        // position indexes beans, which holds because beans is replaced together with the adapter
        // data on each load.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String,Object> map = new HashMap<>();
            map.put("periods_id",beans.get(position).getPeriods_id());
            map.put("title",beans.get(position).getTitle());
            map.put("subject_id",beans.get(position).getSubject_id());
            // finish() follows the post, so the result leaves this screen only through the event.
            EventBus.getDefault().post(new MyEvent(MyEvent.TRAIN_SELECT,map));
            finish();
        });
        rvTrain.setAdapter(adapter);
    }

    public void getTrainData(){
        // The callback parses the response, then switches to runOnUiThread for all list and toast
        // work.
        OkHttpNewUtils.post(loading, NewConfig.START_TRAIN, HttpSend.getTrainData(pref.getUserId()), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if(MyUtils.isSuccess(object)){
                    beans = gson.fromJson(object,TrainBean.class).getData();
                    adapter.setNewData(beans);
                }else {
                    MsgBean bean = gson.fromJson(object,MsgBean.class);
                    ToastUtils.showToast(context,bean.getMsg());
                }
            });
        });
    }

    /**
     * Closes the screen without posting any selection event.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
