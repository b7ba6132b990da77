/*
 * Shows a grid of square thumbnails for image and video items. Each cell is a third of the window
 * width after an 80 dp allowance, and video entries carry a play icon.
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

public class CircleImageAdapter extends BaseRecyclerAdapter<ImageViewInfo> {

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, ImageViewInfo image) {
        // A null item binds nothing, so a reused cell keeps whatever it showed before.
        if (image != null) {
            //加载图片
            IconImageView photoImg = holder.findViewById(R.id.iv);
            // If 80 dp is 240 px on a 1080 px window, each side is (1080 − 240) / 3 = 280 px. The
            // int cast drops any fraction.
            int size = (int) ((MyUtils.getWindowWith(photoImg.getContext()) - MyUtils.dp2px(photoImg.getContext(), 80)) / 3);
            // This cast requires item_image_preview to place iv inside a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) photoImg.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            photoImg.setLayoutParams(layoutParams);
            // A non-null video URL marks the cell as a video by showing the icon.
            photoImg.setIsShowIcon(image.getVideoUrl() != null);
            MyGlide.showImage(photoImg.getContext(), image.getUrl(), photoImg, GlideMediaLoader.getRequestOptions());
            // The image URL is stored as a tag on the view under the iv id, so code that holds
            // only the view can find which image it shows.
            photoImg.setTag(R.id.iv, image.getUrl());
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_image_preview;
    }
}
