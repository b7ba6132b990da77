/*
 * Binds RentMapFragment's bmapView from the inflated view and clears it on unbind; binding fails
 * if the view with that id is missing or has a different type, and a second unbind throws.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.teldera.FengRuiNong.R;

public class RentMapFragment_ViewBinding implements Unbinder {
  private RentMapFragment target;

  public RentMapFragment_ViewBinding(RentMapFragment target, View source) {
    this.target = target;

    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    RentMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
  }
}
