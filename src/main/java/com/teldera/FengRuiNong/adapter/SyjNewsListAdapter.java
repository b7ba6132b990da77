package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjArticleList;

import java.util.List;

/**
 * Rows of a food and drug channel's articles: one title per row.
 */
public class SyjNewsListAdapter extends SyjRowsAdapter<SyjArticleList> {

    public SyjNewsListAdapter(Context context, List<SyjArticleList> entities) {
        super(context, entities, R.layout.item_syj_news);
    }

    @Override
    protected String title(SyjArticleList item) {
        return item.getTitle();
    }
}
