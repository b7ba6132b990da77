/*
 * Binds the expert's real name, profile text and image, loading the image through Glide with the
 * stored Context. It keeps no other state and handles no clicks.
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

/**
 * Hot expert row from the expert index. It binds the same three views as ExpertRecAdapter.
 */
public class ExpertHotItemAdapter extends BaseQuickAdapter<ExpertListBean.DataBean, BaseViewHolder> {

    private Context context;

    public ExpertHotItemAdapter(Context context, int layoutResId, @Nullable List<ExpertListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_type, item.getProfile());

        // The image is loaded after the text is set, so the name and profile show even while the
        // image is still loading.
        Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
