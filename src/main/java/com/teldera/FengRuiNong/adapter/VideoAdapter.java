/*
 * Fills a video list row with a title, a cover image loaded through Glide with the adapter's
 * Context, and play, comment and like counts. A marker view is shown or hidden from the entry's
 * winnow value.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoListBean;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoListBean.DataBean, BaseViewHolder> {

    private Context context;

    public VideoAdapter(Context context, int layoutResId, @Nullable List<VideoListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoListBean.DataBean item) {
        View view = helper.getView(R.id.view_jingpin);
        // The marker is hidden only when winnow is exactly "0"; any other value, such as "1",
        // shows it.
        view.setVisibility(item.getWinnow().equals("0") ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_school_video_title,item.getVideo_name());
        ImageView imageView = helper.getView(R.id.iv_school_video_bg);
        // Glide is bound to the Context passed at construction, so these image requests follow the
        // lifecycle Glide derives from that Context.
        Glide.with(context).load(item.getImgurl()).into(imageView);
        helper.setText(R.id.tv_play_count,item.getHot());
        helper.setText(R.id.tv_comment_count,item.getComment_num());
        helper.setText(R.id.tv_zan_count,item.getSupport_num());
    }
}
