/*
 * Lets the user tick copy-to recipients in a list and hands the result back to the calling screen
 * as JSON. When the "data" extra is empty, onCreate fetches the recipient list from the server.
 * Otherwise it reuses the selection passed in that extra. Both paths fill the shared beans list
 * that the adapter shows, each row tap flips one entry's checked flag, and the confirm button
 * serialises the whole list under result code 20.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.SelectCsUserAdapter;
import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectChaoSongActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;//返回按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;//确定按钮
    @BindView(R.id.rv_chaosong)
    RecyclerView rvChaosong;//选择抄送人列表
    SelectCsUserAdapter adapter;//抄送人适配器
    private String json;//接收的抄送人bean对象
    /**
     * The adapter is built on this same list and both loading paths append to it, so every toggle
     * here is also what the confirm button returns.
     */
    List<TaskCsUserBean.DataBean> beans = new ArrayList<>();//抄送人数据对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_chaosong);
        // Binding has to follow setContentView because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        json = getIntent().getStringExtra("data");
        initView();//初始化控件
        // A non-empty value is parsed as TaskCsUserBean JSON, the same shape onViewClicked writes,
        // so a previous result can be passed back in to restore its ticks.
        if(json.equals("")){//如果之前没有选择抄送人
            initData();
        }else{//使用传入的已选抄送人数据
            JsonObject object=(JsonObject)parser.parse(json);
            TaskCsUserBean bean=gson.fromJson(object,TaskCsUserBean.class);
            beans.addAll(bean.getData());
            adapter.setNewData(beans);
        }

    }

    public void initView() {
        tvTitle.setText("选择抄送人");
        btnTopRight.setText("确定");
        rvChaosong.setLayoutManager(new LinearLayoutManager(this));
        // initView runs before the loading branch because both paths call setNewData on this
        // adapter.
        adapter = new SelectCsUserAdapter(0, this, R.layout.item_select_receive_user, beans, new SelectCsUserAdapter.SelectCallBack() {
            @Override
            public void onSelect(int position) {

                // Toggles in place: tapping the same row twice leaves its flag where it started.
                // setNewData with the same list then redraws the rows.
                beans.get(position).setChecked(!beans.get(position).isChecked());
                adapter.setNewData(beans);
            }
        });
        rvChaosong.setAdapter(adapter);
    }

    public void initData() {
        // Sends the current user's id. fild is empty, so if the request fails the list simply
        // stays empty.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getCcUserList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                JsonObject object=(JsonObject) parser.parse(data);
                // The response is parsed inside the callback, but the list and adapter are only
                // changed inside runOnUiThread.
                runOnUiThread(() -> {
                    // A response that is not a success leaves the list unchanged and shows
                    // nothing.
                    if(MyUtils.isSuccess(object)){
                        TaskCsUserBean bean=gson.fromJson(object,TaskCsUserBean.class);
                        // addAll appends rather than replaces, so each run of this callback adds
                        // the returned entries to whatever the list already holds.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // Finishes without calling setResult, so no data extra is returned.
                finish();
                break;
            case R.id.btn_top_right:
                Intent i=new Intent();
                TaskCsUserBean bean=new TaskCsUserBean();
                // The full list goes back, unticked entries included, so the selection is carried
                // by each entry's checked flag.
                bean.setData(beans);
                i.putExtra("data",gson.toJson(bean));
                setResult(20,i);
                finish();
                break;
        }
    }
}
