/*
 * Looks up the secretary-mail screen's views, stores them in its fields and routes both button
 * clicks to onViewClicked; unbind undoes all of this. ButterKnife.bind in onCreate builds this
 * binding, so it must run after setContentView. Every lookup is required, so a layout missing one
 * of these ids throws at bind time.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class SecretaryEmailActivity_ViewBinding implements Unbinder {
  private SecretaryEmailActivity target;

  private View btnTopLeftView;

  private View btnCommitView;

  public SecretaryEmailActivity_ViewBinding(SecretaryEmailActivity target) {
    // Searches from the window's decor view, which only contains the layout once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public SecretaryEmailActivity_ViewBinding(final SecretaryEmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edTitlet = Utils.findRequiredViewAsType(source, R.id.ed_titlet, "field 'edTitlet'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The commit button gets the same debounced listener, which keeps a fast double tap from
    // calling commit twice.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecretaryEmailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.edTitlet = null;
    target.edContent = null;
    target.recycler = null;
    target.btnCommit = null;

    // Clearing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
