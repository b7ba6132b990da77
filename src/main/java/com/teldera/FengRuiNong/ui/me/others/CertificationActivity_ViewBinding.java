/*
 * Connects CertificationActivity's annotated fields to views in a layout and routes clicks on
 * eight of those views to its onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type and keeps the clickable ones in its own fields. unbind later clears both the
 * activity's fields and those click listeners. Binding has to happen after the activity's layout
 * is set, and unbind may be called only once.
 */
package com.teldera.FengRuiNong.ui.me.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CertificationActivity target;

  /**
   * Each of these numerically named fields holds one clickable view, so unbind can detach its
   * listener without looking the view up again.
   */
  private View view2131230892;

  private View view2131230851;

  private View view2131231291;

  private View view2131231295;

  private View view2131231212;

  private View view2131230849;

  private View view2131230893;

  private View view2131230874;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // With only the activity given, lookups run against its window's decor view, which contains
    // the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source, and the text argument names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view2131230892 = view;
    // The debouncing listener swallows rapid repeat clicks and forwards the rest to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edZhiwu = Utils.findRequiredViewAsType(source, R.id.ed_zhiwu, "field 'edZhiwu'", EditText.class);
    target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tvVillage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_village, "field 'llVillage' and method 'onViewClicked'");
    target.llVillage = Utils.castView(view, R.id.ll_village, "field 'llVillage'", LinearLayout.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZhengmian = Utils.findRequiredViewAsType(source, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhengmian, "field 'llZhengmian' and method 'onViewClicked'");
    target.llZhengmian = Utils.castView(view, R.id.ll_zhengmian, "field 'llZhengmian'", LinearLayout.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_zhengmian, "field 'btnDelZhengmian' and method 'onViewClicked'");
    target.btnDelZhengmian = Utils.castView(view, R.id.btn_del_zhengmian, "field 'btnDelZhengmian'", Button.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFanmian = Utils.findRequiredViewAsType(source, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fanmian, "field 'llFanmian' and method 'onViewClicked'");
    target.llFanmian = Utils.castView(view, R.id.ll_fanmian, "field 'llFanmian'", LinearLayout.class);
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_fanmian, "field 'btnDelFanmian' and method 'onViewClicked'");
    target.btnDelFanmian = Utils.castView(view, R.id.btn_del_fanmian, "field 'btnDelFanmian'", Button.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.edName = null;
    target.edCode = null;
    target.edZhiwu = null;
    target.tvVillage = null;
    target.llVillage = null;
    target.ivZhengmian = null;
    target.llZhengmian = null;
    target.btnDelZhengmian = null;
    target.ivFanmian = null;
    target.llFanmian = null;
    target.btnDelFanmian = null;
    target.btnTopRight = null;
    target.btnScan = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks, which capture target.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
  }
}
