/*
 * Binds DiaryAddActivity's views by id and routes taps on both top buttons to onViewClicked, then
 * undoes all of it in unbind. The view7f0a0139 and view7f0a013a fields hold the two clickable
 * buttons so unbind can remove their listeners.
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

public class DiaryAddActivity_ViewBinding implements Unbinder {
  private DiaryAddActivity target;

  private View view7f0a0139;

  private View view7f0a013a;

  public DiaryAddActivity_ViewBinding(DiaryAddActivity target) {
    // With only an activity, the window's decor view is the root searched for every id, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryAddActivity_ViewBinding(final DiaryAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks and forwards the tap to
    // onViewClicked.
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
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    DiaryAddActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edContent = null;
    target.recycler = null;
    target.edTitle = null;

    // Clearing the listeners stops the buttons from keeping the activity reachable after unbind.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
