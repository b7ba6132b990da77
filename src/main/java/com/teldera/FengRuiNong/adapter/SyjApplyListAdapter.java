/*
 * Supplies the two fields SyjRowsAdapter shows in item_syj_list rows: the request's purpose as the
 * title and the client name as the writer. Inflation, recycling and binding all happen in the base
 * class.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjApplyListEntity;

import java.util.List;

/**
 * Rows of the open-information requests: the request's purpose and who applied.
 */
public class SyjApplyListAdapter extends SyjRowsAdapter<SyjApplyListEntity> {

    public SyjApplyListAdapter(Context context, List<SyjApplyListEntity> entities) {
        super(context, entities, R.layout.item_syj_list);
    }

    @Override
    protected String title(SyjApplyListEntity item) {
        return item.getVaskforpurpose();
    }

    @Override
    protected String name(SyjApplyListEntity item) {
        return item.getVclientname();
    }
}
