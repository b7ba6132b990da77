/*
 * Holds a list of work records, each with a finish time, a work requirement, a type and an id, all
 * strings kept as received.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Work records.
 */
public class WorkDocumentaryHistoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * finish_time is text, so sorting records by it as strings only works if every value uses
         * the same fixed-width format.
         */
        private String finish_time;
        private String work_requirement;
        /**
         * type is stored as a raw string; any meaning of its values is decided outside this class.
         */
        private String type;
        private String id;

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getWork_requirement() {
            return work_requirement;
        }

        public void setWork_requirement(String work_requirement) {
            this.work_requirement = work_requirement;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
