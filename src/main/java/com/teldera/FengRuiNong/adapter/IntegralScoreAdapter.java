/*
 * Renders each editable question: a title, a horizontal IntegralRadioAdapter of numeric option
 * strings with the bean's select index marked, and an image slot that shows the first selected
 * local picture. Option taps, image taps and delete taps go out through IntegralCallBack with this
 * question's row position. IntegralEvaluationAdapter then adds the group position. The checked
 * option changes only when the row is rebound with a new select index, because the radio adapter
 * keeps its selection fixed.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AppraisalBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 积分评分
 */
public class IntegralScoreAdapter extends BaseQuickAdapter<AppraisalBean.DataBean, BaseViewHolder> {
    private IntegralCallBack callBack;
    private Context context;

    public IntegralScoreAdapter(Context context,int layoutResId, @Nullable List<AppraisalBean.DataBean> data,
                                IntegralCallBack callBack) {
        super(layoutResId, data);
        this.callBack=callBack;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraisalBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        RecyclerView rv_radio = helper.getView(R.id.rv_radio);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_radio.setLayoutManager(mLinearLayoutManager);
        IntegralRadioAdapter adapter = new IntegralRadioAdapter(R.layout.item_integral_radio, item.getSelectIndex(), item.getOptions());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped option text is parsed as the score, so options must be integer
                // strings. A value like "5" gives score 5, while non-numeric text throws
                // NumberFormatException.
                callBack.onAppraisal(position,helper.getLayoutPosition(),Integer.parseInt(item.getOptions().get(position)));
            }
        });
        rv_radio.setAdapter(adapter);
        // Scrolls the strip so the currently selected option is visible.
        rv_radio.scrollToPosition(item.getSelectIndex());//滚动到选中项

        ImageView iv_image = helper.getView(R.id.iv_image);
        Button btn_del_img = helper.getView(R.id.btn_del_img);
        // The placeholder is set first so a recycled view never keeps a previous question's
        // picture when this question has none.
        iv_image.setImageResource(R.drawable.placeholder_image);
        // Only the first entry of the selected list is displayed, loaded from its local path. The
        // delete button shows only when at least one picture exists.
        if(item.getSelectList()!=null){
            if(item.getSelectList().size()>0){
                btn_del_img.setVisibility(View.VISIBLE);
                MyGlide.showImageLocal(context,item.getSelectList().get(0).getPath(),iv_image);
            }else {
                btn_del_img.setVisibility(View.GONE);
            }
        }else {//没有选择图片
            btn_del_img.setVisibility(View.GONE);
        }
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a picture present, a tap asks to view it. With a null or empty list, the
                // same tap asks to pick one.
                if(item.getSelectList()!=null){//有选择图片
                    if(item.getSelectList().size()>0)
                        callBack.onShowImage(helper.getLayoutPosition());
                    else
                        callBack.onSelectImage(helper.getLayoutPosition());
                }else {
                    callBack.onSelectImage(helper.getLayoutPosition());
                }
            }
        });
        btn_del_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is only requested here; the host must clear the bean's list and rebind
                // for the slot to return to the placeholder.
                callBack.onDeleteImage(helper.getLayoutPosition());
            }
        });
    }


    public interface IntegralCallBack{
        /**
         * option is the tapped option index. question is this question's row. score is the parsed
         * option value.
         */
        void onAppraisal( int option,int question, int score);
        void onSelectImage(int position);
        void onShowImage(int position);
        void onDeleteImage(int position);
    }
}
