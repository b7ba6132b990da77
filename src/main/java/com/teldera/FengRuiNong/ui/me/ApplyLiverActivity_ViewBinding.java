/*
 * Binds an ApplyLiverActivity's views into its fields and sends clicks on six of them to its one
 * onViewClicked(View) handler. The constructor does every lookup from a root view. unbind()
 * reverses that work and may run only once: it nulls the activity fields and removes the six
 * listeners. Views that are only shown or read get a field but no listener. The six View fields
 * below keep the clickable views so unbind() can still reach them after the activity fields are
 * cleared.
 */
package com.teldera.FengRuiNong.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ApplyLiverActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
     * call is detected.
     */
    private ApplyLiverActivity target;

    /**
     * Each clickable view is kept here, one field per view, in the order it is wired below, so
     * unbind() can remove its listener.
     */
    private View view7f0a0139;
    private View view7f0a0366;
    private View view7f0a00e1;
    private View view7f0a035e;
    private View view7f0a00dc;
    private View view7f0a00e8;

    public ApplyLiverActivity_ViewBinding(ApplyLiverActivity target) {
        // Uses the window's decor view as the lookup root. The activity's content view must be set
        // before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyLiverActivity_ViewBinding(ApplyLiverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails rather than returning null when the id is missing, and the
        // description string names the field and method that need the view. The view is fetched
        // untyped first so the same instance can be cast to the field type and also given a
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'btnTopLeft' and method 'onViewClicked'");
        target.btnTopLeft = Utils.castView(view, R.id.btn_top_left, "field 'btnTopLeft'", FancyButton.class);
        view7f0a0139 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the handler
        // once. All six views share one handler, so onViewClicked must switch on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only displayed or read are found and cast in one step. A widget of the
        // wrong type in the layout fails here instead of later in the activity.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edIdcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'edIdcard'", EditText.class);
        target.ivCardPic = Utils.findRequiredViewAsType(source, R.id.iv_card_pic, "field 'ivCardPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_card_add, "field 'llCardAdd' and method 'onViewClicked'");
        target.llCardAdd = Utils.castView(view, R.id.ll_card_add, "field 'llCardAdd'", LinearLayout.class);
        view7f0a0366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_card_del_img, "field 'btnCardDelImg' and method 'onViewClicked'");
        target.btnCardDelImg = Utils.castView(view, R.id.btn_card_del_img, "field 'btnCardDelImg'", Button.class);
        view7f0a00e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBookPic = Utils.findRequiredViewAsType(source, R.id.iv_book_pic, "field 'ivBookPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_book_add, "field 'llBookAdd' and method 'onViewClicked'");
        target.llBookAdd = Utils.castView(view, R.id.ll_book_add, "field 'llBookAdd'", LinearLayout.class);
        view7f0a035e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_book_del_img, "field 'btnBookDelImg' and method 'onViewClicked'");
        target.btnBookDelImg = Utils.castView(view, R.id.btn_book_del_img, "field 'btnBookDelImg'", Button.class);
        view7f0a00dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", FancyButton.class);
        view7f0a00e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener, so unbind() has no stored view to clear for them.
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.ivCommitCardPic = Utils.findRequiredViewAsType(source, R.id.iv_commit_card_pic, "field 'ivCommitCardPic'", ImageView.class);
        target.ivCommitBookPic = Utils.findRequiredViewAsType(source, R.id.iv_commit_book_pic, "field 'ivCommitBookPic'", ImageView.class);
        target.llCommitInfo = Utils.findRequiredViewAsType(source, R.id.ll_commit_info, "field 'llCommitInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyLiverActivity target = this.target;
        // The first call nulls target, so a second call throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no references to the bound views.
        target.btnTopLeft = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.edName = null;
        target.edIdcard = null;
        target.ivCardPic = null;
        target.llCardAdd = null;
        target.btnCardDelImg = null;
        target.ivBookPic = null;
        target.llBookAdd = null;
        target.btnBookDelImg = null;
        target.btnCommit = null;
        target.llCommit = null;
        target.tvName = null;
        target.tvIdcard = null;
        target.ivCommitCardPic = null;
        target.ivCommitBookPic = null;
        target.llCommitInfo = null;

        // Listeners are removed through the stored views because the activity fields were nulled
        // above. Each stored view field is then cleared as well.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a0366.setOnClickListener(null);
        view7f0a0366 = null;
        view7f0a00e1.setOnClickListener(null);
        view7f0a00e1 = null;
        view7f0a035e.setOnClickListener(null);
        view7f0a035e = null;
        view7f0a00dc.setOnClickListener(null);
        view7f0a00dc = null;
        view7f0a00e8.setOnClickListener(null);
        view7f0a00e8 = null;
    }
}
