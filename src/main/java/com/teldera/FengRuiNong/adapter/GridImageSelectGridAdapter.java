/*
 * Backs a picture-picker grid that shows the chosen LocalMedia items as square cells, followed by
 * an add cell while fewer than mSelectMax are chosen. Taps on the add cell and on delete go to
 * OnAddPicClickListener. A delete also removes the item from mList itself and animates the change.
 * The cell side is recomputed from the window width on each bind, so three cells fit per row.
 */
package com.teldera.FengRuiNong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageSelectGridAdapter extends RecyclerView.Adapter<GridImageSelectGridAdapter.ViewHolder> {
    /**
     * Both view types inflate item_select_image and differ only in how onBindViewHolder fills it.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    /**
     * setSelectList and update keep the passed list itself, so removals made by the delete handler
     * change the caller's list too.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    private int mSelectMax = 9;
    private OnAddPicClickListener mOnAddPicClickListener;

    private Context context;

    public GridImageSelectGridAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setSelectMax(int selectMax) {
        this.mSelectMax = selectMax;
    }

    public void setOnAddPicClickListener(OnAddPicClickListener onAddPicClickListener) {
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * Unlike update, this does not notify, so the caller must refresh the grid itself.
     */
    public void setSelectList(List<LocalMedia> images) {
        this.mList = images;
    }

    public void update(List<LocalMedia> images) {
        this.mList = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, with max 9, three items give four cells, the last being the add cell, while
        // nine items give nine cells and no add cell.
        if (mList.size() < mSelectMax) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_select_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The add cell sits at index mList.size(), which exists only when getItemCount added the extra
     * cell.
     */
    private boolean isShowAddItem(int position) {
        return position == mList.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For example, on a window 1080 px wide where 50 dp is 150 px, each cell is (1080 − 150) /
        // 3 = 310 px square.
        int cellSize = (MyUtils.getWindowWith(context) - MyUtils.dp2px(context,50)) / 3;
        // The cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.rlContent.getLayoutParams();
        params.width = cellSize;
        params.height = cellSize;
        holder.rlContent.setLayoutParams(params);
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.ivSelectPic.setImageResource(R.mipmap.upload_img);
            // mOnAddPicClickListener must be set before the user taps the add cell.
            holder.ivSelectPic.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE keeps the delete area's space, so the add cell lines up with the picture
            // cells.
            holder.llDelete.setVisibility(View.INVISIBLE);
            MyLog.d("============>1");
        } else {
            holder.llDelete.setVisibility(View.VISIBLE);
            MyLog.d("============>2");
            holder.llDelete.setOnClickListener(v -> {
                // The position is read at tap time because earlier deletions shift items after
                // binding.
                int index = holder.getAdapterPosition();
                // getAdapterPosition()可能返回-1，需判断以免下标越界
                if (index != RecyclerView.NO_POSITION) {
                    // The listener is told before the removal, so it sees the index while the item
                    // is still in the list.
                    mOnAddPicClickListener.onDeletePicClick(index);
                    mList.remove(index);
                    notifyItemRemoved(index);
                    // A grid that was full shows the add cell again at the end.
                    if (mList.size() == mSelectMax - 1) notifyItemInserted(mList.size());
                    // Rebinding from index onward refreshes each remaining cell whose position
                    // changed.
                    notifyItemRangeChanged(index, mList.size());
                }
            });
            LocalMedia media = mList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.ivSelectPic.setImageResource(R.mipmap.upload_img);
            } else {
                // The play overlay is toggled both ways because holders are reused between video
                // and picture items.
                if (mimeType == PictureMimeType.ofVideo()) {
                    holder.videoPlay.setVisibility(View.VISIBLE);
                } else {
                    holder.videoPlay.setVisibility(View.GONE);
                }
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.line_color)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                MyGlide.showImageLocal(holder.itemView.getContext(), path, holder.ivSelectPic, options);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();

        void onDeletePicClick(int position);
    }

    /**
     * Caches the four views of item_select_image so binding avoids repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectPic;
        LinearLayout llDelete;
        RelativeLayout rlContent;
        View videoPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSelectPic = itemView.findViewById(R.id.iv_select_pic);
            llDelete = itemView.findViewById(R.id.ll_delete);
            rlContent = itemView.findViewById(R.id.rl_content);
            videoPlay = itemView.findViewById(R.id.video_play);
        }
    }

}
