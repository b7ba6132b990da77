/*
 * Shows submitted items with a title, a creation time and a status line. The prefix of the status
 * line depends on the type set at construction: "0" selects 信访 and any other value selects 诉求.
 * Status "4" also reveals the comment button, and a tap reports the row's current layout position
 * to the CallBack so the host can look up the item.
 */
package com.teldera.FengRuiNong.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.PetitionListBean;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class PetitionAdapter extends BaseQuickAdapter<PetitionListBean.DataBean.ListBean, BaseViewHolder> {

    private String type;
    private CallBack callBack;
    public PetitionAdapter( int layoutResId, String type, @Nullable List<PetitionListBean.DataBean.ListBean> data,CallBack callBack) {
        super( layoutResId, data);
        this.callBack = callBack;
        this.type = type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, PetitionListBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreate_time());
        TextView tvStatus=helper.getView(R.id.tv_status);
        FancyButton button=helper.getView(R.id.btn_comment);
        // The button is visible only for status "4", the same value that is labelled 已完成 below.
        button.setVisibility(item.getStatus().equals("4")?View.VISIBLE:View.GONE);

        String finalText=type.equals("0")?"信访":"诉求";
        // Statuses "1" to "4" each get a label. Any other value leaves the text view as it was
        // last set.
        if (item.getStatus().equals("1")){
            tvStatus.setText(finalText+"状态:待处理");
        }else if (item.getStatus().equals("2")){
            tvStatus.setText(finalText+"状态:处理中");
        }else if (item.getStatus().equals("3")){
            tvStatus.setText(finalText+"状态:已拒绝");
        }else if (item.getStatus().equals("4")){
            tvStatus.setText(finalText+"状态:已完成");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after rows shift.
                callBack.onComment(helper.getLayoutPosition());
            }
        });
    }

    public interface CallBack{
        void onComment(int position);
    }
}
