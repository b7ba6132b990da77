/*
 * Assigns ContactFragment's three view fields from the inflated root passed in as source and
 * clears them in unbind; no click listeners are attached here, as the fragment wires its header
 * clicks and index-bar listener itself.
 */
package com.teldera.FengRuiNong.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.view.indexBar.QuickIndexBar;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", QuickIndexBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // target is nulled right after this check, so a second unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriend = null;
    target.bar = null;
    target.tvCenter = null;
  }
}
