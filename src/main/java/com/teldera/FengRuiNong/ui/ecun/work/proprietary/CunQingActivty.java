/*
 * Lists the villages returned for the current user and opens the detail screen for the tapped row.
 * initData posts a village-list request with the user id and appends the returned data to the
 * beans list the adapter holds. The item click reads the village id at the tapped position from
 * that same list and starts CunQingInfoActivity with it as the "id" extra. The top-left button
 * closes the screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CunQingListAdapter;
import com.teldera.FengRuiNong.beans.CunQingListBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class CunQingActivty extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_cunqing)
    RecyclerView rvCunqing;
    CunQingListAdapter adapter;
    /**
     * Shared with the adapter, so a tapped position indexes the same entries that are on screen.
     */
    List<CunQingListBean.DataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cunqing);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("村列表");
        rvCunqing.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CunQingListAdapter(R.layout.item_cunqing_list, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CunQingActivty.this, CunQingInfoActivity.class);
                // The position indexes beans directly. This holds because the adapter was given
                // this list and setNewData always passes it back.
                intent.putExtra("id", beans.get(position).getVillage_id());
                startActivity(intent);
            }
        });
        rvCunqing.setAdapter(adapter);
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getVillageList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                JsonObject object = (JsonObject) parser.parse(s);

                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        CunQingListBean bean = gson.fromJson(object, CunQingListBean.class);
                        // Null data leaves the list unchanged, but setNewData still runs. A reply
                        // without success, or a network failure, leaves the list empty with no
                        // message.
                        if (bean.getData() != null) beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
