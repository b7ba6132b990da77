/*
 * Shows video categories as tiles, each with a name and a square image sized so that three tiles
 * span the screen width minus dp2px(context, 80).
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoCateBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class VideoCateAdapter extends BaseQuickAdapter<VideoCateBean.DataBean, BaseViewHolder> {
    private Context context;

    public VideoCateAdapter(Context context, int layoutResId, List<VideoCateBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCateBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getCategory_name());

        ImageView iv_image = helper.getView(R.id.iv_image);
        // Width and height use the same formula, so each tile is square; for example, a window
        // width of 1080 with dp2px giving 240 yields 840 / 3 = 280 pixels, and integer division
        // drops any remainder.
        int imgW = (MyUtils.getWindowWith(context) - MyUtils.dp2px(context, 80)) / 3;
        int imgH = (MyUtils.getWindowWith(context) - MyUtils.dp2px(context, 80)) / 3;
        // The cast requires iv_image's parent in the row layout to be a FrameLayout.
        FrameLayout.LayoutParams partnerParams = (FrameLayout.LayoutParams) iv_image.getLayoutParams();
        partnerParams.width = imgW;
        partnerParams.height = imgH;
        iv_image.setLayoutParams(partnerParams);
        MyGlide.showImage(context, item.getCategory_image(), iv_image);
    }
}
