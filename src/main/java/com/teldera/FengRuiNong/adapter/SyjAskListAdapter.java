package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjAskListEntity;

import java.util.List;

/**
 * Rows of the food and drug consultations: the consultation's title and who asked.
 */
public class SyjAskListAdapter extends SyjRowsAdapter<SyjAskListEntity> {

    public SyjAskListAdapter(Context context, List<SyjAskListEntity> entities) {
        super(context, entities, R.layout.item_syj_list);
    }

    @Override
    protected String title(SyjAskListEntity item) {
        return item.getVcslttitle();
    }

    @Override
    protected String name(SyjAskListEntity item) {
        return item.getVclientname();
    }
}
