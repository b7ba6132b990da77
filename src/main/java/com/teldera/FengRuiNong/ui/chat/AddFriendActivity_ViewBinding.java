/*
 * Assigns AddFriendActivity's annotated view fields from views looked up by id and sends clicks on
 * both title buttons to onViewClicked, which chooses its action by view id. A missing id or a view
 * of the wrong type makes the constructor throw through Utils.findRequiredView or castView rather
 * than leave a field null. unbind removes the fields and the two listeners again.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View view7f0a0139;

  private View view7f0a013a;

  /**
   * Looks views up under the window's decor view, so it must run after setContentView; onCreate
   * calls ButterKnife.bind only after setting the layout.
   */
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field, the kept reference and the listener; the description string is
    // what the thrown error reports when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a burst of
    // taps on a button leads to one onViewClicked call rather than several.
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
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is nulled right after this check, so a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edText = null;

    // Listeners are removed through the kept view references so the buttons no longer hold
    // listeners that point back at the activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
