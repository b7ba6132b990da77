/*
 * Shows the current user's groups and opens a group chat when one is tapped. onCreate sets up the
 * list with an empty adapter. initData then posts a group-list request, and on a successful reply
 * it fills beans, hands it to the adapter and shows or hides the create button. The row listener
 * reads beans by position, so beans must be the same list the adapter received. The top right
 * button opens SelectMemberActivity and the top left one closes the screen.
 */
package com.teldera.FengRuiNong.ui.swap.all;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CotactsAdapter;
import com.teldera.FengRuiNong.bean.GroupListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 *我的群组
 */
public class MyGroupActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.lv_contacts)
    ListView lvContacts;
    ArrayList<GroupListBean.DataBean> beans;
    CotactsAdapter adapter;
    GroupListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        ButterKnife.bind(this);
        // initView must run before initData so the adapter exists when the response arrives.
        initView();
        initData();
        addListener();

    }

    @Override
    public void initView() {
        btnTopRight.setText("创建");
        tvTitle.setText("我的群组");
        lvContacts = findViewById(R.id.lv_contacts);
        adapter = new CotactsAdapter(this, null);
        lvContacts.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Sends the body under the "para" key, built from the stored user id, to Config.GROUP; the
        // failure callback does nothing, so the list stays empty.
        OkHttpUtils.post(loading, Config.GROUP, "para", HttpSend.getGroupList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject jObject = (JsonObject) parser.parse(json);
                // The JSON is parsed in the callback, and all view updates are then posted to the
                // UI thread.
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(jObject)) {
                        // beans is rebuilt on each successful reply rather than appended to.
                        beans = new ArrayList<>();
                        bean = gson.fromJson(jObject, GroupListBean.class);
                        // Only users allowed to create groups see the create button
                        btnTopRight.setVisibility(bean.getIs_group().equals("0") ? View.GONE : View.VISIBLE);
                        beans.addAll(bean.getData());
                        adapter.upDada(beans);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });

    }

    @Override
    public void addListener() {
        // Opens chat type 2 with the group id passed as "userId", records the group with
        // EaseConversationAdapter, and finishes so this list is no longer on the back stack.
        lvContacts.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("groupName", beans.get(position).getGroup_name());
            intent.putExtra("type", "contacts");
            intent.putExtra("userId", beans.get(position).getGroup_id());
            startActivity(intent);
            EaseConversationAdapter.setGroup(beans.get(position).getGroup_id(), beans.get(position).getGroup_name());
            finish();

        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                startActivity(new Intent(this, SelectMemberActivity.class));
                break;
        }
    }

}
