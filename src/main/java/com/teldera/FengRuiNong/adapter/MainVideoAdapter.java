/*
 * Binds video entries to rows with title, hot value and cover image. A marker view is shown only
 * for entries whose winnow value is not "0".
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class MainVideoAdapter extends BaseQuickAdapter<MainBean.DataBean.VideosListBean, BaseViewHolder> {

    private Context context;

    public MainVideoAdapter(Context context, int layoutResId, List<MainBean.DataBean.VideosListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.DataBean.VideosListBean item) {
        helper.setText(R.id.tv_title, item.getVideo_name());
        helper.setText(R.id.tv_hot, item.getHot());
        // Any winnow other than exactly "0" shows the marker; a null winnow throws
        // NullPointerException from equals.
        helper.getView(R.id.view_jingpin).setVisibility(item.getWinnow().equals("0") ? View.GONE : View.VISIBLE);
        ImageView ivImg = helper.getView(R.id.iv_img);
        MyGlide.showImage(context,item.getImgurl(),ivImg);
    }
}
