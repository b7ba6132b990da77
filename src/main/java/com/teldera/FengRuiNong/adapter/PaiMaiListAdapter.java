/*
 * Lists PaiMaiBean entries and compares the current time with each row's parsed start and end
 * times. Before the start, or while running, the row shows a countdown; after the end it shows the
 * fixed end time. Countdowns run through Load with the remaining milliseconds. Each Load's
 * callbacks check a token stored on the time view at bind time, so a recycled row ignores
 * countdowns started for earlier items. When a countdown owned by the current bind finishes,
 * CallBack.onStatusChange is invoked.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.PaiMaiBean;
import com.teldera.FengRuiNong.utils.Load;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaiMaiListAdapter extends BaseQuickAdapter<PaiMaiBean.DataBean, BaseViewHolder> {

    private Context context;
    private CallBack callBack;

    public PaiMaiListAdapter(Context context, int layoutResId, List<PaiMaiBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaiMaiBean.DataBean dataBean) {
        helper.setText(R.id.tv_title, dataBean.getTitle());
        helper.setText(R.id.tv_chujia, dataBean.getCur_integrate());
        final TextView tvTime = helper.getView(R.id.tv_time);
        // Only the countdown from the latest bind of this row may update it.
        final Object token = new Object();
        // Rebinding replaces this keyed tag, and both callbacks compare tokens by identity, so a
        // Load from an earlier bind stops reaching the view.
        tvTime.setTag(R.id.tv_time, token);
        TextView endTime = helper.getView(R.id.tv_end_time);
        TextView tvStartOrEnd = helper.getView(R.id.tv_start_or_end);
        LinearLayout llEnd = helper.getView(R.id.ll_end);
        LinearLayout llStart = helper.getView(R.id.ll_start);
        ImageView image = helper.getView(R.id.iv_pic);
        MyGlide.showImage(context, dataBean.getImgurl(), image);

        // Start and end strings must match this pattern; otherwise parse throws ParseException and
        // none of the branches below run.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date endDate = simpleDateFormat.parse(dataBean.getEnd_time());
            Date startDate = simpleDateFormat.parse(dataBean.getStart_time());
            Date current = new Date(System.currentTimeMillis());
            // Running case: the countdown targets the end time. For example, with start 10:00, end
            // 12:00 and now 11:00, timeResult is 3,600,000 ms. Because the comparisons are strict,
            // a current time exactly equal to the start or the end matches none of the three
            // branches.
            if (current.getTime() > startDate.getTime() && current.getTime() < endDate.getTime()) {
                llEnd.setVisibility(View.GONE);
                llStart.setVisibility(View.VISIBLE);
                tvStartOrEnd.setText(" 结束");
                long timeResult = endDate.getTime() - current.getTime();
                Load load = new Load(context, timeResult, new Load.LoadCallBack() {
                    @Override
                    public void success(String time) {
                        // Only the latest bind's token passes, so a Load left over from a previous
                        // item cannot overwrite this row's text.
                        if (tvTime.getTag(R.id.tv_time) == token) {
                            tvTime.setText(time);
                        }
                    }

                    @Override
                    public void finish() {
                        // finish reports only while the row still belongs to this bind, so an
                        // earlier countdown that ends cannot trigger a status change.
                        if (tvTime.getTag(R.id.tv_time) == token) {
                            callBack.onStatusChange();
                        }
                    }
                });
                load.loadStart();

            }
            // Not-started case: the same layout is used, but the countdown targets the start time.
            if (current.getTime() < startDate.getTime()) {
                llEnd.setVisibility(View.GONE);
                llStart.setVisibility(View.VISIBLE);
                tvStartOrEnd.setText(" 开始");
                long timeResult = startDate.getTime() - current.getTime();
                Load load = new Load(context, timeResult, new Load.LoadCallBack() {
                    @Override
                    public void success(String time) {
                        if (tvTime.getTag(R.id.tv_time) == token) {
                            tvTime.setText(time);
                        }
                    }

                    @Override
                    public void finish() {
                        if (tvTime.getTag(R.id.tv_time) == token) {
                            callBack.onStatusChange();
                        }
                    }
                });
                load.loadStart();
            }
            // Ended case: the countdown block is hidden and the raw end_time string is shown
            // instead.
            if (current.getTime() > endDate.getTime()) {
                llEnd.setVisibility(View.VISIBLE);
                llStart.setVisibility(View.GONE);
                endTime.setText(dataBean.getEnd_time());
            }

        } catch (ParseException e) {
            // A parse failure is only logged, and no visibility or text is set for this bind.
            e.printStackTrace();
        }
    }


    /**
     * Invoked when a countdown owned by the row's current bind finishes.
     */
    public interface CallBack {
        void onStatusChange();
    }
}
