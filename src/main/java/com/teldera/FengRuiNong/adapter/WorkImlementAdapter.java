/*
 * Lists work-implementation tasks with title, content, finish time, and a status icon and label
 * chosen from the item's status code. The adapter-wide type sets the evaluate button's text and
 * whether it may appear: it shows only for finished ("1") or late-finished ("3") tasks when type
 * is "2", "3" or "4" and the item's comment_btn is "1". The summary block shows for those same two
 * statuses. Both buttons report the tapped row's position through CallBack: onInfo for details and
 * onEvaluate for evaluation.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.WorkImplementListBean;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkImlementAdapter extends BaseQuickAdapter<WorkImplementListBean.DataBean, BaseViewHolder> {

    private CallBack callBack;
    /**
     * Set once in the constructor and compared as a string code against "2", "3" and "4".
     */
    private String type;

    public WorkImlementAdapter(int layoutResId, String type, List<WorkImplementListBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
        this.type = type;

    }

    @Override
    protected void convert(final BaseViewHolder helper, WorkImplementListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getFinish_time());


        LinearLayout llGone = helper.getView(R.id.ll_gone);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        FancyButton btnEvaluate = helper.getView(R.id.btn_evaluate);
        // Type "3" labels the button 互评, "2" labels it 自评 and "4" labels it 去评价; any other type
        // keeps the layout's text. The padding spaces widen the button.
        if(type.equals("3")){
            btnEvaluate.setText("    互评    ");
        }else if(type.equals("2")){
            btnEvaluate.setText("    自评    ");
        }else if(type.equals("4")){
            btnEvaluate.setText("  去评价  ");
        }
        FancyButton btnInfo = helper.getView(R.id.btn_info);

        // Statuses "0" and "2" hide the summary block and the evaluate button; "1" and "3" show
        // the summary and decide the button as below. Any other status sets no icon, label or
        // visibility.
        switch (item.getStatus()){
            case "0": //进行中
                ivStatus.setBackgroundResource(R.mipmap.icon_underway);
                helper.setText(R.id.tv_status,"进行中");
                //设置不可见
                llGone.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.GONE);
                break;
            case "1": //已完成
                ivStatus.setBackgroundResource(R.mipmap.icon_finish);
                helper.setText(R.id.tv_status,"已完成");
                //设置可见
                llGone.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_sum,item.getSummarize());
                // For example, type "2" with comment_btn "1" shows the button, while type "1"
                // hides it whatever comment_btn holds.
                if(type.equals("2")||type.equals("3")||type.equals("4")){
                    //设置按钮可见
                    if(item.getComment_btn().equals("1")){
                        btnEvaluate.setVisibility(View.VISIBLE);
                    }else {
                        btnEvaluate.setVisibility(View.GONE);
                    }
                }else {
                    //设置按钮不可见
                    btnEvaluate.setVisibility(View.GONE);
                }
                break;
            case "2": //已超时
                ivStatus.setBackgroundResource(R.mipmap.icon_solid);
                helper.setText(R.id.tv_status,"已超时");
                //设置不可见
                llGone.setVisibility(View.GONE);
                btnEvaluate.setVisibility(View.GONE);
                break;
            case "3": //超时完成
                ivStatus.setBackgroundResource(R.mipmap.icon_solid_finish);
                helper.setText(R.id.tv_status,"超时完成");
                //设置可见
                llGone.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_sum,item.getSummarize());
                if(type.equals("2")||type.equals("3")||type.equals("4")){
                    //设置按钮可见
                    if(item.getComment_btn().equals("1")){
                        btnEvaluate.setVisibility(View.VISIBLE);
                    }else {
                        btnEvaluate.setVisibility(View.GONE);
                    }
                }else {
                    //设置按钮不可见
                    btnEvaluate.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Listeners are replaced on every bind, and each reads getLayoutPosition when tapped, so
        // the reported position follows the row even after items move.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onInfo(helper.getLayoutPosition());
            }
        });
        btnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onEvaluate(helper.getLayoutPosition());
            }
        });
    }

    public interface CallBack {
        void onEvaluate(int pos);
        void onInfo(int pos);
    }

}
