/*
 * Binds message rows: sender name and avatar, time, title, body text and an optional image grid.
 * The Activity is kept only to pass to the image grid helper.
 */
package com.teldera.FengRuiNong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.EmailsBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class EmailsAdapter extends BaseQuickAdapter<EmailsBean.DataBean, BaseViewHolder> {
    private Context context;
    private Activity activity;

    public EmailsAdapter(Context context, Activity activity, int layoutResId, List<EmailsBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmailsBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        // create_time is shown as received, with no formatting.
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_head));

        // A null or empty image list hides the grid; otherwise ViewUtils.showImgs5 fills it with
        // the item's images.
        RecyclerView picList = helper.getView(R.id.rv_pic);
        if (item.getImages() != null && item.getImages().size() != 0) {
            picList.setVisibility(View.VISIBLE);
            ViewUtils.showImgs5(activity, picList, item.getImages());
        } else {
            picList.setVisibility(View.GONE);
        }
    }
}
