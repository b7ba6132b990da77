/*
 * Binds one followed entry from FansBean data. The type string chosen at construction picks which
 * name and image fields are shown.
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
import com.teldera.FengRuiNong.bean.FansBean;

import java.util.List;

public class FlowListAdapter extends BaseQuickAdapter<FansBean.DataBean, BaseViewHolder> {
    private Context context;
    private String type;

    /**
     * type must be non-null because convert calls equals on it.
     */
    public FlowListAdapter(Context context, String type, int layoutResId, @Nullable List<FansBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FansBean.DataBean item) {
        // "1" shows nickname and headimg. Any other value, for example "2", shows realname and
        // imgurl instead.
        if (type.equals("1")) {
            helper.setText(R.id.tv_name, item.getNickname());
            Glide.with(context).load(item.getHeadimg()).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            helper.setText(R.id.tv_name, item.getRealname());
            Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_img));
        }

    }
}
