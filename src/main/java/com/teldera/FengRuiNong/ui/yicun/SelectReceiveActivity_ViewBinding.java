/*
 * Looks up the receiver-picker screen's title, list and two top buttons, stores them in its fields
 * and sends both button clicks to onViewClicked, which chooses between back and confirm by view
 * id. All four lookups are required, so a layout missing any of these ids fails when binding runs.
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

public class SelectReceiveActivity_ViewBinding implements Unbinder {
  private SelectReceiveActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  public SelectReceiveActivity_ViewBinding(SelectReceiveActivity target) {
    // Binds against the decor view, so this must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SelectReceiveActivity_ViewBinding(final SelectReceiveActivity target, View source) {
    this.target = target;

    View view;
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
    // Debounced like the back button, so a tap arriving right after the first is dropped instead
    // of posting the selection a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCun = Utils.findRequiredViewAsType(source, R.id.rv_cun, "field 'rvCun'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectReceiveActivity target = this.target;
    // Calling unbind twice throws. After the first call the activity's view fields are null and
    // must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.rvCun = null;

    // Only the two clickable views keep a listener here, so only they need their listeners
    // cleared.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
