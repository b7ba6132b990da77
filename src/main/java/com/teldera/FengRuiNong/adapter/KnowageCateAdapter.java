/*
 * Shows each KnowledgeBean.DataBean as a named tile. On every bind the tile's image view is
 * resized to a square, and then MyGlide loads the category image into it.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.KnowledgeBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class KnowageCateAdapter extends BaseQuickAdapter<KnowledgeBean.DataBean, BaseViewHolder> {

    /**
     * Kept because the size helpers and MyGlide both need a Context.
     */
    private Context context;

    public KnowageCateAdapter(Context context, int layoutResId, List<KnowledgeBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean.DataBean data) {
        helper.setText(R.id.tv_name, data.getCategory_name());
        ImageView image = helper.getView(R.id.iv_image);
        // Width and height use the same expression, so the tile is square. For example, if
        // getWindowWith returns 1080 and dp2px(80) returns 240, both sides are (1080 - 240) / 3 =
        // 280 pixels.
        int wetih = (MyUtils.getWindowWith(context) - MyUtils.dp2px(context, 80)) / 3;
        int height = (MyUtils.getWindowWith(context) - MyUtils.dp2px(context, 80)) / 3;
        // The cast assumes the image's parent is a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
        params.width = wetih;
        params.height = height;
        image.setLayoutParams(params);
        MyGlide.showImage(context, data.getCategory_image(), image);
    }
}
