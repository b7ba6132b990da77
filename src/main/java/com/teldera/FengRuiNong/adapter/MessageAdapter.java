/*
 * Maps one notice onto a row layout with tv_title, tv_content and tv_time. Whoever builds the
 * adapter picks the layout, and the base adapter calls convert for each row it binds.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.NoticeBean;

import java.util.List;

/**
 * Row of the message centre: title, content and time of one system notice.
 */
public class MessageAdapter extends BaseQuickAdapter<NoticeBean.DataBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<NoticeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The creation time is shown exactly as the string arrives, with no date formatting.
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
