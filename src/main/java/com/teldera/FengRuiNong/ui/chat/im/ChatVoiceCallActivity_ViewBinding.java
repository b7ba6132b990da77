package com.teldera.FengRuiNong.ui.chat.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds ChatVoiceCallActivity's peer name, call state and hang-up button; the button's clicks go to
 * onViewClicked.
 */
public class ChatVoiceCallActivity_ViewBinding implements Unbinder {
  private ChatVoiceCallActivity target;

  /**
   * Held so unbind can remove the listener from the button it was set on.
   */
  private View hangUpView;

  public ChatVoiceCallActivity_ViewBinding(ChatVoiceCallActivity target) {
    // Without a source view, the lookup covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatVoiceCallActivity_ViewBinding(final ChatVoiceCallActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // If the view is absent the lookup throws, and this text names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_hang_up, "field 'btnHangUp' and method 'onViewClicked'");
    target.btnHangUp = Utils.castView(view, R.id.btn_hang_up, "field 'btnHangUp'", FancyButton.class);
    hangUpView = view;
    // Debouncing drops further taps until the first is handled, so a quick double tap does not end
    // the call twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatVoiceCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.btnHangUp = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    hangUpView.setOnClickListener(null);
    hangUpView = null;
  }
}
