/*
 * Connects MyCountryFragment's view fields to views under a given root and clears them again. The
 * constructor looks up each of the ten ids in source and checks its class. A lookup fails with the
 * quoted field name when the id is missing or the view has the wrong type. unbind nulls the same
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.SimpleImageBanner;
import com.xuexiang.xui.widget.tabbar.TabControlView;

public class MyCountryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value marks the bindings as
   * cleared.
   */
  private MyCountryFragment target;

  public MyCountryFragment_ViewBinding(MyCountryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null, so every bound field is non-null
    // once the constructor returns.
    target.tvHu = Utils.findRequiredViewAsType(source, R.id.tv_hu, "field 'tvHu'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tcvSelect = Utils.findRequiredViewAsType(source, R.id.tcv_select, "field 'tcvSelect'", TabControlView.class);
    target.llVillage = Utils.findRequiredViewAsType(source, R.id.ll_village, "field 'llVillage'", LinearLayout.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
  }

  @Override
  public void unbind() {
    MyCountryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above instead of
    // running again.
    this.target = null;

    target.tvHu = null;
    target.tvMembers = null;
    target.tvArea = null;
    target.tvContent = null;
    target.rvItem = null;
    target.llNodata = null;
    target.tcvSelect = null;
    target.llVillage = null;
    target.llWork = null;
    target.banner = null;
  }
}
