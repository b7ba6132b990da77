/*
 * Attaches TaskPublishActivity's views from a view tree and later releases them. The constructor
 * looks up each id, casts the view to the field's type and stores it on the target. The seven
 * clickable views also get a debouncing listener that forwards to onViewClicked, and this class
 * keeps references to them so unbind can detach the listeners. unbind clears the target's fields
 * and those listeners, and it can run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class TaskPublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private TaskPublishActivity target;

  /**
   * Clickable views are stored only so unbind can remove their listeners.
   */
  private View viewBtnTopLeft;

  private View viewBtnTopRight;

  private View viewLlSelectReceive;

  private View viewLlSelectChaosong;

  private View viewBtnVoice;

  private View viewLlEndTime;

  private View viewLlRegularlySend;

  public TaskPublishActivity_ViewBinding(TaskPublishActivity target) {
    // With only the target given, the window's whole decor view is searched, so this must run
    // after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskPublishActivity_ViewBinding(final TaskPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description text names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    viewBtnTopLeft = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled in the same frame, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    viewBtnTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The id ed_titlet binds to the field edTitle; the id and field names differ.
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_titlet, "field 'edTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_receive, "field 'llSelectReceive' and method 'onViewClicked'");
    target.llSelectReceive = Utils.castView(view, R.id.ll_select_receive, "field 'llSelectReceive'", LinearLayout.class);
    viewLlSelectReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_chaosong, "field 'llSelectCc' and method 'onViewClicked'");
    target.llSelectCc = Utils.castView(view, R.id.ll_select_chaosong, "field 'llSelectCc'", LinearLayout.class);
    viewLlSelectChaosong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_chaosong, "field 'tvCc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onViewClicked'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    viewBtnVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    viewLlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegularlySend = Utils.findRequiredViewAsType(source, R.id.tv_regularly_send, "field 'tvRegularlySend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_regularly_send, "field 'llRegularlySend' and method 'onViewClicked'");
    target.llRegularlySend = Utils.castView(view, R.id.ll_regularly_send, "field 'llRegularlySend'", LinearLayout.class);
    viewLlRegularlySend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing it, so the fields can still be nulled; a second
    // call finds null and throws IllegalStateException.
    TaskPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbinding.
    target.btnTopLeft = null;
    target.tvTitle = null;
    target.btnTopRight = null;
    target.edContent = null;
    target.recycler = null;
    target.edTitle = null;
    target.llSelectReceive = null;
    target.llSelectCc = null;
    target.tvReceive = null;
    target.tvCc = null;
    target.btnVoice = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvRegularlySend = null;
    target.llRegularlySend = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the target.
    viewBtnTopLeft.setOnClickListener(null);
    viewBtnTopLeft = null;
    viewBtnTopRight.setOnClickListener(null);
    viewBtnTopRight = null;
    viewLlSelectReceive.setOnClickListener(null);
    viewLlSelectReceive = null;
    viewLlSelectChaosong.setOnClickListener(null);
    viewLlSelectChaosong = null;
    viewBtnVoice.setOnClickListener(null);
    viewBtnVoice = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
    viewLlRegularlySend.setOnClickListener(null);
    viewLlRegularlySend = null;
  }
}
