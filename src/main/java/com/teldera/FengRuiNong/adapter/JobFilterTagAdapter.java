/*
 * Supplies string tags to the xui flow layout. Each tag inflates item_job_filter_tag, and that
 * layout's tv_tag TextView serves as the holder that receives the string.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

/**
 * 招聘信息筛选条件
 *
 */
public class JobFilterTagAdapter extends BaseTagAdapter<String, TextView> {

    public JobFilterTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        // The TextView itself is the holder, so no separate holder class is needed.
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_job_filter_tag;
    }
}
