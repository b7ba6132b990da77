/*
 * Shows the signed-in user's exchange records in a list. initView sets up the list with an adapter
 * that shares the beans list, and initData then posts the user id once and, on success, appends
 * the returned records and shows the content. On any other response it shows an empty state,
 * passing the ids kept in skipIds. initView must run first, because the callback uses the adapter
 * and the progress view.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GoodsExchangeRecordAdapter;
import com.teldera.FengRuiNong.beans.GoodsExchangeRecordBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：兑换记录页面
 *
 */
public class GoodsExchangeRecordActivity extends BaseActivity {
    private GoodsExchangeRecordAdapter adapter;
    /**
     * The same list object is given to the adapter, and records are appended to it, never
     * replaced.
     */
    private List<GoodsExchangeRecordBean.DataBean> beans = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.progress)
    ProgressLinearLayout progress;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_exchange_record);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化布局
     */
    public void initView() {
        // The top bar id goes into skipIds, which is passed to showEmpty when the request fails.
        skipIds.add(R.id.rl_topbar);

        tvTitle.setText("兑换记录");
        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new GoodsExchangeRecordAdapter(R.layout.item_exchange_record,beans);

        rvList.setAdapter(adapter);

    }

    /**
     * 初始化数据
     */
    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.EXCHANGE_RECORD, HttpSend.getExchangeRecord(pref.getUserId()), responseInfo -> {
            JsonObject object = (JsonObject) JsonParser.parseString(responseInfo);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    progress.showContent();
                    GoodsExchangeRecordBean bean = gson.fromJson(object, GoodsExchangeRecordBean.class);

                    // addAll appends to whatever the list already holds; onCreate calls initData
                    // only once.
                    beans.addAll(bean.getData());

                    // The adapter is handed the same shared list so that it redraws with the
                    // records just added.
                    adapter.setNewData(beans);

                }else{
                    ViewUtils.showEmpty(context, progress, skipIds);
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }

}
