/*
 * Renders petition or appeal list rows. The title and time are copied as they are, and the status
 * code picks a status label. The label prefix depends on the type given at construction: "0" gives
 * the petition wording and any other value gives the appeal wording. A comment button appears only
 * for completed items, and taps on it go through CallBack with the row's layout position, so the
 * host decides what commenting does.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PetitionListBean;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionListAdapter extends BaseQuickAdapter<PetitionListBean.DataBean, BaseViewHolder> {
    private CallBack callBack;
    /**
     * Fixed for the adapter's life and compared with "0" on every bind to choose the label prefix.
     */
    private String type;
    public PetitionListAdapter(int layoutResId, String type, @Nullable List<PetitionListBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.callBack=callBack;
        this.type=type;
    }

    //    status	信访状态 1-待处理；2-处理中；3-已拒绝；4-已完成
    public static final String STATUS_WAIT="1",STATUS_PROCESSING="2",
            STATUS_REFUSE="3",STATUS_COMPLETED="4";
    @Override
    protected void convert(BaseViewHolder helper, PetitionListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreate_time());

        TextView tvStatus=helper.getView(R.id.tv_status);
        FancyButton btnComment=helper.getView(R.id.btn_comment);

        // Set both ways on every bind, so a recycled row that last showed a completed item does
        // not keep its button.
        btnComment.setVisibility(item.getStatus().equals(STATUS_COMPLETED)?View.VISIBLE:View.GONE);


        // A status outside codes 1 to 4 matches no branch, so tvStatus keeps whatever text the
        // recycled view last had.
        if(item.getStatus().equals(STATUS_WAIT)){
            tvStatus.setText(type.equals("0")?"信访状态:待处理":"诉求状态:待处理");
        }else if(item.getStatus().equals(STATUS_PROCESSING)){
            tvStatus.setText(type.equals("0")?"信访状态:处理中":"诉求状态:处理中");
        }else if(item.getStatus().equals(STATUS_REFUSE)){
            tvStatus.setText(type.equals("0")?"信访状态:已拒绝":"诉求状态:已拒绝");
        } else if(item.getStatus().equals(STATUS_COMPLETED)){
            tvStatus.setText(type.equals("0")?"信访状态:已完成":"诉求状态:已完成");
        }

        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The position is read when the click happens, not when the row was bound, so it
               // follows the row if items have moved since.
               callBack.onComment(helper.getLayoutPosition());
            }
        });
    }
    public interface CallBack{
        void onComment(int position);
    }
}
