/*
 * Binds module entries to grid cells with an icon, a name and a badge that is shown only when
 * is_read is "1". When the badge shows, its start margin is computed from a quarter of the window
 * width. That width matches the four-column grid that WorkGroupAdapter sets up for these cells.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.YiCunMainBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.gcssloop.widget.RCRelativeLayout;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<YiCunMainBean.DataBean.ModuleListBean.ChildrenBean, BaseViewHolder> {

    private Context context;

    public WorkAdapter(Context context, int layoutResId, @Nullable List<YiCunMainBean.DataBean.ModuleListBean.ChildrenBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YiCunMainBean.DataBean.ModuleListBean.ChildrenBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        MyGlide.showImage(context, item.getModule_img(), imageView);
        helper.setText(R.id.tv_name, item.getModule_name());
        RCRelativeLayout reds = helper.getView(R.id.reds);
        reds.setVisibility(item.getIs_read().equals("1") ? View.VISIBLE : View.GONE);
        // Example: a 1080 px window gives 270 px columns; if 36 dp is 108 px, left = (270 - 108) /
        // 2 + 108 = 189, the right edge of a 36 dp span centered in the column. Integer division
        // drops any odd pixel, and the margin is only changed while the badge is visible.
        if (item.getIs_read().equals("1")) {
            int columnWidth = MyUtils.getWindowWith(context) / 4;
            int left = (columnWidth - MyUtils.dp2px(context, 36.0F)) / 2 + MyUtils.dp2px(context, 36.0F);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) reds.getLayoutParams();
            layoutParams.setMarginStart(left);
            reds.setLayoutParams(layoutParams);
        }
    }
}
