package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Work modules: name, image and link.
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
        private String job_module_name;
        private String job_module_image;
        private String job_link_url;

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

        public String getJob_link_url() {
            return job_link_url;
        }

        public void setJob_link_url(String job_link_url) {
            this.job_link_url = job_link_url;
        }
    }
}
