/*
 * Lets the user choose task receivers grouped by village: each entry in beans carries a user_list,
 * and the user can tick single users or apply the select-all action to a whole group. The list
 * comes either from the JSON in the "data" extra or, when that is empty, from a server request.
 * After each single toggle, the group's checked-all flag is recomputed. The confirm button returns
 * the whole grouped list as JSON with result code 10.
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
import com.teldera.FengRuiNong.adapter.TaskReceiveUserAdapter;
import com.teldera.FengRuiNong.bean.TaskRecUserBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectReceiveActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;//返回按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;//确定按钮
    @BindView(R.id.rv_cun)
    RecyclerView rvCun;//选择接收人列表
    private String json;//接收的村-多选bean对象
    TaskReceiveUserAdapter adapter;//多选接收人适配器
    /**
     * Not final: onAll swaps in the list that DataUtils.getTaskUser returns, so from then on both
     * the adapter and the confirm result use that new list.
     */
    List<TaskRecUserBean.DataBean> beans = new ArrayList<>();//多选接收人数据对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_receive);
        // Binding must follow setContentView because the views are found in the window's content.
        ButterKnife.bind(this);
        json = getIntent().getStringExtra("data");
        initView();//初始化控件
        // Any non-empty value is read as TaskRecUserBean JSON, the same shape onViewClicked
        // writes, so a previous selection can be restored.
        if(json.equals("")){//如果之前没有选择接收人
            initData();
        }else{//使用传入的已选接收人数据
            JsonObject object=(JsonObject)parser.parse(json);
            TaskRecUserBean bean=gson.fromJson(object,TaskRecUserBean.class);
            beans.addAll(bean.getData());
            adapter.setNewData(beans);
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("选择接收人");
        btnTopRight.setText("确定");
        rvCun.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskReceiveUserAdapter(0, false, this, R.layout.item_select_receive, beans, new TaskReceiveUserAdapter.TaskCallBack() {
            @Override
            public void onAll(int position) {//全选
                // A group whose user_list is null or empty is skipped, so its select-all tap
                // changes nothing.
                if (beans.get(position).getUser_list() != null && beans.get(position).getUser_list().size() > 0) {
                    // The returned list replaces beans, and passing it to setNewData keeps the
                    // adapter on the same list as this field.
                    beans = DataUtils.getTaskUser(beans, position);
                    adapter.setNewData(beans);
                }
            }

            @Override
            public void onSingle(int position, int userPosition) {//单选

                // Flips only the tapped user inside the tapped group, so two taps on the same user
                // restore its flag.
                beans.get(position).getUser_list().get(userPosition).setCheked(!beans.get(position).getUser_list().get(userPosition).isCheked());
                // The group flag is recomputed from its users after each toggle, so the select-all
                // state follows individual ticks.
                beans.get(position).setCheckedAll(DataUtils.isTaskCheckedAll(beans, position));
                adapter.setNewData(beans);
            }
        });
        rvCun.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Sends the current user's id. fild is empty, so a failed request leaves the list empty.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getVillageJobUser(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                JsonObject object=(JsonObject) parser.parse(data);
                // List and adapter changes run inside runOnUiThread, while parsing happens in the
                // callback.
                runOnUiThread(() -> {
                    if(MyUtils.isSuccess(object)){
                        TaskRecUserBean bean=gson.fromJson(object,TaskRecUserBean.class);
                        // Appends the returned groups to beans rather than replacing it.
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
                // Finishes without a result, so no data extra is returned.
                finish();
                break;
            case R.id.btn_top_right:
                Intent i=new Intent();
                TaskRecUserBean bean=new TaskRecUserBean();
                // Every group and user goes back with its flags, unticked ones included, so the
                // selection is read from those flags.
                bean.setData(beans);
                i.putExtra("data",gson.toJson(bean));
                setResult(10,i);
                finish();
                break;
        }
    }
}
