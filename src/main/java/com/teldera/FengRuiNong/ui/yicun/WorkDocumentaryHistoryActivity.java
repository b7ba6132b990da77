/*
 * Shows a list of the current user's work records. onCreate binds the views, then initView sets
 * the title and an adapter that starts with no rows. getData then posts the user id to the
 * job-list endpoint. On a successful reply the parsed list is stored in beans and given to the
 * adapter. A row tap opens WorkDocumentaryInfoActivity with that row's id in the "id" extra.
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
import com.teldera.FengRuiNong.adapter.WorkDocumentaryHistoryAdapter;
import com.teldera.FengRuiNong.beans.WorkDocumentaryHistoryBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class WorkDocumentaryHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private WorkDocumentaryHistoryAdapter adapter;
    /**
     * The list last given to the adapter, kept so the click callback can map a row position back
     * to its item id; each successful load replaces it whole.
     */
    private List<WorkDocumentaryHistoryBean.DataBean> beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_documentary_history);
        ButterKnife.bind(this);

        // initView must run before getData, so the adapter exists by the time the reply calls
        // setNewData on it.
        initView();
        getData();
    }

    public void initView() {

        tvTitle.setText(getString(R.string.work_doc_history));

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkDocumentaryHistoryAdapter(context, R.layout.item_work_documentary, null, new WorkDocumentaryHistoryAdapter.CallBack() {
            @Override
            public void onClick(int position) {

                // The position indexes beans, the same list passed to setNewData, so a tap on the
                // third row reads beans.get(2).getId().
                PageUtils.goPage(context, "id", beans.get(position).getId(), WorkDocumentaryInfoActivity.class);
            }
        });
        rvList.setAdapter(adapter);
    }

    public void getData() {

        OkHttpNewUtils.post(loading, NewConfig.GET_JON_LIST, HttpSend.getJonList(pref.getUserId()), s -> {

            JsonObject object = (JsonObject) JsonParser.parseString(s);

            // Parsing happens in the callback, but the adapter is changed inside runOnUiThread,
            // because Android views may only be changed on the UI thread.
            runOnUiThread(() -> {

                // If MyUtils.isSuccess rejects the reply, nothing changes and the list keeps its
                // earlier rows, which are none on the first load.
                if (MyUtils.isSuccess(object)) {

                    WorkDocumentaryHistoryBean historyBean = gson.fromJson(object, WorkDocumentaryHistoryBean.class);
                    beans = historyBean.getData();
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
