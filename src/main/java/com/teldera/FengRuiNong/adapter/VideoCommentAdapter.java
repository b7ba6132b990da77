/*
 * Binds each comment in a video's comment list, showing the commenter's name, the comment text,
 * the creation time formatted by MyUtils.getDateFormate and the commenter's head image.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoCommentBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public VideoCommentAdapter(Context context, int layoutResId, List<VideoCommentBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_content, item.getContent());
        // This uses getDateFormate rather than the getDateFormateYMDAdd used by the task lists, so
        // comment times follow that helper's format.
        helper.setText(R.id.tv_time, MyUtils.getDateFormate(item.getCreate_time()));
        MyGlide.showImage(context, item.getUser_headimg(), helper.getView(R.id.iv_head));
    }
}
