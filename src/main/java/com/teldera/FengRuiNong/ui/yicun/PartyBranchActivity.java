/*
 * Shows a party branch page for the current user: a leader card, a horizontal strip of members, a
 * horizontal honor wall, a vertical member list and a survey text. onCreate binds the views with
 * ButterKnife, initView attaches three adapters that start empty, and initData posts one request.
 * The JSON reply is parsed on the callback thread and applied to the views on the UI thread. The
 * scroll container stays hidden from initView until a reply arrives, and it is then shown even
 * when the reply is not a success.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.DangZhiBuBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lihang.ShadowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class PartyBranchActivity extends BaseActivity {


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
    @BindView(R.id.rv_wall)
    RecyclerView rvWall;
    @BindView(R.id.nodata_wall)
    View nodataWall;
    @BindView(R.id.nodata_member)
    View nodataMember;
    @BindView(R.id.gone_view)
    NestedScrollView goneView;
    @BindView(R.id.tv_leader_job)
    TextView tvLeaderJob;
    @BindView(R.id.ll_leader)
    ShadowLayout llLeader;
    @BindView(R.id.ll_wall)
    ShadowLayout llWall;
    @BindView(R.id.ll_gaikuang)
    ShadowLayout llGaikuang;

    private GroupMemberAdapter cunWeiHuiMemberAdapter;
    private PartyMemberAdapter weiYuanAdapter;
    private WallAdapter wallAdapter;
    /**
     * Data section of the last successful reply; it stays null until the callback in initData
     * succeeds.
     */
    private DangZhiBuBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_branch);
        // Binding must follow setContentView because the views are looked up in the content just
        // set, and initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.party_branch));
        // Hidden here and made visible again in the UI-thread callback of initData, so a
        // half-filled page is not shown while loading.
        setGone(goneView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCunweihui.setLayoutManager(manager);
        // Each adapter starts with null data and gets its list through setNewData once the reply
        // arrives; rvCunweihui is filled by weiYuanAdapter with the job's second list.
        weiYuanAdapter = new PartyMemberAdapter(R.layout.item_party_member, null);
        rvCunweihui.setAdapter(weiYuanAdapter);
        // Nested scrolling is off so these inner lists leave scrolling to the enclosing
        // NestedScrollView.
        rvCunweihui.setNestedScrollingEnabled(false);

        LinearLayoutManager wallManager = new LinearLayoutManager(this);
        wallManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWall.setLayoutManager(wallManager);
        wallAdapter = new WallAdapter(R.layout.item_wall, null);
        rvWall.setAdapter(wallAdapter);
        rvWall.setNestedScrollingEnabled(false);

        rvMembers.setLayoutManager(new LinearLayoutManager(context));
        cunWeiHuiMemberAdapter = new GroupMemberAdapter(context, R.layout.item_party_group_member, null);
        rvMembers.setAdapter(cunWeiHuiMemberAdapter);
        rvMembers.setNestedScrollingEnabled(false);
    }

    public void initData() {

        // The response string is parsed before switching threads, and only view work runs inside
        // runOnUiThread.
        OkHttpNewUtils.post(loading, NewConfig.GET_PARTY_BRANCH_INFO, HttpSend.getPartyBranchInfo(pref.getUserId()), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                // Shown before the success check, so a failed reply reveals the page with its
                // default, empty content.
                setVisible(goneView);
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, DangZhiBuBean.class).getData();
                    // With no first entry the whole leader card is hidden rather than shown with
                    // empty fields.
                    if (bean.getJob().getFirst() != null) {
                        MyGlide.showImage(context, bean.getJob().getFirst().getHeadimg(), ivHead);
                        tvLeaderName.setText(bean.getJob().getFirst().getRealname());
                        tvLeaderJob.setText(bean.getJob().getFirst().getJob_name());
                    } else {
                        llLeader.setVisibility(View.GONE);
                    }
                    // This strip has no placeholder view, so the list is handed to the adapter as
                    // received.
                    weiYuanAdapter.setNewData(bean.getJob().getSecond());

                    // A null or empty list shows the placeholder instead; for example, an honor
                    // wall of size 0 leaves wallAdapter empty and makes nodataWall visible.
                    if (bean.getHonorWall() != null && bean.getHonorWall().size() > 0) {
                        wallAdapter.setNewData(bean.getHonorWall());
                    }else {
                        nodataWall.setVisibility(View.VISIBLE);
                    }

                    if (bean.getJobMembers() != null && bean.getJobMembers().size() > 0) {
                        cunWeiHuiMemberAdapter.setNewData(bean.getJobMembers());
                    }else {
                        nodataMember.setVisibility(View.VISIBLE);
                    }

                    // Falls back to the no_data string when MyUtils.isString rejects the survey
                    // value.
                    tvGaikuang.setText(MyUtils.isString(bean.getSurvey()) ? bean.getSurvey() : getString(R.string.no_data));
                }
            });
        });
    }

    /**
     * The top-left button closes the activity.
     */
    @OnClick(R.id.btn_top_left)
    public void onViewClicked() {
        finish();
    }
}
