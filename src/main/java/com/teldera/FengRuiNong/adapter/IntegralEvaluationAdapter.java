/*
 * Builds the editable evaluation form as a two-level list: each outer row shows a group name and
 * hosts a vertical IntegralScoreAdapter for that group's questions. Every event from the inner
 * adapter is forwarded to IntegralEvaluationCallBack with the outer row position added as the
 * group index. These events are a score picked, or an image selected, shown or deleted. The host
 * can then find the exact question by its group and inner position.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralEvaluationBean;

import java.util.List;

/**
 * 评价列表
 */
public class IntegralEvaluationAdapter extends BaseQuickAdapter<IntegralEvaluationBean, BaseViewHolder> {
    private Context context;
    private IntegralEvaluationCallBack callBack;

    public IntegralEvaluationAdapter(Context context,int layoutResId, @Nullable List<IntegralEvaluationBean> data, IntegralEvaluationCallBack callBack) {
        super(layoutResId, data);
        this.context=context;
        this.callBack=callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralEvaluationBean item) {
        helper.setText(R.id.tv_name,item.getName());
        RecyclerView rv_item = helper.getView(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(context));
        // A new inner adapter is created on every bind, so a recycled row always shows the current
        // bean's appraisal list rather than the one it held before.
        IntegralScoreAdapter scoreAdapter = new IntegralScoreAdapter(context,R.layout.item_integral,item.getAppraisalBeans(), new IntegralScoreAdapter.IntegralCallBack() {
            @Override
            public void onAppraisal(int option, int question, int score) {
                // Values are read when the event fires. The group comes from this row's current
                // layout position, while option, question and score come unchanged from the inner
                // adapter.
                callBack.onAppraisal(option,helper.getLayoutPosition(),question,score);
            }

            @Override
            public void onSelectImage(int position) {
                callBack.onSelectImage(helper.getLayoutPosition(),position);
            }

            @Override
            public void onShowImage(int position) {
                callBack.onShowImage(helper.getLayoutPosition(),position);

            }

            @Override
            public void onDeleteImage(int position) {
                callBack.onDeleteImage(helper.getLayoutPosition(),position);
            }
        });
        rv_item.setAdapter(scoreAdapter);

    }

    public interface IntegralEvaluationCallBack {
        /**
         * group is the outer row. question is the question within that group.
         */
        void onAppraisal(int option, int group, int question, int score);
        void onSelectImage(int group, int position);
        void onShowImage(int group, int position);
        void onDeleteImage(int group, int position);
    }
}
