/*
 * Shows each poverty-relief project as a collapsible card with two picture tabs. The name and a
 * done or not-done status appear at the top, and a square image switches between the before and
 * after picture as the first or second tab is tapped. Every bind resets the card to collapsed,
 * first tab selected and before picture shown. The click listeners are recreated each time and
 * capture this row's views and the bound item, so a rebind points them at the new item.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PovertyTargetInfoBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class PovertyTargetInfoAdapter extends BaseQuickAdapter<PovertyTargetInfoBean.DataBean.SituationBean, BaseViewHolder> {
private Context context;
    public PovertyTargetInfoAdapter(Context context,int layoutResId, @Nullable List<PovertyTargetInfoBean.DataBean.SituationBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PovertyTargetInfoBean.DataBean.SituationBean item) {
        helper.setText(R.id.tv_name,item.getProject_name());
        // Only status "1" reads as completed; any other value, including an unexpected one, shows
        // as not completed.
        helper.setText(R.id.tv_status,item.getStatus().equals("1")?"已完成":"未完成");
        LinearLayout llTab1=helper.getView(R.id.ll_1);
        LinearLayout llTab2=helper.getView(R.id.ll_2);
        LinearLayout llToggle=helper.getView(R.id.ll_click);
        LinearLayout llInfo=helper.getView(R.id.ll_info);

        TextView tvName1=helper.getView(R.id.tv_name1);
        TextView tvName2=helper.getView(R.id.tv_name2);

        View line1=helper.getView(R.id.view_line1);
        View line2=helper.getView(R.id.view_line2);

        View updown=helper.getView(R.id.view_up_down);
        // The info section is collapsed and the arrow reset to point down on every bind.
        llInfo.setVisibility(View.GONE);
        updown.setBackgroundResource(R.mipmap.icon_down);
        ImageView ivImg=helper.getView(R.id.iv_img);
        // The cast requires the ImageView's parent in the item layout to be a RelativeLayout; any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams pic_params=(RelativeLayout.LayoutParams) ivImg.getLayoutParams();


        // Square image: window width minus 10dp on each side
        pic_params.width=MyUtils.getWindowWith(context)-MyUtils.dp2px(context,20);
        // Worked example: a 1080px-wide window at density 3 loses 60px for the 20dp, giving a 1020
        // by 1020 image.
        pic_params.height=MyUtils.getWindowWith(context)-MyUtils.dp2px(context,20);
        ivImg.setLayoutParams(pic_params);

        // This is the same styling that llTab1's click handler applies, so every bound or recycled
        // row starts on the first tab with its underline showing.
        tvName1.setTextColor(context.getResources().getColor(R.color.project_color));
        tvName2.setTextColor(context.getResources().getColor(R.color.black));
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);

        MyGlide.showImage(context,item.getBefore_img_id(),ivImg);

        llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName1.setTextColor(context.getResources().getColor(R.color.project_color));
                tvName2.setTextColor(context.getResources().getColor(R.color.black));
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                MyGlide.showImage(context,item.getBefore_img_id(),ivImg);
            }
        });

        llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvName1.setTextColor(context.getResources().getColor(R.color.black));
                tvName2.setTextColor(context.getResources().getColor(R.color.project_color));
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                MyGlide.showImage(context,item.getAfter_img_id(),ivImg);
            }
        });

        llToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is flipped first and the arrow then reads the new state, so swapping
                // these two lines would show the wrong arrow.
                llInfo.setVisibility(llInfo.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                updown.setBackgroundResource(llInfo.getVisibility()==View.VISIBLE?R.mipmap.icon_up:R.mipmap.icon_down);
            }
        });
    }
}
