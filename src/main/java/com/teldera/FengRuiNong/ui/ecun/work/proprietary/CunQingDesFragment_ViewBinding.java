/*
 * Binds the fragment's FrameLayout placeholder, which later holds the web view, to webView1 under
 * the root passed in. unbind clears the field and throws if it is called a second time.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

public class CunQingDesFragment_ViewBinding implements Unbinder {
  private CunQingDesFragment target;

  @UiThread
  public CunQingDesFragment_ViewBinding(CunQingDesFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id.
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CunQingDesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView1 = null;
  }
}
