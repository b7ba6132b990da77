/*
 * Binds PatrolTrackPictureActivity's title and list fields from a root view and sends top-left
 * button clicks to its onViewClicked(). unbind clears those fields and that listener, and it may
 * be called only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class PatrolTrackPictureActivity_ViewBinding implements Unbinder {
  private PatrolTrackPictureActivity target;

  /**
   * The back button has no activity field, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View btnTopLeftView;

  public PatrolTrackPictureActivity_ViewBinding(PatrolTrackPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolTrackPictureActivity_ViewBinding(final PatrolTrackPictureActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Still throws if the layout has no btn_top_left, even though no field receives that view.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PatrolTrackPictureActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
