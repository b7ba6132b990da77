/*
 * Renders one menu cell with its name and an icon. A local drawable is set as the icon's
 * background when present; otherwise the image is loaded from the item's URL through MyGlide.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MeItemBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class MeItemAdapter extends BaseQuickAdapter<MeItemBean.ItemBean, BaseViewHolder> {

    public MeItemAdapter(int layoutResId, List<MeItemBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeItemBean.ItemBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView img = helper.getView(R.id.iv_icon);
        // The drawable takes precedence; the URL is used only when getIcon returns null.
        if (item.getIcon()!=null){
            img.setBackground(item.getIcon());
        }else {
            MyGlide.showImage(img.getContext(),item.getUrl(),img);
        }

    }


}
