/*
 * Shows image thumbnails as square cells sized for a four-column grid. Items that have a video URL
 * get the icon overlay, and images load through MyGlide with GlideMediaLoader's request options.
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

public class PublicImageAdapter extends BaseRecyclerAdapter<ImageViewInfo> {


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_image_preview;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, ImageViewInfo imageInfo) {
        // A null item skips all binding, so its cell keeps whatever size and image the recycled
        // view had.
        if (imageInfo != null) {
            IconImageView iv = holder.findViewById(R.id.iv);

            int col=4;
            // The window width less 32dp is split across four columns. Worked example: 1080px at
            // density 3 gives (1080 - 96) / 4 = 246px per side.
            int size=(MyUtils.getWindowWith(iv.getContext())-MyUtils.dp2px(iv.getContext(),32))/col;
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)iv.getLayoutParams();
            params.width=size;
            params.height=size;
            iv.setLayoutParams(params);

            // Any non-null video URL turns the icon on, including an empty string.
            iv.setIsShowIcon(imageInfo.getVideoUrl() != null);
            MyGlide.showImage(iv.getContext(),imageInfo.getUrl(),iv,GlideMediaLoader.getRequestOptions());
            // The URL is stored as a tag keyed by the view's own id, so code holding the view can
            // read back which image it shows.
            iv.setTag(R.id.iv, imageInfo.getUrl());
        }
    }
}
