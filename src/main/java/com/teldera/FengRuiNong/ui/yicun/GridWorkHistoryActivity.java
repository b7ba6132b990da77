/*
 * Shows the signed-in user's grid inspection history as a list loaded from the server, and opens a
 * check screen for the entry the user taps. onCreate binds the views, then initView builds the
 * adapter with a gray header and a tap callback, then initData posts the request and fills the
 * list on the UI thread. The adapter and the tap callback share the same beans list, so each
 * tapped position is shifted down by one to skip the header.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GridWorkHistoryAdapter;
import com.teldera.FengRuiNong.beans.GridWorkHistoryBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.IntentData;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GridWorkHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;

    /**
     * Starts empty and is filled only by the success path of initData; the adapter displays this
     * same list instance.
     */
    private List<GridWorkHistoryBean.DataBean> beans = new ArrayList<>();
    private GridWorkHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_work_history);
        ButterKnife.bind(this);

        // initView must run first because the network callback in initData uses adapter and
        // progress.
        initView();

        initData();
    }

    public void initView() {
        // The top bar id goes into skipIds, the same list later handed to progress.showEmpty.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText(getString(R.string.my_grid_work));
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GridWorkHistoryAdapter(R.layout.litem_grid_work_history, beans, new GridWorkHistoryAdapter.CallBack() {
            @Override
            public void onInfo(int pos) {
                // adapter positions are shifted by one because of the header view
                Intent intent=new Intent(context,GridWorkCheckActivity.class);
                intent.putExtra("type",1);
                // Tapping adapter position 1 reads beans.get(0). The extra keys pass check_date
                // under "id", create_time under "date" and the entry's own id under "data", so the
                // receiving screen must read them by these keys.
                intent.putExtra(IntentData.TIME,beans.get(pos-1).getCheck_time());
                intent.putExtra("id",beans.get(pos-1).getCheck_date());
                intent.putExtra("date",beans.get(pos-1).getCreate_time());
                intent.putExtra("uid",pref.getUserId());
                intent.putExtra("data",beans.get(pos-1).getId());
                startActivity(intent);
            }
        });
        adapter.addHeaderView(LayoutInflater.from(context).inflate(R.layout.gray_header, null));
        rvList.setAdapter(adapter);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_GRID_CHECK_LIST, HttpSend.getGridCheckList(pref.getUserId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String result) {
                // The reply is parsed on the callback's thread, and only the view updates are
                // posted to the UI thread.
                JsonObject obj = (JsonObject) JsonParser.parseString(result);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(obj)) {
                        GridWorkHistoryBean bean = gson.fromJson(obj, GridWorkHistoryBean.class);
                        // addAll appends rather than replaces, so each call to initData adds
                        // another copy of the rows. It is called only once, from onCreate.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        progress.showContent();
                    } else
                        progress.showEmpty(getResources().getDrawable(R.mipmap.icon_nofile), getResources().getString(R.string.no_data), "", skipIds);
                });
            }
        });
    }

    @OnClick({R.id.btn_top_left})
    public void onViewClicked() {
        // The top-left button closes the screen.
        finish();
    }
}
