/*
 * Binds each CircleBean.DataBean post into a list row showing author name, avatar, like count,
 * time, comment count, text and an image grid, and folds text longer than four lines. The fold
 * state lives on each bean in three flags (getLine, more, show). The first bind of a post measures
 * its text after layout and records the flags both on the shared list and through CallBack; later
 * binds only read them. Every tap in the row goes to CallBack with the holder's current layout
 * position, so the host does the real work.
 */
package com.teldera.FengRuiNong.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.CircleBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class ForHelpMeAdapter extends BaseQuickAdapter<CircleBean.DataBean, BaseViewHolder> {

    /**
     * Receives every tap and every fold-state change. It must be non-null, because each listener
     * and the measuring runnable call it without a check.
     */
    private CallBack callBack;
    private Context context;
    /**
     * The same list reference given to the superclass, so flags set through data.get(position)
     * land on the very beans this adapter binds from.
     */
    private List<CircleBean.DataBean> data;
    private Activity activity;
    /**
     * Supplies the current user id, which is compared with each post's author.
     */
    private MyPreference pref;

    public ForHelpMeAdapter(Context context, Activity activity, int layoutResId, @Nullable List<CircleBean.DataBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
        this.callBack = callBack;
        this.data = data;
        pref = MyPreference.getInstance(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CircleBean.DataBean item) {
        // The header strip appears only above the row at layout position 0.
        helper.getView(R.id.view_header).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_name, item.getNickname());
        TextView tvAddress = helper.getView(R.id.tv_address);
        tvAddress.setVisibility(View.GONE);
        helper.setText(R.id.tv_zan_count, item.getSupport_num());
        // createtime is parsed with the "yyyy-MM-dd HH:mm" pattern into a timestamp before MyUtils
        // formats it for display, so the server value must follow that pattern.
        helper.setText(R.id.tv_time, MyUtils.getTimeFormatStamp(MyUtils.date2TimeStamp(item.getCreatetime(), "yyyy-MM-dd HH:mm")));
        helper.setText(R.id.tv_comment_count, String.format(context.getString(R.string.circle_comment_count), item.getComment_num()));
        ImageView ivHead = helper.getView(R.id.iv_head);
        MyGlide.showImage(context, item.getHeadimg(), ivHead);
        View viewLike = helper.getView(R.id.view_like);
        // An issupport of "0" shows the plain like icon and any other value shows the selected
        // one. issupport must be non-null for equals to run.
        viewLike.setBackgroundResource(item.getIssupport().equals("0")? R.mipmap.icon_yicun_zan:R.mipmap.icon_yicun_zan_s);
        Button btnReport = helper.getView(R.id.btn_report);
        // The author's own posts get a delete icon instead of the report icon. The same comparison
        // is repeated in the report listener, so the icon and the action stay in step.
        btnReport.setBackgroundResource(pref.getUserId().equals(item.getUser_id())? R.mipmap.circle_delete:R.mipmap.icon_report);
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        RelativeLayout rlVideo = helper.getView(R.id.rl_video);
        // The video area is hidden for every row of this adapter.
        rlVideo.setVisibility(View.GONE);
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getContent());
        TextView tvShowAll = helper.getView(R.id.tv_showall);
        TextView tvClose = helper.getView(R.id.tv_close);
        RecyclerView rvPic = helper.getView(R.id.rv_pic);
        // The picture grid is hidden when the image list is null or empty, and otherwise filled
        // three-up by ViewUtils.
        if (item.getImgs() == null || item.getImgs().size() == 0) {
            rvPic.setVisibility(View.GONE);
        } else {
            rvPic.setVisibility(View.VISIBLE);
            ViewUtils.showImg3(activity, rvPic, item.getImgs());
        }

        // getLine true means this post was measured before. more then decides whether fold
        // controls exist, and show decides whether the text is expanded (10000 lines) or folded
        // (4).
        if (item.isGetLine()) {
            if (item.isMore()) {
                if (item.isShow()) {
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
            // On the first bind the limit is lifted so getLineCount reports every line. The count
            // is only known after layout, hence the posted runnable.
            tvContent.setMaxLines(10000);
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    // The holder may be detached by the time the runnable runs. NO_POSITION is -1
                    // and would break data.get.
                    if (helper.getLayoutPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    callBack.setIsGetLine(helper.getLayoutPosition());
                    data.get(helper.getLayoutPosition()).setGetLine(true);
                    int lineCount = tvContent.getLineCount();
                    // For example, six measured lines set more to true, fold the text to four
                    // lines and show "show all". Three lines set more to false and hide both
                    // controls.
                    if (lineCount > 4) {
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
                        tvContent.setText(item.getContent());
                    }
                }
            });
        }

        // Expanding records show=true on the bean and through the host, so a rebind of this row
        // stays expanded.
        tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.setShow(helper.getLayoutPosition(), true);
                data.get(helper.getLayoutPosition()).setShow(true);
                tvContent.setMaxLines(10000);
                tvShowAll.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
            }
        });

        // Collapsing reverses the expand: show=false, four lines, and "show all" visible again.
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

        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onPlayVideo(helper.getLayoutPosition());
            }
        });

        // isOwn is passed so the host can choose between delete and report, matching the icon
        // chosen above.
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onReport(helper.getLayoutPosition(), pref.getUserId().equals(item.getUser_id()));
            }
        });

        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onComment(helper.getLayoutPosition());
            }
        });

        viewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onLike(helper.getLayoutPosition());
            }
        });

        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onInfo(helper.getLayoutPosition());
            }
        });
    }


    /**
     * Host-side hooks: the set* methods mirror the bean's fold flags and the on* methods carry row
     * taps. Every position passed is a layout position read at call time.
     */
    public interface CallBack {
        void onInfo(int position);

        void onReport(int position, boolean isOwn);

        void onPlayVideo(int position);

        void setIsMore(int position, boolean isMore);

        void setShow(int position, boolean isShow);

        void setIsGetLine(int position);

        void onComment(int position);

        void onLike(int position);
    }

}
