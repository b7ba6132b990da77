/*
 * Binds one product cell: the name, a price with a yuan sign, and an image sized to a square half
 * the screen wide. Taps on the add view are passed to GoodsCallBack with the product's goods_sn
 * and id.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.GoodsListBean;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {
    private Context context;
    private GoodsCallBack callBack;

    public GoodsAdapter(Context context, int layoutResId, @Nullable List<GoodsListBean.DataBean> data, GoodsCallBack callBack) {
        super(layoutResId, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final GoodsListBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        TextView tvMoney = helper.getView(R.id.tv_money);
        ImageView imageView = helper.getView(R.id.iv_pic);
        textView.setText(item.getGoods_name());
        tvMoney.setText("￥" + item.getGoods_price());
        Glide.with(context).load(item.getImgurl()).into(imageView);
        ViewGroup.LayoutParams layoutParams=imageView.getLayoutParams();
        // two columns, square images
        int width=(int)((ScreenUtils.getScreenWidth(context)-30)/2f);
        layoutParams.width=width;
        layoutParams.height=width;
        // The params are set again so the view re-lays out with the new size; a recycled cell gets
        // the same size each time.
        imageView.setLayoutParams(layoutParams);
        helper.getView(R.id.view_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product number comes first and the id second, matching the order in
                // onAddCart(goodSn, id).
                callBack.onAddCart(item.getGoods_sn(),item.getId());
            }
        });
    }

    public interface GoodsCallBack {
        void onAddCart(String goodSn,String id);
    }
}
