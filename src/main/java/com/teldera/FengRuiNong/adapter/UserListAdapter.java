/*
 * Binds each UserListBean.DataBean to a row that shows its nickname in tv_name and its head image
 * in iv_img, loaded through MyGlide with the context given to the constructor.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.UserListBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<UserListBean.DataBean, BaseViewHolder> {
    private Context context;

    public UserListAdapter(Context context, int layoutResId, List<UserListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // The image view id here is iv_img, not iv_head as in the task adapters, so the row layout
        // must provide that id.
        MyGlide.showImage(context, item.getHeadimg(), helper.getView(R.id.iv_img));
    }
}
