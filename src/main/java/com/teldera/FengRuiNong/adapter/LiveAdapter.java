/*
 * Lists live channels with their cover image, chat name and creation time. A tap on a row's go
 * button is passed to the CallBack given at construction, identified by that row's position.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.LiveListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class LiveAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ChannelListBean, BaseViewHolder> {

    /**
     * Receives go-button taps. onClick calls it without a check, so it must be non-null.
     */
    private CallBack callBack;

    public LiveAdapter(int layoutResId, List<LiveListBean.DataBean.ChannelListBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LiveListBean.DataBean.ChannelListBean data) {
        ImageView image = helper.getView(R.id.iv_image);
        FancyButton btGo = helper.getView(R.id.btn_go);
        MyGlide.showImage(image.getContext(), data.getImgurl(), image);
        helper.setText(R.id.tv_title, data.getChat_name());
        helper.setText(R.id.tv_date, data.getCreate_time());
        // A fresh listener is set on every bind and replaces the one left from the row's previous
        // item.
        btGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so it reflects
                // any moves since the row was bound.
                callBack.onClick(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Implemented by the host to act on the channel at the given layout position.
     */
    public interface CallBack {
        void onClick(int pos);
    }
}
