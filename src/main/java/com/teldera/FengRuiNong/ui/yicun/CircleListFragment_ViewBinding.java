/*
 * Connects the fragment's fields to views found by id in the inflated layout and routes clicks on
 * the six level buttons to onViewClicked. The constructor fills every field and keeps each button
 * view in a field of its own, so unbind can later clear the fragment's references and detach those
 * click listeners. unbind works once; a second call throws.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class CircleListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CircleListFragment target;

  /**
   * Held only so unbind can remove this button's click listener; the other five button view fields
   * serve the same purpose.
   */
  private View btnAllView;

  private View btnCunView;

  private View btnXiangView;

  private View btnQuView;

  private View btnCityView;

  private View btnShengView;

  public CircleListFragment_ViewBinding(final CircleListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // Each button view is looked up once, cast into the fragment field and kept for unbind. It
    // then gets a listener that forwards the clicked view to onViewClicked, whose id picks the
    // level.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", FancyButton.class);
    btnAllView = view;
    // DebouncingOnClickListener drops a quick repeat tap, so a double tap does not make a second
    // onViewClicked call and start another reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cun, "field 'btnCun' and method 'onViewClicked'");
    target.btnCun = Utils.castView(view, R.id.btn_cun, "field 'btnCun'", FancyButton.class);
    btnCunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiang, "field 'btnXiang' and method 'onViewClicked'");
    target.btnXiang = Utils.castView(view, R.id.btn_xiang, "field 'btnXiang'", FancyButton.class);
    btnXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qu, "field 'btnQu' and method 'onViewClicked'");
    target.btnQu = Utils.castView(view, R.id.btn_qu, "field 'btnQu'", FancyButton.class);
    btnQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.btn_city, "field 'btnCity'", FancyButton.class);
    btnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sheng, "field 'btnSheng' and method 'onViewClicked'");
    target.btnSheng = Utils.castView(view, R.id.btn_sheng, "field 'btnSheng'", FancyButton.class);
    btnShengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleListFragment target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCircle = null;
    target.refreshLayout = null;
    target.llNodata = null;
    target.btnAll = null;
    target.btnCun = null;
    target.btnXiang = null;
    target.btnQu = null;
    target.btnCity = null;
    target.btnSheng = null;
    target.llLevel = null;
    target.llCircle = null;

    // Removing the listeners means the button views no longer hold a reference back to the
    // fragment through the click callbacks.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnCunView.setOnClickListener(null);
    btnCunView = null;
    btnXiangView.setOnClickListener(null);
    btnXiangView = null;
    btnQuView.setOnClickListener(null);
    btnQuView = null;
    btnCityView.setOnClickListener(null);
    btnCityView = null;
    btnShengView.setOnClickListener(null);
    btnShengView = null;
  }
}
