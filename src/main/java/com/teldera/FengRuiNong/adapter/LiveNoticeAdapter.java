/*
 * Shows each notice string unchanged in the row's tv_notice text view; there is no other state and
 * no callback.
 */
package com.teldera.FengRuiNong.adapter;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;

import java.util.List;

public class LiveNoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveNoticeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_notice,item);
    }
}
