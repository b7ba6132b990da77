/*
 * Connects an ExtBreedingActivity to its layout. The constructor finds each required view, assigns
 * it to the activity's fields, and sends taps on the two top buttons to onViewClicked. Those two
 * buttons are also held here, so unbind can detach their listeners after nulling all eight
 * activity fields. unbind works only once.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ExtBreedingActivity_ViewBinding implements Unbinder {
  private ExtBreedingActivity target;

  /**
   * Kept so that unbind can remove the top-left and top-right listeners. Non-null from
   * construction until unbind.
   */
  private View view7f0a0139;

  private View view7f0a013a;

  /**
   * Searches the decor view, so every bound id must exist in the activity's window.
   */
  public ExtBreedingActivity_ViewBinding(ExtBreedingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, makes Utils throw with the field description. A
   * constructor that returns has therefore set all eight activity fields.
   */
  public ExtBreedingActivity_ViewBinding(final ExtBreedingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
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
    target.edBreedcount = Utils.findRequiredViewAsType(source, R.id.ed_breedcount, "field 'edBreedcount'", EditText.class);
    target.edSpace = Utils.findRequiredViewAsType(source, R.id.ed_space, "field 'edSpace'", EditText.class);
    target.edFeed = Utils.findRequiredViewAsType(source, R.id.ed_feed, "field 'edFeed'", EditText.class);
    target.edBreedtype = Utils.findRequiredViewAsType(source, R.id.ed_breedtype, "field 'edBreedtype'", EditText.class);
    target.edProfit = Utils.findRequiredViewAsType(source, R.id.ed_profit, "field 'edProfit'", EditText.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything makes a repeated unbind throw IllegalStateException.
    ExtBreedingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edBreedcount = null;
    target.edSpace = null;
    target.edFeed = null;
    target.edBreedtype = null;
    target.edProfit = null;

    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
