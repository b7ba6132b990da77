/*
 * Binds PetitionOrDemandsEditActivity's title bar, title and content inputs, image list and commit
 * button to its fields. It routes the back and commit buttons to a single onViewClicked, which
 * receives the tapped view. Each lookup is required, so the layout must contain every id with the
 * expected class or binding throws IllegalStateException. unbind runs once, nulling the fields and
 * removing both listeners.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds PetitionOrDemandsEditActivity's views and routes its clicks to onViewClicked; unbind undoes it.
 */
public class PetitionOrDemandsEditActivity_ViewBinding implements Unbinder {
  private PetitionOrDemandsEditActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view_btn_top_left;
  private View view_btn_commit;

  public PetitionOrDemandsEditActivity_ViewBinding(PetitionOrDemandsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PetitionOrDemandsEditActivity_ViewBinding(final PetitionOrDemandsEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view_btn_top_left = view;
    // The debouncing listener drops quick repeat taps, so a double tap on commit leads to one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // recycler gets a typed lookup only; no listener is set on it here.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    view_btn_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PetitionOrDemandsEditActivity target = this.target;
    // target is null once unbind has run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.edTitle = null;
    target.edContent = null;
    target.recycler = null;
    target.btnCommit = null;

    view_btn_top_left.setOnClickListener(null);
    view_btn_top_left = null;
    view_btn_commit.setOnClickListener(null);
    view_btn_commit = null;
  }
}
