/*
 * Shows one search result per row, with its title on the city line and its address beneath it;
 * there is no click handling or state beyond the list handed to the base class.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AddressSearchBean;

import java.util.List;

public class AddressSearchAdapter extends BaseQuickAdapter<AddressSearchBean, BaseViewHolder> {
    public AddressSearchAdapter(int layoutResId, List<AddressSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressSearchBean item) {
        helper.setText(R.id.tv_city, item.getTitle());
        helper.setText(R.id.tv_address, item.getAddress());
    }
}
