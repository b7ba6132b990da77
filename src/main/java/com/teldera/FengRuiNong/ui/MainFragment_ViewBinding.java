/*
 * Binds the fields of a MainFragment to views found by id inside an inflated layout root, and
 * routes clicks on six of those views to the fragment's single onViewClicked method through
 * debouncing listeners. The constructor does all the lookups at once, and unbind undoes them by
 * nulling the fragment's fields and detaching the listeners. Construct it once after the layout
 * exists and call unbind at most once: a second call throws IllegalStateException because target
 * is already null.
 */
package com.teldera.FengRuiNong.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.SimpleImageBanner;
import com.teldera.FengRuiNong.view.ViewPagerForScrollView;
import com.gcssloop.widget.RCRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null is the marker that the bindings were cleared, which unbind checks
   * before doing anything.
   */
  private MainFragment target;

  /**
   * The six *View fields keep the clickable views so unbind can still reach them to remove their
   * listeners after the fragment's own fields have been nulled.
   */
  private View llGameView;

  private View llJfpmView;

  private View tvVideoMoreView;

  private View tvExpertMoreView;

  private View llSearchView;

  private View llNoLocationPermissionView;

  /**
   * Every lookup is required: findRequiredView throws if the id is not in source, and castView
   * throws if the view has another type. The description strings appear only in those error
   * messages.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The description names both a field and a method because this one view feeds the llGame field
    // and the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'llGame' and method 'onViewClicked'");
    target.llGame = Utils.castView(view, R.id.ll_game, "field 'llGame'", LinearLayout.class);
    llGameView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the fragment must tell the sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jfpm, "field 'llJfpm' and method 'onViewClicked'");
    target.llJfpm = Utils.castView(view, R.id.ll_jfpm, "field 'llJfpm'", RelativeLayout.class);
    llJfpmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference here.
    target.reds = Utils.findRequiredViewAsType(source, R.id.reds, "field 'reds'", RCRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_video_more, "field 'tvVideoMore' and method 'onViewClicked'");
    target.tvVideoMore = Utils.castView(view, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
    tvVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_expert_more, "field 'tvExpertMore' and method 'onViewClicked'");
    target.tvExpertMore = Utils.castView(view, R.id.tv_expert_more, "field 'tvExpertMore'", TextView.class);
    tvExpertMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", LinearLayout.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollMain'", NestedScrollView.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llExpert = Utils.findRequiredViewAsType(source, R.id.ll_expert, "field 'llExpert'", LinearLayout.class);
    // The layout id (magic_indicator1) differs from the field name, so renaming either side means
    // editing this line.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tbArticle = Utils.findRequiredViewAsType(source, R.id.tb_article, "field 'tbArticle'", SlidingTabLayout.class);
    target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", ViewPagerForScrollView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    target.llLocationPermission = Utils.findRequiredViewAsType(source, R.id.ll_location_permission, "field 'llLocationPermission'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_location_permission, "field 'llNoLocationPermission' and method 'onViewClicked'");
    target.llNoLocationPermission = Utils.castView(view, R.id.ll_no_location_permission, "field 'llNoLocationPermission'", LinearLayout.class);
    llNoLocationPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the instance field can be cleared first while the fragment's fields
    // are still reachable below.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps the view hierarchy from staying reachable through
    // the fragment after its view is gone.
    target.llGame = null;
    target.llJfpm = null;
    target.reds = null;
    target.tvVideoMore = null;
    target.rvVideo = null;
    target.tvExpertMore = null;
    target.rvExpert = null;
    target.loadingView = null;
    target.dataView = null;
    target.scrollMain = null;
    target.llArticle = null;
    target.llVideo = null;
    target.llExpert = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llItem = null;
    target.tbArticle = null;
    target.vpArticle = null;
    target.ivImg = null;
    target.llSearch = null;
    target.tvAddress = null;
    target.tvWeather = null;
    target.tvWendu = null;
    target.banner = null;
    target.llLocationPermission = null;
    target.llNoLocationPermission = null;
    target.llTopBar = null;

    // Each anonymous listener captures target, so removing it from the view breaks that reference
    // as well.
    llGameView.setOnClickListener(null);
    llGameView = null;
    llJfpmView.setOnClickListener(null);
    llJfpmView = null;
    tvVideoMoreView.setOnClickListener(null);
    tvVideoMoreView = null;
    tvExpertMoreView.setOnClickListener(null);
    tvExpertMoreView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llNoLocationPermissionView.setOnClickListener(null);
    llNoLocationPermissionView = null;
  }
}
