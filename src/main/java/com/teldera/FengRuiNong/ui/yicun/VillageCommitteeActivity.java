/*
 * Fills the village committee screen from one POST. onCreate sets the layout, binds the views with
 * ButterKnife, then runs initView and initData in that order, since initData's callback fills
 * adapters that initView creates. initView hides the scroll content and sets up two lists: a
 * horizontal row and a vertical list. initData sends the user id from pref. Its callback parses
 * the answer as JSON, then does all view work inside runOnUiThread. The parsed data is kept in
 * bean.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.VillageMemberAdapter;
import com.teldera.FengRuiNong.beans.CunWeiHuiBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * The user's village committee: the head in the header, the committee members in a horizontal
 * row, the overview and target texts and the member list. All of it comes from one request.
 */
public class VillageCommitteeActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gone_view)
    NestedScrollView goneView;
    @BindView(R.id.ll_leader)
    LinearLayout llLeader;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_leader_job)
    TextView tvLeaderJob;
    @BindView(R.id.rv_cunweihui)
    RecyclerView rvCunweihui;
    @BindView(R.id.tv_gaikuang)
    TextView tvGaikuang;
    @BindView(R.id.tv_mubiao)
    TextView tvMubiao;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.nodata_member)
    View nodataMember;

    private VillageMemberAdapter weiYuanAdapter;
    // The adapter package's member list; this package has its own GroupMemberAdapter for the
    // party branch.
    private com.teldera.FengRuiNong.adapter.GroupMemberAdapter memberAdapter;
    private CunWeiHuiBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_committee);
        // Must run after setContentView and before initView; until it runs, every @BindView field
        // is null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.village_committee));
        // The content stays hidden until the request answers.
        setGone(goneView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCunweihui.setLayoutManager(manager);
        // Starts with no data; setNewData in the response fills it.
        weiYuanAdapter = new VillageMemberAdapter(R.layout.item_weiyuan, null);
        rvCunweihui.setAdapter(weiYuanAdapter);
        rvCunweihui.setNestedScrollingEnabled(false);

        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new com.teldera.FengRuiNong.adapter.GroupMemberAdapter(R.layout.item_cunweihui_member, null);
        rvMembers.setAdapter(memberAdapter);
        // Both lists sit inside the NestedScrollView. Turning their nested scrolling off lets the
        // outer view do the vertical scrolling.
        rvMembers.setNestedScrollingEnabled(false);
    }

    public void initData() {
        OkHttpNewUtils.post(loading, NewConfig.GET_VILLAGE_COMMITTEE, HttpSend.getVillageCommittee(pref.getUserId()), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                // Shown before the success check, so a failed answer reveals the empty layout
                // instead of leaving the screen hidden.
                setVisible(goneView);
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, CunWeiHuiBean.class).getData();
                    CunWeiHuiBean.DataBean.VillageJobBean job = bean.getVillage_job();
                    // The first entry of village_job is the head; the second is the committee row.
                    if (job != null && job.getFirst() != null) {
                        MyGlide.showImage(context, job.getFirst().getHeadimg(), ivHead);
                        tvLeaderName.setText(job.getFirst().getRealname());
                        tvLeaderJob.setText(job.getFirst().getVillage_job());
                    } else {
                        // The header is only hidden here, never shown again, since the request
                        // runs once per screen.
                        setGone(llLeader);
                    }
                    if (job != null) {
                        // job.getSecond() goes to the adapter as it is, null included.
                        weiYuanAdapter.setNewData(job.getSecond());
                    }
                    // An overview that isString rejects, for example an empty one, shows the
                    // no_data text instead. The target line below works the same way.
                    tvGaikuang.setText(MyUtils.isString(bean.getVillageSur()) ? bean.getVillageSur() : getString(R.string.no_data));
                    tvMubiao.setText(MyUtils.isString(bean.getVillageTarget()) ? bean.getVillageTarget() : getString(R.string.no_data));
                    if (bean.getVillageJobMembers() != null && bean.getVillageJobMembers().size() > 0) {
                        memberAdapter.setNewData(bean.getVillageJobMembers());
                    } else {
                        // Only a null or empty list reveals the no-data view; otherwise it keeps
                        // the visibility the layout gives it.
                        setVisible(nodataMember);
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
