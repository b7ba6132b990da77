/*
 * Renders the activity feed of a to-do, where each entry is either a completion record or a
 * comment. A completion record collapses to one line with time, name and a fixed suffix. A comment
 * shows avatar, name, time and text, plus a picture layout chosen by image count: one image, two
 * side by side, or a grid in rvPic for three or more. Tapping a single or paired image opens it
 * through ViewUtils.showImg, using the activity given at construction.
 */
package com.teldera.FengRuiNong.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.BackLogCommentListBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class BackLogCommentAdapter extends BaseQuickAdapter<BackLogCommentListBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * The activity is kept apart from the context because image preview and the grid helper take
     * an Activity.
     */
    private Activity activity;

    public BackLogCommentAdapter(Context context, Activity activity, int layoutResId, List<BackLogCommentListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BackLogCommentListBean.DataBean item) {
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        TextView tvFinish = helper.getView(R.id.tv_finish);
        // Only the string "1" counts as a completion record; every other value is shown as a
        // comment.
        if (item.getComplete().equals("1")) { //完成记录
            // Both containers are set in each branch, so a recycled row switches cleanly between
            // the two forms.
            llComment.setVisibility(View.GONE);
            tvFinish.setVisibility(View.VISIBLE);
            tvFinish.setText(item.getCreate_time() + "   " + item.getRealname() + " 完成了待办");
        } else { //评论

            llComment.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.GONE);

            MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, item.getRealname());
            helper.setText(R.id.tv_time, item.getCreate_time());
            helper.setText(R.id.tv_content, item.getContent());

            final ImageView iv1 = helper.getView(R.id.iv_1);
            final ImageView iv2 = helper.getView(R.id.iv_2);
            final ImageView iv3 = helper.getView(R.id.iv_3);
            RecyclerView rvPic = helper.getView(R.id.rv_pic);
            // A null image list and an empty one are treated alike, and both hide every picture
            // view.
            if (item.getImages() == null || item.getImages().size() == 0) {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                rvPic.setVisibility(View.GONE);
            } else if (item.getImages().size() == 1) {
                // Each branch sets the visibility of all four picture views, because a reused row
                // may have used a different layout before.
                iv1.setVisibility(View.VISIBLE);
                rvPic.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                // Entries are read as ImagesBean, so getImages must hold ImagesBean objects.
                MyGlide.showImage(context, item.getImages().get(0).getImgurl(), iv1);
                iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads the item's image list when tapped, using the item
                        // captured at this bind.
                        ViewUtils.showImg(activity, item.getImages().get(0).getImgurl(), iv1);
                    }
                });
            } else if (item.getImages().size() == 2) {
                iv1.setVisibility(View.GONE);
                rvPic.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
                MyGlide.showImage(context, item.getImages().get(0).getImgurl(), iv2);
                MyGlide.showImage(context, item.getImages().get(1).getImgurl(), iv3);
                iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.showImg(activity, item.getImages().get(0).getImgurl(), iv2);
                    }
                });
                iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.showImg(activity, item.getImages().get(1).getImgurl(), iv3);
                    }
                });
            } else {
                // Three or more images, for example five, are all handed to ViewUtils.showImgs2,
                // which fills rvPic while the single image views stay hidden.
                rvPic.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                ViewUtils.showImgs2(activity, rvPic, item.getImages());
            }
        }
    }
}
