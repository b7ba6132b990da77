/*
 * Wires the job list screen's views into the activity's fields and attaches click handlers, then
 * undoes both on unbind. The constructor looks up each view by id inside the source view, stores
 * it on the target activity, and for nine clickable views also keeps a private reference and
 * installs a listener that forwards to the activity's single onViewClicked(View). unbind must be
 * called at most once, after which the activity holds no view references and those nine views have
 * no listeners.
 */
package com.teldera.FengRuiNong.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.teldera.FengRuiNong.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/** JobListActivity inject */
public class JobListActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity, set by the constructor and cleared by unbind; a null value is how unbind
     * detects a second call.
     */
    private JobListActivity target;

    /**
     * Each of these click-view fields keeps the exact view that received a listener, so unbind can
     * detach it even after the activity's own field has been nulled.
     */
    private View btnAllClickView;

    private View btnNewClickView;

    private View btnNearClickView;

    private View btnAddressClickView;

    private View btnFilterClickView;

    private View btnTopLeftClickView;

    private View llSearchButtonClickView;

    private View btnCloseClickView;

    private View tvCancleClickView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window.
     */
    public JobListActivity_ViewBinding(JobListActivity targetParam) {
        this(targetParam, targetParam.getWindow().getDecorView());
    }

    /**
     * Each lookup is "required": a missing id or a view of the wrong class fails at once, with the
     * description string naming the field and method in the error, so the layout must contain
     * every id used here.
     */
    public JobListActivity_ViewBinding(final JobListActivity targetParam, View sourceParam) {
        this.target = targetParam;

        View view;
        // The returned view is kept in a local so the same instance is both cast into the field
        // and given the click listener.
        view = Utils.findRequiredView(sourceParam, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
        targetParam.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
        btnAllClickView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the previous
        // one has finished being handled, so a double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                // All nine clickable views forward to the same onViewClicked and pass themselves
                // in, so the activity has to branch on the view's id to tell them apart.
                targetParam.onViewClicked(viewParam);
            }
        });
        view = Utils.findRequiredView(sourceParam, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
        targetParam.btnNew = Utils.castView(view, R.id.btn_new, "field 'btnNew'", TextView.class);
        btnNewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                targetParam.onViewClicked(viewParam);
            }
        });
        view = Utils.findRequiredView(sourceParam, R.id.btn_near, "field 'btnNear' and method 'onViewClicked'");
        targetParam.btnNear = Utils.castView(view, R.id.btn_near, "field 'btnNear'", TextView.class);
        btnNearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                targetParam.onViewClicked(viewParam);
            }
        });
        view = Utils.findRequiredView(sourceParam, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
        targetParam.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
        btnAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                targetParam.onViewClicked(viewParam);
            }
        });
        view = Utils.findRequiredView(sourceParam, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
        targetParam.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", TextView.class);
        btnFilterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                targetParam.onViewClicked(viewParam);
            }
        });
        // Views with no click handling are only looked up, type-checked and assigned; they have no
        // private field here because unbind has no listener to remove from them.
        targetParam.rvJob = Utils.findRequiredViewAsType(sourceParam, R.id.rv_job, "field 'rvJob'", RecyclerView.class);
        targetParam.refreshLayout = Utils.findRequiredViewAsType(sourceParam, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        targetParam.progress = Utils.findRequiredViewAsType(sourceParam, R.id.progress, "field 'progress'",
                ProgressLinearLayout.class);
        view = Utils.findRequiredView(sourceParam, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        targetParam.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        btnTopLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                targetParam.onViewClicked(viewParam);
            }
        });
        targetParam.tvTitle = Utils.findRequiredViewAsType(sourceParam, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The search button is a LinearLayout, not a Button, but it still takes a listener like
        // the others.
        view = Utils.findRequiredView(sourceParam, R.id.ll_search_button, "field 'llSearchButton' and method 'onViewClicked'");
        targetParam.llSearchButton = Utils.castView(view, R.id.ll_search_button, "field 'llSearchButton'", LinearLayout.class);
        llSearchButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                targetParam.onViewClicked(viewParam);
            }
        });
        targetParam.rcSearch = Utils.findRequiredViewAsType(sourceParam, R.id.rc_search, "field 'rcSearch'", RCRelativeLayout.class);
        targetParam.edSearch = Utils.findRequiredViewAsType(sourceParam, R.id.ed_search, "field 'edSearch'", EditText.class);
        view = Utils.findRequiredView(sourceParam, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        targetParam.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        btnCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                targetParam.onViewClicked(viewParam);
            }
        });
        view = Utils.findRequiredView(sourceParam, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        targetParam.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        tvCancleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewParam) {
                targetParam.onViewClicked(viewParam);
            }
        });
        targetParam.llSearch = Utils.findRequiredViewAsType(sourceParam, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        targetParam.llType = Utils.findRequiredViewAsType(sourceParam, R.id.ll_type, "field 'llType'", LinearLayout.class);
        targetParam.rlTopbar = Utils.findRequiredViewAsType(sourceParam, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        targetParam.llTop = Utils.findRequiredViewAsType(sourceParam, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    }

    /**
     * Calling unbind a second time throws IllegalStateException, because target was cleared on the
     * first call.
     */
    @Override
    public void unbind() {
        JobListActivity targetParam = this.target;
        if (targetParam == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so an exception further down still leaves this
        // binding marked as unbound.
        this.target = null;

        // Nulling every bound field stops the activity from holding view references after it has
        // unbound.
        targetParam.btnAll = null;
        targetParam.btnNew = null;
        targetParam.btnNear = null;
        targetParam.btnAddress = null;
        targetParam.btnFilter = null;
        targetParam.rvJob = null;
        targetParam.refreshLayout = null;
        targetParam.progress = null;
        targetParam.btnTopLeft = null;
        targetParam.tvTitle = null;
        targetParam.llSearchButton = null;
        targetParam.rcSearch = null;
        targetParam.edSearch = null;
        targetParam.btnClose = null;
        targetParam.tvCancle = null;
        targetParam.llSearch = null;
        targetParam.llType = null;
        targetParam.rlTopbar = null;
        targetParam.llTop = null;

        // Removing each listener matters because the anonymous listeners capture the activity;
        // without this, a view that outlives the binding would still reach the activity and could
        // call onViewClicked on it.
        btnAllClickView.setOnClickListener(null);
        btnAllClickView = null;
        btnNewClickView.setOnClickListener(null);
        btnNewClickView = null;
        btnNearClickView.setOnClickListener(null);
        btnNearClickView = null;
        btnAddressClickView.setOnClickListener(null);
        btnAddressClickView = null;
        btnFilterClickView.setOnClickListener(null);
        btnFilterClickView = null;
        btnTopLeftClickView.setOnClickListener(null);
        btnTopLeftClickView = null;
        llSearchButtonClickView.setOnClickListener(null);
        llSearchButtonClickView = null;
        btnCloseClickView.setOnClickListener(null);
        btnCloseClickView = null;
        tvCancleClickView.setOnClickListener(null);
        tvCancleClickView = null;
    }
}
