/*
 * Lists users with name, job, avatar, a check mark and a status label. When type is 0, the adapter
 * is in selection mode and the check mark follows isCheked. Any other type hides the mark and maps
 * the user's status to a label. isPub separately decides whether that label is shown at all. Row
 * taps report the layout position to SelectCallBack, and the checked state is left to the host.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class SelectReceiveUserAdapter extends BaseQuickAdapter<TaskRecUserBean.DataBean.UserListBean, BaseViewHolder> {
    private Context context;
    private SelectCallBack callBack;
    private int type;
    private boolean isPub=false;
    public SelectReceiveUserAdapter(int type,boolean isPub,Context context, int layoutResId, @Nullable List<TaskRecUserBean.DataBean.UserListBean> data,SelectCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
        this.type=type;
        this.isPub=isPub;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, TaskRecUserBean.DataBean.UserListBean item) {
        TextView tvStstus=helper.getView(R.id.tv_status);

        // Visibility and text are independent: with type 1 and isPub false, the text is still set
        // but nothing shows.
        tvStstus.setVisibility(isPub?View.VISIBLE:View.GONE);
        // Labels are written only outside selection mode. "1", "2" and "3" map to 未读, 已读 and 回复,
        // and any other status clears the text so a recycled row shows nothing stale.
        if (type!=0){
            if (item.getStatus().equals("1")){
                tvStstus.setText("未读");
            }else if (item.getStatus().equals("2")){
                tvStstus.setText("已读");
            }else  if (item.getStatus().equals("3")){
                tvStstus.setText("回复");
            }else {
                tvStstus.setText("");
            }
        }

        View view_select=helper.getView(R.id.view_select);
        view_select.setVisibility(type==0?View.VISIBLE:View.GONE);
        view_select.setBackgroundResource(item.isCheked()?R.mipmap.sex_checked:R.mipmap.sex_unchecked);
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, item.getJob_name());
        MyGlide.showImage(context,item.getHeadimg(),helper.getView(R.id.iv_head));
        LinearLayout ll_bg=helper.getView(R.id.ll_bg);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelect(helper.getLayoutPosition());
            }
        });
    }

    public interface SelectCallBack{
        void onSelect(int position);
    }
}
