/*
 * Binds each followed entry to a row that shows its real name, its flag string in tv_type, and the
 * headimg image. The image is loaded through MyGlide with the context kept from the constructor.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyFlowLiverBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class FlowLiverAdapter extends BaseQuickAdapter<MyFlowLiverBean.DataBean, BaseViewHolder> {
    private Context context;

    public FlowLiverAdapter(Context context, int layoutResId, List<MyFlowLiverBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFlowLiverBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getRealname());
        // setText is given flag as it is, with no mapping to a label.
        helper.setText(R.id.tv_type,item.getFlag());
        ImageView img = helper.getView(R.id.iv_img);
        MyGlide.showImage(context,item.getHeadimg(),img);
    }
}
