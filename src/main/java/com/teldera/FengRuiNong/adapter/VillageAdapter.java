/*
 * Lists selectable villages by name. A tap on a row's ll_address hands its position to
 * AddressCallBack, and the adapter keeps no selection state of its own.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.SelectVillageBean;

import java.util.List;

public class VillageAdapter extends BaseQuickAdapter<SelectVillageBean, BaseViewHolder> {
    private AddressCallBack callBack;

    public VillageAdapter(int layoutResId, List<SelectVillageBean> data, AddressCallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SelectVillageBean item) {
        helper.setText(R.id.tv_name, item.getName());
        LinearLayout ll_address = helper.getView(R.id.ll_address);
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so it refers to the row's current
                // place in the list even if items were inserted or removed after binding.
                callBack.onCheck(helper.getLayoutPosition());
            }
        });
    }

    public interface AddressCallBack {
        void onCheck(int position);
    }
}
