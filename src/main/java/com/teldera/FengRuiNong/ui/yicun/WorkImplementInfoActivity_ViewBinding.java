/*
 * Binds WorkImplementInfoActivity's view fields to views looked up by id under one root view, and
 * routes clicks on four buttons to the activity's single onViewClicked method through debouncing
 * listeners. The constructor finds every view up front, and each quoted description names the
 * field in the error raised when a required view is missing or has another type. The four
 * clickable views are also kept in this class so unbind can detach their listeners. unbind clears
 * every bound field on the activity and then the listeners. It can run only once; a second call
 * throws IllegalStateException.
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
import com.teldera.FengRuiNong.view.PLEditText;
import com.lihang.ShadowLayout;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class WorkImplementInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private WorkImplementInfoActivity target;

  /**
   * Raw references to the four views that get click listeners, held here because unbind clears the
   * matching activity fields before removing the listeners.
   */
  private View btnCommitView;
  private View btnCommitEvaluateView;
  private View btnTopLeftView;
  private View btnInfoView;

  /**
   * Searches the window's decor view, so it finds every id in the activity's layout; the content
   * view must already be set on the window, or the required lookups fail.
   */
  public WorkImplementInfoActivity_ViewBinding(WorkImplementInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source, and the activity's fields are filled in source
   * order.
   */
  public WorkImplementInfoActivity_ViewBinding(final WorkImplementInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both its field assignment and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tv_phase, "field 'tvPhase'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.edSum = Utils.findRequiredViewAsType(source, R.id.ed_sum, "field 'edSum'", PLEditText.class);
    target.edRecord = Utils.findRequiredViewAsType(source, R.id.ed_record, "field 'edRecord'", PLEditText.class);
    target.tvEvaluateMy = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_my, "field 'tvEvaluateMy'", TextView.class);
    target.ratingMyQualityShow = Utils.findRequiredViewAsType(source, R.id.rating_my_quality_show, "field 'ratingMyQualityShow'", RatingBar.class);
    target.ratingMyAttitudeShow = Utils.findRequiredViewAsType(source, R.id.rating_my_attitude_show, "field 'ratingMyAttitudeShow'", RatingBar.class);
    target.ratingMyCompletionShow = Utils.findRequiredViewAsType(source, R.id.rating_my_completion_show, "field 'ratingMyCompletionShow'", RatingBar.class);
    target.tvEvaluateAnother = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_another, "field 'tvEvaluateAnother'", TextView.class);
    target.ratingAnotherQualityShow = Utils.findRequiredViewAsType(source, R.id.rating_another_quality_show, "field 'ratingAnotherQualityShow'", RatingBar.class);
    target.ratingAnotherAttitudeShow = Utils.findRequiredViewAsType(source, R.id.rating_another_attitude_show, "field 'ratingAnotherAttitudeShow'", RatingBar.class);
    target.ratingAnotherCompletionShow = Utils.findRequiredViewAsType(source, R.id.rating_another_completion_show, "field 'ratingAnotherCompletionShow'", RatingBar.class);
    target.tvEvaluateMob = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_mob, "field 'tvEvaluateMob'", TextView.class);
    target.ratingMobQualityShow = Utils.findRequiredViewAsType(source, R.id.rating_mob_quality_show, "field 'ratingMobQualityShow'", RatingBar.class);
    target.ratingMobAttitudeShow = Utils.findRequiredViewAsType(source, R.id.rating_mob_attitude_show, "field 'ratingMobAttitudeShow'", RatingBar.class);
    target.ratingMobCompletionShow = Utils.findRequiredViewAsType(source, R.id.rating_mob_completion_show, "field 'ratingMobCompletionShow'", RatingBar.class);
    target.llEvaluateShow = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_show, "field 'llEvaluateShow'", LinearLayout.class);
    target.ratingQuality = Utils.findRequiredViewAsType(source, R.id.rating_quality, "field 'ratingQuality'", RatingBar.class);
    target.ratingAttitude = Utils.findRequiredViewAsType(source, R.id.rating_attitude, "field 'ratingAttitude'", RatingBar.class);
    target.ratingCompletion = Utils.findRequiredViewAsType(source, R.id.rating_completion, "field 'ratingCompletion'", RatingBar.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType, because the
    // untyped view is still needed for the listener and for btnCommitView; the description names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
    btnCommitView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before doClick runs, so one
    // burst of taps triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons call this same method with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_evaluate, "field 'btnCommitEvaluate' and method 'onViewClicked'");
    target.btnCommitEvaluate = Utils.castView(view, R.id.btn_commit_evaluate, "field 'btnCommitEvaluate'", FancyButton.class);
    btnCommitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluateAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all, "field 'tvEvaluateAll'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Bound as a field only; no click listener is attached, unlike btnCommit and
    // btnCommitEvaluate.
    target.btnTotalOints = Utils.findRequiredViewAsType(source, R.id.btn_total_oints, "field 'btnTotalOints'", FancyButton.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvFinishPic = Utils.findRequiredViewAsType(source, R.id.rv_finish_pic, "field 'rvFinishPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
    target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
    btnTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top-right button is bound without a listener, while the top-left one above gets a click
    // handler.
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", FancyButton.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onViewClicked'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", FancyButton.class);
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImportance = Utils.findRequiredViewAsType(source, R.id.ll_importance, "field 'llImportance'", ShadowLayout.class);
    target.llMyEdit = Utils.findRequiredViewAsType(source, R.id.ll_my_edit, "field 'llMyEdit'", ShadowLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", ShadowLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are cleared, while the
    // activity is still reachable.
    WorkImplementInfoActivity target = this.target;
    // Guards against a second unbind: target is null only after the first call has finished this
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views that are no longer in use; any
    // later access to these fields in the activity will see null.
    target.tvTitle = null;
    target.rlTopbar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvMembers = null;
    target.tvPhase = null;
    target.tvSum = null;
    target.tvRecord = null;
    target.edSum = null;
    target.edRecord = null;
    target.tvEvaluateMy = null;
    target.ratingMyQualityShow = null;
    target.ratingMyAttitudeShow = null;
    target.ratingMyCompletionShow = null;
    target.tvEvaluateAnother = null;
    target.ratingAnotherQualityShow = null;
    target.ratingAnotherAttitudeShow = null;
    target.ratingAnotherCompletionShow = null;
    target.tvEvaluateMob = null;
    target.ratingMobQualityShow = null;
    target.ratingMobAttitudeShow = null;
    target.ratingMobCompletionShow = null;
    target.llEvaluateShow = null;
    target.ratingQuality = null;
    target.ratingAttitude = null;
    target.ratingCompletion = null;
    target.btnCommit = null;
    target.btnCommitEvaluate = null;
    target.tvEvaluateAll = null;
    target.tvTips = null;
    target.ivStatus = null;
    target.tvEndTime = null;
    target.btnTotalOints = null;
    target.rvPic = null;
    target.rvImage = null;
    target.rvFinishPic = null;
    target.btnTopLeft = null;
    target.btnTopRight = null;
    target.tvPublishName = null;
    target.btnInfo = null;
    target.llImportance = null;
    target.llMyEdit = null;
    target.llEdit = null;
    target.llEvaluate = null;

    // The listeners capture target, so removing them from the retained views releases the
    // activity; this must come before nulling each view field, because that field is the only
    // reference this class keeps.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnCommitEvaluateView.setOnClickListener(null);
    btnCommitEvaluateView = null;
    btnTopLeftView.setOnClickListener(null);
    btnTopLeftView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
  }
}
