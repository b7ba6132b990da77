/*
 * Binds the expert profile screen's views into the fields of an ExpertInfoActivity and wires its
 * click handling. The constructor looks up each view by id, checks its type and assigns it to the
 * activity. Six clickable views get a listener that calls onViewClicked with the clicked view.
 * unbind, called once when the screen is torn down, nulls those fields and detaches the listeners.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExpertInfoActivity_ViewBinding implements Unbinder {
  private ExpertInfoActivity target;

  /**
   * The six clickable views are kept in these fields only so unbind can remove their listeners
   * after the activity's own fields have been nulled.
   */
  private View topLeftView;

  private View topRightView;

  private View questView;

  private View flowView;

  private View fansView;

  private View swapView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up anywhere in
   * the activity's full view tree.
   */
  public ExpertInfoActivity_ViewBinding(ExpertInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertInfoActivity_ViewBinding(final ExpertInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text is used only
    // to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // Every clickable view here calls the same onViewClicked and passes the clicked view, so the
    // activity must tell the six apart by view id. The debouncing listener suppresses rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, failing if the view is absent or of another
    // class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_quest, "field 'llQuest' and method 'onViewClicked'");
    target.llQuest = Utils.castView(view, R.id.ll_quest, "field 'llQuest'", LinearLayout.class);
    questView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.viewFlow = Utils.findRequiredView(source, R.id.view_flow, "field 'viewFlow'");
    view = Utils.findRequiredView(source, R.id.ll_flow, "field 'llFlow' and method 'onViewClicked'");
    target.llFlow = Utils.castView(view, R.id.ll_flow, "field 'llFlow'", LinearLayout.class);
    flowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_swap, "field 'llSwap' and method 'onViewClicked'");
    target.llSwap = Utils.castView(view, R.id.ll_swap, "field 'llSwap'", LinearLayout.class);
    swapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpertInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.btnTopRight = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvLv = null;
    target.tvType = null;
    target.llQuest = null;
    target.viewFlow = null;
    target.llFlow = null;
    target.llFans = null;
    target.llSwap = null;
    target.tvDes = null;
    target.rvVideo = null;

    // Each anonymous listener holds the activity, so removing it lets the views stop referencing
    // the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    questView.setOnClickListener(null);
    questView = null;
    flowView.setOnClickListener(null);
    flowView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    swapView.setOnClickListener(null);
    swapView = null;
  }
}
