/*
 * Shows a finished evaluation read-only as a two-level list. Each outer row carries a group name
 * and a vertical IntegralAppraisalAdapter listing that group's questions with their chosen options
 * and images. An image tap inside a group comes out through CallBack as the group, the question
 * and the tapped ImageView.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralInfoEvaluationBean;

import java.util.List;

/**
 * 查看评价列表
 */
public class IntegralInfoEvaluationAdapter extends BaseQuickAdapter<IntegralInfoEvaluationBean, BaseViewHolder> {
    private Context context;
    private CallBack callBack;

    public IntegralInfoEvaluationAdapter(Context context, int layoutResId, @Nullable List<IntegralInfoEvaluationBean> data,CallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack=callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralInfoEvaluationBean item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView rv_item = helper.getView(R.id.rv_item);
        // Each bind sets a new layout manager and inner adapter, so recycled rows never keep
        // another group's questions.
        rv_item.setLayoutManager(new LinearLayoutManager(context));
        // The inner adapter reports the question position. The outer row position is added here as
        // group.
        IntegralAppraisalAdapter appraisalAdapter = new IntegralAppraisalAdapter(context, R.layout.item_integral, item.getAppraisalBeans(),new IntegralAppraisalAdapter.CallBack() {
            @Override
            public void onShowImage(int position, ImageView imageView) {
                // The ImageView is passed on as is. The group position is read when the tap
                // happens rather than when the row was bound.
                callBack.onShowImage(helper.getLayoutPosition(),position,imageView);
            }
        });
        rv_item.setAdapter(appraisalAdapter);

    }

    public interface CallBack {
        /**
         * group is the outer group row. question is the question inside it.
         */
        void onShowImage(int group, int question, ImageView imageView);
    }
}
