/*
 * Drop-down filter panel with a single-choice tag list built from the company categories passed
 * in. onCreate binds the views, turns each bean's category name into a tag and preselects the
 * first tag, so tag positions map one-to-one onto beans. The id field holds the chosen category's
 * id, starting from the first bean and updated on each tag selection, and the submit button passes
 * that id to the callback and closes the panel.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.coming.mylibrary.XPop.impl.PartShadowPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FarmFilterTagAdapter;
import com.teldera.FengRuiNong.beans.CompanyTypeBean;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class CompanyFilterPop extends PartShadowPopupView {
    private PopCallBack callBack;
    private FlowTagLayout tag;
    private List<CompanyTypeBean.DataBean> beans;
    private Context context;
    private String id;

    public interface PopCallBack{void submit(String id);}
    public CompanyFilterPop(@NonNull Context context, List<CompanyTypeBean.DataBean> beans, PopCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.beans = beans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run before initTag, because initTag uses the tag field assigned there.
        initView();
        String[] tags = new String[beans.size()];
        for (int i = 0;i<beans.size();i++){
            tags[i] = beans.get(i).getCategory_name();
        }
        initTag(tags);
    }

    public void initView(){
        FancyButton btnSubmit;
        tag = findViewById(R.id.flowlayout);
        btnSubmit = findViewById(R.id.btn_commit);
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                callBack.submit(id);
                dismiss();

            }
        });
    }

    public void initTag(String[] tags){
        FarmFilterTagAdapter tagAdapter = new FarmFilterTagAdapter(context);
        tag.setAdapter(tagAdapter);
        tag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        tag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // Position indexes beans directly because the tags were built from beans in the
                // same order.
                id = beans.get(position).getId();
            }
        });
        tagAdapter.addTags(tags);
        tagAdapter.setSelectedPosition(0);
        // Mirrors the visual preselection in id so that submitting without touching a tag sends
        // the first bean's id; an empty bean list makes beans.get(0) throw, so callers must pass
        // at least one entry.
        id = beans.get(0).getId();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_company_filter;
    }
}
