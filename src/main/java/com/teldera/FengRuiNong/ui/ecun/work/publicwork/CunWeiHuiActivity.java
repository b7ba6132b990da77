/*
 * Loads the current user's committee data from Config.EVILLAGE once on create. It fills a head
 * image, a leader name, two text blocks and two lists. The first entry of getVillage_job()
 * supplies the image and name, its second list fills a horizontal row, and getVillageJobMembers()
 * fills a vertical list. A failed request changes nothing on screen.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CunWeiHuiMemberAdapter;
import com.teldera.FengRuiNong.adapter.WeiYuanAdapter;
import com.teldera.FengRuiNong.beans.CunWeiHuiBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.google.gson.JsonObject;

import mehdi.sakout.fancybuttons.FancyButton;

public class CunWeiHuiActivity extends BaseActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rv_cunweihui)
    RecyclerView rvCunweihui;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_gaikuang)
    TextView tvGaikuang;
    @BindView(R.id.tv_mubiao)
    TextView tvMubiao;

    /**
     * Vertical list of getVillageJobMembers(). It starts with no data until a response arrives.
     */
    CunWeiHuiMemberAdapter cunWeiHuiMemberAdapter;
    /**
     * Horizontal row of getVillage_job().getSecond().
     */
    WeiYuanAdapter weiYuanAdapter;

    /**
     * Data from the last successful response. It stays null if no request has succeeded.
     */
    CunWeiHuiBean.DataBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cunweihui);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Both adapters start with null data and are filled later by setNewData. Nested scrolling is
     * turned off on both lists.
     */
    public void initView() {
        tvTitle.setText("村委会");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCunweihui.setLayoutManager(manager);
        weiYuanAdapter = new WeiYuanAdapter(R.layout.item_weiyuan, null);
        rvCunweihui.setAdapter(weiYuanAdapter);
        rvCunweihui.setNestedScrollingEnabled(false);

        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        cunWeiHuiMemberAdapter = new CunWeiHuiMemberAdapter(R.layout.item_cunweihui_member, null);
        rvMembers.setAdapter(cunWeiHuiMemberAdapter);
        rvMembers.setNestedScrollingEnabled(false);
    }

    public void initData() {
        // Views are touched only inside runOnUiThread, and only when MyUtils.isSuccess accepts the
        // response.
        OkHttpUtils.post(loading, Config.EVILLAGE, "para", HttpSend.getVillageCommittee(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String json) {
                JsonObject object = (JsonObject) parser.parse(json);
                runOnUiThread(()->{
                    if (MyUtils.isSuccess(object)){
                        CunWeiHuiBean cunWeiHuiBean = gson.fromJson(object,CunWeiHuiBean.class);
                        bean = cunWeiHuiBean.getData();
                        // getFirst() supplies both the head image and the leader name.
                        MyGlide.showImage(CunWeiHuiActivity.this,bean.getVillage_job().getFirst().getHeadimg(),ivHead);
                        tvLeaderName.setText(bean.getVillage_job().getFirst().getRealname());
                        weiYuanAdapter.setNewData(bean.getVillage_job().getSecond());
                        tvGaikuang.setText(bean.getVillageSur());
                        tvMubiao.setText(bean.getVillageTarget());
                        cunWeiHuiMemberAdapter.setNewData(bean.getVillageJobMembers());
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }


    /**
     * Closes the screen without setting a result.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
