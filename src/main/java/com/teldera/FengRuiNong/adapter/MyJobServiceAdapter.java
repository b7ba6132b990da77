/*
 * Binds each job-module entry into a row by writing its module name into tv_name and loading its
 * module image into iv_img through MyGlide, using the context kept from the constructor. Rows come
 * from the list handed to BaseQuickAdapter, and the adapter keeps no other state.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyJobServiceBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class MyJobServiceAdapter extends BaseQuickAdapter<MyJobServiceBean.DataBean, BaseViewHolder> {
    private Context context;

    public MyJobServiceAdapter(Context context, int layoutResId, @Nullable List<MyJobServiceBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyJobServiceBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getJob_module_name());
        MyGlide.showImage(context, item.getJob_module_image(), helper.getView(R.id.iv_img));
    }
}
