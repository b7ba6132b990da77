/*
 * Connects CompanyInfoActivity's annotated fields and its click handler to views in its layout.
 * The constructor looks up each id under a source view and assigns the typed views to the
 * activity's fields. It also attaches a debouncing click listener to btn_top_left that calls
 * onViewClicked. unbind reverses this exactly once by clearing the fields and the listener; a
 * second call throws.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  private View btnTopLeftView;

  /**
   * With no source given, lookups search the activity window's decor view, so setContentView must
   * already have run.
   */
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that failure message.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    target.ivCompanyHead = Utils.findRequiredViewAsType(source, R.id.iv_company_head, "field 'ivCompanyHead'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    // The activity has no field for btn_top_left, so the view is kept here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // target is nulled on the first call, and that is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyInfo = null;
    target.ivCompanyHead = null;
    target.tvAddress = null;
    target.tvDes = null;
    target.tvTitle = null;
    target.llCompany = null;

    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
  }
}
