/*
 * Adapter for a topic list whose items hold no data: each row only loads the image given by
 * MyUtils.getTestImg() into its head view, and the item itself is never read.
 */
package com.teldera.FengRuiNong.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.NullBean;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

/**
 * 公共话题列表
 */


public class PublicTopicAdapter extends BaseQuickAdapter<NullBean, BaseViewHolder> {


    public PublicTopicAdapter(int layoutResId, @Nullable List<NullBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NullBean item) {
        // The row layout passed as layoutResId must contain R.id.iv_head, because the image is
        // loaded into that view; Glide.with(view) ties the load to the view's own context.
        ImageView view = helper.getView(R.id.iv_head);
        Glide.with(view).load(MyUtils.getTestImg()).into(view);
    }
}
