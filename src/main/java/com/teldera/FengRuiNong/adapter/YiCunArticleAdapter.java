/*
 * Binds each article item to one row of a list through BaseQuickAdapter, which calls convert with
 * a reused holder for each row it shows. convert fills the source, title, time and image views
 * from the item and shows the divider. The context given to the constructor is what MyGlide uses
 * to load the row image.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class YiCunArticleAdapter extends BaseQuickAdapter<ArticleBean.DataBean, BaseViewHolder> {

    /**
     * Kept for the MyGlide call in convert, which needs a Context to load each image.
     */
    private Context context;
    private List<ArticleBean.DataBean> data;

    public YiCunArticleAdapter(Context context, int layoutResId, List<ArticleBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Sets every view in the row on each call, because the holder may still show the values of the
     * item it was last bound to.
     */
    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.DataBean item) {
        // The author is joined to a fixed label, so a null author shows as the label followed by
        // the text null.
        helper.setText(R.id.tv_from,"来源:" + item.getAuthor());
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        // When this is null, tv_time is cleared so it does not keep the text from the layout or
        // from the item this holder showed before.
        if (item.getCreate_time() != null) {
            helper.setText(R.id.tv_time, item.getCreate_time());
        } else {
            helper.setText(R.id.tv_time, "");
        }
        ImageView ivImg = helper.getView(R.id.iv_img);
        MyGlide.showImage(context, item.getImgurl(), ivImg);

        // The divider is made visible on every bind, so it shows for each row whatever visibility
        // the layout gives it.
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
    }
}
