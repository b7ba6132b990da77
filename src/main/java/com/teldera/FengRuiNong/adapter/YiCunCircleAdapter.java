/*
 * Binds circle posts (YiCunCircleBean.DataBean) into list rows: the poster's name, text, time,
 * comment count, avatar, like icon, picture grid and a report-or-delete button. Every click is
 * forwarded to the host's CallBack with the row's layout position, so the host does the real work.
 * Taps on pictures go to picCallback, which each row's MessagePicturesLayout receives. The current
 * user id from MyPreference is compared with the post's user_id to choose the button icon and the
 * flag passed to onReport.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.YiCunCircleBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.view.MessagePicturesLayout;

import java.util.ArrayList;
import java.util.List;

public class YiCunCircleAdapter extends BaseQuickAdapter<YiCunCircleBean.DataBean, BaseViewHolder> {
    private Context context;
    private CallBack callBack;
    private MyPreference pref;
    /**
     * Handed unchanged to every row's MessagePicturesLayout in convert.
     */
    MessagePicturesLayout.Callback picCallback;

    public YiCunCircleAdapter(Context context, int layoutResId, @Nullable List<YiCunCircleBean.DataBean> data, CallBack callBack, MessagePicturesLayout.Callback picCallback) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
        this.picCallback = picCallback;
        // Read once here and queried again in convert and inside click listeners, so the user id
        // is checked when the row is bound and again when it is clicked.
        pref = MyPreference.getInstance(context);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YiCunCircleBean.DataBean item) {
        // The header spacer shows only above the row at layout position 0; all other rows hide it.
        helper.getView(R.id.view_header).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        // The real name is used when MyUtils.isString accepts it; otherwise the nickname is shown.
        helper.setText(R.id.tv_name, MyUtils.isString(item.getRealname()) ? item.getRealname() : item.getNickname());
        helper.setText(R.id.tv_content, item.getShortdes());
        // createtime must match the pattern "yyyy-MM-dd HH:mm". It is turned into a timestamp and
        // then formatted for display by getTimeFormatStamp.
        helper.setText(R.id.tv_time, MyUtils.getTimeFormatStamp(MyUtils.date2TimeStamp(item.getCreatetime(), "yyyy-MM-dd HH:mm")));
        helper.setText(R.id.tv_comment_count, "评论(" + item.getComment_num() + ")");
        ImageView headView = helper.getView(R.id.iv_head);
        Glide.with(context).load(item.getHeadimg()).into(headView);
        View likeView = helper.getView(R.id.view_like);
        // An is_support value of exactly "0" shows the plain like icon; any other value shows the
        // selected icon. The value is compared with equals, so it must be non-null.
        likeView.setBackgroundResource(item.getIs_support().equals("0") ? R.mipmap.icon_yicun_zan : R.mipmap.icon_yicun_zan_s);
        Button reportView = helper.getView(R.id.btn_report);
        // The user's own posts show the delete icon; posts by others show the report icon.
        reportView.setBackgroundResource(pref.getUserId().equals(item.getUser_id()) ? R.mipmap.circle_delete : R.mipmap.icon_report);
        LinearLayout commentLayout = helper.getView(R.id.ll_comment);
        MessagePicturesLayout picturesLayout = helper.getView(R.id.l_pictures);
        picturesLayout.setCallback(picCallback);
        // A post with null or empty images has its picture grid hidden.
        if (item.getImages() == null || item.getImages().size() == 0) {
            picturesLayout.setVisibility(View.GONE);
        } else {
            // Each image's imgurl is parsed into a Uri, and the same list is passed as both
            // arguments of set.
            List<Uri> list = new ArrayList<>();
            for (int i = 0; i < item.getImages().size(); i++) {
                list.add(Uri.parse(item.getImages().get(i).getImgurl()));
            }
            picturesLayout.set(list, list);
        }
        // Each listener reads helper.getLayoutPosition() at click time rather than capturing it at
        // bind time, so the host gets the row's current position after rows are inserted or
        // removed.
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The own-post flag is worked out again at click time, from the same comparison
                // used for the icon.
                callBack.onReport(helper.getLayoutPosition(), pref.getUserId().equals(item.getUser_id()));
            }
        });
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onComment(helper.getLayoutPosition());
            }
        });
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onLike(helper.getLayoutPosition());
            }
        });
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onInfo(helper.getLayoutPosition());
            }
        });
    }


    /**
     * Actions the host carries out for a row; every position is a layout position in this adapter.
     * In onReport, the second argument is true when the post belongs to the logged-in user.
     */
    public interface CallBack {
        void onReport(int position, boolean selft);

        void onComment(int position);

        void onLike(int position);

        void onInfo(int position);
    }
}
