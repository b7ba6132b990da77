/*
 * Fills each recommended-video row with the cover image, name, source, and the play, comment and
 * like counts. It shows the featured marker unless winnow is "0".
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class RecomVideoAdapter extends BaseQuickAdapter<VideoBean.DataBean.RecommendBean, BaseViewHolder
        > {
    private Context context;
    public RecomVideoAdapter(Context context,int layoutResId, @Nullable List<VideoBean.DataBean.RecommendBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.RecommendBean item) {
        MyGlide.showImage(context,item.getImgurl(),helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_title,item.getVideo_name());
        helper.setText(R.id.tv_laiyuan,item.getSource());
        helper.setText(R.id.tv_play_count,item.getHot());
        helper.setText(R.id.tv_comment_count,item.getComment_num());
        helper.setText(R.id.tv_zan_count,item.getSupport_num());
        // Visibility is set both ways on each bind, so a recycled row never keeps a marker from an
        // earlier featured video.
        helper.getView(R.id.view_jingpin).setVisibility(item.getWinnow().equals("0")?View.GONE:View.VISIBLE);
    }
}
