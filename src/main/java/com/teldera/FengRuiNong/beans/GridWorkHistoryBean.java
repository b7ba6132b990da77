/*
 * Wraps a list of saved checklist records together with a result string and a msg string at the
 * top level. Each DataBean row holds only ids and times as text; the checklist's answers are not
 * among its fields.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The user's saved grid work checklists: per record its id, the checked period (check_time), the
 * check date key (check_date) and when it was filled in (create_time).
 */
public class GridWorkHistoryBean {
    /**
     * Unlike the other beans in this set, result and msg sit next to data, so a reader can check
     * them before touching the list.
     */
    private String result;
    private String msg;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All four row fields are text; sorting rows by create_time as text gives time order only
         * if every value uses the same fixed-width format.
         */
        private String id;
        private String check_time;
        private String check_date;
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getCheck_date() {
            return check_date;
        }

        public void setCheck_date(String check_date) {
            this.check_date = check_date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
