package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.AdviseEntity;

import java.util.List;

/**
 * Rows of the food and drug advice entries: the entry's title and who wrote it.
 */
public class SyjAdviseListAdapter extends SyjRowsAdapter<AdviseEntity> {

    public SyjAdviseListAdapter(Context context, List<AdviseEntity> entities) {
        super(context, entities, R.layout.item_syj_list);
    }

    @Override
    protected String title(AdviseEntity item) {
        return item.getVadvtitle();
    }

    @Override
    protected String name(AdviseEntity item) {
        return item.getVclientname();
    }
}
