/*
 * Renders a list of members. Each row shows an avatar loaded through MyGlide, the member's real
 * name and job, and a call button that dials the member's phone with MyUtils.callPhone.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.DangZhiBuBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

class GroupMemberAdapter extends BaseQuickAdapter<DangZhiBuBean.DataBean.JobMembersBean, BaseViewHolder> {
    private Context context;

    public GroupMemberAdapter(Context context, int layoutResId, List<DangZhiBuBean.DataBean.JobMembersBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DangZhiBuBean.DataBean.JobMembersBean item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        // Uses the image view's own context for loading; the stored context is used only for the
        // call.
        MyGlide.showImage(imageView.getContext(), item.getHeadimg(), imageView);

        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, item.getJob());

        Button button = helper.getView(R.id.btn_call);
        // A new listener is set on every bind because row views are recycled, so a tap always
        // calls the item bound most recently.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.callPhone(context, item.getPhone());
            }
        });
    }
}
