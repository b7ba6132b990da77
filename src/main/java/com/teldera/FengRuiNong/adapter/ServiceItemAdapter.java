/*
 * Fills a single service tile in the grid ServiceAdapter nests, with a name and an image loaded
 * through MyGlide.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ServiceBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<ServiceBean.DataBean.ServiceInfoBean, BaseViewHolder> {
    public ServiceItemAdapter(Context context, int layoutResId, List<ServiceBean.DataBean.ServiceInfoBean> data) {
        super(layoutResId, data);
        // The context is used to load images in convert, so it must be set before any row binds.
        this.context = context;
    }

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean.DataBean.ServiceInfoBean item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView iv_image = helper.getView(R.id.iv_image);
        MyGlide.showImage(context, item.getImgurl(), iv_image);
    }
}
