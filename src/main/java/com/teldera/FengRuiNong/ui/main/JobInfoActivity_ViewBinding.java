/*
 * Connects JobInfoActivity's view fields to views found by id in a source view, and sends clicks
 * on the call button, company row, join button and top-left button to target.onViewClicked. The
 * constructor looks up each view in turn, and Utils.findRequiredView and findRequiredViewAsType
 * throw if an id is absent or the view has the wrong type, so the layout must contain all of them.
 * The four clickable views are also kept in fields so unbind can detach their listeners after it
 * nulls the target's fields. Each instance can be unbound only once.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.BaiduMapContainer;
import com.teldera.FengRuiNong.view.MyScrollview;

import mehdi.sakout.fancybuttons.FancyButton;

public class JobInfoActivity_ViewBinding implements Unbinder {
  private JobInfoActivity target;

  /**
   * The four view fields hold the views that received click listeners, so unbind can remove those
   * listeners later.
   */
  private View view7f0a00de;

  private View view7f0a0373;

  private View view7f0a0106;

  private View view7f0a0139;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or the required lookups fail.
   */
  public JobInfoActivity_ViewBinding(JobInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobInfoActivity_ViewBinding(final JobInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivContactHead = Utils.findRequiredViewAsType(source, R.id.iv_contact_head, "field 'ivContactHead'", ImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    // findRequiredView is used first because the same view both fills btnCall and receives a
    // listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    view7f0a00de = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap reaches onViewClicked once; p0 lets onViewClicked
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCompanyHead = Utils.findRequiredViewAsType(source, R.id.iv_company_head, "field 'ivCompanyHead'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view7f0a0373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvAnquan = Utils.findRequiredViewAsType(source, R.id.tv_anquan, "field 'tvAnquan'", TextView.class);
    target.tvAddrss = Utils.findRequiredViewAsType(source, R.id.tv_addrss, "field 'tvAddrss'", TextView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", FancyButton.class);
    view7f0a0106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", BaiduMapContainer.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", MyScrollview.class);
    // btn_top_left gets no field, only a listener, but its view is still kept in view7f0a0139 so
    // unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobInfoActivity target = this.target;
    // A second call fails here instead of nulling the fields twice; target is cleared first so
    // every later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.ivContactHead = null;
    target.tvContactName = null;
    target.tvContactAddress = null;
    target.btnCall = null;
    target.tvContent = null;
    target.ivCompanyHead = null;
    target.tvCompanyName = null;
    target.tvCompanyInfo = null;
    target.llCompany = null;
    target.map = null;
    target.tvAnquan = null;
    target.tvAddrss = null;
    target.tvJingyan = null;
    target.tvXueli = null;
    target.btnJoin = null;
    target.bannerContainer = null;
    target.myScrollview = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a0373.setOnClickListener(null);
    view7f0a0373 = null;
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
