/*
 * Connects WorkImplementPublishActivity to its layout. The constructor looks up each annotated
 * view in the given root and stores it in the activity's fields. It also wires six clickable views
 * to the activity's single onViewClicked handler. unbind reverses this by clearing the fields and
 * the click listeners, and it can run only once. Construction must come after the activity's
 * content view is set, because every lookup is required and fails for an absent id.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class WorkImplementPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private WorkImplementPublishActivity target;

  /**
   * Each of the six view fields keeps one clicked view so unbind can later remove its listener.
   */
  private View view7f0a03eb;

  private View view7f0a0139;

  private View view7f0a03ed;

  private View view7f0a0368;

  private View view7f0a038b;

  private View view7f0a0133;

  @UiThread
  public WorkImplementPublishActivity_ViewBinding(WorkImplementPublishActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkImplementPublishActivity_ViewBinding(final WorkImplementPublishActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.edPhase = Utils.findRequiredViewAsType(source, R.id.ed_phase, "field 'edPhase'", EditText.class);
    target.edTips = Utils.findRequiredViewAsType(source, R.id.ed_tips, "field 'edTips'", EditText.class);
    target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", LinearLayout.class);
    target.tvWarnTime = Utils.findRequiredViewAsType(source, R.id.tv_warn_time, "field 'tvWarnTime'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // Click targets are looked up without a type check, since only their listener is set.
    view = Utils.findRequiredView(source, R.id.ll_warn_time, "method 'onViewClicked'");
    view7f0a03eb = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id;
    // repeat clicks in quick succession are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.ll_work_type, "method 'onViewClicked'");
    view7f0a03ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge, "method 'onViewClicked'");
    view7f0a0368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish_time, "method 'onViewClicked'");
    view7f0a038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is debounced like the other views, which limits duplicate submissions from quick
    // repeated taps.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0a0133 = view;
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
    WorkImplementPublishActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after teardown.
    target.tvTitle = null;
    target.tvWorkType = null;
    target.edTitle = null;
    target.edContent = null;
    target.tvCharge = null;
    target.tvFinishTime = null;
    target.edPhase = null;
    target.edTips = null;
    target.llGone = null;
    target.tvWarnTime = null;
    target.rvImage = null;

    // Removing each listener stops the views from calling into the activity once bindings are
    // cleared.
    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a03ed.setOnClickListener(null);
    view7f0a03ed = null;
    view7f0a0368.setOnClickListener(null);
    view7f0a0368 = null;
    view7f0a038b.setOnClickListener(null);
    view7f0a038b = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
  }
}
