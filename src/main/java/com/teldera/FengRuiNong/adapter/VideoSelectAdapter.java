/*
 * Binds one video into the row layout given to the constructor. The name goes to tv_title, and the
 * cover is loaded from imgurl through MyGlide with the stored context.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

/**
 * Row of the video search and recommended-video lists: cover, title and a premium badge that shows
 * unless winnow is "0".
 */
public class VideoSelectAdapter extends BaseQuickAdapter<VideoListBean.DataBean, BaseViewHolder> {
    /**
     * Context for MyGlide, since convert is given only the holder and the item.
     */
    private Context context;

    public VideoSelectAdapter(Context context, int layoutResId, List<VideoListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getVideo_name());
        // Exact match on "0": null, empty or any other winnow shows the badge. Setting both states
        // also resets recycled rows.
        helper.getView(R.id.tv_jingpin).setVisibility("0".equals(item.getWinnow()) ? View.GONE : View.VISIBLE);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        MyGlide.showImage(context, item.getImgurl(), ivVideo);
    }
}
