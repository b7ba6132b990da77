/*
 * Binds each item entry to a row showing its name and an image. The image is loaded through
 * MyGlide from the item's image URL, using the Context passed to the constructor.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<MainBean.DataBean.ItemListBean, BaseViewHolder> {
    private Context context;

    public ItemAdapter(Context context, int layoutResId, @Nullable List<MainBean.DataBean.ItemListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.DataBean.ItemListBean item) {
        helper.setText(R.id.tv_name,item.getItem_name());
        // The stored Context is used only for this image load.
        MyGlide.showImage(context,item.getImgurl(),helper.getView(R.id.iv_img));
    }
}
