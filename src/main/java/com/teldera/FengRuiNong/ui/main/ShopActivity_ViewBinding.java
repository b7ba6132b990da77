/*
 * Binds the shop screen's header buttons, title, banner and two RecyclerViews into a ShopActivity.
 * Both header buttons call onViewClicked(View), and their views are kept so unbind() can remove
 * the listeners. All lookups are required and type-checked. unbind() releases everything and
 * throws on a second call.
 */
package com.teldera.FengRuiNong.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.youth.banner.Banner;

import mehdi.sakout.fancybuttons.FancyButton;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View btnTopLeftView;

  private View btnTopRightView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // The lookup root is the window's decor view, which has to exist with content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right header button shares the left button's handler, which must switch on v's id.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Banner comes from a third-party library; another widget type under this id fails the cast
    // during binding.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // rvOther and rvMy are separate required lists; both must be present in the layout.
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.rvMy = Utils.findRequiredViewAsType(source, R.id.rv_my, "field 'rvMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The cleared target is what makes a repeated unbind() throw.
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.banner = null;
    target.rvOther = null;
    target.rvMy = null;

    // Clearing the listeners removes the views' references to the activity held by the anonymous
    // classes.
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
  }
}
