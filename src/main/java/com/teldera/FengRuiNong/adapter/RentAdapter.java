/*
 * Binds rental posts into rows: poster name and avatar, title, description, contact, time, phone
 * and an optional picture. Taps on the picture, the phone area and the delete button go to
 * RentCallBack. The delete button is shown only when the adapter is built with isMy true.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.RentListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class RentAdapter extends BaseQuickAdapter<RentListBean.DataBean, BaseViewHolder> {

    private Context context;
    private RentCallBack callBack;
    /**
     * Fixed at construction; true shows the delete button on every row, false hides it on every
     * row.
     */
    private boolean isMy;

    public RentAdapter(Context context, boolean isMy, int layoutResId, List<RentListBean.DataBean> data, RentCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
        this.isMy = isMy;
    }

    @Override
    protected void convert(BaseViewHolder helper, RentListBean.DataBean item) {
        helper.setText(R.id.tv_username, item.getNickname());
        helper.setText(R.id.tv_content, item.getDes());
        helper.setText(R.id.tv_constct, item.getLinkman());
        helper.setText(R.id.tv_time, item.getCreatetime());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_phone, item.getLinktel());
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        LinearLayout ll_phone = helper.getView(R.id.ll_phone);
        // The picture is shown only for a non-null, non-empty URL; both branches set visibility
        // because row views are reused.
        if (item.getImgurl() != null && !item.getImgurl().equals("")) {
            iv_pic.setVisibility(View.VISIBLE);
            MyGlide.showImage(context, item.getImgurl(), iv_pic);
        } else {
            iv_pic.setVisibility(View.GONE);
        }
        MyGlide.showImage(context, item.getHeadimg(), iv_head);
        // The listener is attached even when the picture is hidden; it passes the item's URL and
        // the view itself, so the receiver can, for example, open a preview from it.
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onImg(item.getImgurl(), iv_pic);
            }
        });

        // The whole phone area is clickable and passes the item's phone number as it is, not the
        // position.
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCall(item.getLinktel());
            }
        });

        Button btn_delete = helper.getView(R.id.btn_delete);
        btn_delete.setVisibility(isMy ? View.VISIBLE : View.GONE);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so after earlier rows are deleted the
                // receiver still gets the row's current index.
                callBack.onDelete(helper.getLayoutPosition());
            }
        });
    }


    public interface RentCallBack {
        void onDelete(int position);

        void onCall(String phone);

        void onImg(String path, ImageView iv);
    }
}
