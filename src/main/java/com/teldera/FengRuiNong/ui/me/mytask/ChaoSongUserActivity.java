/*
 * Shows the carbon-copy users of one task. onCreate reads the task id from the launching Intent,
 * binds the views, builds the list and then sends the request. ChaoSongUserCallBack appends the
 * reply into beans. The adapter is built over that same list, so the callback's addAll followed by
 * setNewData is what makes the users appear. The title-bar back button closes the screen.
 */
package com.teldera.FengRuiNong.ui.me.mytask;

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
import com.teldera.FengRuiNong.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ChaoSongUserActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_chaosong)
    RecyclerView rvChaosong;
    SelectCsUserAdapter adapter;

    private String id;

    /**
     * ChaoSongUserCallBack appends to this list and nothing here clears it, so each successful
     * reply adds to what is already shown.
     */
    List<TaskCsUserBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_chaosong);
        ButterKnife.bind(this);
        // This must run before initData, because the request body is built from id; a missing
        // extra leaves it null.
        id = getIntent().getStringExtra("id");

        // initView has to come first, because the callback started by initData writes through the
        // adapter it creates.
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("抄送人");
        rvChaosong.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCsUserAdapter(1, this, R.layout.item_select_receive_user, beans, new SelectCsUserAdapter.SelectCallBack() {
            @Override
            public void onSelect(int postion) {

            }
        });
        rvChaosong.setAdapter(adapter);
    }

    public void initData() {
        // The loading field is not declared in this class, so it comes from BaseActivity.
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getReceiveCcUserList(id), new ChaoSongUserCallBack(this));
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
        }
    }
}
