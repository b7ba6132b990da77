/*
 * Fills one row per poverty-target user with the real name, the village name, the avatar loaded
 * through MyGlide and a formatted progress line.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PovertyTargetBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class PovertyTargetAdapter extends BaseQuickAdapter<PovertyTargetBean.DataBean.UserListBean, BaseViewHolder> {
    private Context context;
    public PovertyTargetAdapter(Context context, int layoutResId, @Nullable List<PovertyTargetBean.DataBean.UserListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PovertyTargetBean.DataBean.UserListBean item) {
        helper.setText(R.id.tv_name,item.getRealname());
        helper.setText(R.id.tv_address,item.getVillage_name());
        // The percent value and a literal "%" go in as format arguments, which keeps a bare
        // percent sign out of the resource pattern, where String.format would need it escaped as
        // "%%".
        helper.setText(R.id.tv_progress,String.format(context.getString(R.string.poverty_target_progress),item.getPercent(),"%"));
        MyGlide.showImage(context,item.getHeadimg(),helper.getView(R.id.iv_head));
    }
}
