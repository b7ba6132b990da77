/*
 * Lets the user pick job filters in four tag groups and sends the result back as JSON. onCreate
 * restores the previous selection from the "data" intent extra into filterDataBean. initData then
 * fetches the option lists from the server and, on success, builds one tag adapter per group and
 * preselects the saved positions. Each group's select listener rewrites both the selected
 * positions and the matching code string in filterDataBean, then calls setClearCount to refresh
 * the clear button. Position 0 in every group acts as the default entry, stored as code "1" and
 * not counted as a filter; the confirm button posts filterDataBean on the default EventBus and
 * closes the screen.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.JobFilterTagAdapter;
import com.teldera.FengRuiNong.beans.JobFilterBean;
import com.teldera.FengRuiNong.beans.JobFilterDataBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class JobFilterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.flowlayout_education)
    FlowTagLayout flowlayoutEducation;
    @BindView(R.id.flowlayout_money)
    FlowTagLayout flowlayoutMoney;
    @BindView(R.id.flowlayout_experience)
    FlowTagLayout flowlayoutExperience;
    @BindView(R.id.flowlayout_industry)
    FlowTagLayout flowlayoutIndustry;
    @BindView(R.id.btn_clear)
    FancyButton btnClear;
    @BindView(R.id.btn_sure)
    FancyButton btnSure;

    /**
     * Option lists from the server. A tag's position in a group is used directly as the index into
     * the matching list, so tag order must follow list order.
     */
    private JobFilterBean.DataBean bean;
    /**
     * Current selection, kept per group both as a list of tag positions and as a code string.
     * These position lists must never be empty, because setClearCount and the listeners read
     * element 0.
     */
    private JobFilterDataBean filterDataBean;

    /**
     * Null until the option request succeeds, which is why the clear button checks this one before
     * touching all four adapters.
     */
    private JobFilterTagAdapter xlAdapter;
    private JobFilterTagAdapter xzAdapter;
    private JobFilterTagAdapter jyAdapter;
    private JobFilterTagAdapter hyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_filter);
        ButterKnife.bind(this);
        // The previous selection must arrive as a JSON object string under "data". requireNonNull
        // throws NullPointerException if the extra is missing, and the cast fails if the string is
        // not an object.
        JsonObject object = (JsonObject) JsonParser.parseString(Objects.requireNonNull(getIntent().getStringExtra("data")));
        filterDataBean = gson.fromJson(object, JobFilterDataBean.class);
        tvTitle.setText("筛选");
        initData();
    }

    public void initData() {
        // The response is cached through pref and parsed in the network callback, and view work is
        // posted with runOnUiThread. The adapters and bean are set only in the success branch, so
        // on failure the groups stay empty and the clear button does nothing.
        OkHttpNewUtils.post(loading, NewConfig.GET_SEARCH_LIST, HttpSend.getSearchList(), s -> {
            pref.setMainJson(s);
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    bean = gson.fromJson(object, JobFilterBean.class).getData();
                    initEducation(DataUtils.paserJobFilter(bean.getXlType()));
                    initMoney(DataUtils.paserJobFilter(bean.getXzType()));
                    initExperience(DataUtils.paserJobFilter(bean.getJyType()));
                    initIndustry(DataUtils.paserJobFilter(bean.getHyType()));
                    // Computes the initial count from the restored selection, before any tag is
                    // tapped.
                    setClearCount();
                }
            });
        });
    }

    //学历
    public void initEducation(String[] list) {
        // In this multi-pick group, tapping a real option drops the default entry, while tapping
        // position 0 or clearing every tag resets the group to the default. Example: with [0]
        // selected, tapping position 2 gives [0, 2] and the leading 0 is removed; with codeid "5"
        // at index 2 the code becomes "5". Tapping position 3 (codeid "7") then gives [2, 3] and
        // "5,7", with substring cutting the trailing comma.
        xlAdapter = new JobFilterTagAdapter(context);
        flowlayoutEducation.setAdapter(xlAdapter);
        flowlayoutEducation.setTagCheckedMode(2);
        flowlayoutEducation.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                if (position != 0 && selectedList.size() != 0) {
                    if (selectedList.get(0) == 0) {
                        // remove(0) here removes by index, dropping the first element, which is
                        // the default entry.
                        selectedList.remove(0);
                    }
                    filterDataBean.setXlSelect(selectedList);
                    String data = "";
                    for (Integer in : selectedList) {
                        data += (bean.getXlType().get(in).getCodeid() + ",");
                    }
                    filterDataBean.setXl(data.substring(0, data.length() - 1));
                    xlAdapter.setSelectedPositions(selectedList);
                } else {
                    List<Integer> list = new ArrayList<>();
                    list.add(0);
                    filterDataBean.setXlSelect(list);
                    filterDataBean.setXl("1");
                    xlAdapter.setSelectedPositions(list);
                }
                setClearCount();
            }
        });
        xlAdapter.addTags(list);
        // The listener is attached and the tags are added before the saved positions are applied,
        // so the restored selection shows at once.
        xlAdapter.setSelectedPositions(filterDataBean.getXlSelect());
    }

    //薪资
    public void initMoney(String[] list) {
        // In this single-pick group the code is taken from the tapped position alone, and the
        // stored positions come straight from the layout. Unlike the other groups, the default
        // entry is not stripped and the adapter selection is not reset here. An empty selection
        // falls back to position 0 and code "1".
        xzAdapter = new JobFilterTagAdapter(context);
        flowlayoutMoney.setAdapter(xzAdapter);
        flowlayoutMoney.setTagCheckedMode(1);
        flowlayoutMoney.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                if (selectedList.size() != 0) {
                    filterDataBean.setXz(bean.getXzType().get(position).getCodeid());
                    filterDataBean.setXzSelect(selectedList);
                } else {
                    List<Integer> list = new ArrayList<>();
                    list.add(0);
                    filterDataBean.setXzSelect(list);
                    filterDataBean.setXz("1");
                    xzAdapter.setSelectedPositions(list);
                }
                setClearCount();
            }
        });
        xzAdapter.addTags(list);
        xzAdapter.setSelectedPositions(filterDataBean.getXzSelect());
    }

    //经验
    public void initExperience(String[] list) {
        // Same pattern as the education group, applied to the experience options and the Jy
        // fields.
        jyAdapter = new JobFilterTagAdapter(context);
        flowlayoutExperience.setAdapter(jyAdapter);
        flowlayoutExperience.setTagCheckedMode(2);
        flowlayoutExperience.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                if (position != 0 && selectedList.size() != 0) {
                    if (selectedList.get(0) == 0) {
                        selectedList.remove(0);
                    }
                    filterDataBean.setJySelect(selectedList);
                    String data = "";
                    for (Integer in : selectedList) {
                        data += (bean.getJyType().get(in).getCodeid() + ",");
                    }
                    filterDataBean.setJy(data.substring(0, data.length() - 1));
                    jyAdapter.setSelectedPositions(selectedList);
                } else {
                    List<Integer> list = new ArrayList<>();
                    list.add(0);
                    filterDataBean.setJySelect(list);
                    filterDataBean.setJy("1");
                    jyAdapter.setSelectedPositions(list);
                }
                setClearCount();
            }
        });
        jyAdapter.addTags(list);
        jyAdapter.setSelectedPositions(filterDataBean.getJySelect());
    }

    //行业
    public void initIndustry(String[] list) {
        // Same pattern as the education group, applied to the industry options and the Hy fields.
        hyAdapter = new JobFilterTagAdapter(context);
        flowlayoutIndustry.setAdapter(hyAdapter);
        flowlayoutIndustry.setTagCheckedMode(2);
        flowlayoutIndustry.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                if (position != 0 && selectedList.size() != 0) {
                    if (selectedList.get(0) == 0) {
                        selectedList.remove(0);
                    }
                    filterDataBean.setHySelect(selectedList);
                    String data = "";
                    for (Integer in : selectedList) {
                        data += (bean.getHyType().get(in).getCodeid() + ",");
                    }
                    filterDataBean.setHy(data.substring(0, data.length() - 1));
                    hyAdapter.setSelectedPositions(selectedList);
                } else {
                    List<Integer> list = new ArrayList<>();
                    list.add(0);
                    filterDataBean.setHySelect(list);
                    filterDataBean.setHy("1");
                    hyAdapter.setSelectedPositions(list);
                }
                setClearCount();
            }
        });
        hyAdapter.addTags(list);
        hyAdapter.setSelectedPositions(filterDataBean.getHySelect());
    }

    /**
     * Counts chosen tags across the four groups, skipping any group whose first position is 0.
     * Example: education [2, 3], salary [0], experience [1] and industry [0] give 2 + 1 = 3, so
     * the button shows 3 in parentheses and is enabled. With a count of 0 the button is only
     * disabled and keeps its old label.
     */
    public void setClearCount() {
        int count = 0;
        if (filterDataBean.getXlSelect().get(0) != 0) {
            count = count + filterDataBean.getXlSelect().size();
        }
        if (filterDataBean.getXzSelect().get(0) != 0) {
            count = count + filterDataBean.getXzSelect().size();
        }
        if (filterDataBean.getJySelect().get(0) != 0) {
            count = count + filterDataBean.getJySelect().size();
        }
        if (filterDataBean.getHySelect().get(0) != 0) {
            count = count + filterDataBean.getHySelect().size();
        }
        if (count != 0) {
            btnClear.setText("清除(" + count + ")");
            btnClear.setEnabled(true);
        } else {
            btnClear.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_clear, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_clear:
                if (xlAdapter == null) {
                    break;
                }
                // Moves each group's adapter back to position 0, the default entry; this branch
                // itself only changes the adapters.
                xlAdapter.setSelectedPosition(0);
                xzAdapter.setSelectedPosition(0);
                jyAdapter.setSelectedPosition(0);
                hyAdapter.setSelectedPosition(0);
                break;
            case R.id.btn_sure:
                // The back button finishes without posting, so only this path hands the edited
                // filter to listeners of JOB_FILTER.
                EventBus.getDefault().post(new MyEvent(MyEvent.JOB_FILTER, gson.toJson(filterDataBean)));
                finish();
                break;
        }
    }
}
