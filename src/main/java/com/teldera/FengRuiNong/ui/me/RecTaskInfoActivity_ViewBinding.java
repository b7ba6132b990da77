/*
 * The constructor copies fourteen views that take no clicks into the activity's fields. For each
 * of the five clickable ids it keeps the view in a field of this binding and attaches a debouncing
 * listener that forwards the clicked view to target.onViewClicked, so the activity must tell the
 * ids apart. rl_video is both stored in target.rlVideo and clickable. unbind nulls the target's
 * fields and uses the kept views to detach the five listeners.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.TabLayout.SlidingTabLayout;
import com.teldera.FengRuiNong.R;

/**
 * Binds RecTaskInfoActivity's views. Clicks on the top buttons, the receiver and cc rows and the
 * video go to onViewClicked(View).
 */
public class RecTaskInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private RecTaskInfoActivity target;

    /**
     * These five are kept only so unbind can remove the listeners; apart from rl_video, the
     * clickable views have no field in the activity.
     */
    private View btnTopLeftView;
    private View btnTopRightView;
    private View llReceiveView;
    private View llCcView;
    private View rlVideoView;

    public RecTaskInfoActivity_ViewBinding(RecTaskInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can call it.
     */
    public RecTaskInfoActivity_ViewBinding(final RecTaskInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tvReceiveCount'", TextView.class);
        target.tvCcCount = Utils.findRequiredViewAsType(source, R.id.tv_cc_count, "field 'tvCcCount'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The one local view is reused for each clickable id, and each value is saved to a field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onViewClicked'");
        btnTopLeftView = view;
        // The debouncing listener ignores further clicks until the main thread has finished the
        // current one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top_right, "method 'onViewClicked'");
        btnTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_receive, "method 'onViewClicked'");
        llReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cc, "method 'onViewClicked'");
        llCcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout and throws otherwise.
        target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecTaskInfoActivity target = this.target;
        // Guards against a second call, which would otherwise reach the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;
        target.llSave = null;
        target.tvTaskTitle = null;
        target.tvJob = null;
        target.tvName = null;
        target.ivHead = null;
        target.tvContent = null;
        target.rvPic = null;
        target.ivVideo = null;
        target.tvTime = null;
        target.tvReceiveCount = null;
        target.tvCcCount = null;
        target.tvTitle = null;
        target.rlVideo = null;

        // Removing the listeners stops later clicks from reaching the old activity through the
        // target they captured.
        btnTopLeftView.setOnClickListener(null);
        btnTopLeftView = null;
        btnTopRightView.setOnClickListener(null);
        btnTopRightView = null;
        llReceiveView.setOnClickListener(null);
        llReceiveView = null;
        llCcView.setOnClickListener(null);
        llCcView = null;
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
    }
}
