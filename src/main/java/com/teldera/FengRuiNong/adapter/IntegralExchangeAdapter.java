/*
 * Shows exchangeable items. Each row has a name, a points cost with the 积分 suffix and an image
 * loaded through MyGlide. Its exchange button hands the row position to CallBack so the host can
 * act on that item.
 */
package com.teldera.FengRuiNong.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralExchangeBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class IntegralExchangeAdapter extends BaseQuickAdapter<IntegralExchangeBean.DataBean, BaseViewHolder> {
    private CallBack callBack;

    public IntegralExchangeAdapter(int layoutResId, @Nullable List<IntegralExchangeBean.DataBean> data,CallBack callBack) {
        super(layoutResId, data);
        this.callBack=callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralExchangeBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getIntegral_name());
        helper.setText(R.id.tv_count,item.getIntegral()+"积分");
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The image view's own Context is used, so this adapter needs no Context in its
        // constructor.
        MyGlide.showImage(iv_img.getContext(),item.getIntegral_img(), iv_img);
        FancyButton btn_exchange = helper.getView(R.id.btn_exchange);
        btn_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                callBack.onExchange(helper.getLayoutPosition());
            }
        });
    }


    public interface CallBack {
        void onExchange(int position);
    }
}
