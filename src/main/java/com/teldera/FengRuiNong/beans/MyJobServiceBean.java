/*
 * Holds the work modules as a bare list of DataBean entries, one per module, with accessors that
 * store and return references unchanged.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The work modules offered to the user: name, image, kind ("1" a village work screen chosen by
 * id, "2" a record screen chosen by name or a web link).
 */
public class MyJobServiceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String job_module_name;
        private String job_module_image;
        /**
         * Text, so a check against "1" or "2" must use equals rather than ==; any other value
         * matches neither kind.
         */
        private String job_type;
        /**
         * Stored apart from job_type; nothing here requires it to be set when the kind calls for a
         * link.
         */
        private String job_link_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJob_module_name() {
            return job_module_name;
        }

        public void setJob_module_name(String job_module_name) {
            this.job_module_name = job_module_name;
        }

        public String getJob_module_image() {
            return job_module_image;
        }

        public void setJob_module_image(String job_module_image) {
            this.job_module_image = job_module_image;
        }

        public String getJob_type() {
            return job_type;
        }

        public void setJob_type(String job_type) {
            this.job_type = job_type;
        }

        public String getJob_link_url() {
            return job_link_url;
        }

        public void setJob_link_url(String job_link_url) {
            this.job_link_url = job_link_url;
        }
    }
}
