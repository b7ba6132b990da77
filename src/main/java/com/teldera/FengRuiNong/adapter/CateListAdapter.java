package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ArticleBean;

import java.util.List;

/**
 * Binds ArticleBean.DataBean items into rows of the layout given to the constructor, setting the
 * title text and loading imgurl with Glide into iv_img. A divider view is shown under every row
 * except the last.
 */
public class CateListAdapter extends BaseQuickAdapter<ArticleBean.DataBean,BaseViewHolder> {

    private Context context;
    private List<ArticleBean.DataBean> data;

    public CateListAdapter(Context context,int layoutId , @Nullable List<ArticleBean.DataBean> data) {
        super(layoutId , data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleBean.DataBean item) {

        helper.setText(R.id.tv_title , item.getTitle());
        Glide.with(context).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_img));

        // The last-row test uses the list passed to the constructor: with 3 items, layout position
        // 2 gives 3 == 2+1 and hides the line.
        helper.getView(R.id.line).setVisibility(data.size() == helper.getLayoutPosition()+1 ? View.GONE : View.VISIBLE);
    }
}
