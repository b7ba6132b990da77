/*
 * Renders the replies to a received task. A reply with empty content is drawn as a tall
 * empty-state placeholder instead of reply data. A non-empty reply fills the name line, job, date
 * and avatar, and passes its images to ViewUtils.showImgs2 with the activity. The nested picture
 * list is hidden when the reply has no images.
 */
package com.teldera.FengRuiNong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.RecTaskFeedBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class RecTaskFeedAdapter extends BaseQuickAdapter<RecTaskFeedBean.DataBean.ReplyListBean, BaseViewHolder> {
/**
 * Used for sizing and image loading; the activity is needed only for showImgs2.
 */
private Context context;
private Activity activity;
    public RecTaskFeedAdapter(Context context,Activity activity, int layoutResId, @Nullable List<RecTaskFeedBean.DataBean.ReplyListBean> data) {
        super(layoutResId, data);
        this.context=context;
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecTaskFeedBean.DataBean.ReplyListBean item) {
        LinearLayout llData=helper.getView(R.id.ll_data);
        LinearLayout llNoData=helper.getView(R.id.ll_nodata);
        ViewGroup.LayoutParams layoutParams=llNoData.getLayoutParams();
        // The placeholder height is the window height less 100dp. Worked example: 1920px at
        // density 3 gives 1920 - 300 = 1620px. It is applied on every bind, even for rows with
        // content.
        layoutParams.height=MyUtils.getWindowHeight(context)-MyUtils.dp2px(context,100);
        llNoData.setLayoutParams(layoutParams);
        // Both sections are driven by the same empty-content test, so exactly one of them shows;
        // these two lines must stay complementary.
        llData.setVisibility(item.getContent().equals("")?View.GONE:View.VISIBLE);
        llNoData.setVisibility(item.getContent().equals("")?View.VISIBLE:View.GONE);
        if(!item.getContent().equals("")){
            helper.setText(R.id.tv_content,item.getContent());
            // The job and real name are combined, so job "A" and name "B" show as "A(B)".
            helper.setText(R.id.tv_name,item.getJob_name()+"("+item.getRealname()+")");
            helper.setText(R.id.tv_job,item.getJob_name());
            helper.setText(R.id.tv_time,MyUtils.getDateFormateYMDAdd(item.getCreate_time()));
            MyGlide.showImage(context,item.getHeadimg(),helper.getView(R.id.iv_head));
            RecyclerView rvPic=helper.getView(R.id.rv_pic);
            if(item.getImages()==null||item.getImages().size()==0){
                rvPic.setVisibility(View.GONE);
            }else{
                rvPic.setVisibility(View.VISIBLE);
                ViewUtils.showImgs2(activity,rvPic,item.getImages());
            }
        }
    }
}
