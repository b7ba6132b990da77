package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PaiMaiBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

/**
 * Past auction items with title, current bid points and picture.
 */
public class PaiMaiHistoryAdapter extends BaseQuickAdapter<PaiMaiBean.DataBean, BaseViewHolder> {

    private Context context;

    public PaiMaiHistoryAdapter(Context context, int layoutResId, List<PaiMaiBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaiMaiBean.DataBean dataBean) {
        helper.setText(R.id.tv_title, dataBean.getTitle());
        helper.setText(R.id.tv_chujia, dataBean.getCur_integrate());
        ImageView ivPic = helper.getView(R.id.iv_pic);
        MyGlide.showImage(context, dataBean.getImgurl(), ivPic);
    }
}
