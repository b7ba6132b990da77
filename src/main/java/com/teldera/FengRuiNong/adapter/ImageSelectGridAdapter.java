/*
 * Shows picked local media as a grid of square tiles, each with a delete button, plus an add tile
 * at the end while fewer than mSelectMax items are picked. Tapping the add tile calls
 * OnAddPicClickListener; the owner then supplies the new list through update, which refreshes the
 * grid, or through setSelectList, which does not. Deleting removes the entry from the same list
 * object the owner passed in, then notifies the grid. mList, mSelectMax and isLeftRight are read
 * on every count and bind, so changes to them show at the next layout.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectGridAdapter extends RecyclerView.Adapter<ImageSelectGridAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private OnAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> mList = new ArrayList<>();

    private Context context;

    /**
     * Default cap of 9 items; reaching the cap removes the add tile.
     */
    private int mSelectMax = 9;
    /**
     * When true, tiles are sized with a wider side margin, 70 dp instead of 50 dp.
     */
    private boolean isLeftRight;

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener mOnAddPicClickListener) {

        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.context = context;
    }

    public void setSelectMax(int mSelectMax) {
        this.mSelectMax = mSelectMax;
    }

    public void setIsLeftRight(boolean isLeftRight) {
        this.isLeftRight = isLeftRight;
    }

    public void setSelectList(List<LocalMedia> list) {
        // Swaps the list without notifying, so it suits setting data before the grid is first
        // shown.
        this.mList = list;
    }

    public void update(List<LocalMedia> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a cap of 9, 3 items give 4 positions, the last being the add tile; 9 items give 9
        // positions and no add tile. A null list shows nothing.
        if (mList != null) {
            if (mList.size() < mSelectMax) { // 如果集合数量小于设置的最大数量，会显示最后一个item作为添加的按钮
                return mList.size() + 1;
            } else {
                return mList.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the position just past the last item; when the list is full, no valid
        // position reaches it.
        if (isShowAddItem(position)) { // 因为有可能达到最大值，那么如果达到最大值这个itemview就消失了
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ImageSelectGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both tile types share one layout; they differ only in how onBindViewHolder fills it.
        View view = mInflater.inflate(R.layout.item_select_image, parent, false);
        return new ImageSelectGridAdapter.ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectPic;
        LinearLayout llDelete;
        RelativeLayout rlContent;
        View videoPlay;
        public ViewHolder(View view) {
            super(view);
            ivSelectPic = view.findViewById(R.id.iv_select_pic);
            llDelete = view.findViewById(R.id.ll_delete);
            rlContent = view.findViewById(R.id.rl_content);
            videoPlay = view.findViewById(R.id.video_play);
        }
    }


    private boolean isShowAddItem(int position) {
        int size = mList.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ImageSelectGridAdapter.ViewHolder holder, final int position) {
        int columns = 4;
        // Four columns share the window width less the side margin. A 1080 px window with a 50 dp
        // margin worth 150 px gives (1080 - 150) / 4 = 232 px per tile; the integer division drops
        // any remainder.
        int width = (MyUtils.getWindowWith(context) - MyUtils.dp2px(context, isLeftRight ? 70 : 50)) / columns;
        // The cast expects rlContent to be the item root inside a RecyclerView that uses a
        // GridLayoutManager.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.rlContent.getLayoutParams();
        lp.width = width;
        lp.height = width;
        holder.rlContent.setLayoutParams(lp);

        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivSelectPic.setImageResource(R.mipmap.upload_img);
            holder.ivSelectPic.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the delete area's space in the tile's layout.
            holder.llDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.llDelete.setVisibility(View.VISIBLE);
            holder.llDelete.setOnClickListener(v -> {
                // The position is read at click time and skipped while it is NO_POSITION.
                // Rebinding the tiles after it shifts their indexes; a grid that was full shows
                // the add tile again at the end.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    mList.remove(index);
                    notifyItemRemoved(index);
                    // With a cap of 9, deleting from 9 items leaves 8, so the add tile is inserted
                    // at position 8. Deleting from 8 items leaves 7; that grid already had an add
                    // tile, so nothing is inserted.
                    if (mList.size() == mSelectMax - 1) notifyItemInserted(mList.size());
                    notifyItemRangeChanged(index, mList.size());
                }
            });
            LocalMedia media = mList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            String path = "";
            // A cut image that is not compressed uses the cut path, any compressed image uses the
            // compress path whether cut or not, and everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Audio has no frame to show, so the upload icon is drawn in its place.
            if (mimeType == 3) { // 音频
                holder.ivSelectPic.setImageResource(R.mipmap.upload_img);
            } else {
                if (mimeType == 2) { // 视频
                    // The play overlay is set both ways on each bind, because a recycled tile may
                    // have shown a video before.
                    holder.videoPlay.setVisibility(View.VISIBLE);
                } else {
                    holder.videoPlay.setVisibility(View.GONE);
                }
                // Center crop fills the square tile, and the placeholder colour shows while the
                // local file loads.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.line_color)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                MyGlide.showImageLocal(holder.itemView.getContext(), path, holder.ivSelectPic, options);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, so it reflects any deletions made since
                    // this tile was bound.
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    /**
     * Optional; while it is null, picture tiles do nothing when tapped.
     */
    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
