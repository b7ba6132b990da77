/*
 * Lists relief teams. Each row shows the team name above a nested vertical list of its members,
 * which is bound by a new PovertyTeamMembersAdapter using the item_poverty_members layout.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PovertyTeamBean;

import java.util.List;

public class PovertyTeamAdapter extends BaseQuickAdapter<PovertyTeamBean.DataBean.TeamListBean, BaseViewHolder> {
    private Context context;
    public PovertyTeamAdapter(Context context,int layoutResId, @Nullable List<PovertyTeamBean.DataBean.TeamListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PovertyTeamBean.DataBean.TeamListBean item) {
        helper.setText(R.id.tv_name,item.getTeam_name());
        RecyclerView rvMembers=helper.getView(R.id.rv_team);
        // A fresh layout manager and member adapter are built on every bind. A recycled row
        // therefore never shows the previous team's members, at the cost of rebuilding the nested
        // list each time.
        rvMembers.setLayoutManager(new LinearLayoutManager(context));
        rvMembers.setAdapter(new PovertyTeamMembersAdapter(context,R.layout.item_poverty_members,item.getTeam_members()));
    }
}
