/*
 * Binds each honor-wall entry to its row by loading the entry's URL into the iv_img image view
 * through MyGlide. The row layout id and the backing list are supplied by the caller.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.DangZhiBuBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

class WallAdapter extends BaseQuickAdapter<DangZhiBuBean.DataBean.HonorWallBean, BaseViewHolder> {

    public WallAdapter(int layoutResId, List<DangZhiBuBean.DataBean.HonorWallBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DangZhiBuBean.DataBean.HonorWallBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        MyGlide.showImage(ivImg.getContext(), item.getUrl(), ivImg);
    }
}
