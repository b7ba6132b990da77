/*
 * Supplies string tags to an XUI flow layout. Each tag inflates item_farm_filter_tag, and the
 * tv_tag TextView itself serves as the holder. convert sets the string as its text.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class FarmFilterTagAdapter extends BaseTagAdapter<String, TextView> {
    public FarmFilterTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_farm_filter_tag;
    }
}
