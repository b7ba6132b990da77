/*
 * Binds a story comment row with the commenter's name, avatar, text and a formatted time.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.StoryCommentBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class StoryCommentAdapter extends BaseQuickAdapter<StoryCommentBean.DataBean.CommentInfoBean, BaseViewHolder> {
    private Context context;

    public StoryCommentAdapter(Context context, int layoutResId, List<StoryCommentBean.DataBean.CommentInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryCommentBean.DataBean.CommentInfoBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        // The raw creation time goes through MyUtils.getTimeFormatText before it is displayed,
        // rather than appearing as stored.
        helper.setText(R.id.tv_time, MyUtils.getTimeFormatText(item.getCreatetime()));

        ImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar is loaded through MyGlide with the context given at construction.
        MyGlide.showImage(context, item.getHeadimg(), iv_head);
    }
}
