package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.indexBar.QuickIndexBar;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Assigns the six views AddMemberActivity declares by looking each one up by id and casting it,
 * then sends clicks on both title buttons to onViewClicked, which picks finish or submit by view
 * id. The RecyclerView, the index bar and the center label only get their fields set here; the
 * activity attaches their listeners itself in initView. unbind clears all six fields and both
 * button listeners, and calling it a second time throws.
 */
public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  private View view7f0a0139;

  private View view7f0a013a;

  /**
   * Looks views up under the window's decor view, so setContentView must already have run;
   * onCreate binds right after setting the layout.
   */
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // The found view is kept in a field of its own so unbind can later remove the listener set on
    // it.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // The debouncing listener drops rapid repeat taps, so one burst on the submit button leads to
    // one onViewClicked call rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    view7f0a013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are required too: a layout without rv_users, bar or tv_center makes the
    // constructor throw.
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", QuickIndexBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // target is cleared immediately after this check, which is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvUsers = null;
    target.bar = null;
    target.tvCenter = null;

    // Only the two buttons received listeners in the constructor, so only those two are detached
    // here.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
