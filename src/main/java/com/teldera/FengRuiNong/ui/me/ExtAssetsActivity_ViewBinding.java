/*
 * Connects an ExtAssetsActivity to its layout. The constructor finds each required view under a
 * root view, stores it in the activity's fields, and sends taps on five of them to the activity's
 * onViewClicked: the two top buttons and three text views. Those five views are also kept in this
 * object, so unbind can detach their listeners after it clears every activity field. unbind may
 * run only once, and a second call throws.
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

public class ExtAssetsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it; unbind treats a null
   * value here as a repeated call.
   */
  private ExtAssetsActivity target;

  /**
   * Each of these five fields holds one clickable view from the constructor so that unbind can
   * remove its click listener. They stay non-null until unbind runs.
   */
  private View view7f0a0139;

  private View view7f0a013a;

  private View view7f0a06e3;

  private View view7f0a0672;

  private View view7f0a0739;

  /**
   * Searches the window's decor view, so every bound id must exist somewhere in the activity's
   * window.
   */
  public ExtAssetsActivity_ViewBinding(ExtAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing under source, or a view has the wrong class, Utils throws at once with the
   * quoted field description. A layout change that drops or retypes one of these views therefore
   * fails here, not on a later click.
   */
  public ExtAssetsActivity_ViewBinding(final ExtAssetsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    view7f0a0139 = view;
    // Taps go through ButterKnife's debouncing listener, which collapses rapid repeated taps. All
    // five clickable views share the one handler, so onViewClicked must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, because
    // unbind only needs to null the activity field.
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
    target.edHetongCode = Utils.findRequiredViewAsType(source, R.id.ed_hetong_code, "field 'edHetongCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_qixian, "field 'tvQixian' and method 'onViewClicked'");
    target.tvQixian = Utils.castView(view, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    view7f0a06e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edChengbaoren = Utils.findRequiredViewAsType(source, R.id.ed_chengbaoren, "field 'edChengbaoren'", EditText.class);
    target.edShenfenzheng = Utils.findRequiredViewAsType(source, R.id.ed_shenfenzheng, "field 'edShenfenzheng'", EditText.class);
    target.edTudiMianji = Utils.findRequiredViewAsType(source, R.id.ed_tudi_mianji, "field 'edTudiMianji'", EditText.class);
    target.edKuaishu = Utils.findRequiredViewAsType(source, R.id.ed_kuaishu, "field 'edKuaishu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fazhengriqi, "field 'tvFazhengriqi' and method 'onViewClicked'");
    target.tvFazhengriqi = Utils.castView(view, R.id.tv_fazhengriqi, "field 'tvFazhengriqi'", TextView.class);
    view7f0a0672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFazhengbianhao = Utils.findRequiredViewAsType(source, R.id.ed_fazhengbianhao, "field 'edFazhengbianhao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zhongzhiriqi, "field 'tvZhongzhiriqi' and method 'onViewClicked'");
    target.tvZhongzhiriqi = Utils.castView(view, R.id.tv_zhongzhiriqi, "field 'tvZhongzhiriqi'", TextView.class);
    view7f0a0739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edShiyongren = Utils.findRequiredViewAsType(source, R.id.ed_shiyongren, "field 'edShiyongren'", EditText.class);
    target.edQuanliren = Utils.findRequiredViewAsType(source, R.id.ed_quanliren, "field 'edQuanliren'", EditText.class);
    target.edLindimianji = Utils.findRequiredViewAsType(source, R.id.ed_lindimianji, "field 'edLindimianji'", EditText.class);
    target.edShuzhong = Utils.findRequiredViewAsType(source, R.id.ed_shuzhong, "field 'edShuzhong'", EditText.class);
    target.edType = Utils.findRequiredViewAsType(source, R.id.ed_type, "field 'edType'", EditText.class);
    target.edPurpose = Utils.findRequiredViewAsType(source, R.id.ed_purpose, "field 'edPurpose'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first. A second unbind then throws
    // IllegalStateException instead of touching the views again.
    ExtAssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edHetongCode = null;
    target.tvQixian = null;
    target.edChengbaoren = null;
    target.edShenfenzheng = null;
    target.edTudiMianji = null;
    target.edKuaishu = null;
    target.tvFazhengriqi = null;
    target.edFazhengbianhao = null;
    target.tvZhongzhiriqi = null;
    target.edShiyongren = null;
    target.edQuanliren = null;
    target.edLindimianji = null;
    target.edShuzhong = null;
    target.edType = null;
    target.edPurpose = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a06e3.setOnClickListener(null);
    view7f0a06e3 = null;
    view7f0a0672.setOnClickListener(null);
    view7f0a0672 = null;
    view7f0a0739.setOnClickListener(null);
    view7f0a0739 = null;
  }
}
