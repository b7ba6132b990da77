/*
 * Binds each patrol track record to a list row. The creation time is formatted for display, and an
 * empty remark is replaced by a fixed placeholder text. The nested picture list appears only when
 * the record carries images; drawing it is then handed to ViewUtils together with the host
 * activity.
 */
package com.teldera.FengRuiNong.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PatrolTrackPicBean;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class PatrolTrackPictureAdapter extends BaseQuickAdapter<PatrolTrackPicBean.DataBean, BaseViewHolder> {
    /**
     * Kept only to pass to ViewUtils.showImg4, which takes an Activity rather than a plain
     * Context.
     */
    private Activity activity;

    public PatrolTrackPictureAdapter(Activity activity,int layoutResId, @Nullable List<PatrolTrackPicBean.DataBean> data) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolTrackPicBean.DataBean item) {
        RecyclerView rvPic=helper.getView(R.id.rv_pic);
        helper.setText(R.id.tv_time, MyUtils.getDateFormateHMAdd(item.getCreate_time()));
        helper.setText(R.id.tv_note,item.getRemark().equals("")?"无备注":item.getRemark());
        // A null list and an empty list both hide the nested pictures. Because rows are recycled,
        // the other branch must set VISIBLE again rather than rely on the inflated default.
        if(item.getImg()==null||item.getImg().size()==0){
            rvPic.setVisibility(View.GONE);
        }else{
            rvPic.setVisibility(View.VISIBLE);
            ViewUtils.showImg4(activity,rvPic,item.getImg());
        }
    }
}
