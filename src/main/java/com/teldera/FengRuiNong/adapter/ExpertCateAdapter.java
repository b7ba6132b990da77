/*
 * Binds category entries to grid tiles. Each tile shows the category name in the entry's own
 * colour string and its image, loaded through MyGlide. Each tile is then resized so that three
 * tiles span the available width.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExpertIndexBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class ExpertCateAdapter extends BaseQuickAdapter<ExpertIndexBean.DataBean.CateListBean, BaseViewHolder> {
    private Context context;

    public ExpertCateAdapter(Context context, int layoutResId, List<ExpertIndexBean.DataBean.CateListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertIndexBean.DataBean.CateListBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getCategory_name());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // getColor must hold a form such as #RRGGBB.
        name.setTextColor(Color.parseColor(item.getColor()));

        ImageView img = helper.getView(R.id.iv_img);
        MyGlide.showImage(context,item.getCategory_image(),img);


        //重新设置item宽高为 列长度为3 高为1.2
        LinearLayout root = helper.getView(R.id.root);
        // The width is getWindowWith minus 20dp, divided by three, and the height is 1.2 times
        // that. With 1080 and 60px, each tile is 340px wide and 408px high. The cast below needs
        // the root's parent in the item layout to be a FrameLayout.
        int nWidth = (MyUtils.getWindowWith(context) - MyUtils.dp2px(context, 20)) / 3;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
        layoutParams.width = nWidth;
        layoutParams.height = (int) (nWidth * 1.2);
        root.setLayoutParams(layoutParams);
    }
}
