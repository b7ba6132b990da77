/*
 * Hosts four child fragments in one frame and switches between them from a row of four tab views,
 * keeping exactly one attached at a time. onCreateView inflates and binds once, caches the root,
 * and calls initView. initView adds all four children under fixed tags, or reuses existing ones,
 * and leaves only the circle list attached. Each tab click goes to showFragment, which restyles
 * the tabs and swaps the attached child. The top-right button opens the circle editor only for a
 * logged-in, certified user and otherwise shows a toast or the login page.
 */
package com.teldera.FengRuiNong.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.ui.yicun.CircleListFragment;
import com.teldera.FengRuiNong.ui.yicun.EditCircleActivity;
import com.teldera.FengRuiNong.ui.yicun.IntegralFragment;
import com.teldera.FengRuiNong.ui.yicun.MyCountryFragment;
import com.teldera.FengRuiNong.ui.yicun.ServiceCounterFragment;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * 一村fragment
 */
public class YiCunFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.gone_view)
    View goneView;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.ll_topbar)
    RelativeLayout llTopbar;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_des)
    LinearLayout llDes;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.fl_content1)
    FrameLayout flContent1;

    /**
     * These are set in initView, and showFragment swaps among them; each is kept in the child
     * manager under its own tag.
     */
    private CircleListFragment circleFragment;
    private MyCountryFragment desFragment;//我的村
    private ServiceCounterFragment workFragment;
    private IntegralFragment integralFragment;

    Unbinder unbinder;
    private View rootView;
    private Fragment mCurrentFragment;//fragment容器的当前fragmet
    // 一村以下的用户单位
    public static final String LEVEL_ALL = "0";
    public static final String LEVEL_SHENG = "1";
    public static final String LEVEL_CITY = "2";
    public static final String LEVEL_QU = "3";
    public static final String LEVEL_XIANG = "4";
    public static final String LEVEL_CUN = "5";
    public static YiCunFragment newInstance() {
        return new YiCunFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root skips re-inflating, re-binding and initView, so the child fragments and
        // the selected tab survive when the fragment's view is rebuilt.
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.fragment_yicun, container, false);
        // Binding must come before initView, which uses the bound top bars.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * These tags are used both to add the children and to find them again, so they must stay
     * distinct.
     */
    private static final String TAG_CIRCLE = "yicun_circle";
    private static final String TAG_DES = "yicun_des";
    private static final String TAG_WORK = "yicun_work";
    private static final String TAG_INTEGRAL = "yicun_integral";

    /**
     * Adds all four tab fragments to fl_content1 in one transaction (or reuses the ones the child
     * manager restored), then detaches all but the circle list, so only that one has a view at start.
     */
    public void initView() {
        // Each call pairs a tag with a fresh instance; below, a non-null tag on the result is
        // taken to mean the fragment is already in the child manager.
        circleFragment = tab(TAG_CIRCLE, new CircleListFragment());
        workFragment = tab(TAG_WORK, new ServiceCounterFragment());
        desFragment = tab(TAG_DES, new MyCountryFragment());
        integralFragment = tab(TAG_INTEGRAL, new IntegralFragment());
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Only the circle fragment's tag is checked: if it has one, all four are assumed present
        // and only it is re-attached; otherwise all four are added to fl_content1.
        if (circleFragment.getTag() != null) {
            ft.attach(circleFragment);
        } else {
            ft.add(R.id.fl_content1, circleFragment, TAG_CIRCLE)
                    .add(R.id.fl_content1, desFragment, TAG_DES)
                    .add(R.id.fl_content1, workFragment, TAG_WORK)
                    .add(R.id.fl_content1, integralFragment, TAG_INTEGRAL);
        }
        // Detaching in the same transaction keeps the other three in the manager with no view, so
        // only the circle list is visible at first.
        ft.detach(desFragment)
                .detach(workFragment)
                .detach(integralFragment)
                .commit();
        // This must match the attached child, because the first showFragment call detaches
        // whatever it names.
        mCurrentFragment = circleFragment;
        ViewUtils.setGray(rlTopbar, pref, 2);
        ViewUtils.setGray(llTopbar, pref, 2);
    }

    /**
     * Handles the top-right button and the four tab rows, all wired through ButterKnife.
     */
    @OnClick({R.id.btn_top_right, R.id.ll_circle, R.id.ll_des, R.id.ll_service, R.id.ll_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_right:
                // A user who is not logged in is sent to the login page without the certification
                // check.
                if (pref.getIsLog()) {
                    // 认证状态：1 审核中，2 已认证，3 被驳回，其他 未认证
                    switch (pref.getRenzhengStatus()) {
                        case "1":
                            ToastUtils.showToast(getActivity(),getString(R.string.Please_patient_certification_submitted_reviewed));
                            break;
                        case "2":
                            // Only status "2" opens EditCircleActivity; every other status,
                            // including an unknown one, only shows a toast.
                            PageUtils.goPage(requireContext(),EditCircleActivity.class);
                            break;
                        case "3":
                            ToastUtils.showToast(getActivity(), getString(R.string.certification_submitted_rejected_resubmit));
                            break;
                        default:
                            ToastUtils.showToast(getActivity(),getString(R.string.please_finsh_renzheng));
                            break;
                    }
                } else {
                    PageUtils.goLog(requireContext());
                }
                break;
            case R.id.ll_circle:
                // Each tab passes its own fragment with exactly one flag true, for example ll_des
                // passes desFragment and only des set.
                showFragment(circleFragment, true, false, false, false);
                break;
            case R.id.ll_des:
                showFragment(desFragment, false, true, false, false);
                break;
            case R.id.ll_service:
                showFragment(workFragment, false, false, true, false);
                break;
            case R.id.ll_integral:
                showFragment(integralFragment, false, false, false, true);
                break;
        }
    }

    /**
     * The flags alone drive the styling and the fragment alone drives the swap, so callers must
     * keep them in step or the wrong tab is highlighted.
     */
    private void showFragment(Fragment fragment, boolean circle, boolean des, boolean work, boolean integral) {
        // The top-right button is visible only on the circle tab.
        btnTopRight.setVisibility(circle ? View.VISIBLE : View.GONE);
        // The selected tab gets a left, center or right background image by position, and the
        // others a flat project_color fill.
        llCircle.setBackground(circle ? getResources().getDrawable(R.mipmap.top_tab_bg_left) : getResources().getDrawable(R.color.project_color));
        llDes.setBackground(des ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        llService.setBackground(work ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        llIntegral.setBackground(integral ? getResources().getDrawable(R.mipmap.top_tab_bg_right) : getResources().getDrawable(R.color.project_color));
        // The selected tab's text takes project_color and the rest white, so the text contrasts
        // with its background.
        tvCircle.setTextColor(circle ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvDes.setTextColor(des ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvService.setTextColor(work ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvIntegral.setTextColor(integral ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        // Clicking the tab already shown only restyles; detach drops the old child's view but
        // keeps its instance and state in the manager.
        if (mCurrentFragment != fragment) {
            getChildFragmentManager().beginTransaction()
                    .detach(mCurrentFragment)
                    .attach(fragment)
                    .commit();
            mCurrentFragment = fragment;
        }
    }
}
