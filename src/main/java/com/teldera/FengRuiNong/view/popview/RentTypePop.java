/*
 * A bottom popup that lists the RentTypeBean.DataBean items in a RecyclerView and lets the user
 * mark one of them. The checked state is stored on the beans themselves, and the list is the
 * caller's own. Tapping a row calls setChecked, which leaves only that bean checked and rebinds
 * the adapter. The sure button asks DataUtils.getRentChecked for the checked index and passes it
 * to onSelect.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class RentTypePop extends BottomPopupView {

    private PopCallBack callBack;
    /**
     * Holds the same list the caller passed in, so setCheck calls change the caller's beans too.
     */
    private List<RentTypeBean.DataBean> beans;
    private Context context;
    public RentTypePop(@NonNull Context context, List<RentTypeBean.DataBean> beans, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.beans = beans;
        this.context = context;
    }
    private RentTypeAdapter adapter;
    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv_item = findViewById(R.id.rv_item);
        Button btn_close  = findViewById(R.id.btn_close);
        FancyButton btn_sure = findViewById(R.id.btn_sure);
        FancyButton btn_cancel = findViewById(R.id.btn_cancel);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // -1 is taken to mean no row is checked. In that case a toast is shown and the
                // popup stays open; otherwise the index goes to onSelect and the popup closes.
                if(DataUtils.getRentChecked(beans)!=-1){
                    callBack.onSelect(DataUtils.getRentChecked(beans));
                    dismiss();
                }else{
                    ToastUtils.showToast(context,"请选择类别");
                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rv_item.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps the same beans list that setChecked changes, so a rebind shows the new
        // checked state.
        adapter = new RentTypeAdapter(R.layout.item_rent_type,beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setChecked(position);
            }
        });
        rv_item.setAdapter(adapter);
    }
    /**
     * Tapping a row that is already checked changes nothing, so a row can't be unchecked this way.
     * Otherwise every bean is cleared and only the tapped one is set. For example, with rows A, B
     * and C where A is checked, tapping C leaves only C checked.
     */
    public void setChecked(int position){
        if(!beans.get(position).isCheck()){
            for(int i = 0;i<beans.size();i++){
                beans.get(i).setCheck(false);
            }
            beans.get(position).setCheck(true);
        }

        // Rebinds every row so convert repaints the backgrounds from the updated check flags.
        adapter.setNewData(beans);
    }
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_rent_type;
    }
   class RentTypeAdapter extends BaseQuickAdapter<RentTypeBean.DataBean, BaseViewHolder> {
        public RentTypeAdapter(int layoutResId, @Nullable List<RentTypeBean.DataBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(@NonNull BaseViewHolder helper, RentTypeBean.DataBean item) {
            helper.setText(R.id.tv_name,item.getCategory_name());

            LinearLayout ll_bg = helper.getView(R.id.ll_bg);
            if(item.isCheck()){
                ll_bg.setBackgroundColor(context.getResources().getColor(R.color.gray_bg));
            }else{
                ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
   }
    public interface PopCallBack{
        void onSelect(int index);
    }
}
