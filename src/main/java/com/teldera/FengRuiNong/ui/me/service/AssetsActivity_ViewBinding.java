/*
 * Links AssetsActivity's declared fields to the views in its layout and sends clicks on the two
 * title-bar buttons and the three date views to onViewClicked. The constructor looks up each view
 * under the given root, casts it to the field's type and assigns it, and keeps the five clickable
 * views in fields of its own. unbind must follow binding and may run only once: it clears the
 * activity's fields and removes the click listeners from the kept views.
 */
package com.teldera.FengRuiNong.ui.me.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class AssetsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value tells a later call that the bindings were already
   * cleared.
   */
  private AssetsActivity target;

  /**
   * These five are kept only so unbind can remove their click listeners after the activity's
   * fields are cleared.
   */
  private View topLeftView;
  private View topRightView;
  private View qixianView;
  private View fazhengriqiView;
  private View zhongzhiriqiView;

  @UiThread
  public AssetsActivity_ViewBinding(AssetsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsActivity_ViewBinding(AssetsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing,
    // rather than leaving the field null. castView throws in the same way if the view has another
    // type.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    topLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edHetongCode = Utils.findRequiredViewAsType(source, R.id.ed_hetong_code, "field 'edHetongCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_qixian, "field 'tvQixian' and method 'onViewClicked'");
    target.tvQixian = Utils.castView(view, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    qixianView = view;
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
    fazhengriqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFazhengbianhao = Utils.findRequiredViewAsType(source, R.id.ed_fazhengbianhao, "field 'edFazhengbianhao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zhongzhiriqi, "field 'tvZhongzhiriqi' and method 'onViewClicked'");
    target.tvZhongzhiriqi = Utils.castView(view, R.id.tv_zhongzhiriqi, "field 'tvZhongzhiriqi'", TextView.class);
    zhongzhiriqiView = view;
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
  @CallSuper
  public void unbind() {
    AssetsActivity target = this.target;
    // A second call throws instead of clearing twice.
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

    // Removing the listeners from the kept views means they no longer hold this binding, and
    // through it the activity, after unbind.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    qixianView.setOnClickListener(null);
    qixianView = null;
    fazhengriqiView.setOnClickListener(null);
    fazhengriqiView = null;
    zhongzhiriqiView.setOnClickListener(null);
    zhongzhiriqiView = null;
  }
}
