/*
 * Holds a top-level list of DataBean rows, each a project_name with its id, both Strings.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Help projects.
 */
public class HelpProjectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Same name-plus-id shape as HelpMemberNameBean's rows, so a picker built for one reads
         * the other by swapping the name getter.
         */
        private String project_name;
        private String id;

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
