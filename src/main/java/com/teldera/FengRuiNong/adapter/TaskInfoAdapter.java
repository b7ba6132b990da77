/*
 * Renders task feed entries, where an entry with empty content stands for a no-data placeholder
 * rather than a real post. Each bind first stretches the ll_nodata block to the window height
 * minus dp2px(context,100), then shows exactly one of ll_data and ll_nodata. Text, avatar, time
 * and the picture grid are filled only for entries that have content. The activity is passed on to
 * ViewUtils.showImgs2 for the picture list, while the context serves the measurements and image
 * loads.
 */
package com.teldera.FengRuiNong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PubTaskFeedBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class TaskInfoAdapter extends BaseQuickAdapter<PubTaskFeedBean.DataBean, BaseViewHolder> {
    private Context context;
    private Activity activity;

    public TaskInfoAdapter(Context context, Activity activity, int layoutResId, List<PubTaskFeedBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PubTaskFeedBean.DataBean item) {
        LinearLayout ll_data = helper.getView(R.id.ll_data);
        LinearLayout ll_no_data = helper.getView(R.id.ll_nodata);
        ViewGroup.LayoutParams partnerParams = ll_no_data.getLayoutParams();
        // The height is reset on every bind because rows are recycled; for example, a window
        // height of 1920 with dp2px giving 300 yields 1620.
        partnerParams.height = MyUtils.getWindowHeight(context) - MyUtils.dp2px(context,100);
        ll_no_data.setLayoutParams(partnerParams);
        ll_data.setVisibility(item.getContent().equals("")?View.GONE:View.VISIBLE);
        ll_no_data.setVisibility(item.getContent().equals("")?View.VISIBLE:View.GONE);
        if(!item.getContent().equals("")){
            helper.setText(R.id.tv_content,item.getContent());
            helper.setText(R.id.tv_name,item.getJob_name()+"("+item.getRealname()+")");
            helper.setText(R.id.tv_job,item.getJob_name());
            helper.setText(R.id.tv_time,MyUtils.getDateFormateYMDAdd(item.getCreate_time()));
            MyGlide.showImage(context,item.getHeadimg(),helper.getView(R.id.iv_head));
            RecyclerView rv_pic = helper.getView(R.id.rv_pic);
            // A null or empty image list hides rv_pic, so a recycled row cannot keep pictures from
            // an earlier entry.
            if(item.getImages()!=null && item.getImages().size()!=0){
                rv_pic.setVisibility(View.VISIBLE);
                ViewUtils.showImgs2(activity,rv_pic,item.getImages());
            }else{
                rv_pic.setVisibility(View.GONE);
            }
        }
    }
}
