/*
 * Connects BackLognfoActivity's @BindView fields to views found under a source view and routes
 * clicks on seven views to target.onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. Views that are both fields and click targets are looked up once and
 * cast, and the two toolbar buttons are looked up only to attach listeners. Every clickable view
 * is also kept in a *Click field so unbind can detach its listener. unbind nulls the activity's
 * fields, drops those listeners and may run only once.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Holds the activity reference from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class BackLognfoActivity_ViewBinding implements Unbinder {
  private BackLognfoActivity target;

  /**
   * Each field keeps the same View object that received a listener, so unbind can remove it;
   * btn_top_right and btn_top_left have no field in the activity, so these are their only
   * references.
   */
  private View rlVideoClick;
  private View btnFinishClick;
  private View btnCommentClick;
  private View llFinishUserClick;
  private View llUnFinishUserClick;
  private View btnTopRightClick;
  private View btnTopLeftClick;

  public BackLognfoActivity_ViewBinding(BackLognfoActivity target) {
    // Using the decor view as the root lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BackLognfoActivity_ViewBinding(final BackLognfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up by id and casts it; the description string names
    // the field in the exception ButterKnife throws if the view is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // For a view that is both a field and a click target, findRequiredView is followed by
    // castView, and the description names both so a missing id points at each binding.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoClick = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still being handled; doClick passes the clicked view on, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // btn_finish gets the same find, cast, store and listen sequence as rl_video.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", FancyButton.class);
    btnFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", FancyButton.class);
    btnCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_finish_user and ll_un_finish_user are clickable as whole rows, so a tap anywhere on an
    // avatar row opens its user list.
    view = Utils.findRequiredView(source, R.id.ll_finish_user, "field 'llFinishUser' and method 'onViewClicked'");
    target.llFinishUser = Utils.castView(view, R.id.ll_finish_user, "field 'llFinishUser'", LinearLayout.class);
    llFinishUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.ivUn1 = Utils.findRequiredViewAsType(source, R.id.iv_un_1, "field 'ivUn1'", ImageView.class);
    target.ivUn2 = Utils.findRequiredViewAsType(source, R.id.iv_un_2, "field 'ivUn2'", ImageView.class);
    target.ivUn3 = Utils.findRequiredViewAsType(source, R.id.iv_un_3, "field 'ivUn3'", ImageView.class);
    target.tvUnCount = Utils.findRequiredViewAsType(source, R.id.tv_un_count, "field 'tvUnCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_un_finish_user, "field 'llUnFinishUser' and method 'onViewClicked'");
    target.llUnFinishUser = Utils.castView(view, R.id.ll_un_finish_user, "field 'llUnFinishUser'", LinearLayout.class);
    llUnFinishUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, with no field and no cast, so any view type with this id works.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "method 'onViewClicked'");
    btnTopRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
    btnTopLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackLognfoActivity target = this.target;
    // A second unbind, or one on an already cleared binding, throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the target counts as released even while the rest
    // of this method runs.
    this.target = null;

    // Nulls every view field set in the constructor so the activity no longer points at its views.
    target.tvTitle = null;
    target.tvTaskTitle = null;
    target.tvContent = null;
    target.llSave = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.rvPic = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tvCount = null;
    target.rvComment = null;
    target.btnFinish = null;
    target.btnComment = null;
    target.llFinishUser = null;
    target.llNodata = null;
    target.tvCreate = null;
    target.tvMembers = null;
    target.ivUn1 = null;
    target.ivUn2 = null;
    target.ivUn3 = null;
    target.tvUnCount = null;
    target.llUnFinishUser = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable through them.
    rlVideoClick.setOnClickListener(null);
    rlVideoClick = null;
    btnFinishClick.setOnClickListener(null);
    btnFinishClick = null;
    btnCommentClick.setOnClickListener(null);
    btnCommentClick = null;
    llFinishUserClick.setOnClickListener(null);
    llFinishUserClick = null;
    llUnFinishUserClick.setOnClickListener(null);
    llUnFinishUserClick = null;
    btnTopRightClick.setOnClickListener(null);
    btnTopRightClick = null;
    btnTopLeftClick.setOnClickListener(null);
    btnTopLeftClick = null;
  }
}
