package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One category of a saved score record: its name and id and the scored items in it.
 */
public class IntegralInfoEvaluationBean {
    private String name;
    private List<IntegralAppraisalInfoJsonBean> appraisalBeans;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IntegralAppraisalInfoJsonBean> getAppraisalBeans() {
        return appraisalBeans;
    }

    public void setAppraisalBeans(List<IntegralAppraisalInfoJsonBean> appraisalBeans) {
        this.appraisalBeans = appraisalBeans;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
