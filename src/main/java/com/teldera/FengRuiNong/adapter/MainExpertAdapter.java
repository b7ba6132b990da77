/*
 * Binds expert entries to rows showing name, description, attention count and an avatar loaded
 * through MyGlide. The divider line is hidden under the last row only.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class MainExpertAdapter extends BaseQuickAdapter<MainBean.DataBean.ExpertListBean, BaseViewHolder> {

    private Context context;
    /**
     * The same list passed to the base adapter, held here so convert can compare the row position
     * with its size.
     */
    private List<MainBean.DataBean.ExpertListBean> data;

    public MainExpertAdapter(Context context, int layoutResId, List<MainBean.DataBean.ExpertListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.DataBean.ExpertListBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_des, item.getDes());
        // The count is wrapped in a fixed label with full-width parentheses, so a count of 12
        // appears as the label followed by （12）.
        helper.setText(R.id.tv_flow, "关注（" + item.getAttention_num() + "）");
        ImageView img = helper.getView(R.id.iv_img);
        MyGlide.showImage(context, item.getImgurl(), img);
        View view = helper.getView(R.id.view_line);
        // Both branches set visibility because rows are recycled: a holder once used for the last
        // item must get its line back when it is reused for another position.
        if (helper.getLayoutPosition() == data.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
