/*
 * Butter Knife binding for the form screen: it looks up the views by id and routes both the back
 * and commit buttons to the single onViewClicked(View). The activity's switch tells the two
 * buttons apart by the view passed in. unbind clears the fields and both listeners, and throws if
 * it is called again.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class GridWorkInfoActivity_ViewBinding implements Unbinder {
  private GridWorkInfoActivity target;

  /**
   * Both button views are kept so unbind can detach their listeners.
   */
  private View view7f0a0139;

  private View view7f0a00e8;

  public GridWorkInfoActivity_ViewBinding(GridWorkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GridWorkInfoActivity_ViewBinding(final GridWorkInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The commit button is both a field and a click source, so it is found once and then cast to
    // FancyButton.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and its id selects the commit branch of the switch.
        target.onViewClicked(p0);
      }
    });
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
    GridWorkInfoActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvDate = null;
    target.rvList = null;
    target.btnCommit = null;

    // Detaching each listener releases the inner class that holds the activity.
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
