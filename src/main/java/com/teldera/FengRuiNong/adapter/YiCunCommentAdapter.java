/*
 * Binds comment entries to rows with the commenter's name, the comment text, a display time built
 * by MyUtils.getTimeFormatText from createtime, and a head image loaded through Glide with the
 * stored Context.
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
import com.teldera.FengRuiNong.beans.CircleCommentBean;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class YiCunCommentAdapter extends BaseQuickAdapter<CircleCommentBean.DataBean, BaseViewHolder> {

    private Context context;

    public YiCunCommentAdapter(Context context, int layoutResId, @Nullable List<CircleCommentBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CircleCommentBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_content, item.getContent());
        // The raw createtime is never shown; only the string returned by MyUtils is written to
        // tv_time.
        String timeStr = MyUtils.getTimeFormatText(item.getCreatetime());
        helper.setText(R.id.tv_time, timeStr);

        // Glide loads the image asynchronously, so the row's text is visible before the avatar
        // arrives.
        ImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(context).load(item.getHeadimg()).into(imageView);
    }

}
