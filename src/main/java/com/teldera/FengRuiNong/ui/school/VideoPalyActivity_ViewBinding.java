/*
 * Connects VideoPalyActivity to its layout: each annotated view is looked up by id and stored in
 * its field. Clicks on the back, share and pay buttons all reach onViewClicked through debouncing
 * listeners. unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.teldera.FengRuiNong.ui.school;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPalyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private VideoPalyActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View btnBackView;
  private View btnShairView;
  private View btnPayView;

  public VideoPalyActivity_ViewBinding(VideoPalyActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPalyActivity_ViewBinding(final VideoPalyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shair, "field 'btnShair' and method 'onViewClicked'");
    target.btnShair = Utils.castView(view, R.id.btn_shair, "field 'btnShair'", Button.class);
    btnShairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The player, tab strip and pager are only stored, with no listeners attached.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoPalyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnShair = null;
    target.detailPlayer = null;
    target.btnPay = null;
    target.tab = null;
    target.vp = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShairView.setOnClickListener(null);
    btnShairView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
