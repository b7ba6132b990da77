package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Attaches CreateGroupActivity's fields to views under a given root and sends clicks on both
 * top-bar buttons to onViewClicked. The top-left button has no field in the activity, so it is
 * looked up only to keep its listener reachable through view7f0a0139. unbind clears the fields,
 * detaches both listeners, and throws if called a second time.
 */
public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View view7f0a013a;

  private View view7f0a0139;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the activity window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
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
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edDes = Utils.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
    // The description names only the method because no field in the activity stores this view.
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
    CreateGroupActivity target = this.target;
    // Bindings can be cleared only once; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTopRight = null;
    target.rlTopbar = null;
    target.edName = null;
    target.edDes = null;

    // Detaching the listeners drops the references from the buttons back to the activity.
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
