/*
 * Shows a list of image addresses or paths as square pictures almost as wide as the window, loaded
 * through MyGlide.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_image);

        // The cast requires iv_image to sit inside a LinearLayout. Width and height both come from
        // the window width minus 20 dp, so each picture is square. If the window is 1080 px and 20
        // dp converts to 60 px, the picture is 1020 by 1020.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_image.getLayoutParams();
        layoutParams.width = MyUtils.getWindowWith(iv_image.getContext()) - MyUtils.dp2px(iv_image.getContext(), 20);
        layoutParams.height = MyUtils.getWindowWith(iv_image.getContext()) - MyUtils.dp2px(iv_image.getContext(), 20);
        iv_image.setLayoutParams(layoutParams);

        MyGlide.showImage(iv_image.getContext(), item, iv_image);


    }
}
