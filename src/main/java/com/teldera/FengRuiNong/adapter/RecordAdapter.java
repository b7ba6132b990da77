/*
 * Binds each recorded-video item into a row: cover image, title, a blank date, and one label and
 * playback button pair chosen by the adapter's type. Taps on either playback button are sent to
 * the CallBack with the row's position, so the receiver looks up the item itself.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Row for a recorded video. The type given at construction, TYPE_LIVE or TYPE_TRAINING, picks
 * which end label and playback button are visible.
 */
public class RecordAdapter extends BaseQuickAdapter<VideoListBean.DataBean, BaseViewHolder> {

    private CallBack callBack;
    /**
     * Must be non-null, because convert calls type.equals on it; a value other than the two
     * constants leaves both pairs at whatever visibility the layout or a reused row last had.
     */
    private String type;
    public static final String TYPE_LIVE = "1";
    public static final String TYPE_TRAINING = "2";

    public RecordAdapter(int layoutResId, String type, List<VideoListBean.DataBean> data, CallBack callback) {
        super(layoutResId, data);
        this.callBack = callback;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        FancyButton btnPlaybackTraining = helper.getView(R.id.btn_playback_training);
        FancyButton btnPlaybackLive = helper.getView(R.id.btn_playback_live);
        TextView tvEndTraining = helper.getView(R.id.tv_end_training);
        TextView tvEndLive = helper.getView(R.id.tv_end_live);
        MyGlide.showImage(iv_image.getContext(), item.getImgurl(), iv_image);
        // Both pairs are set on every bind because RecyclerView reuses row views, so a row must
        // not keep visibility from an earlier bind.
        if (type.equals(TYPE_LIVE)) {
            tvEndLive.setVisibility(View.VISIBLE);
            tvEndTraining.setVisibility(View.GONE);
            btnPlaybackLive.setVisibility(View.VISIBLE);
            btnPlaybackTraining.setVisibility(View.GONE);
        } else if (type.equals(TYPE_TRAINING)) {
            tvEndLive.setVisibility(View.GONE);
            tvEndTraining.setVisibility(View.VISIBLE);
            btnPlaybackLive.setVisibility(View.GONE);
            btnPlaybackTraining.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_title, item.getVideo_name());
        // The date text is cleared to an empty string for every row, whatever the item holds.
        helper.setText(R.id.tv_date, "");
        // The position is read when the click happens rather than at bind time, so a row that has
        // moved reports where it is now.
        btnPlaybackTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClick(helper.getLayoutPosition());
            }
        });
        btnPlaybackLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClick(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Both buttons report through this one method, so the receiver cannot tell which button was
     * tapped from the call alone.
     */
    public interface CallBack {
        void onClick(int position);
    }
}
