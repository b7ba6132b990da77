/*
 * Binds an expert entry to a small head cell that shows the real name and the image from imgurl,
 * loaded through MyGlide. ExpertHotAdapter creates one of these adapters for each section's
 * five-column grid.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExpertListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class ExpertHeadAdapter extends BaseQuickAdapter<ExpertListBean.DataBean, BaseViewHolder> {
    private Context context;

    public ExpertHeadAdapter(Context context, int layoutResId, List<ExpertListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        TextView type = helper.getView(R.id.tv_type);
        ImageView img = helper.getView(R.id.iv_img);
        // MyGlide is given the context kept from the constructor, not the holder's view context.
        MyGlide.showImage(context,item.getImgurl(),img);
    }
}
