/*
 * Binds each video entry from an expert's detail data to a tile. The tile shows the video name and
 * a cover image loaded with MyGlide from imgurl, using the context kept from the constructor.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExpertInfoBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class ExpertVideoAdapter extends BaseQuickAdapter<ExpertInfoBean.DataBean.VideoListBean, BaseViewHolder> {
    private Context context;

    public ExpertVideoAdapter(Context context, int layoutResId, List<ExpertInfoBean.DataBean.VideoListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertInfoBean.DataBean.VideoListBean item) {
        helper.setText(R.id.tv_title,item.getVideo_name());
        ImageView img = helper.getView(R.id.iv_img);
        MyGlide.showImage(context,item.getImgurl(),img);
    }
}
