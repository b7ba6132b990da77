/*
 * Binds followed experts to rows with the name, description and avatar. Each row has two tappable
 * areas: ll_flow reports onUnFlow and ll_question reports onAsk to the CallBack given at
 * construction. The listeners are set again on every bind and read the layout position at tap
 * time, so they follow the row after recycling.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyFlowExpertBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class FlowExpertAdapter extends BaseQuickAdapter<MyFlowExpertBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * This adapter only reports row positions. The receiver decides what unfollowing or asking
     * does and must update the list itself.
     */
    private CallBack callBack;

    public FlowExpertAdapter(Context context, int layoutResId, List<MyFlowExpertBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFlowExpertBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_des, item.getDes());
        ImageView img = helper.getView(R.id.iv_img);
        MyGlide.showImage(context, item.getImgurl(), img);
        LinearLayout ll_flow = helper.getView(R.id.ll_flow);
        LinearLayout ll_question = helper.getView(R.id.ll_question);

        // Setting the listener replaces the one left from a previous bind of this recycled row.
        ll_flow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onUnFlow(helper.getLayoutPosition());
            }
        });
        ll_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onAsk(helper.getLayoutPosition());
            }
        });
    }

    /**
     * position is the layout position of the clicked row. callBack is called without a null check.
     */
    public interface CallBack{
        void onUnFlow(int position);
        void onAsk(int position);
    }
}
