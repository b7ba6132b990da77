package com.teldera.FengRuiNong.beans;

/**
 * One submitted grid check form: its report date and the form's categories as a json string.
 */
public class GridWorkInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String report_time;
        private String json;  // the categories (GridWorkSubmitBean) as a JSON array

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }
    }
}
