/*
 * Binds one module tile with an icon and a name, and places a red reminder dot near the icon's
 * top-right corner when is_read is "1". The dot's left margin is worked out from the screen width,
 * assuming four equal columns across the window minus 20 dp.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GovernmentIndexBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.lihang.ShadowLayout;

import java.util.List;

public class ServiceCounterAdapter extends BaseQuickAdapter<GovernmentIndexBean.DataBean.ModuleListBean.ChildrenBean, BaseViewHolder> {
    private Context context;

    public ServiceCounterAdapter(Context context, int layoutResId, List<GovernmentIndexBean.DataBean.ModuleListBean.ChildrenBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GovernmentIndexBean.DataBean.ModuleListBean.ChildrenBean item) {
        MyGlide.showImage(context, item.getModule_img(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getModule_name());

        ShadowLayout viewRed = helper.getView(R.id.view_red);
        // Visibility is set on every bind; the margin below is only recomputed when the dot is
        // visible, since a GONE view takes no space.
        viewRed.setVisibility(item.getIs_read().equals("1") ? View.VISIBLE : View.GONE);

        if (item.getIs_read().equals("1")) {
            // Example, with dp2px giving 60, 114 and 15 for 20, 38 and 5 dp on a 1080 px window:
            // ((1080 − 60) / 4 − 114) / 2 = (255 − 114) / 2 = 70 with integer division, then 70 +
            // 114 − 15 = 169 px.
            int margin = ((MyUtils.getWindowWith(context) - MyUtils.dp2px(context, 20.0F)) / 4 -
                    //图标宽高
                    MyUtils.dp2px(context, 38.0F)) / 2
                    + MyUtils.dp2px(context, 38.0F)
                    - MyUtils.dp2px(context, 5.0F);//提醒圆点宽度
            // The cast requires view_red's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewRed.getLayoutParams();
            layoutParams.setMargins(margin, MyUtils.dp2px(context, 5.0F), 0, 0);
            viewRed.setLayoutParams(layoutParams);
        }
    }
}
