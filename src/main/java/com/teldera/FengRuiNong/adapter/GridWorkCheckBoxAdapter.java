/*
 * Binds one check item per row as a pair of yes/no boxes that act as a single choice, and reports
 * each change to the CallBack with the row position and a status string. An item whose is_status
 * is "1" marks yes, "0" marks no, and any other value leaves both boxes empty. Checking one box
 * quietly clears the other, and unchecking reports an empty status, so each change reaches the
 * caller as exactly one of "1", "0" or "".
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridWorkContentBean;
import com.teldera.FengRuiNong.view.SmoothCheckBox;

import java.util.List;

public class GridWorkCheckBoxAdapter extends BaseQuickAdapter<GridWorkContentBean.DataBean.ItemBean, BaseViewHolder> {
    /**
     * Only value 3 is tested here: it makes both boxes unclickable, so the row is read-only.
     */
    private int type; // 1表示 编辑 2表示 提交 3表示 查看
    /**
     * Receives the layout position and the new status; the owner updates its own data from these
     * calls.
     */
    private CallBack callBack;

    public GridWorkCheckBoxAdapter(int layoutResId, int type, List<GridWorkContentBean.DataBean.ItemBean> data, GridWorkCheckBoxAdapter.CallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GridWorkContentBean.DataBean.ItemBean item) {
        holder.setText(R.id.tv_name, item.getContent());

        // 初始化
        SmoothCheckBox checkbox_yes = holder.getView(R.id.checkbox_yes);
        SmoothCheckBox checkbox_no = holder.getView(R.id.checkbox_no);

        // 设置值
        checkbox_yes.setCheckedNoListener(false);
        checkbox_no.setCheckedNoListener(false);
        if (item.getIs_status().equals("1")) {
            checkbox_yes.setChecked(true);
        } else if (item.getIs_status().equals("0")) {
            checkbox_no.setChecked(true);
        }
        if(type == 3){
            checkbox_yes.setClickable(false);
            checkbox_no.setClickable(false);
        }
        checkbox_yes.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    callBack.check(holder.getLayoutPosition(), "1");
                    // Clearing the other box through setCheckedNoListener keeps its listener from
                    // sending a second, empty status right after this one.
                    checkbox_no.setCheckedNoListener(false);
                }else{
                    // Reaching here means the user cleared yes and left no answer, which is
                    // reported as "".
                    callBack.check(holder.getLayoutPosition(), "");

                }
            }
        });

        checkbox_no.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    callBack.check(holder.getLayoutPosition(), "0");
                    checkbox_yes.setCheckedNoListener(false);
                }else{
                    callBack.check(holder.getLayoutPosition(), "");
                }
            }
        });


    }

    public interface CallBack {
        void check(int pos, String is_status);
    }

}
