/*
 * Binds article entries to rows showing creation time, title, a view count followed by 查看, and a
 * thumbnail loaded through MyGlide with the stored Context.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.YiCunArticleBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class WorkArticleAdapter extends BaseQuickAdapter<YiCunArticleBean.DataBean, BaseViewHolder> {
    private Context context;

    public WorkArticleAdapter(Context context, int layoutResId, @Nullable List<YiCunArticleBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YiCunArticleBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_title,item.getTitle());
        // The visited count is concatenated with the suffix, so a count of 12 displays as "12查看".
        // Because the result is a String, setText receives text and not a resource id.
        helper.setText(R.id.tv_comment,item.getVisited_num() + "查看");

        ImageView imageView = helper.getView(R.id.iv_img);
        MyGlide.showImage(context,item.getImgurl(),imageView);
    }
}
