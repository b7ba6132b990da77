/*
 * Shows the user's job modules in a four-column grid and opens a page for the tapped module. The
 * module list comes in through newInstance and is shared with the adapter, not copied. A tap is
 * gated on the stored certification status: only a certified user is routed, and every other
 * status shows a toast. Routing first maps the item to an integer key, by module name for job type
 * "2" or by id for job type "1". A second switch then maps that key to an activity or web page.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MyWorkAdapter;
import com.teldera.FengRuiNong.beans.MyJobServiceBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.StaticData;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工作入口
 * */
public class MyWorkFragment extends BaseFragment {
    @BindView(R.id.rv_myservice)
    RecyclerView rvMyservice;
    Unbinder unbinder;
    private View rootView;
    private MyPreference pref;
    /**
     * Starts empty; an instance made through the no-argument constructor keeps this empty list and
     * shows an empty grid.
     */
    private List<MyJobServiceBean.DataBean> beans = new ArrayList<>();

    public MyWorkFragment() {
    }

    public static MyWorkFragment newInstance(List<MyJobServiceBean.DataBean> beans) {
        MyWorkFragment fragment = new MyWorkFragment();
        // The caller's list object is stored by reference, so later changes the caller makes to it
        // are seen here.
        fragment.beans = beans;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view already built is reused, so initView and the adapter setup run only once per
        // instance.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_my_work, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // pref must be set before any tap, since the click handler reads the certification status
        // and user id from it.
        pref = MyPreference.getInstance(getActivity());
        // Four columns: for example, ten modules fill three rows of 4, 4 and 2.
        rvMyservice.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        MyWorkAdapter adapter = new MyWorkAdapter(getActivity(), R.layout.item_my_work, beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The status is compared with each constant in turn; a value matching none of the
                // three falls to the last branch and is treated as uncertified.
                String status = pref.getRenzhengStatus();
                if (status.equals(StaticData.CERTIFICATION_AUDIT)) {
                    //审核中
                    ToastUtils.showToast(requireContext(), getString(R.string.you_submitted_reviewed_please_wait));
                } else if (status.equals(StaticData.CERTIFICATION_REFUSED)) {
                    //被拒绝
                    ToastUtils.showToast(requireContext(), getString(R.string.you_submitted_rejected_Please_resubmit));
                } else if (status.equals(StaticData.CERTIFICATION_OK)) {
                    //已认证通过
                    if (beans.get(position).getJob_type().equals("2")) {
                        // -1 marks a module name with no mapping and reaches the default of the
                        // next switch, so the tap does nothing; for example, "党员日记" gives 1 and
                        // opens DiaryListActivity.
                        int key = -1;
                        switch (beans.get(position).getJob_module_name()) {
                            case "帮扶记录":
                                key = 0;
                                break;
                            case "党员日记":
                                key = 1;
                                break;
                            case "书记信箱":
                                key = 2;
                                break;
                            case "访问记录":
                                key = 3;
                                break;
                            case "工作记录":
                                key = 4;
                                break;
                            default:
                                break;
                        }

                        // Key 4 alone opens a web page instead of an activity: the URL is the
                        // item's link URL, a slash and the user id, the title is the module name,
                        // and "0" is passed as given.
                        switch (key) {
                            case 0:
                                PageUtils.goPage(requireContext(), HelpListActivity.class);
                                break;
                            case 1:
                                PageUtils.goPage(requireContext(), DiaryListActivity.class);
                                break;
                            case 2:
                                PageUtils.goPage(requireContext(), EmailsActivity.class);
                                break;
                            case 3:
                                PageUtils.goPage(requireContext(), VisitListActivity.class);
                                break;
                            case 4:
                                PageUtils.goWebArticle(requireContext(), beans.get(position).getJob_link_url() + "/" + pref.getUserId(), beans.get(position).getJob_module_name(), "0");
                                break;
                            default:
                                break;
                        }
                    } else if (beans.get(position).getJob_type().equals("1")) {
                        // Ids map to keys in no numeric order: for example, id "9" gives key 0 and
                        // opens BackLogActivity, while id "10" gives 3 and opens
                        // EpidemicReportingActivity; an unlisted id stays at -1 and opens nothing.
                        int key = -1;
                        switch (beans.get(position).getId()) {
                            case "10":
                                key = 3;
                                break;
                            case "11":
                                key = 5;
                                break;
                            case "12":
                                key = 4;
                                break;
                            case "13":
                                key = 6;
                                break;
                            case "14":
                                key = 7;
                                break;
                            case "15":
                                key = 8;
                                break;
                            case "16":
                                key = 9;
                                break;
                            case "7":
                                key = 1;
                                break;
                            case "8":
                                key = 2;
                                break;
                            case "9":
                                key = 0;
                                break;
                            default:
                                break;
                        }
                        // Each key from 0 to 9 is set by exactly one id above, so every listed id
                        // opens a different activity.
                        switch (key) {
                            case 0:
                                PageUtils.goPage(requireContext(), BackLogActivity.class);
                                break;
                            case 1:
                                PageUtils.goPage(requireContext(), VillageListActivity.class);
                                break;
                            case 2:
                                PageUtils.goPage(requireContext(), VillageFormActivity.class);
                                break;
                            case 3:
                                PageUtils.goPage(requireContext(), EpidemicReportingActivity.class);
                                break;
                            case 4:
                                PageUtils.goPage(requireContext(), RegulatoryContactListActivity.class);
                                break;
                            case 5:
                                PageUtils.goPage(requireContext(), GridWorkActivity.class);
                                break;
                            case 6:
                                PageUtils.goPage(requireContext(), GridStatisticalActivity.class);
                                break;
                            case 7:
                                PageUtils.goPage(requireContext(), IntegralEvaluationActivity.class);
                                break;
                            case 8:
                                PageUtils.goPage(requireContext(), WorkDocumentaryActivity.class);
                                break;
                            case 9:
                                PageUtils.goPage(requireContext(), WorkImplementActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    //未认证
                    ToastUtils.showToast(requireContext(), getString(R.string.you_not_certified_please_do_first));
                }
            }
        });
        // No field keeps the adapter; it is reachable only through the RecyclerView.
        rvMyservice.setAdapter(adapter);

    }
}
