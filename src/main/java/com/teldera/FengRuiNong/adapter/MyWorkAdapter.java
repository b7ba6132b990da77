/*
 * Binds each job module to a row showing its name and its image. The image is loaded through
 * MyGlide with the Context supplied at construction.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyJobServiceBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class MyWorkAdapter extends BaseQuickAdapter<MyJobServiceBean.DataBean, BaseViewHolder> {

    /**
     * Used only as the Context for MyGlide image loading.
     */
    private Context context;

    public MyWorkAdapter(Context context, int layoutResId, List<MyJobServiceBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJobServiceBean.DataBean dataBean) {
        helper.setText(R.id.tv_name,dataBean.getJob_module_name());
        ImageView image = helper.getView(R.id.iv_img);
        MyGlide.showImage(context,dataBean.getJob_module_image(),image);
    }
}
