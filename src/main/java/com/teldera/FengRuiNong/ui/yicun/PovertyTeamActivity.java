/*
 * Shows one team's description and its member list, for the team id passed in the launching
 * Intent. onCreate binds the views, reads the id and sets up an empty list in initView, then
 * requests the data in initData, so the adapter already exists when a response arrives. The
 * response is parsed in the network callback, and the screen is updated inside runOnUiThread. That
 * update fills the description text and then either the member list or the empty-member
 * placeholder.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.PovertyTeamAdapter;
import com.teldera.FengRuiNong.beans.PovertyTeamBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

public class PovertyTeamActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.nodata_member)
    View nodataMember;

    /**
     * The "id" Intent extra, sent with the user id in the team request; it is null if the caller
     * did not set it.
     */
    private String id;
    /**
     * Holds the data of the last successful response; it is only read inside initData's callback.
     */
    private PovertyTeamBean.DataBean bean;
    private PovertyTeamAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poverty_team);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.poverty_team));

        rvTeam.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with a null list, so the list shows no rows until setNewData is
        // called.
        adapter = new PovertyTeamAdapter(context, R.layout.item_poverty, null);
        rvTeam.setAdapter(adapter);
        rvTeam.setNestedScrollingEnabled(false);
    }

    public void initData() {

        OkHttpNewUtils.post(loading, NewConfig.GET_TEAM, HttpSend.getTeam(pref.getUserId(), id), response -> {
            JsonObject object = (JsonObject) JsonParser.parseString(response);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, PovertyTeamBean.class).getData();
                    // An empty description string shows the no_data text instead.
                    tvDes.setText(bean.getFp_sur().equals("") ? getString(R.string.no_data) : bean.getFp_sur());
                    // A failed response changes nothing on screen. An empty or absent team list
                    // shows the placeholder and leaves the list empty.
                    if (bean.getTeam_list() != null && bean.getTeam_list().size() > 0) {
                        adapter.setNewData(bean.getTeam_list());
                    } else {
                        nodataMember.setVisibility(View.VISIBLE);
                    }
                }
            });
        });
    }

    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
