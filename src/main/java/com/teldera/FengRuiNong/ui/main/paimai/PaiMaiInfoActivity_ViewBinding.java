/*
 * Looks up every view field of a PaiMaiInfoActivity by resource id under one root view, stores
 * each on the activity, and sends clicks on seven of those views to the activity's single
 * onViewClicked. Each lookup goes through ButterKnife's Utils, which throws when an id is absent
 * or the view has another type, so the layout must contain all of these ids. The clickable views
 * are also kept here so that unbind can detach their listeners. unbind must come after the
 * constructor and may run only once.
 */
package com.teldera.FengRuiNong.ui.main.paimai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaiMaiInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which is how a second unbind is detected.
   */
  private PaiMaiInfoActivity target;

  /**
   * Clickable views are held here as well as on the activity because unbind nulls the activity's
   * fields first and still needs these references to remove the listeners.
   */
  private View btnTopLeftView;
  private View btnRefreshView;
  private View btnAdd10View;
  private View btnAdd20View;
  private View btnAdd50View;
  private View btnAdd100View;

  private View btnChujiaView;
  @UiThread
  public PaiMaiInfoActivity_ViewBinding(PaiMaiInfoActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity must have set
    // its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiMaiInfoActivity_ViewBinding(final PaiMaiInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds the exception message when the id is missing; it names both the
    // field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    // castView checks the found view against FancyButton and fails with a message in the same
    // style if the type differs.
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread, so a double tap calls onViewClicked once; the clicked view is passed on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // Bound as a plain View, so any widget type under this id is accepted.
    target.viewPaimaiType = Utils.findRequiredView(source, R.id.view_paimai_type, "field 'viewPaimaiType'");
    target.tvPaimaiCount = Utils.findRequiredViewAsType(source, R.id.tv_paimai_count, "field 'tvPaimaiCount'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNowOrDown = Utils.findRequiredViewAsType(source, R.id.tv_now_or_down, "field 'tvNowOrDown'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    // The refresh button shares the same onViewClicked handler as the top-left button, so the
    // handler must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNosatrtOrEnd = Utils.findRequiredViewAsType(source, R.id.tv_nosatrt_or_end, "field 'tvNosatrtOrEnd'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    // The four increment buttons are wired identically; adding another means a new field, a
    // lookup, a listener and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_10, "field 'btnAdd10' and method 'onViewClicked'");
    target.btnAdd10 = Utils.castView(view, R.id.btn_add_10, "field 'btnAdd10'", Button.class);
    btnAdd10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_20, "field 'btnAdd20' and method 'onViewClicked'");
    target.btnAdd20 = Utils.castView(view, R.id.btn_add_20, "field 'btnAdd20'", Button.class);
    btnAdd20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_50, "field 'btnAdd50' and method 'onViewClicked'");
    target.btnAdd50 = Utils.castView(view, R.id.btn_add_50, "field 'btnAdd50'", Button.class);
    btnAdd50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_100, "field 'btnAdd100' and method 'onViewClicked'");
    target.btnAdd100 = Utils.castView(view, R.id.btn_add_100, "field 'btnAdd100'", Button.class);
    btnAdd100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
    target.tvMyLostJifen = Utils.findRequiredViewAsType(source, R.id.tv_my_lost_jifen, "field 'tvMyLostJifen'", TextView.class);
    target.tvPaimaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_paimai_title, "field 'tvPaimaiTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chujia, "field 'btnChujia' and method 'onViewClicked'");
    target.btnChujia = Utils.castView(view, R.id.btn_chujia, "field 'btnChujia'", FancyButton.class);
    btnChujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops every reference to the activity's views and detaches the seven click listeners, which
   * capture target, so the views stop holding the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaiMaiInfoActivity target = this.target;
    // A second call throws instead of doing nothing, because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so any later use of them in the
    // activity throws NullPointerException.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.ivPic = null;
    target.viewPaimaiType = null;
    target.tvPaimaiCount = null;
    target.llNo = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNowOrDown = null;
    target.tvNowPrice = null;
    target.llYes = null;
    target.btnRefresh = null;
    target.tvTime = null;
    target.tvNosatrtOrEnd = null;
    target.tvLastTime = null;
    target.btnAdd10 = null;
    target.btnAdd20 = null;
    target.btnAdd50 = null;
    target.btnAdd100 = null;
    target.tvMyPrice = null;
    target.tvMyLostJifen = null;
    target.tvPaimaiTitle = null;
    target.btnChujia = null;

    // Listener removal uses the stored views, which the constructor always sets, so they are
    // non-null on the first unbind.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnAdd10View.setOnClickListener(null);
    btnAdd10View = null;
    btnAdd20View.setOnClickListener(null);
    btnAdd20View = null;
    btnAdd50View.setOnClickListener(null);
    btnAdd50View = null;
    btnAdd100View.setOnClickListener(null);
    btnAdd100View = null;
    btnChujiaView.setOnClickListener(null);
    btnChujiaView = null;
  }
}
