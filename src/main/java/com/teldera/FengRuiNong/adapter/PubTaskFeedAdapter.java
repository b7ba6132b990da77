/*
 * Shows feedback entries for a published task, and each row holds two panels. When the item's
 * content is empty, only the no-data panel shows, sized close to the full window height. Otherwise
 * the data panel is filled with the content, name and job, time, avatar and a picture grid.
 * Picture taps go to the MessagePicturesLayout.Callback given at construction.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PubTaskFeedBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布的任务反馈
 */
public class PubTaskFeedAdapter extends BaseQuickAdapter<PubTaskFeedBean.DataBean, BaseViewHolder> {

    MessagePicturesLayout.Callback picCallback;
    private Context context;
    public PubTaskFeedAdapter(Context context,int layoutResId, @Nullable List<PubTaskFeedBean.DataBean> data,MessagePicturesLayout.Callback picCallback) {
        super(layoutResId, data);
        this.picCallback=picCallback;
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PubTaskFeedBean.DataBean item) {

        LinearLayout llData=helper.getView(R.id.ll_data);
        LinearLayout llNodata=helper.getView(R.id.ll_nodata);

        // The no-data panel height is set on every bind to the window height minus
        // MyUtils.dp2px(context, 100), whichever panel ends up visible.
        ViewGroup.LayoutParams params = llNodata.getLayoutParams();
        params.height = MyUtils.getWindowHeight(context)-MyUtils.dp2px(context,100);
        llNodata.setLayoutParams(params);

        // getContent must not be null. An empty string is the only thing that selects the no-data
        // panel.
        llData.setVisibility(item.getContent().equals("")?View.GONE:View.VISIBLE);
        llNodata.setVisibility(item.getContent().equals("")?View.VISIBLE:View.GONE);

        if (!item.getContent().equals("")){
            helper.setText(R.id.tv_content,item.getContent());
            helper.setText(R.id.tv_name,item.getJob_name()+"("+item.getRealname()+")");
            helper.setText(R.id.tv_job,item.getJob_name());
            helper.setText(R.id.tv_time,MyUtils.getDateFormateYMDAdd(item.getCreate_time()));
            MyGlide.showImage(context,item.getHeadimg(),helper.getView(R.id.iv_head));

            MessagePicturesLayout picsLayout=helper.getView(R.id.l_pictures);
            picsLayout.setCallback(picCallback);
            // A null or empty image list hides the grid. Otherwise each image URL is parsed into a
            // Uri, and the same list is passed as both arguments of set.
            if (item.getImages()==null||item.getImages().size()==0){
                picsLayout.setVisibility(View.GONE);
            }else {
                List<Uri> pics=new ArrayList<>();
                for (int i=0;i<item.getImages().size();i++){
                    pics.add(Uri.parse(item.getImages().get(i).getImgurl()));
                }
                picsLayout.set(pics,pics);
            }
        }
    }
}
