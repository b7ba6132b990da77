/*
 * Binds each points entry to a row with the record name, the score followed by 积分, and a head
 * image. The image is loaded with MyGlide using the image view's own Context.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralListBean.DataBean, BaseViewHolder> {


    public IntegralListAdapter(int layoutResId, @Nullable List<IntegralListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListBean.DataBean item) {

        ImageView iv_head=helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_name,item.getRecord_name());
        // The score is concatenated with the suffix, so a score of 20 is shown as 20积分.
        helper.setText(R.id.tv_integral,item.getScore()+"积分");
        MyGlide.showImage(iv_head.getContext(),item.getHeadimg(), iv_head);


    }

}
