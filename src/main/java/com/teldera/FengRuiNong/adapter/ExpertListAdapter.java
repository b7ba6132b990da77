/*
 * Binds expert entries to list rows that show the name, description, follower count and avatar.
 * The count is wrapped in the label with full-width parentheses, so a count of 12 shows as 关注（12）.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExpertListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class ExpertListAdapter extends BaseQuickAdapter<ExpertListBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds the same list reference that is passed to the base adapter. convert reads only the
     * item it is handed.
     */
    private List<ExpertListBean.DataBean> data;

    public ExpertListAdapter(Context context, int layoutResId, List<ExpertListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertListBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getRealname());
        helper.setText(R.id.tv_des,item.getDes());
        helper.setText(R.id.tv_flow,"关注（"+item.getAttention_num()+"）");
        ImageView img = helper.getView(R.id.iv_img);
        MyGlide.showImage(context,item.getImgurl(),img);
    }
}
