/*
 * Wraps one score record in a DataBean of three Strings: create_time, score and integral_json.
 */
package com.teldera.FengRuiNong.beans;

/**
 * One score record; integral_json holds its items (see IntegralAppraisalInfoJsonBean).
 */
public class IntegralAppraisalInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String create_time;
        /**
         * Score as text: Double.parseDouble("8.5") gives 8.5, while null throws, so check it
         * before parsing.
         */
        private String score;
        /**
         * Stays an unparsed string here; whoever reads it turns it into
         * IntegralAppraisalInfoJsonBean items and must handle a null or malformed value at that
         * point.
         */
        private String integral_json;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getIntegral_json() {
            return integral_json;
        }

        public void setIntegral_json(String integral_json) {
            this.integral_json = integral_json;
        }
    }
}
