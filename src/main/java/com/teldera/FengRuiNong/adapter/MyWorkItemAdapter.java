/*
 * Groups job modules by category: each row shows the category name over a two-column grid rendered
 * by MyWorkMoreItemAdapter. Check and item taps from the grid are passed to CallBack with both the
 * category position and the cell position. The edit flag is handed to each child adapter when its
 * row is bound, so setEdit rebinds every row to pass the new value down.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyWorkMoreBean;

import java.util.List;

public class MyWorkItemAdapter extends BaseQuickAdapter<MyWorkMoreBean.DataBean, BaseViewHolder> {

  private Context context;
  /**
   * Passed into every child adapter created in convert; it changes only at construction or through
   * setEdit.
   */
  private boolean isEdit;
  private CallBack callBack;

  public MyWorkItemAdapter(Context context, boolean isEdit, int layoutResId, List<MyWorkMoreBean.DataBean> data, CallBack callBack) {
    super(layoutResId, data);
    this.context = context;
    this.callBack = callBack;
    this.isEdit = isEdit;
  }

  public void setEdit(boolean isEdit) {
    this.isEdit = isEdit;
    // Rebinding all rows is what pushes the new flag into the nested grids, because each child
    // adapter receives isEdit only when it is constructed.
    notifyDataSetChanged();
  }

  @Override
  protected void convert(final BaseViewHolder helper, MyWorkMoreBean.DataBean dataBean) {
    helper.setText(R.id.tv_title, dataBean.getCategory_name());
    RecyclerView rvItem = helper.getView(R.id.rv_item);
    rvItem.setLayoutManager(new GridLayoutManager(context, 2));
    // A new child adapter on each bind keeps the grid in step with this category's list and the
    // current edit flag.
    rvItem.setAdapter(new MyWorkMoreItemAdapter(isEdit, R.layout.item_my_work_more_item, dataBean.getList(), new MyWorkMoreItemAdapter.CallBack() {
      @Override
      public void onCheck(int pos) {
        callBack.onCheck(helper.getLayoutPosition(), pos);
      }

      @Override
      public void onItemClick(int pos) {
        callBack.onItemClick(helper.getLayoutPosition(), pos);
      }
    }));
  }

  /**
   * pos is the category row and childPos is the module inside that category's grid.
   */
  public interface CallBack {
    void onCheck(int pos, int childPos);

    void onItemClick(int pos, int childPos);
  }
}
