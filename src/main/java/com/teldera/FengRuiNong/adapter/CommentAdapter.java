/*
 * Binds one comment row: the commenter's nickname, the text, a formatted time and an avatar loaded
 * with Glide.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.StoryCommentBean;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<StoryCommentBean.DataBean.CommentInfoBean, BaseViewHolder> {

    private Context context;

    public CommentAdapter(Context context, int layoutResId, @Nullable List<StoryCommentBean.DataBean.CommentInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final StoryCommentBean.DataBean.CommentInfoBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        // The raw createtime is passed through MyUtils.getTimeFormatText before it is shown.
        helper.setText(R.id.tv_time, MyUtils.getTimeFormatText(item.getCreatetime()));
        ImageView view= helper.getView(R.id.iv_head);
        // Glide is tied to the Context passed to the constructor, so image loads follow that
        // Context's lifecycle.
        Glide.with(context).load(item.getHeadimg()).into(view);
    }

}
