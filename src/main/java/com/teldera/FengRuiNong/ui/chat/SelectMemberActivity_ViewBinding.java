/*
 * Binds the activity's annotated views and clicks. The constructor finds each view in source,
 * which defaults to the window's decor view, and stores it in the target's fields. It gives both
 * top buttons debouncing listeners that call onViewClicked. unbind reverses this once, clearing
 * fields and listeners.
 */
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

public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  /**
   * Kept so unbind can detach the confirm button's listener; the next field does the same for the
   * back button.
   */
  private View view7f0a013a;

  private View view7f0a0139;

  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    // Binding against the decor view lets lookups reach every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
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
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", QuickIndexBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMemberActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTopRight = null;
    target.bar = null;
    target.tvCenter = null;
    target.rvMember = null;

    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
