/*
 * Renders one read-only appraisal question per row: its title, a horizontal strip of option labels
 * with one marked as chosen, and an optional attached image. Each bind builds a fresh
 * IntegralRadioAdapter from the option values and the chosen index found in the bean. Taps on the
 * image go out through CallBack with the row's position and the ImageView.
 * IntegralInfoEvaluationAdapter adds its group position to that.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralAppraisalInfoJsonBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评价列表
 */
public class IntegralAppraisalAdapter extends BaseQuickAdapter<IntegralAppraisalInfoJsonBean, BaseViewHolder> {
    private Context context;
    private CallBack callBack;

    public IntegralAppraisalAdapter(Context context,int layoutResId, @Nullable List<IntegralAppraisalInfoJsonBean> data,CallBack callBack) {
        super(layoutResId, data);
        this.context=context;
        this.callBack=callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAppraisalInfoJsonBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv_radio = helper.getView(R.id.rv_radio);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_radio.setLayoutManager(mLinearLayoutManager);
        List<String> list = new ArrayList<>();
        // Stays 0 when no option is flagged, so the first option is shown as chosen by default.
        int index = 0;//默认第一个选择
        for (int i = 0; i < item.getOptions().size(); i++) {
            list.add(item.getOptions().get(i).getValue());
            // An option whose isSelect is "0" counts as chosen. If several match, the last one
            // wins because the loop keeps overwriting index; for example, flags "1","0","0" give
            // index 2.
            if (item.getOptions().get(i).getIsSelect().equals("0")) {//选中
                index = i;
            }
        }
        IntegralRadioAdapter adapter = new IntegralRadioAdapter(R.layout.item_integral_radio, index, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv_radio.setAdapter(adapter);
        // Scrolls the horizontal strip so the chosen option is visible even when it lies
        // off-screen.
        rv_radio.scrollToPosition(index);//滚动到选中项

        ImageView iv_image = helper.getView(R.id.iv_image);
        RelativeLayout rl = helper.getView(R.id.rl);
        Button btn_del_img = helper.getView(R.id.btn_del_img);
        // The delete button is hidden on every bind in this adapter, so rows only display images.
        btn_del_img.setVisibility(View.GONE);
        // The image container appears only for a non-null, non-empty image string. Null and ""
        // both hide it.
        if(item.getImage()!=null){
            if(!item.getImage().equals("")){
                rl.setVisibility(View.VISIBLE);
                MyLog.d(item.getImage());
                MyGlide.showImage(context, item.getImage(), iv_image);
            }else {
                rl.setVisibility(View.GONE);
            }
        }else {//没有选择图片
            rl.setVisibility(View.GONE);
        }
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the reported position matches the
                // row's current place even after the list has shifted.
                callBack.onShowImage(helper.getLayoutPosition(),iv_image);
            }
        });

    }

    public interface CallBack {
        void onShowImage(int position, ImageView imageView);
    }
}
