package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One category of the scoring form: its name and id and the items to score in it.
 */
public class IntegralEvaluationBean {
    private String name;
    private List<AppraisalBean.DataBean> appraisalBeans;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AppraisalBean.DataBean> getAppraisalBeans() {
        return appraisalBeans;
    }

    public void setAppraisalBeans(List<AppraisalBean.DataBean> appraisalBeans) {
        this.appraisalBeans = appraisalBeans;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
