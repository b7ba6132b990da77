/*
 * Lists villages for the current user and opens VillageInfoActivity for the tapped one. onCreate
 * sets up the adapter over the beans list, then getVillageList posts the user id. On success the
 * parsed records are appended to beans and handed back to the adapter; otherwise an empty state is
 * shown. The click handler reads from the same beans list, so its positions match what the adapter
 * displays.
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
import com.teldera.FengRuiNong.adapter.VillageListAdapter;
import com.teldera.FengRuiNong.beans.CunQingListBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class VillageListActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_cunqing)
    RecyclerView rvCunqing;
    private VillageListAdapter adapter;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    private List<CunQingListBean.DataBean> beans = new ArrayList<>();
    @BindView(R.id.progress)
    ProgressLinearLayout progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_villag_list);
        ButterKnife.bind(this);
        initView();
        getVillageList();
    }

    public void initView() {
        // The top bar's id is kept in skipIds, and showEmpty receives that list when a reply
        // fails.
        skipIds.add(R.id.rl_topbar);
        tvTitle.setText(getString(R.string.village_list));
        rvCunqing.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VillageListAdapter(R.layout.item_only_text, beans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the village id under the key "id", the same key VillageInfoActivity reads
            // with getStringExtra.
            PageUtils.goPage(context, "id", beans.get(position).getVillage_id(), VillageInfoActivity.class);
        });
        rvCunqing.setAdapter(adapter);
    }

    public void getVillageList() {
        OkHttpNewUtils.post(loading, NewConfig.GET_VILLAGE_LIST, HttpSend.getVillageList(pref.getUserId()), (responseStr) -> {
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(responseStr);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    CunQingListBean bean = gson.fromJson(jsonObject, CunQingListBean.class);
                    // addAll appends to the existing list instead of replacing it. setNewData
                    // receives that same list object, so the adapter and the click handler work on
                    // one shared list.
                    beans.addAll(bean.getData());
                    adapter.setNewData(beans);
                } else {
                    // Any reply that MyUtils.isSuccess rejects switches the progress layout to its
                    // empty state, with skipIds passed along.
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
