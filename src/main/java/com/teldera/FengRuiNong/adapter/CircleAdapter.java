/*
 * Binds community-feed posts to list rows. Each row shows the author name (a real name is
 * preferred over the nickname), place, job tag, time, like and comment counts, avatar, an optional
 * video cover and image grid, and body text that folds to four lines. Every tap on a row goes to
 * the CallBack with the row's layout position, read at tap time, and the host decides what to do.
 * Fold state is kept in three flags on each DataBean: measured, longer than four lines, and
 * expanded. The adapter writes these flags into its own data list and also passes them through the
 * CallBack, so a later bind can restore the row without measuring again.
 */
package com.teldera.FengRuiNong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CircleBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleBean.DataBean, BaseViewHolder> {
    private Context context;
    private boolean isStory;
    private Activity activity;
    private CallBack callBack;
    /**
     * Used to compare the signed-in user's id with each post's author id.
     */
    private MyPreference pref;
    /**
     * This is the same list handed to the base adapter. The fold flags are written into it by
     * layout position, so they are still there when the row is bound again.
     */
    private List<CircleBean.DataBean> data;

    public CircleAdapter(Context context, Activity activity, boolean isStory, int layoutResId, List<CircleBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
        this.callBack = callBack;
        this.isStory = isStory;
        this.data = data;
        pref = MyPreference.getInstance(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleBean.DataBean item) {
        View view = helper.getView(R.id.view_header);

        TextView tvContent;
        TextView tvShowAll;
        TextView tvClose;
        helper.getLayoutPosition();
        // The header strip is hidden on every bind, so no row ever shows it.
        view.setVisibility(View.GONE);

        // A real name that passes MyUtils.isString is shown; otherwise the nickname is shown.
        helper.setText(R.id.tv_name, MyUtils.isString(item.getRealname()) ? item.getRealname() : item.getNickname());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_zan_count, item.getSupport_num());
        helper.setText(R.id.tv_job, DataUtils.getJob(item.getTag()));

        // createtime is parsed with the pattern yyyy-MM-dd HH:mm into a timestamp, and that
        // timestamp is formatted for display.
        helper.setText(R.id.tv_time, MyUtils.getTimeFormatStamp(MyUtils.date2TimeStamp(item.getCreatetime(), "yyyy-MM-dd HH:mm")));
        helper.setText(R.id.tv_comment_count, String.format(context.getString(R.string.circle_comment_count), item.getComment_num()));

        ImageView headImage = helper.getView(R.id.iv_head);
        MyGlide.showImage(context, item.getHeadimg(), headImage);

        View likeView = helper.getView(R.id.view_like);
        // An is_support of "0" shows the plain like icon; any other value shows the _s icon.
        likeView.setBackgroundResource(item.getIs_support().equals("0") ? R.mipmap.icon_yicun_zan : R.mipmap.icon_yicun_zan_s);

        Button reportButton = helper.getView(R.id.btn_report);
        // The same author check picks the delete icon here and is sent as isSelf when the button
        // is tapped. This lets the host tell deleting the user's own post apart from reporting
        // someone else's.
        reportButton.setBackgroundResource(pref.getUserId().equals(item.getUser_id()) ? R.mipmap.circle_delete : R.mipmap.icon_report);

        LinearLayout commentLayout = helper.getView(R.id.ll_comment);
        RelativeLayout videoLayout = helper.getView(R.id.rl_video);
        // Only a media value of "1" shows the video block. The cover below is loaded in every
        // case, visible or not.
        videoLayout.setVisibility(item.getMedia().equals("1") ? View.VISIBLE : View.GONE);

        MyGlide.showImage(context, item.getVideo_cover(), helper.getView(R.id.iv_video));

        tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getShortdes());

        tvShowAll = helper.getView(R.id.tv_showall);
        tvClose = helper.getView(R.id.tv_close);

        RecyclerView picList = helper.getView(R.id.rv_pic);
        // A null or empty image list hides the grid rather than leaving an empty RecyclerView on
        // screen.
        if (item.getImages() != null && item.getImages().size() != 0) {
            picList.setVisibility(View.VISIBLE);
            ViewUtils.showImgs(activity, picList, item.getImages());
        } else {
            picList.setVisibility(View.GONE);
        }

        // There are three cases. If the text is not yet measured, it is measured after layout. If
        // it is measured and fits in four lines, no toggle is shown. If it is measured and longer,
        // the row is restored to expanded or folded from the show flag.
        if (item.isGetLine()) {
            if (item.isMore()) {
                if (item.isShow()) {
                    // 10000 lines works as no limit, so the full text is shown.
                    tvContent.setMaxLines(10000);
                    tvShowAll.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setMaxLines(4);
                    tvShowAll.setVisibility(View.VISIBLE);
                    tvClose.setVisibility(View.GONE);
                }
            } else {
                tvShowAll.setVisibility(View.GONE);
                tvClose.setVisibility(View.GONE);
            }
        } else {
            // line count is only known after layout; it is measured without the 4-line limit
            // that a reused row may still carry
            tvContent.setMaxLines(10000);
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    // A holder no longer laid out has no position; its next bind measures again.
                    if (helper.getLayoutPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The measured flag is set before the line count is checked, so the next bind
                    // of this position takes the measured branch above.
                    callBack.setIsGetLine(helper.getLayoutPosition());
                    data.get(helper.getLayoutPosition()).setGetLine(true);

                    // For example, text that lays out in 6 lines is marked as more, clamped to 4
                    // lines, and shows the show-all link. Text of 3 lines keeps its full length
                    // with both links hidden.
                    if (tvContent.getLineCount() > 4) {
                        data.get(helper.getLayoutPosition()).setMore(true);

                        callBack.setIsMore(helper.getLayoutPosition(), true);
                        tvContent.setMaxLines(4);
                        tvShowAll.setVisibility(View.VISIBLE);
                        tvClose.setVisibility(View.GONE);
                    } else {
                        callBack.setIsMore(helper.getLayoutPosition(), false);
                        data.get(helper.getLayoutPosition()).setMore(false);

                        tvShowAll.setVisibility(View.GONE);
                        tvClose.setVisibility(View.GONE);
                        tvContent.setText(item.getShortdes());
                    }
                }
            });
        }

        // Each listener reads the position when it is tapped, not when it is bound, so a reused
        // row reports the position it holds now.
        tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting show in the data list as well makes a later rebind keep this row
                // expanded.
                callBack.setShow(helper.getLayoutPosition(), true);
                data.get(helper.getLayoutPosition()).setShow(true);

                tvContent.setMaxLines(10000);
                tvShowAll.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.setShow(helper.getLayoutPosition(), false);
                data.get(helper.getLayoutPosition()).setShow(false);

                tvContent.setMaxLines(4);
                tvShowAll.setVisibility(View.VISIBLE);
                tvClose.setVisibility(View.GONE);
            }
        });

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onPlayVideo(helper.getLayoutPosition());
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onReport(helper.getLayoutPosition(), pref.getUserId().equals(item.getUser_id()));
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onComment(helper.getLayoutPosition());
            }
        });

        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onLike(helper.getLayoutPosition());
            }
        });

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onInfo(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Every position passed here is a layout position, the same index the adapter uses into its
     * data list.
     */
    public interface CallBack {
        void onComment(int pos);

        void onLike(int pos);

        void onInfo(int pos);

        void onReport(int pos, boolean isSelf);

        void setShow(int pos, boolean show);

        void setIsMore(int pos, boolean isMore);

        void onPlayVideo(int pos);

        void setIsGetLine(int pos);
    }

}
