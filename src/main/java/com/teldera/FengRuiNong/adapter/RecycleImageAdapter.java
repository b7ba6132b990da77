/*
 * Shows a grid of square image thumbnails, three to a row. Each side is computed from the window
 * width minus a reserved margin, and a video icon is overlaid when the item carries a video URL.
 */
package com.teldera.FengRuiNong.adapter;

import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.ImageViewInfo;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.IconImageView;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

public class RecycleImageAdapter extends BaseRecyclerAdapter<ImageViewInfo> {

    /**
     * Horizontal space, in dp, taken out of the window width before it is split into three
     * columns.
     */
    private int dp;

    public RecycleImageAdapter(int dp) {
        this.dp = dp;
    }

    @Override
    protected int getItemLayoutId(int i) {
        return R.layout.item_image_preview;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, ImageViewInfo item) {
        if (item != null) {
            IconImageView iv_icon = holder.findViewById(R.id.iv);
            // Example: with a window 1080 px wide and dp2px returning 90, the width is (1080 − 90)
            // / 3 = 330 px, used for both sides.
            int width = MyUtils.getWindowWith(iv_icon.getContext()) - MyUtils.dp2px(iv_icon.getContext(), dp);
            width = width / 3;
            // The cast requires the view's parent in item_image_preview to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_icon.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            iv_icon.setLayoutParams(layoutParams);
            // Any non-null video URL shows the icon; an empty string still counts as a video.
            iv_icon.setIsShowIcon(item.getVideoUrl() != null);
            MyGlide.showImage(iv_icon.getContext(), item.getUrl(), iv_icon, GlideMediaLoader.getRequestOptions());
            // The image URL is stored on the view under the R.id.iv key so code holding only the
            // view can recover it.
            iv_icon.setTag(R.id.iv, item.getUrl());
        }
    }
}
