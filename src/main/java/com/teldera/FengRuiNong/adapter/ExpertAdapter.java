/*
 * Binds one expert tile: the real name and the image loaded with Glide from the stored Context.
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
import com.teldera.FengRuiNong.beans.MainBean;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<MainBean.DataBean.ExpertListBean, BaseViewHolder> {
    private Context context;

    public ExpertAdapter(Context context, int layoutResId, @Nullable List<MainBean.DataBean.ExpertListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainBean.DataBean.ExpertListBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        // The image view is looked up by id on each bind and cast to ImageView, so the layout must
        // declare iv_img as an ImageView.
        Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
