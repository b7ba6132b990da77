/*
 * Binds one team member per row with the avatar loaded through MyGlide, the real name and the job.
 * PovertyTeamAdapter creates it as the nested adapter for each team's member list.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PovertyTeamBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class PovertyTeamMembersAdapter extends BaseQuickAdapter<PovertyTeamBean.DataBean.TeamListBean.TeamMembersBean, BaseViewHolder> {
    /**
     * Supplied by PovertyTeamAdapter from its own context and used only for MyGlide image loading.
     */
    private Context context;
    public PovertyTeamMembersAdapter(Context context,int layoutResId, @Nullable List<PovertyTeamBean.DataBean.TeamListBean.TeamMembersBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PovertyTeamBean.DataBean.TeamListBean.TeamMembersBean item) {
        MyGlide.showImage(context,item.getHeadimg(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getRealname());
        helper.setText(R.id.tv_job,item.getJob());
    }
}
