/*
 * A plain RecyclerView adapter for a video list. Each row is inflated from item_school_video and
 * shows the title, play, comment and like counts, a background image and a featured marker. A tap
 * on the image goes to CallBack with the row's position. The list reference is held directly;
 * addData swaps it wholesale and redraws every row, and getItemCount treats a null list as empty.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class PullVideoAdapter extends RecyclerView.Adapter<PullVideoAdapter.ImageViewHolder> {
    private Context context;
    private List<VideoListBean.DataBean> mData;
    private CallBack callBack;
    public PullVideoAdapter(Context context, List<VideoListBean.DataBean> mData, CallBack callBack) {
        this.context = context;
        this.mData = mData;
        this.callBack=callBack;
    }
    /**
     * Despite its name, this replaces the held list instead of appending to it, so a caller
     * loading more pages must pass the combined list.
     */
    public void addData(List<VideoListBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_school_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        VideoListBean.DataBean item=mData.get(position);
        holder.tvTitle.setText(item.getVideo_name());
        holder.tvPlayCount.setText(item.getHot());
        holder.tvCommentCount.setText(item.getComment_num());
        holder.tvZanCount.setText(item.getSupport_num());
        // The featured marker is hidden only when winnow is exactly "0"; any other value shows it.
        holder.tvJingpin.setVisibility(item.getWinnow().equals("0")?View.GONE:View.VISIBLE);
        MyGlide.showImage(context,item.getImgurl(),holder.ivBg);
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the index captured at bind time; addData keeps it current by rebinding
                // every row through notifyDataSetChanged.
                callBack.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Lets the adapter be built with a null list and show nothing until addData supplies one.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }
    class ImageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvPlayCount;
        private TextView tvCommentCount;
        private TextView tvZanCount;
        private ImageView ivBg;
        /**
         * Typed as a plain View because only its visibility is ever changed.
         */
        private View tvJingpin;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvJingpin=itemView.findViewById(R.id.view_jingpin);
            tvTitle = itemView.findViewById(R.id.tv_school_video_title);
            ivBg=itemView.findViewById(R.id.iv_school_video_bg);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            tvZanCount = itemView.findViewById(R.id.tv_zan_count);
        }
    }
    public interface CallBack{
        void onClick(int position);
    }
}
