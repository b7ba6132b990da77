/*
 * Fills each comment row with the commenter's real name, the comment text, a time string and the
 * avatar; no clicks are handled.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CircleCommentBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class CircleCommentAdapter extends BaseQuickAdapter<CircleCommentBean.DataBean, BaseViewHolder> {
    private Context context;

    public CircleCommentAdapter(Context context, int layoutResId, List<CircleCommentBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCommentBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_content, item.getContent());
        // createtime is passed straight to MyUtils.getTimeFormatText. The feed adapter, by
        // contrast, parses its time with a pattern first.
        helper.setText(R.id.tv_time, MyUtils.getTimeFormatText(item.getCreatetime()));

        ImageView image = helper.getView(R.id.iv_head);
        MyGlide.showImage(context, item.getHeadimg(), image);
    }
}
