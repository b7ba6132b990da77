/*
 * Connects MeFragment's views to its fields and its click handler. The constructor looks up each
 * view under source by id and stores it in the matching field on target. For four views it also
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked, and keeps those
 * views in its own fields. unbind later nulls the target fields and detaches the listeners, and it
 * may succeed only once per instance.
 */
package com.teldera.FengRuiNong.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here marks the binding as released and makes a second unbind
   * throw.
   */
  private MeFragment target;

  private View btnMessageView;

  private View llAddView;

  private View llEditView;

  /**
   * These four view fields exist so unbind can remove the listeners. btn_rule gets no field on
   * target, so btnRuleView is the only reference to it.
   */
  private View btnRuleView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from source, so a
    // layout without btn_message fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
    btnMessageView = view;
    // All four listeners pass their view to the same onViewClicked, so that method must tell the
    // views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_jifen_count, "field 'tvIntegralCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_rule is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onViewClicked'");
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMessage = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvIntegralCount = null;
    target.llAdd = null;
    target.rvItem = null;
    target.llRoot = null;
    target.llEdit = null;

    // Removing each listener before dropping the view stops the view from keeping a listener that
    // references the fragment.
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
  }
}
