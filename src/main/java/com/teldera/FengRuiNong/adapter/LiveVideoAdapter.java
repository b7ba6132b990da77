package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.LiverInfoBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

/**
 * Row of a host's recorded videos. The preview is a frame of the recording itself, loaded from
 * its media URL; tapping the row plays it (the screen handles the click).
 */
public class LiveVideoAdapter extends BaseQuickAdapter<LiverInfoBean.DataBean.VideoInfoBean, BaseViewHolder> {

    public LiveVideoAdapter(int layoutResId, List<LiverInfoBean.DataBean.VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiverInfoBean.DataBean.VideoInfoBean item) {
        ImageView ivVideo = helper.getView(R.id.iv_video);
        MyGlide.showImage(ivVideo.getContext(), item.getMediaUrl(), ivVideo);
    }
}
