/*
 * Shows the implementation details of one work item. It reads a JSON string from the launching
 * intent's "data" extra, parses it into a WorkImplementInfoBean.DataBean, and lists that bean's
 * work users in a vertical RecyclerView with a gray footer. The back button only closes the
 * screen.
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
import com.teldera.FengRuiNong.adapter.WorkImplementUserCommitAdapter;
import com.teldera.FengRuiNong.beans.WorkImplementInfoBean;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 描述：落实详情
 */
public class WorkImplementUserCommitActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    private WorkImplementUserCommitAdapter adapter;
    /**
     * Parsed once in onCreate, and set before initView, which builds the adapter from its work
     * users.
     */
    private WorkImplementInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_implement_user_commit);
        ButterKnife.bind(this);
        String json = getIntent().getStringExtra("data");
        // Parsing happens before initView because the adapter needs this bean's user list.
        bean = gson.fromJson(JsonParser.parseString(json), WorkImplementInfoBean.DataBean.class);
        initView();
    }

    public void initView() {
        tvTitle.setText("落实详情");
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkImplementUserCommitAdapter(activity, R.layout.item_work_implement_note, bean.getWork_user());
        rvUsers.setAdapter(adapter);
        // The footer is inflated with no parent, so its root layout attributes are not applied
        // from a parent.
        adapter.addFooterView(getLayoutInflater().inflate(R.layout.gray_header,null));
    }


    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
