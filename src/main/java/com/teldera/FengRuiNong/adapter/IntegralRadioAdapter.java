/*
 * Draws a row of option labels, each beside a check icon. Only the item whose layout position
 * equals the given selected position is drawn checked, and all others are drawn as empty circles.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;

import java.util.List;

public class IntegralRadioAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectPosition = 0;//选中项的位置
    public IntegralRadioAdapter(int layoutResId, int selectPosition, @Nullable List<String> data) {
        super(layoutResId, data);
        // Nothing in this class changes the selection after construction, so showing a different
        // choice needs a new adapter.
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_score, item);
        ImageView imageView = helper.getView(R.id.iv_score);
        imageView.setBackgroundResource(selectPosition == helper.getLayoutPosition() ?
                R.mipmap.checkbox_checked : R.mipmap.checkbox_circle);
    }

}
