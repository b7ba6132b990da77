/*
 * Binds each video to a card showing its title, hot, comment and support counts, the view_jingpin
 * badge and a cover image. No context is stored; the cover view's own context is used for the
 * image load.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean.DataBean, BaseViewHolder> {

    public VideoListAdapter(int layoutResId, List<VideoListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean item) {
        helper.setText(R.id.tv_school_video_title, item.getVideo_name());
        helper.setText(R.id.tv_play_count, item.getHot());
        helper.setText(R.id.tv_comment_count, item.getComment_num());
        helper.setText(R.id.tv_zan_count, item.getSupport_num());
        // Only the exact value "0" hides the badge; any other winnow value, including an empty
        // one, shows it.
        helper.getView(R.id.view_jingpin).setVisibility(item.getWinnow().equals("0")?View.GONE:View.VISIBLE);
        ImageView iv_school_video_bg = helper.getView(R.id.iv_school_video_bg);
        MyGlide.showImage(iv_school_video_bg.getContext(), item.getImgurl(), iv_school_video_bg);
    }
}
