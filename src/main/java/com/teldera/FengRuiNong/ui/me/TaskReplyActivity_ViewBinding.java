/*
 * Connects TaskReplyActivity's fields and click handler to its layout. The three clickable views,
 * back, submit and step, are each looked up once, cast into their field and given a
 * DebouncingOnClickListener that forwards to onViewClicked. The title, content box, image grid and
 * step label are only stored. References to the three clickable views are kept so unbind can clear
 * their listeners.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class TaskReplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TaskReplyActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  private View llStepView;

  public TaskReplyActivity_ViewBinding(TaskReplyActivity target) {
    // Searches from the decor view, and a missing id raises ButterKnife's required-view error
    // naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public TaskReplyActivity_ViewBinding(final TaskReplyActivity target, View source) {
    this.target = target;

    View view;
    // Calling findRequiredView and then castView keeps the untyped view for the listener setup and
    // the cast one for the field.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_step, "field 'llStep' and method 'onViewClicked'");
    target.llStep = Utils.castView(view, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    llStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskReplyActivity target = this.target;
    // Fails fast on a second call, because by then the listener views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edContent = null;
    target.recycler = null;
    target.tvStep = null;
    target.llStep = null;

    // Clearing the listeners drops the anonymous classes that captured target, so the views no
    // longer refer back to the activity.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    llStepView.setOnClickListener(null);
    llStepView = null;
  }
}
