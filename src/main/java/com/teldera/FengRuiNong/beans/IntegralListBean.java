/*
 * Holds the ranking entries as a list. The class does no sorting, so entries keep whatever order
 * they were set in.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The score ranking.
 */
public class IntegralListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ranked entry with a name, a score and a head image reference. score is text, so ordering
     * by it numerically needs parsing.
     */
    public static class DataBean {
        private String record_name;
        private String score;
        private String headimg;

        public String getRecord_name() {
            return record_name;
        }

        public void setRecord_name(String record_name) {
            this.record_name = record_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
