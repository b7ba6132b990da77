/*
 * Binds an article row: view count with a label, title, creation time, cover image and a divider.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class ServiceCounterArticleAdapter extends BaseQuickAdapter<ArticleBean.DataBean, BaseViewHolder> {

    private Context context;
    private List<ArticleBean.DataBean> data;

    public ServiceCounterArticleAdapter(Context context, int layoutResId, List<ArticleBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.DataBean item) {
        // The count is joined to the 查看 label, so a count of 12 shows as "12查看".
        helper.setText(R.id.tv_from, item.getVisited_num() + "查看");
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        // Without a create time, tv_time is left empty.
        if (item.getCreate_time() != null) {
            helper.setText(R.id.tv_time, item.getCreate_time());
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // The cover image is loaded through MyGlide using the adapter's context.
        MyGlide.showImage(context, item.getImgurl(), helper.getView(R.id.iv_img));
        // The divider is made visible on every row, including the last.
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
    }
}
