/*
 * Binds a user's saved videos: title, cover image, play count, comment count, like count, and a
 * badge that depends on the winnow field.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class CollectVideoAdapter extends BaseQuickAdapter<VideoListBean.DataBean, BaseViewHolder> {
    private Context context;

    public CollectVideoAdapter(Context context, int layoutResId, List<VideoListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean item) {
        // A winnow of "0" hides the badge; any other value shows it.
        helper.getView(R.id.view_jingpin).setVisibility(item.getWinnow().equals("0") ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_school_video_title, item.getVideo_name());
        MyGlide.showImage(context, item.getImgurl(), helper.getView(R.id.iv_school_video_bg));
        helper.setText(R.id.tv_play_count, item.getHot());
        helper.setText(R.id.tv_comment_count, item.getComment_num());
        helper.setText(R.id.tv_zan_count, item.getSupport_num());
    }
}
