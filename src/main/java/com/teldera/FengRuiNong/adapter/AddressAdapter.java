/*
 * Binds each address entry to a row showing name, phone and address, and marks the default address
 * by its flag. Clicks on the delete area, the edit area and the check button are not handled here.
 * Each is forwarded with the row's layout position to the AddressCallBack given at construction,
 * so the owner decides what happens to its list.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {
    /**
     * Receiver of all three row actions; it is set once in the constructor and shared by the
     * listeners of every row.
     */
    private AddressCallBack callBack;

    /**
     * Every callback receives a layout position, which the owner maps back to an entry in its own
     * list.
     */
    public interface AddressCallBack {
        void onDelete(int position); //删除

        void onCheck(int position); //设置默认

        void onEdit(int position); //编辑
    }

    public AddressAdapter(int layoutResId, List<AddressBean.DataBean> data, AddressCallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddressBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress());
        TextView tvDefult = helper.getView(R.id.tv_set_default);
        Button button = helper.getView(R.id.checkBox);
        LinearLayout llCheck = helper.getView(R.id.btn_edit);
        LinearLayout llDelete = helper.getView(R.id.btn_delete);

        // Only the exact string "Y" marks the default address; any other value gets the unchecked
        // button, grey text and the prompt to set it. Both branches set background, colour and
        // text, so a recycled row never keeps the look of an earlier item.
        if (item.getFlag().equals("Y")) {
            button.setBackgroundResource(R.mipmap.address_checked);
            tvDefult.setTextColor(Color.parseColor("#FF4200"));
            tvDefult.setText("默认收货地址");
        } else {
            button.setBackgroundResource(R.mipmap.address_unchecked);
            tvDefult.setTextColor(Color.parseColor("#AAAAAA"));
            tvDefult.setText("设置默认地址");
        }

        // The position is read when the click happens, not when the row is bound, so it stays
        // right after rows above are inserted or removed.
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onDelete(helper.getLayoutPosition());
            }
        });

        // The btn_edit area leads to onEdit, while the check button below leads to onCheck.
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callBack.onEdit(helper.getLayoutPosition());
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCheck(helper.getLayoutPosition());
            }
        });
    }
}
