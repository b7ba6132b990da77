/*
 * Shows to-dos the user created, each with title, completion progress, a tv_back link and the
 * avatars of up to three finishers. Progress comes from parsing complete_num and receive_user_num
 * as integers. The tv_back link is shown only while crontab_time is still ahead of the current
 * time, and a tap on it reports the row's layout position to BackCallBack. The avatar area depends
 * on complete_num: none shows a default avatar block, otherwise up to three heads are loaded from
 * complete_headimg.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.BackLogMyCreateListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class BacklogMyCreateAdapter extends BaseQuickAdapter<BackLogMyCreateListBean.DataBean, BaseViewHolder> {
    private Context context;
    private BackCallBack callBack;

    public interface BackCallBack {
        void onBack(int pos);
    }

    public BacklogMyCreateAdapter(Context context, int layoutResId, List<BackLogMyCreateListBean.DataBean> data, BackCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BackLogMyCreateListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvCountAdmin = helper.getView(R.id.tv_count_admin);
        TextView tvBack = helper.getView(R.id.tv_back);
        ImageView ivAdmin = helper.getView(R.id.iv_admin);

        ImageView ivHead1 = helper.getView(R.id.iv_1);
        ImageView ivHead2 = helper.getView(R.id.iv_2);
        ImageView ivHead3 = helper.getView(R.id.iv_3);

        LinearLayout llHeads = helper.getView(R.id.ll_heads);
        LinearLayout llHeadsAdmin = helper.getView(R.id.ll_heads_admin);

        ProgressBar progressBar = helper.getView(R.id.progressBar);
        TextView tvProgress = helper.getView(R.id.tv_progress);

        // Both counts arrive as strings, and a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int progress = Integer.parseInt(item.getComplete_num());
        int receive_user_num = Integer.parseInt(item.getReceive_user_num());
        // Equal counts are pinned to 100. Otherwise the result is truncated by integer division,
        // so 2 of 3 gives 200 / 3 = 66; multiplying before dividing keeps it from dropping to 0.
        if (receive_user_num == progress) {
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress(progress * 100 / receive_user_num);
        }
        tvProgress.setText(progress + "/" + receive_user_num);


        // A crontab_time of "0" means no scheduled time, so the link is hidden.
        if (item.getCrontab_time().equals("0")) {
            tvBack.setVisibility(View.GONE);
        } else {
            // crontab_time is compared in seconds, so the current milliseconds are divided by
            // 1000. For example, with cur at 100 and crontab at 150, the link is shown.
            long cur = System.currentTimeMillis() / 1000;
            long cronTab = Long.parseLong(item.getCrontab_time());
            if (cur > cronTab) {
                tvBack.setVisibility(View.GONE);
            } else {
                tvBack.setVisibility(View.VISIBLE);
            }
        }

        // The listener is attached on every bind, even when the link is hidden.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onBack(helper.getLayoutPosition());
            }
        });

        // With no finishers, the admin block shows the default avatar and a count of "0" instead
        // of the head list.
        if (item.getComplete_num().equals("0")) {
            llHeads.setVisibility(View.GONE);
            llHeadsAdmin.setVisibility(View.VISIBLE);
            ivAdmin.setBackgroundResource(R.mipmap.morentouxiang);
            tvCountAdmin.setText(String.format(context.getString(R.string.backlog_finish_count), "0"));
        } else {
            tvCount.setText(String.format(context.getString(R.string.backlog_finish_count), item.getComplete_num()));

            llHeads.setVisibility(View.VISIBLE);
            llHeadsAdmin.setVisibility(View.GONE);
            // iv_2 and iv_3 are made visible first so a reused row that hid them shows them again;
            // the branches below hide what is not needed.
            ivHead2.setVisibility(View.VISIBLE);
            ivHead3.setVisibility(View.VISIBLE);
            if (item.getComplete_num().equals("1")) {
                MyGlide.showImage(context, item.getComplete_headimg().get(0), ivHead1);
                ivHead2.setVisibility(View.GONE);
                ivHead3.setVisibility(View.GONE);
            } else if (item.getComplete_num().equals("2")) {
                MyGlide.showImage(context, item.getComplete_headimg().get(0), ivHead1);
                MyGlide.showImage(context, item.getComplete_headimg().get(1), ivHead2);
                ivHead3.setVisibility(View.GONE);
            } else if (item.getComplete_num().equals("3")) {
                MyGlide.showImage(context, item.getComplete_headimg().get(0), ivHead1);
                MyGlide.showImage(context, item.getComplete_headimg().get(1), ivHead2);
                MyGlide.showImage(context, item.getComplete_headimg().get(2), ivHead3);

            } else {
                // More than three finishers still shows only the first three heads, while the
                // count text carries the full number.
                MyGlide.showImage(context, item.getComplete_headimg().get(0), ivHead1);
                MyGlide.showImage(context, item.getComplete_headimg().get(1), ivHead2);
                MyGlide.showImage(context, item.getComplete_headimg().get(2), ivHead3);
            }
        }
    }
}
