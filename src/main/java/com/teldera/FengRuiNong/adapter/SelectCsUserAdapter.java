/*
 * Lists selectable users with name, job and avatar. The int type fixed at construction decides the
 * mode: 0 shows a check mark whose image follows item.isChecked, and any other value hides it.
 * Tapping a row only reports its layout position to SelectCallBack. The adapter never changes the
 * checked flag itself, so the mark changes only after the host updates the item and the row is
 * bound again.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class SelectCsUserAdapter extends BaseQuickAdapter<TaskCsUserBean.DataBean, BaseViewHolder> {
    private Context context;
    private SelectCallBack callBack;
    private int type;

    public SelectCsUserAdapter(int type, Context context, int layoutResId, @Nullable List<TaskCsUserBean.DataBean> data,SelectCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, TaskCsUserBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_job, item.getJob_name());

        View view_select=helper.getView(R.id.view_select);
        view_select.setVisibility(type==0? View.VISIBLE:View.GONE);
        // The background is set even when the mark is hidden, so a recycled row always matches its
        // current item.
        view_select.setBackgroundResource(item.isChecked()?R.mipmap.sex_checked:R.mipmap.sex_unchecked);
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
