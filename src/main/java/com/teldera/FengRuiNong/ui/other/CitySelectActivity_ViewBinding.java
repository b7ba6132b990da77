/*
 * Connects CitySelectActivity's view fields to the views in its layout, and routes clicks on the
 * back and submit buttons to onViewClicked. The constructor does the lookups, and unbind clears
 * the fields and the listeners. unbind may run only once.
 */
package com.teldera.FengRuiNong.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View btnTopLeftView;
  private View btnRegCommitView;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // With no root given, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    // The button is kept so unbind can detach its listener after the field has been cleared.
    btnTopLeftView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so onViewClicked cannot run twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llLogTop = Utils.findRequiredViewAsType(source, R.id.ll_log_top, "field 'llLogTop'", LinearLayout.class);
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'edNickname'", EditText.class);
    target.llNiclname = Utils.findRequiredViewAsType(source, R.id.ll_niclname, "field 'llNiclname'", LinearLayout.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reg_commit, "field 'btnRegCommit' and method 'onViewClicked'");
    target.btnRegCommit = Utils.castView(view, R.id.btn_reg_commit, "field 'btnRegCommit'", FancyButton.class);
    btnRegCommitView = view;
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
    CitySelectActivity target = this.target;
    // Nulling target makes a second unbind throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvAddress = null;
    target.llLogTop = null;
    target.edNickname = null;
    target.llNiclname = null;
    target.rvCity = null;
    target.btnRegCommit = null;

    // Detaching the listeners keeps the buttons from calling back into the activity after unbind.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnRegCommitView.setOnClickListener(null);
    btnRegCommitView = null;
  }
}
