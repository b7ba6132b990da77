/*
 * Assigns VillageDesFragment's six annotated view fields from views found by id in the inflated
 * root, and clears them again on unbind. The fragment's ButterKnife.bind(this, rootView) call is
 * what creates this object.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.SimpleImageBanner;

public class VillageDesFragment_ViewBinding implements Unbinder {
  private VillageDesFragment target;

  public VillageDesFragment_ViewBinding(VillageDesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated type,
    // so the layout and the fields must agree.
    target.tvHu = Utils.findRequiredViewAsType(source, R.id.tv_hu, "field 'tvHu'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    target.llVillage = Utils.findRequiredViewAsType(source, R.id.ll_village, "field 'llVillage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VillageDesFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHu = null;
    target.tvMembers = null;
    target.tvArea = null;
    target.tvContent = null;
    target.banner = null;
    target.llVillage = null;
  }
}
