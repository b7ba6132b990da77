/*
 * Shows article rows with source, title, an optional time and a thumbnail. The thumbnail is loaded
 * through MyGlide using the context given at construction.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleBean.DataBean, BaseViewHolder> {
    private Context context;
    private List<ArticleBean.DataBean> data;
    private boolean isMain;

    public ArticleAdapter(Context context, boolean isMain, int layoutResId, List<ArticleBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.isMain = isMain;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleBean.DataBean item) {
        helper.setText(R.id.tv_from, item.getSource());
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        // With no creation time, the time text is not set in this bind.
        if (item.getCreatetime()!=null){
            // Appending "000" multiplies the numeric string by 1000, as when seconds become
            // milliseconds; for example "1500" becomes "1500000" before formatting.
            helper.setText(R.id.tv_time, MyUtils.getTimeFormatStamp(item.getCreatetime() + "000"));
        }

        MyGlide.showImage(context, item.getImgurl(), helper.getView(R.id.iv_img));
        helper.getView(R.id.line);
    }
}
