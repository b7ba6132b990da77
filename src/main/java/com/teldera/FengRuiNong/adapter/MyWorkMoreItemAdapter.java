/*
 * Renders job modules as two-column grid cells: a name, an icon, an add-or-remove button whose
 * image follows often_status, and divider lines whitened at the grid's edges. Taps on a cell and
 * on its button are reported to CallBack with the cell position. The button is visible only in
 * edit mode.
 */
package com.teldera.FengRuiNong.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyWorkMoreBean;
import com.teldera.FengRuiNong.utils.MyGlide;

import java.util.List;

public class MyWorkMoreItemAdapter extends BaseQuickAdapter<MyWorkMoreBean.DataBean.ListBean, BaseViewHolder> {

  /**
   * The same list passed to the base adapter, kept so the divider logic can use its size.
   */
  List<MyWorkMoreBean.DataBean.ListBean> data;
  private boolean isEdit;
  private CallBack callBack;

  public MyWorkMoreItemAdapter(boolean isEdit, int layoutResId, List<MyWorkMoreBean.DataBean.ListBean> data, CallBack callBack) {
    super(layoutResId, data);
    this.data = data;
    this.isEdit = isEdit;
    this.callBack = callBack;
  }

  @Override
  protected void convert(final BaseViewHolder helper, MyWorkMoreBean.DataBean.ListBean dataBean) {
    helper.setText(R.id.tv_name, dataBean.getJob_module_name());
    ImageView image = helper.getView(R.id.iv_icon);
    Button check = helper.getView(R.id.btn_check);
    LinearLayout llRoot = helper.getView(R.id.ll_root);
    llRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callBack.onItemClick(helper.getLayoutPosition());
      }
    });
    if (isEdit) {
      check.setVisibility(View.VISIBLE);
    } else {
      check.setVisibility(View.GONE);
    }
    MyGlide.showImage(image.getContext(), dataBean.getJob_module_image(), image);

    // "0" selects the add image and any other value selects the remove image; a null status throws
    // NullPointerException.
    if (dataBean.getOften_status().equals("0")) {
      check.setBackgroundResource(R.mipmap.work_add);
    } else {
      check.setBackgroundResource(R.mipmap.work_remove);
    }
    check.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callBack.onCheck(helper.getLayoutPosition());
      }
    });

    View lineVertical = helper.getView(R.id.view_line_vertical);
    View lineHorizontal = helper.getView(R.id.view_line_horizontal);
    // With an even count the last two cells form the bottom row; with an odd count only the last
    // cell does. For example, with 4 items positions 2 and 3 get a white lineVertical, and with 5
    // items only position 4 does.
    if (data.size() % 2 == 0) {
      if (helper.getLayoutPosition() == data.size() - 1 || helper.getLayoutPosition() == data.size() - 2) {
        lineVertical.setBackgroundColor(Color.parseColor("#ffffff"));
      }
    } else {
      if (helper.getLayoutPosition() == data.size() - 1) {
        lineVertical.setBackgroundColor(Color.parseColor("#ffffff"));
      }
    }
    // In a two-column grid, odd positions such as 1 and 3 sit in the second column, so their
    // lineHorizontal is whitened.
    if (helper.getLayoutPosition() % 2 != 0) {
      lineHorizontal.setBackgroundColor(Color.parseColor("#ffffff"));
    }
  }

  public interface CallBack {
    void onCheck(int pos);

    void onItemClick(int pos);
  }
}
