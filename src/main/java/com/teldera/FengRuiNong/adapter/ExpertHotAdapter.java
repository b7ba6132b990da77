/*
 * Shows each expert-index section as a titled block with a "more" link and a nested five-column
 * grid of expert heads. Each bind builds a new ExpertHeadAdapter over the section's expert list.
 * Taps on the link report onMore(section), and taps on a head report onInfo(section, index within
 * that list). A section with no experts is hidden, but it keeps its adapter position.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ExpertIndexBean;

import java.util.List;

public class ExpertHotAdapter extends BaseQuickAdapter<ExpertIndexBean.DataBean.ExpertListBeanX, BaseViewHolder> {
    private CallBack callBack;
    private Context context;

    public ExpertHotAdapter(Context context, int layoutResId, List<ExpertIndexBean.DataBean.ExpertListBeanX> data, CallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertIndexBean.DataBean.ExpertListBeanX item) {
        // Rows are recycled, so the else branch must set the block VISIBLE again. Without that, a
        // row that once showed an empty section would stay GONE.
        if (item.getExpert_list() == null || item.getExpert_list().size() <= 0) {
            LinearLayout ll_root = helper.getView(R.id.ll_root);
            ll_root.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_root).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.getCodename());
            TextView more = helper.getView(R.id.tv_more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the tap happens, so it matches the row's
                    // current place and not the place it had when bound.
                    callBack.onMore(helper.getLayoutPosition());
                }
            });

            RecyclerView recyclerView = helper.getView(R.id.rv_item);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            // The section's own list is passed directly as the inner adapter's data, and a new
            // adapter replaces the old one on every bind.
            ExpertHeadAdapter expertHeadAdapter = new ExpertHeadAdapter(context, R.layout.item_expert_head, item.getExpert_list());
            expertHeadAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // group is the outer section position. position is the index within that group's
                    // expert list.
                    callBack.onInfo(helper.getLayoutPosition(), position);
                }
            });
            recyclerView.setAdapter(expertHeadAdapter);
        }
    }

    public interface CallBack {
        void onMore(int group);

        void onInfo(int group, int position);
    }
}
