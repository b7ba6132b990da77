/*
 * Binds one recommended expert row: the real name, the profile and the image loaded with Glide. It
 * also keeps its own reference to the list it was given.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExpertListBean;

import java.util.List;

public class ExpertRecAdapter extends BaseQuickAdapter<ExpertListBean.DataBean, BaseViewHolder> {
    /**
     * Holds the same list reference that was handed to super, not a copy, so changes made through
     * either one show in both.
     */
    private List<ExpertListBean.DataBean> data;
    private Context context;

    public ExpertRecAdapter(Context context, int layoutResId, @Nullable List<ExpertListBean.DataBean> data) {
        super(layoutResId, data);
        this.data=data;
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertListBean.DataBean item) {
        helper.getView(R.id.view_line);
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_type, item.getProfile());

        // The Context given to the constructor sets the lifetime of the Glide load.
        Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
